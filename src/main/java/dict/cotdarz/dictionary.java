/*
 * Shows a two-language word list screen (English and Mizo) on Android under the BA event runtime.
 * The lifecycle callbacks build a process-wide BA once and wait for the root layout to be
 * measured. They then raise named events such as activity_create, activity_resume and the button
 * clicks, which BA dispatches to the underscore-prefixed static handlers below. Those handlers
 * share state through mostCurrent and static fields: two index-aligned lists of lines read in
 * pairs from filesys/db.txt, a scratch list used for sorting, and the label of button1, which
 * records which language is listed. A download job can replace db.txt, and the new file is read on
 * the next activity_create.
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

public class dictionary extends Activity implements B4AActivity{
	/**
	 * The instance currently in front, or null between onPause and the next onCreate or onResume;
	 * handlers reach views and lists through it, and several callbacks return early once they are
	 * no longer this instance.
	 */
	public static dictionary mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width and reset in each onCreate, so
	 * the creation events run once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it selects one-time
	 * setup in onCreate and is passed to the create handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether a key handler exists, so the lookup runs once per instance instead
     * of on every key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    	public dictionary() {
}
        @Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "dict.cotdarz", "dict.cotdarz.dictionary");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dictionary).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Drops the old activity BA link until afterFirstLayout stores a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Polls every 5 ms instead of building views now, because handlers need the measured size
		// of the root.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runnable that reposts itself every 5 ms until the root layout has a width, then pins the
	 * layout size and starts the creation events.
	 */
	private static class WaitForLayout implements Runnable {
		public WaitForLayout() {
		}
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps these dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the per-activity BA and wrapper, resets globals, then raises activity_create followed
     * by activity_resume; globals must exist before the create handler touches views and lists.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dict.cotdarz", "dict.cotdarz.dictionary");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets ViewWrapper's id counter before the layout is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dictionary) Create, isFirst = " + isFirst + " **");
        // The create handler runs synchronously and isFirst is cleared only afterwards, so the
        // handler sees true on the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler led to a pause, onPause has cleared mostCurrent and the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dictionary) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached through reflection and guarded by API 11; any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName plus _click with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return dictionary.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false,
			    "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
 public void onNewIntent(android.content.Intent intent) {
		// Only stores the new intent; no event is raised.
		this.setIntent(intent);
    }
    @Override 

	public void onPause() {
		// Skipped when the layout never finished, since _activity is still null then; otherwise
		// the pause handler receives isFinishing as its UserClosed flag, mostCurrent is cleared
		// and, unless finishing, this instance is kept weakly for the next onCreate to finish.
		super.onPause();
        if (_activity == null) {
		    return; 
        }
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (dictionary) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		 // Drops the reference to any kept earlier instance.
		 previousOne = null;
    }
    @Override 
	public void onResume() {
		// During first creation activityBA is still null and afterFirstLayout raises the resume
		// event itself, so only later resumes post a ResumeMessage.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
  	      android.content.Intent data) {
        // Hands every activity result to processBA unchanged.
        processBA.onActivityResult(requestCode, resultCode, data);
    }
    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals to create fresh wrappers and reset the
        // static fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    /**
     * Posted runnable that raises activity_resume only if the activity it was made for is still
     * mostCurrent; the weak reference avoids holding a finished activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dictionary) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

/**
 * Handler state follows: the view wrappers are filled when the dictionary layout loads,
 * englishentries and mizoentries hold paired lines at matching indexes, and displayedentries is a
 * scratch list filled, sorted and cleared within one handler.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.collections.List _englishentries = null;
public anywheresoftware.b4a.objects.collections.List _mizoentries = null;
public anywheresoftware.b4a.objects.collections.List _displayedentries = null;
/**
 * One more than the number of complete line pairs read, because the read loop counts its final
 * pass where the pair is missing, so every loop below runs from 0 to _linecount-2.
 */
public static int _linecount = 0;
/**
 * Loop counter shared by every handler.
 */
