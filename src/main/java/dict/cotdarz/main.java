/*
 * Home screen: four buttons, each starting another screen, with the same lifecycle as the other
 * activities. onCreate builds processBA once per process and waits, polling every 5 ms, for the
 * first layout before afterFirstLayout raises globals, activity_create and activity_resume.
 * initializeProcessGlobals runs each module's _process_globals at most once per process and is
 * what the other screens call by reflection. The click subs pass a class to StartActivity through
 * mostCurrent.activityBA, so they need a current, created instance.
 */
package dict.cotdarz;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the modules' process globals run once per process,
     * however many screens call it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;
        @Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First creation only: processBA is built and the device scale is taken from the display
		// density.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "dict.cotdarz", "dict.cotdarz.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused, unfinished earlier home instance is finished here, so only one stays open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Cleared until afterFirstLayout shares the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms, without a limit, until the layout has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may already be current; this one then stays idle.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dict.cotdarz", "dict.cotdarz.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When main is the first screen created, this is the first call, so the process globals of
        // every module run here.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if the create handler left another instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Pausing before the first layout finished raises no events, as _activity is not yet set.
        if (_activity == null) {
		    return;
        }
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is kept for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		 previousOne = null;
    }
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted only once the activity has been created; ResumeMessage checks
        // again that it is current.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Ignored if the instance was paused or replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
/**
 * Not assigned anywhere in this class; forum.getObject is static, so the call through
 * mostCurrent._forum compiles to a static call and does not dereference the null field.
 */
public forum _forum = null;
public contacts _contacts = null;
/**
 * Also never assigned here; electoralsearch.getObject is static too, so the same holds for the
 * third button.
 */
public electoralsearch _electoralsearch = null;
public dictionary _dictionary = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the home layout, whose button views are bound to the four button wrappers.
mostCurrent._activity.LoadLayout("home",mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._forum.getObject()));
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._contacts.getObject()));
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._electoralsearch.getObject()));
return "";
}
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._dictionary.getObject()));
return "";
}
public static void initializeProcessGlobals() {
    // The flag is set before any module runs, so a nested call returns at once, and a module that
    // throws is not retried in a later call.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		// Runs the http helper service's globals before those of the app's own modules.
		anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
		main._process_globals();
		forum._process_globals();
		update._process_globals();
		contacts._process_globals();
		electoralsearch._process_globals();
		dictionary._process_globals();
        } catch (Exception e) {
			// A checked failure from any module becomes a RuntimeException, which stops
			// afterFirstLayout.
			throw new RuntimeException(e);
		}
    }
}
public static String  _globals() throws Exception{
// New wrappers on each create, bound to the home layout's buttons by LoadLayout.
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
