/*
 * Lets the user submit a new dictionary entry: a Mizo word and an English word, each with an
 * optional meaning. The entry is checked against a local file and then posted to a web server.
 * onCreate builds the layout and starts WaitForLayout, which polls until the layout is measured
 * and then calls afterFirstLayout. afterFirstLayout runs the globals and raises activity_create
 * and activity_resume through processBA. The static mostCurrent tracks the live instance, and the
 * static underscore-prefixed handlers reach views through it; onPause clears it, and onResume and
 * onCreate set it again.
 */
package dict.cotdarz;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Per-process state (processBA, mostCurrent, isFirst, previousOne, afterFirstLayout) is static, so
 * it outlives any one instance, while the views, job and menu list are instance fields.
 */
public class update extends Activity
    implements B4AActivity
{
    /**
     * Forwards a native menu click to the event named by the B4AMenuItem, passing the item title
     * as the event's argument.
     */
    private class B4AMenuItemsClickListener
        implements android.view.MenuItem.OnMenuItemClickListener
    {

        public boolean onMenuItemClick(MenuItem menuitem)
        {
            // For an item whose eventName is "mnuAbout", onCreateOptionsMenu passes "mnuabout", so
            // this raises "mnuabout_click".
            processBA.raiseEvent(menuitem.getTitle(), eventName + "_click");
            return true;
        }

        private final String eventName;

        public B4AMenuItemsClickListener(String eventName)
        {
            this.eventName = eventName;
        }
    }

    /**
     * Posted by onResume when the activity was already set up, so activity_resume is raised later
     * on the handler rather than inside onResume.
     */
    private static class ResumeMessage
        implements Runnable
    {

        public void run()
        {
            // The weak reference and identity check skip the resume if this instance was paused or
            // replaced before the message ran.
            if(mostCurrent != null && mostCurrent == activity.get())
            {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (update) Resume **");
                processBA.raiseEvent(mostCurrent._activity, "activity_resume");
            }
        }

        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity)
        {
            this.activity = new WeakReference<Activity>(activity);
        }
    }

    private static class WaitForLayout
        implements Runnable
    {

        public void run()
        {
            // afterFirstLayout is static, so once any instance has finished setup, leftover polls
            // stop; they also stop when no instance is current.
            if(afterFirstLayout || mostCurrent == null)
                return;
            // Poll until the layout has been measured
            if(mostCurrent.layout.getWidth() == 0)
            {
                BA.handler.postDelayed(this, 5L);
            } else
            {
                // Copies the measured height and width into the layout params as fixed sizes.
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }

        private WaitForLayout()
        {
        }

    }


    private void afterFirstLayout()
    {
        // A newer instance's onCreate may have replaced mostCurrent while this one was still
        // polling its layout.
        if(this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "dict.cotdarz", "dict.cotdarz.update");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The globals must run before activity_create, because _globals creates postJob and the
        // four EditTextWrapper fields that the handlers use.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (update) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so later instances reuse processBA instead of building a
        // new one in onCreate.
        isFirst = false;
        if(this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (update) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 only, so it is called via reflection
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            try
            {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }

    /**
     * Keeps items in the order added, creating the list on first use; onCreateOptionsMenu turns
     * each item into a native menu item.
     */
    public void addMenuItem(B4AMenuItem b4amenuitem)
    {
        if(menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(b4amenuitem);
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // Returning false shows no menu when no items were added.
        if(menuItems == null)
            return false;
        for(B4AMenuItem b4amenuitem : menuItems)
        {
            MenuItem menuitem = menu.add(b4amenuitem.title);
            if(b4amenuitem.drawable != null)
                menuitem.setIcon(b4amenuitem.drawable);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                try
                {
                    if(b4amenuitem.addToBar)
                    {
                        // SHOW_AS_ACTION_IF_ROOM puts the item on the action bar only when there
                        // is space. The call is made by reflection and only from API 11 up.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuitem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            // The event name is lowercased with the locale in BA.cul, e.g. "mnuAbout" becomes
            // "mnuabout".
            menuitem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(b4amenuitem.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject()
    {
        return update.class;
    }

    /**
     * The result of the activity_keypress lookup is cached in onKeySubExist after the first key
     * press.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if(onKeySubExist)
        {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. If the handler returns false for Back, the
            // activity finishes itself instead of passing Back to super.
            if(res == null || res)
                return true;
            if(keyCode == KeyEvent.KEYCODE_BACK)
            {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the same caching and consume rule as onKeyDown, but for activity_keyup and with no
     * special case for Back.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if(onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if(onKeyUpSubExist)
        {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if(res == null || res)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void onNewIntent(Intent intent)
    {
        // Stores the new intent so later getIntent calls return it; no event is raised.
        setIntent(intent);
    }

    public void onPause()
    {
        super.onPause();
        // _activity stays null until afterFirstLayout runs, so a pause before setup raises no
        // event.
        if(_activity == null)
        {
            return;
        } else
        {
            Msgbox.dismiss(true);
            // isFinishing is true when the activity is closing and false when it is only being
            // paused; it is passed to activity_pause as UserClosed.
            BA.LogInfo("** Activity (update) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout post for this
            // instance do nothing.
            mostCurrent = null;
            // The instance is remembered only when it is not finishing, so a later onCreate can
            // finish it.
            if(!activityBA.activity.isFinishing())
                previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            return;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Drops the static reference that onPause may have stored.
        previousOne = null;
    }

    public void onResume()
    {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first start, because afterFirstLayout raises resume itself
        // then; only later resumes post a ResumeMessage.
        if(activityBA != null)
        {
            ResumeMessage resumemessage = new ResumeMessage(mostCurrent);
            BA.handler.post(resumemessage);
        }
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The first instance in the process builds processBA and loads the event subs. Later
        // instances reuse processBA and finish the earlier paused instance held in previousOne.
        if(isFirst)
        {
            processBA = new BA(getApplicationContext(), null, null, "dict.cotdarz", "dict.cotdarz.update");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else
        if(previousOne != null)
        {
            Activity activity = previousOne.get();
            if(activity != null && activity != this)
            {
                BA.LogInfo("Killing previous instance (update).");
                activity.finish();
            }
        }
        mostCurrent = this;
        // Stays null until afterFirstLayout stores the new activity-level BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // WaitForLayout then re-posts itself every 5 ms until the layout has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private static void initializeGlobals()
    {
        processBA.raiseEvent2(null, true, "globals", false);
    }

    public static String _activity_create(boolean _firsttime)
        throws Exception
    {
        mostCurrent._activity.LoadLayout("Update", mostCurrent.activityBA);
        return "";
    }

    public static String _activity_pause(boolean _userclosed)
        throws Exception
    {
        return "";
    }

    public static String _activity_resume()
        throws Exception
    {
        return "";
    }

    public static String _button1_click()
        throws Exception
    {
        // Only the Mizo word (field 1) and the English word (field 3) are required; both meanings
        // may be empty.
        if(mostCurrent._edittext1.getText().equals("") || mostCurrent._edittext3.getText().equals(""))
        {
            Common.Msgbox("Enter all the textfields", "cotdarz", mostCurrent.activityBA);
        } else
        {
            String mizo = mostCurrent._edittext1.getText();
            String mizoMeaning = mostCurrent._edittext2.getText();
            String english = mostCurrent._edittext3.getText();
            String englishMeaning = mostCurrent._edittext4.getText();
            // Commas in the user's text become semicolons before encoding, so the only raw commas
            // are the separators added here. For example, Mizo "a,b" with no meaning gives
            // "a%3Bb", and English "dog" with meaning "an animal" gives "dog,an%20animal".
            mizo = encodeParam(mizo.replace(",", ";"));
            mizoMeaning = encodeParam(mizoMeaning.replace(",", ";"));
            // An empty meaning encodes to an empty string, so it adds no separator.
            if(!mizoMeaning.equals(""))
                mizo = mizo + "," + mizoMeaning;
            english = encodeParam(english.replace(",", ";"));
            englishMeaning = encodeParam(englishMeaning.replace(",", ";"));
            if(!englishMeaning.equals(""))
                english = english + "," + englishMeaning;
            // Reads db.txt under the external storage root and splits it on LF or CRLF line ends.
            String lines[] = Common.Regex.Split("\r?\n", File.ReadString(File.getDirRootExternal(), "filesys/db.txt"));
            boolean exists = false;
            // Each pair starts with its English line, the word before the meaning
            for(int i = 0; i < lines.length; i += 2)
                exists |= Common.Regex.Split(",", lines[i])[0].equalsIgnoreCase(mostCurrent._edittext3.getText());
            // The duplicate test compares the raw, unencoded English text, ignoring case.
            if(exists)
            {
                Common.Msgbox(mostCurrent._edittext3.getText() + " already exist", "Try another word", mostCurrent.activityBA);
            } else
            {
                // The job is initialized with this class, and _jobdone reports the outcome.
                mostCurrent.postJob._initialize(processBA, "Job2", getObject());
                // Parameters m and s carry the already encoded Mizo and English parts; the posted
                // body is empty.
                mostCurrent.postJob._poststring("http://dictionary-host.example/post.php?m=" + mizo + "&s=" + english, "");
            }
        }
        // The fields are cleared on every path, including after a validation message.
        mostCurrent._edittext1.setText("");
        mostCurrent._edittext2.setText("");
        mostCurrent._edittext3.setText("");
        mostCurrent._edittext4.setText("");
        return "";
    }

    private static String encodeParam(String value)
        throws UnsupportedEncodingException
    {
        // URLEncoder uses form encoding, which turns a space into "+", and the replace changes
        // that to %20, e.g. "an animal" becomes "an%20animal". A literal plus was already encoded
        // as %2B, so only spaces are affected.
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }

    public static String _button2_click()
        throws Exception
    {
        mostCurrent._activity.Finish();
        return "";
    }

    public static void initializeProcessGlobals()
    {
        try
        {
            // Looks up the main class from the package name and runs its initializeProcessGlobals;
            // any failure is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        }
        catch(Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public static String _globals()
        throws Exception
    {
        // Runs through the globals event on every activity create, so each instance gets a new job
        // and new wrappers, and _lasttext is reset.
        update.mostCurrent.postJob = new httpjob();
        update.mostCurrent._edittext1 = new EditTextWrapper();
        update.mostCurrent._edittext2 = new EditTextWrapper();
        update.mostCurrent._edittext3 = new EditTextWrapper();
        update.mostCurrent._edittext4 = new EditTextWrapper();
        _lasttext = "";
        return "";
    }

    public static String _jobdone(httpjob job)
        throws Exception
    {
        if(job._success)
        {
            Common.Msgbox("success", "", mostCurrent.activityBA);
            job._release();
        } else
        {
            Common.Msgbox("Could not connect to avonhost", "cotdarz", mostCurrent.activityBA);
        }
        return "";
    }

    public static String _process_globals()
        throws Exception
    {
        return "";
    }

    public ActivityWrapper _activity;
    /**
     * Reset by onCreate and set by WaitForLayout once the layout is measured.
     */
    static boolean afterFirstLayout = false;
    public Common common;
    public httpjob postJob;
    public EditTextWrapper _edittext1;
    public EditTextWrapper _edittext2;
    public EditTextWrapper _edittext3;
    public EditTextWrapper _edittext4;
    /**
     * Stays true until the first afterFirstLayout in this process.
     */
    static boolean isFirst = true;
    public static final boolean includeTitle = true;
    /**
     * Set in onCreate and onResume and cleared in onPause; the static handlers read their views
     * through it.
     */
    public static update mostCurrent = null;
    public static final boolean fullScreen = false;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist;
    private Boolean onKeyUpSubExist;
    public httputils2service httpService;
    public main mainPage;
    public forum forumPage;
    public contacts contactsPage;
    public electoralsearch electoralSearchPage;
    public dictionary dictionaryPage;
    /**
     * Created once per process by the first onCreate.
     */
    public static BA processBA;
    private static boolean processGlobalsRun = false;
    /**
     * Held weakly, so the earlier instance can still be garbage collected.
     */
    public static WeakReference<Activity> previousOne = null;
    public static String _lasttext = "";

}