public static int _loopindex2 = 0;
public static String _currententry = "";
public static String _selectedenglishline = "";
public static String _selectedmizoline = "";
public static String _selectedenglishword = "";
public static String _selectedenglishmeaning = "";
public static String _selectedmizoword = "";
public static String _selectedmizomeaning = "";
public static String _searchterm1 = "";
public static String _searchterm2 = "";
public static String _searchterm3 = "";
public anywheresoftware.b4a.samples.httputils2.httpjob _dictionarydownloader = null;
public static String _downloadedtext = "";
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public main _mainpage = null;
public forum _forumpage = null;
public update _updatepage = null;
public contacts _contactspage = null;
public electoralsearch _electoralsearchpage = null;
/**
 * Loads the layout, makes sure filesys/db.txt exists on external storage, reads it into the two
 * lists and fills the list view with the sorted first fields of the English lines. It also
 * prepares the fade animation used by button1 and button3.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _blink = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _readline = null;
String[] _split1 = null;
String _line1 = "";
String _line2 = "";
anywheresoftware.b4a.objects.AnimationWrapper[] _animarray = null;
mostCurrent._activity.LoadLayout("dictionary",mostCurrent.activityBA);
mostCurrent._englishentries.Initialize();
mostCurrent._mizoentries.Initialize();
mostCurrent._displayedentries.Initialize();
if (_firsttime) { 
// On the first creation in the process, copies the bundled db.txt from assets only when no copy
// exists, so a downloaded file is kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"filesys/db.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"filesys");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db.txt",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"filesys/db.txt");
 };
 };
_readline = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_readline.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"filesys/db.txt").getObject()));
_linecount = (int) (0);
// the file holds pairs of lines; stop once the second line of a pair is missing
while (_line2!= null) {
_line1 = _readline.ReadLine();
if (_line1!= null) { 
mostCurrent._englishentries.Add((Object)(_line1));};
_line2 = _readline.ReadLine();
if (_line2!= null) { 
mostCurrent._mizoentries.Add((Object)(_line2));};
// A four-line file takes three passes: two add a pair each and the third reads two nulls, leaving
// _linecount at 3. With three lines, the third line is added to englishentries with no partner,
// _linecount ends at 2, and the loops below use only index 0.
_linecount = (int) (_linecount+1);
 }
;
_readline.Close();
{
final int step17 = 1;
// With _linecount 3 the limit is 1, so indexes 0 and 1 are copied.
final int limit17 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step17 > 0 && _loopindex2 <= limit17) || (step17 < 0 && _loopindex2 >= limit17); _loopindex2 = ((int)(0 + _loopindex2 + step17)) ) {
mostCurrent._displayedentries.Add(mostCurrent._englishentries.Get(_loopindex2));
 }
};
// Sorts only the copy; englishentries keeps the file order that item clicks rely on.
mostCurrent._displayedentries.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step24 = 1;
final int limit24 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step24 > 0 && _loopindex2 <= limit24) || (step24 < 0 && _loopindex2 >= limit24); _loopindex2 = ((int)(0 + _loopindex2 + step24)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._displayedentries.Get(_loopindex2));
// Only the text before the first comma is listed; the rest is the meaning shown on click.
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }
};
// The label names the language now listed and serves as the state flag read by the other handlers.
mostCurrent._button1.setText("Switch to English");
// Emptied so the next handler starts from an empty scratch list.
mostCurrent._displayedentries.Clear();
_blink = new anywheresoftware.b4a.objects.AnimationWrapper();
// Fades from opaque to transparent; the same Animation object goes into the tags of button1 and
// button3 for _animatebutton to find.
_blink.InitializeAlpha(mostCurrent.activityBA,"",(float) (1),(float) (0));
mostCurrent._button1.setTag((Object)(_blink.getObject()));
mostCurrent._button3.setTag((Object)(_blink.getObject()));
_animarray = new anywheresoftware.b4a.objects.AnimationWrapper[(int) (0)];
{
int d0 = _animarray.length;
for (int i0 = 0;i0 < d0;i0++) {
_animarray[i0] = new anywheresoftware.b4a.objects.AnimationWrapper();
}
}
;
_animarray = new anywheresoftware.b4a.objects.AnimationWrapper[]{_blink};
{
final double step51 = 1;
final double limit51 = _animarray.length-1;
for (_loopindex2 = (int) (0); (step51 > 0 && _loopindex2 <= limit51) || (step51 < 0 && _loopindex2 >= limit51); _loopindex2 = (int) (((double)(0 + _loopindex2) + step51))) {
// 300 ms per run with one reversed repeat, so the button fades out and back in.
_animarray[_loopindex2].setDuration((long) (300));
_animarray[_loopindex2].setRepeatCount((int) (1));
_animarray[_loopindex2].setRepeatMode(_animarray[_loopindex2].REPEAT_REVERSE);
 }
};
{
final double step57 = 1;
final double limit57 = _animarray.length-1;
for (_loopindex2 = (int) (0); (step57 > 0 && _loopindex2 <= limit57) || (step57 < 0 && _loopindex2 >= limit57); _loopindex2 = (int) (((double)(0 + _loopindex2) + step57))) {
_animarray[_loopindex2].setDuration((long) (300));
 }
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Treats the view that raised the current event as a Button and starts the Animation stored in its
 * tag, returning without effect when the tag holds none; it must be called from inside a button's
 * event handler.
 */
public static String  _animatebutton() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(_button.getTag() instanceof android.view.animation.Animation)) { 
if (true) return "";};
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.setObject((android.view.animation.Animation)(_button.getTag()));
_a.Start((android.view.View)(_button.getObject()));
return "";
}
/**
 * Rebuilds the list in the other language: when Mizo is listed English is loaded, otherwise Mizo.
 * Each branch copies, sorts and lists first fields as _activity_create does, blinks the button,
 * waits briefly and flips the label; the search box is emptied at the end.
 */
public static String  _button1_click() throws Exception{
String[] _split1 = null;
mostCurrent._listview1.Clear();
if (mostCurrent._button1.getText().equals("Switch to Mizo")) { 
{
final int step3 = 1;
final int limit3 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step3 > 0 && _loopindex2 <= limit3) || (step3 < 0 && _loopindex2 >= limit3); _loopindex2 = ((int)(0 + _loopindex2 + step3)) ) {
mostCurrent._displayedentries.Add(mostCurrent._englishentries.Get(_loopindex2));
 }
};
mostCurrent._displayedentries.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step10 = 1;
final int limit10 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step10 > 0 && _loopindex2 <= limit10) || (step10 < 0 && _loopindex2 >= limit10); _loopindex2 = ((int)(0 + _loopindex2 + step10)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._displayedentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }
};
_animatebutton();
// Waits about 300 ms while DoEvents lets the blink draw before the label changes.
_pausebriefly((int) (1));
mostCurrent._button1.setText("Switch to English");
 }else {
{
final int step24 = 1;
final int limit24 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step24 > 0 && _loopindex2 <= limit24) || (step24 < 0 && _loopindex2 >= limit24); _loopindex2 = ((int)(0 + _loopindex2 + step24)) ) {
mostCurrent._displayedentries.Add(mostCurrent._mizoentries.Get(_loopindex2));
 }
};
mostCurrent._displayedentries.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step29 = 1;
final int limit29 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step29 > 0 && _loopindex2 <= limit29) || (step29 < 0 && _loopindex2 >= limit29); _loopindex2 = ((int)(0 + _loopindex2 + step29)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._displayedentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }
};
_animatebutton();
_pausebriefly((int) (1));
mostCurrent._button1.setText("Switch to Mizo");
 };
mostCurrent._displayedentries.Clear();
mostCurrent._edittext1.setText("");
return "";
}
public static String  _button2_click() throws Exception{
// Opens the activity named Update.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Update"));
return "";
}
public static String  _button3_click() throws Exception{
// Names the job Job1 and passes this class as target, so the result arrives in _jobdone.
mostCurrent._dictionarydownloader._initialize(processBA,"Job1",dictionary.getObject());
mostCurrent._dictionarydownloader._download("http://wordbook.example/dict.txt");
_animatebutton();
return "";
}
public static String  _button4_click() throws Exception{
// Closes this activity through its wrapper.
mostCurrent._activity.Finish();
return "";
}
/**
 * Filters the list view by up to three space-separated, lower-cased words from the search box,
 * searching the language currently listed. Each test runs on the whole lower-cased line, so words
 * in the meaning after the comma also match, but only the first comma field is listed.
 */
public static String  _edittext1_textchanged(String _oldtext,String _newtext) throws Exception{
String _text = "";
String[] _split1 = null;
mostCurrent._listview1.Clear();
_text = mostCurrent._edittext1.getText().toLowerCase();
mostCurrent._searchterm1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_text)[(int) (0)];
// the second and third words are optional
try {
mostCurrent._searchterm2 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_text)[(int) (1)];
mostCurrent._searchterm3 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_text)[(int) (2)];
 } 
       catch (Exception e35) {
			// With fewer than three words the index throws here; terms not reached keep their
			// previous value, which the reset at the end makes the empty string.
			processBA.setLastException(e35);
 };
if (mostCurrent._button1.getText().equals("Switch to Mizo")) { 
{
final int step43 = 1;
final int limit43 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step43 > 0 && _loopindex2 <= limit43) || (step43 < 0 && _loopindex2 >= limit43); _loopindex2 = ((int)(0 + _loopindex2 + step43)) ) {
mostCurrent._displayedentries.Add(mostCurrent._mizoentries.Get(_loopindex2));
 }
};
mostCurrent._displayedentries.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step48 = 1;
final int limit48 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step48 > 0 && _loopindex2 <= limit48) || (step48 < 0 && _loopindex2 >= limit48); _loopindex2 = ((int)(0 + _loopindex2 + step48)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._displayedentries.Get(_loopindex2));
if ((mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm1)) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchterm2!= null) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchterm3!= null)) { 
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }else 
{ if ((mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm1)) && (mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm2)) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchterm3!= null)) { 
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }else 
{ if ((mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm1)) && (mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm2)) && (mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm3))) { 
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }}}
;
 }
};
 }else {
{
final int step74 = 1;
final int limit74 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step74 > 0 && _loopindex2 <= limit74) || (step74 < 0 && _loopindex2 >= limit74); _loopindex2 = ((int)(0 + _loopindex2 + step74)) ) {
mostCurrent._displayedentries.Add(mostCurrent._englishentries.Get(_loopindex2));
 }
};
mostCurrent._displayedentries.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step79 = 1;
final int limit79 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step79 > 0 && _loopindex2 <= limit79) || (step79 < 0 && _loopindex2 >= limit79); _loopindex2 = ((int)(0 + _loopindex2 + step79)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._displayedentries.Get(_loopindex2));
if ((mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm1)) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchterm2!= null) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchterm3!= null)) { 
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }else 
{ if ((mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm1)) && (mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm2)) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchterm3!= null)) { 
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }else 
{ if ((mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm1)) && (mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm2)) && (mostCurrent._currententry.toLowerCase().contains(mostCurrent._searchterm3))) { 
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
mostCurrent._listview1.AddSingleLine(mostCurrent._currententry);
 }}}
;
 }
};
 };
// Reset so the next keystroke starts with empty terms and an empty scratch list.
mostCurrent._currententry = "";
mostCurrent._displayedentries.Clear();
mostCurrent._searchterm1 = "";
mostCurrent._searchterm2 = "";
mostCurrent._searchterm3 = "";
return "";
}
/**
 * Runs main's process-global initializer through reflection by package name; any failure is
 * rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Runs on each afterFirstLayout through the globals event, giving every instance fresh view
 * wrappers and lists and resetting the static counters and strings.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._englishentries = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mizoentries = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._displayedentries = new anywheresoftware.b4a.objects.collections.List();
_linecount = 0;
_loopindex2 = 0;
_currententry = "";
_selectedenglishline = "";
_selectedmizoline = "";
_selectedenglishword = "";
_selectedenglishmeaning = "";
_selectedmizoword = "";
_selectedmizomeaning = "";
_searchterm1 = "";
_searchterm2 = "";
_searchterm3 = "";
mostCurrent._dictionarydownloader = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._downloadedtext = "";
return "";
}
/**
 * On success replaces filesys/db.txt with the downloaded text, releases the job and shows a
 * message; on failure only shows a message. The lists in memory stay as loaded until the next
 * activity_create reads the file again.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success) { 
mostCurrent._downloadedtext = mostCurrent._dictionarydownloader._getstring();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"filesys/db.txt");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"filesys/db.txt",mostCurrent._downloadedtext);
_job._release();
anywheresoftware.b4a.keywords.Common.Msgbox("Database successfull updated","WordBook",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Could not connect to update site","WordBook",mostCurrent.activityBA);
 };
return "";
}
/**
 * Finds the clicked word by comparing it with the first comma field of each unsorted line of the
 * listed language, then takes the same index in the other list to show both words upper-cased with
 * their meanings. The first match ends the search, and the listed language comes first in the
 * message.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
String[] _split1 = null;
if (mostCurrent._button1.getText().equals("Switch to Mizo")) { 
{
final int step3 = 1;
final int limit3 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step3 > 0 && _loopindex2 <= limit3) || (step3 < 0 && _loopindex2 >= limit3); _loopindex2 = ((int)(0 + _loopindex2 + step3)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._mizoentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
if ((mostCurrent._currententry).equals(String.valueOf(_value))) { 
mostCurrent._selectedmizoline = String.valueOf(mostCurrent._mizoentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedmizoline);
mostCurrent._selectedmizoword = _split1[(int) (0)];
// Only a line with a comma has a meaning; a failed index is recorded on processBA and the meaning
// keeps its previous value.
if (mostCurrent._selectedmizoline.contains(",")) { 
try { _split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedmizoline);
mostCurrent._selectedmizomeaning = _split1[(int) (1)];
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
 };
mostCurrent._selectedmizoword = mostCurrent._selectedmizoword.toUpperCase();
// Reads the partner line at the same index, relying on the two lists being aligned pair by pair.
mostCurrent._selectedenglishline = String.valueOf(mostCurrent._englishentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedenglishline);
mostCurrent._selectedenglishword = _split1[(int) (0)];
if (mostCurrent._selectedenglishline.contains(",")) { 
try { _split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedenglishline);
mostCurrent._selectedenglishmeaning = _split1[(int) (1)];
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
 };
 };
mostCurrent._selectedenglishword = mostCurrent._selectedenglishword.toUpperCase();
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._selectedmizoword+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._selectedmizomeaning+anywheresoftware.b4a.keywords.Common.CRLF+"-------------"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._selectedenglishword+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._selectedenglishmeaning,"Hrilhfiahna",mostCurrent.activityBA);
break;
 };
 }
};
 }else {
{
final int step36 = 1;
final int limit36 = (int) (_linecount-2);
for (_loopindex2 = (int) (0); (step36 > 0 && _loopindex2 <= limit36) || (step36 < 0 && _loopindex2 >= limit36); _loopindex2 = ((int)(0 + _loopindex2 + step36)) ) {
mostCurrent._currententry = String.valueOf(mostCurrent._englishentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._currententry);
mostCurrent._currententry = _split1[(int) (0)];
if ((mostCurrent._currententry).equals(String.valueOf(_value))) { 
mostCurrent._selectedmizoline = String.valueOf(mostCurrent._mizoentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedmizoline);
mostCurrent._selectedmizoword = _split1[(int) (0)];
if (mostCurrent._selectedmizoline.contains(",")) { 
try { _split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedmizoline);
mostCurrent._selectedmizomeaning = _split1[(int) (1)];
 } 
       catch (Exception e58) {
			processBA.setLastException(e58);
 };
 };
mostCurrent._selectedmizoword = mostCurrent._selectedmizoword.toUpperCase();
mostCurrent._selectedenglishline = String.valueOf(mostCurrent._englishentries.Get(_loopindex2));
_split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedenglishline);
mostCurrent._selectedenglishword = _split1[(int) (0)];
if (mostCurrent._selectedenglishline.contains(",")) { 
try { _split1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._selectedenglishline);
mostCurrent._selectedenglishmeaning = _split1[(int) (1)];
 } 
       catch (Exception e71) {
			processBA.setLastException(e71);
 };
 };
mostCurrent._selectedenglishword = mostCurrent._selectedenglishword.toUpperCase();
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._selectedenglishword+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._selectedenglishmeaning+anywheresoftware.b4a.keywords.Common.CRLF+"-------------"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._selectedmizoword+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._selectedmizomeaning,"Hrilhfiahna",mostCurrent.activityBA);
break;
 };
 }
};
 };
// Reset to a single space so a later entry without a meaning shows a blank instead of this entry's
// meaning.
mostCurrent._selectedenglishline = " ";
mostCurrent._selectedenglishword = " ";
mostCurrent._selectedenglishmeaning = " ";
mostCurrent._selectedmizoline = " ";
mostCurrent._selectedmizoword = " ";
mostCurrent._selectedmizomeaning = " ";
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _pausebriefly(int _seconds) throws Exception{
long _end = 0L;
// Each unit of the argument is 300 ms, so the call with 1 spins for about 300 ms.
_end = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_seconds*300;
// busy-wait while still letting the UI process events
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_end) {
anywheresoftware.b4a.keywords.Common.DoEvents();
}
return "";
}
}
