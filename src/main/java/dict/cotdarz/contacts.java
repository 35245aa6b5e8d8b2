/*
 * Shows a fixed block of text as a page-turning book inside an Android activity, and connects
 * Android lifecycle callbacks to the event-driven BA runtime. onCreate builds a BALayout and uses
 * WaitForLayout to poll until it has a size. afterFirstLayout then creates the activity BA, runs
 * the process and activity globals, and raises activity_create and activity_resume, which are
 * handled by the matching _activity_create and _activity_resume methods. _activity_create sizes a
 * CurlViewWrapper and paginates the text with a TextPaginator. The curl view, given the PageTurner
 * event prefix, calls back _pageturner_getpages and _pageturner_getbitmap to draw a cover, the
 * text pages and an end page. Static fields such as mostCurrent, processBA, the saved page and the
 * page layout values outlive any single activity instance.
 */
package dict.cotdarz;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.pageturnview.CurlViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class contacts extends android.app.Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and static handlers and posted runnables check it before touching an activity.
	 */
	public static contacts mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured width. Each onCreate resets it to false so
	 * the poll runs again for the new layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. Only the first onCreate builds
	 * processBA, and the flag is passed to the handler as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created once, on the first onCreate, from the application context, so it
	 * outlives individual activity instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, so at most one such older instance is left behind.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Page number captured in _activity_pause and restored in _activity_resume. It is static, so
     * it survives the activity being recreated, for example on rotation.
     */
    public static  int _savedpage = 0;
public static  String _pagetext = "";
/**
 * Number of times the page text is repeated when _activity_create builds the full text.
 * _process_globals leaves it at 1.
 */
public static  int _copycount = 0;
/**
 * _pagetop, _pageinset and _pageborder are passed unchanged to SetPageParameters. Top and inset
 * are in pixels converted from 5dip, and the border is 1.
 */
public static  int _pagetop = 0;
public static  int _pageinset = 0;
public static  int _pageborder = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public dict.cotdarz.main _main = null;
public dict.cotdarz.forum _forum = null;
public dict.cotdarz.update _update = null;
public dict.cotdarz.electoralsearch _electoralsearch = null;
public dict.cotdarz.dictionary _dictionary = null;

	// Polls until the layout has been measured, then finishes the activity creation.
	private static class WaitForLayout implements Runnable {
		/**
		 * Returns at once if the layout was already handled or no instance is current, for example
		 * after a pause. While the width is still 0 it reposts itself every 5 ms. Once measured,
		 * it pins the layout params to the measured pixel size before finishing creation.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			} else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}

	/**
	 * On the first create, builds processBA and loads the handler methods of this class into it.
	 * On later creates it finishes the older paused instance instead. The real setup waits until
	 * the layout is measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "dict.cotdarz", "dict.cotdarz.contacts");
            processBA.loadHtSubs(this.getClass());
	        // Density is the display scale factor used by DipToCurrent, for example 2.0 on a 320
	        // dpi screen, so 10dip becomes 20 pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (contacts).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout creates and stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The rest of creation runs in afterFirstLayout, once WaitForLayout sees a nonzero width,
        // because _activity_create sizes views from the activity's width and height.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Bails out if a newer instance became current while the layout poll was running.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dict.cotdarz", "dict.cotdarz.contacts");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering for this new activity before any views are added.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The order matters: the globals step creates the wrappers that _activity_create uses, so
        // raising activity_create before initializeGlobals would leave _curlview null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (contacts) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as firstTime and then cleared, so every later create of this activity
        // passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may lead to a pause or a replacement, which clears or changes
		// mostCurrent. In that case resume is not raised for this stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (contacts) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so items added during
        // activity_create show up. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}


	/**
	 * Creates the list lazily. Items keep the order they were added in and duplicates are not
	 * filtered.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no items were added, so no menu is shown. Otherwise it adds every item
	 * with its title and optional icon, and returns true.
	 */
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
                    // On API 11 and later, items flagged addToBar are requested in the action bar
                    // if there is room. This goes through reflection and a failure is only
                    // printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
			// The event name is lower-cased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwards focus changes as activity_windowfocuschanged with the focus flag.
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click with the item title as sender and always returns true, which consumes
	 * the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return contacts.class;
	}
    /**
     * Looks up an activity_keypress handler once and caches the answer. A handler result of null
     * or true consumes the key. A result of false on the back key finishes the activity. Any other
     * case, or no handler at all, falls through to default handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {  
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
           
        }
		return super.onKeyDown(keyCode, event);
	}
    
    /**
     * null means no lookup has been made yet. After the first key event the cached Boolean avoids
     * repeated subExists calls.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Same pattern as onKeyDown for activity_keyup, but without the special back-key case.
	 */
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
		// Only replaces the stored intent, so later getIntent calls return the new one. No event
		// is raised.
		this.setIntent(intent);
	}
    /**
     * Skipped when _activity is still null, meaning the pause came before afterFirstLayout. The
     * userClosed flag comes from isFinishing, so pressing back reports true and a rotation reports
     * false.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (contacts) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage do nothing for
        // this instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the reference, even if it points to another instance.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, because afterFirstLayout raises resume
        // itself. Later resumes post the event so it runs after this callback returns.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs, so an activity paused or replaced in the meantime gets no
     * event.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (contacts) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes results straight to processBA so whoever started the request receives them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and creates fresh view wrappers for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _curlview, _textpaginator and _pagetypeface are instance fields reached through mostCurrent by
 * the static handlers. They are created anew in _globals for each instance.
 */
public CurlViewWrapper _curlview = null;
public CurlViewWrapper.TextPaginator _textpaginator = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _pagetypeface = null;
/**
 * Places the curl view with a 10dip gap on every side, so it is 20dip smaller than the activity in
 * each direction. At density 1 a 400x700 portrait activity gives a 380x680 view, and a page area
 * of 360x660 with centered text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _fullpage = null;
int _x = 0;
mostCurrent._curlview.Initialize(mostCurrent.activityBA,"PageTurner",(int) (20));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._curlview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// landscape shows two pages side by side
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._curlview.setTwoPages(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._curlview.setRenderLeftPage(anywheresoftware.b4a.keywords.Common.True);
// In landscape each page gets half the curl view width minus 12dip. An 800x480 activity at density
// 1 gives a 780x460 view, so each page is 378 wide and 448 high.
mostCurrent._textpaginator.SetPageParameters(mostCurrent._textpaginator.ALIGN_NORMAL,(int) ((double)(mostCurrent._curlview.getWidth())/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),_pagetop,(int) (mostCurrent._curlview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),_pageinset,_pageborder);
mostCurrent._curlview.SetMarginPixels(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
 }else {
mostCurrent._curlview.setTwoPages(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._curlview.setRenderLeftPage(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._textpaginator.SetPageParameters(mostCurrent._textpaginator.ALIGN_CENTER,(int) (mostCurrent._curlview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_pagetop,(int) (mostCurrent._curlview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_pageinset,_pageborder);
mostCurrent._curlview.SetMarginPixels(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
// Stops the final page from being curled, so the end page stays as the last visible page.
mostCurrent._curlview.setAllowLastPageCurl(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagetypeface.setObject((android.graphics.Typeface)(mostCurrent._pagetypeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SERIF,anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_NORMAL)));
_fullpage = "";
// repeat the page text CopyCount times
{
final double step17 = 1;
final double limit17 = (double) (_copycount-1);
// The limit is _copycount minus 1, so _copycount 1 gives one pass and the text plus two line
// breaks. _copycount 0 gives a limit of -1, no passes and an empty text.
for (_x = (int) (0); (step17 > 0 && _x <= limit17) || (step17 < 0 && _x >= limit17); _x = (int) (((double)(_x)) + step17 )) {
_fullpage = _fullpage+_pagetext+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
// Paint settings are applied before Paginate so the page breaks are measured with the serif face
// at size 16.
mostCurrent._textpaginator.SetPaintParameters(processBA,mostCurrent._pagetypeface.getObject(),(float) (16),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
// Paginate computes the page count that the page callbacks read later.
mostCurrent._textpaginator.Paginate(_fullpage);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stores the page before the view pauses, so _activity_resume of the next instance can restore it.
_savedpage = mostCurrent._curlview.getCurrentPage();
mostCurrent._curlview.OnPause();
return "";
}
public static String  _activity_resume() throws Exception{
// Restores the page saved at pause. On a first start _savedpage is 0, which is the cover.
mostCurrent._curlview.setCurrentPage(_savedpage);
mostCurrent._curlview.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._curlview.OnResume();
return "";
}

public static void initializeProcessGlobals() {
    try {
		// Calls initializeProcessGlobals on the main class of the application package through
		// reflection. Any failure, including a missing class, is rethrown unchecked and aborts
		// afterFirstLayout.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public static String  _globals() throws Exception{
// Fresh wrappers are made on each creation, so a recreated activity starts with new views and
// keeps only the static state such as _savedpage.
mostCurrent._curlview = new CurlViewWrapper();
mostCurrent._textpaginator = new CurlViewWrapper.TextPaginator();
mostCurrent._pagetypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
/**
 * Allocates a mutable bitmap of the requested size and maps the curl view's page number to
 * content. With 5 text pages the view asks for pages 0 to 6: 0 is the cover, 1 to 5 map to
 * paginator pages 0 to 4, and 6 is the end page.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _pageturner_getbitmap(int _width,int _height,int _pagenum) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _pagecanvas = null;
_resbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pagecanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_resbmp.InitializeMutable(_width,_height);
try {
// page 0 is the cover, the page after the last text page is the end page
if (_pagenum == 0) {
_pagecanvas.Initialize2(_resbmp.getObject());
_pagecanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Fills the cover blue and draws the title in white at size 24, centered at half the width and
// 100dip from the top.
_pagecanvas.DrawText(mostCurrent.activityBA,"Phone Number Pawimawhte",(float) (_width/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
}
else if (_pagenum == mostCurrent._textpaginator.getPageCount()+1) {
_pagecanvas.Initialize2(_resbmp.getObject());
_pagecanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_pagecanvas.DrawText(mostCurrent.activityBA,"A tawp ta",(float) (_width/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
}
else {
// For text pages the blank bitmap is replaced by the paginator's bitmap for page number minus 1,
// with Yellow passed as the colour argument.
_resbmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),mostCurrent._textpaginator.GetPageBitmap((int) (_pagenum-1),anywheresoftware.b4a.keywords.Common.Colors.Yellow));
}
return _resbmp;
} catch (Exception e) {
processBA.setLastException(e);
_reportpageerror();
return _resbmp;
}
}
/**
 * If the paginator throws, it reports 0 pages instead of failing. With 3 text pages it reports 5.
 */
public static int  _pageturner_getpages() throws Exception{
int _pages;
try {
// the text pages plus the cover and the end page
_pages = mostCurrent._textpaginator.getPageCount()+2;
} catch (Exception e) {
processBA.setLastException(e);
_pages = 0;
}
return _pages;
}
/**
 * Resets the static state shared by every instance: saved page, page text and layout values.
 */
public static String  _process_globals() throws Exception{
_savedpage = (int) (0);
_pagetext = "";
// The page text is built from many pieces, each followed by a newline. The empty pieces leave
// blank lines between paragraphs, and the last piece has no trailing newline.
_pagetext = new StringBuilder()
.append(BA.__b(new byte[]{}, 918779)).append("\n")
.append(BA.__b(new byte[]{}, 910859)).append("\n")
.append(BA.__b(new byte[]{}, 319706)).append("\n")
.append(BA.__b(new byte[]{}, 781977)).append("\n")
.append(BA.__b(new byte[]{}, 863958)).append("\n")
.append(BA.__b(new byte[]{}, 911552)).append("\n")
.append(BA.__b(new byte[]{}, 9789)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 615664)).append("\n")
.append(BA.__b(new byte[]{}, 597341)).append("\n")
.append(BA.__b(new byte[]{}, 342440)).append("\n")
.append(BA.__b(new byte[]{}, 615509)).append("\n")
.append(BA.__b(new byte[]{}, 539263)).append("\n")
.append(BA.__b(new byte[]{}, 413085)).append("\n")
.append(BA.__b(new byte[]{}, 679826)).append("\n")
.append(BA.__b(new byte[]{}, 948025)).append("\n")
.append(BA.__b(new byte[]{}, 563390)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 3858)).append("\n")
.append(BA.__b(new byte[]{}, 452144)).append("\n")
.append(BA.__b(new byte[]{}, 161016)).append("\n")
.append(BA.__b(new byte[]{}, 990848)).append("\n")
.append(BA.__b(new byte[]{}, 589854)).append("\n")
.append(BA.__b(new byte[]{}, 692410)).append("\n")
.append(BA.__b(new byte[]{}, 115949)).append("\n")
.append(BA.__b(new byte[]{}, 47694)).append("\n")
.append(BA.__b(new byte[]{}, 165612)).append("\n")
.append(BA.__b(new byte[]{}, 410052)).append("\n")
.append(BA.__b(new byte[]{}, 524350)).append("\n")
.append(BA.__b(new byte[]{}, 665471)).append("\n")
.append(BA.__b(new byte[]{}, 980110)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 119577)).append("\n")
.append(BA.__b(new byte[]{}, 579485)).append("\n")
.append(BA.__b(new byte[]{}, 453173)).append("\n")
.append(BA.__b(new byte[]{}, 996372)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 401257)).append("\n")
.append(BA.__b(new byte[]{}, 670680)).append("\n")
.append(BA.__b(new byte[]{}, 177868)).append("\n")
.append(BA.__b(new byte[]{}, 20123)).append("\n")
.append(BA.__b(new byte[]{}, 810352)).append("\n")
.append(BA.__b(new byte[]{}, 405637)).append("\n")
.append(BA.__b(new byte[]{}, 555763)).append("\n").append("\n").append("\n")
.append(BA.__b(new byte[]{}, 244265)).append("\n")
.append(BA.__b(new byte[]{}, 45076)).append("\n")
.append(BA.__b(new byte[]{}, 702804)).append("\n")
.append(BA.__b(new byte[]{}, 801961)).append("\n")
.append(BA.__b(new byte[]{}, 358480)).append("\n")
.append(BA.__b(new byte[]{}, 66692)).append("\n")
.append(BA.__b(new byte[]{}, 371797)).append("\n")
.append(BA.__b(new byte[]{}, 965456)).append("\n")
.append(BA.__b(new byte[]{}, 155770)).append("\n")
.append(BA.__b(new byte[]{}, 48911)).append("\n")
.append(BA.__b(new byte[]{}, 116800)).append("\n")
.append(BA.__b(new byte[]{}, 156289)).append("\n")
.append(BA.__b(new byte[]{}, 581484)).append("\n")
.append(BA.__b(new byte[]{}, 688062)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 634837)).append("\n")
.append(BA.__b(new byte[]{}, 226369)).append("\n")
.append(BA.__b(new byte[]{}, 794910)).append("\n")
.append(BA.__b(new byte[]{}, 272012)).append("\n")
.append(BA.__b(new byte[]{}, 616364)).append("\n")
.append(BA.__b(new byte[]{}, 453906)).append("\n")
.append(BA.__b(new byte[]{}, 387202)).append("\n")
.append(BA.__b(new byte[]{}, 344317)).append("\n")
.append(BA.__b(new byte[]{}, 635552)).append("\n")
.append(BA.__b(new byte[]{}, 477764)).append("\n")
.append(BA.__b(new byte[]{}, 762953)).append("\n")
.append(BA.__b(new byte[]{}, 162335)).append("\n")
.append(BA.__b(new byte[]{}, 542890)).append("\n")
.append(BA.__b(new byte[]{}, 11828)).append("\n")
.append(BA.__b(new byte[]{}, 9146)).append("\n")
.append(BA.__b(new byte[]{}, 770156)).append("\n")
.append(BA.__b(new byte[]{}, 543267)).append("\n")
.append(BA.__b(new byte[]{}, 193504)).append("\n")
.append(BA.__b(new byte[]{}, 46507)).append("\n")
.append(BA.__b(new byte[]{}, 605252)).append("\n")
.append(BA.__b(new byte[]{}, 746582)).append("\n")
.append(BA.__b(new byte[]{}, 544778)).append("\n")
.append(BA.__b(new byte[]{}, 989604)).append("\n")
.append(BA.__b(new byte[]{}, 313986)).append("\n")
.append(BA.__b(new byte[]{}, 689212)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 98919)).append("\n")
.append(BA.__b(new byte[]{}, 38255)).append("\n")
.append(BA.__b(new byte[]{}, 558893)).append("\n")
.append(BA.__b(new byte[]{}, 509701)).append("\n")
.append(BA.__b(new byte[]{}, 931199)).append("\n")
.append(BA.__b(new byte[]{}, 2777)).append("\n")
.append(BA.__b(new byte[]{}, 423195)).append("\n")
.append(BA.__b(new byte[]{}, 871687)).append("\n")
.append(BA.__b(new byte[]{}, 308309)).append("\n")
.append(BA.__b(new byte[]{}, 766418)).append("\n")
.append(BA.__b(new byte[]{}, 444310)).append("\n")
.append(BA.__b(new byte[]{}, 382956)).append("\n")
.append(BA.__b(new byte[]{}, 748109)).append("\n")
.append(BA.__b(new byte[]{}, 193987)).append("\n")
.append(BA.__b(new byte[]{}, 951730)).append("\n")
.append(BA.__b(new byte[]{}, 168560)).append("\n")
.append(BA.__b(new byte[]{}, 899947)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 409522)).append("\n")
.append(BA.__b(new byte[]{}, 225040)).append("\n")
.append(BA.__b(new byte[]{}, 39007)).append("\n")
.append(BA.__b(new byte[]{}, 196145)).append("\n")
.append(BA.__b(new byte[]{}, 523801)).append("\n")
.append(BA.__b(new byte[]{}, 359968)).append("\n")
.append(BA.__b(new byte[]{}, 956309)).append("\n")
.append(BA.__b(new byte[]{}, 385612)).append("\n")
.append(BA.__b(new byte[]{}, 505643)).append("\n")
.append(BA.__b(new byte[]{}, 923294)).append("\n")
.append(BA.__b(new byte[]{}, 109782)).append("\n")
.append(BA.__b(new byte[]{}, 976231)).append("\n")
.append(BA.__b(new byte[]{}, 941479)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 90059)).append("\n")
.append(BA.__b(new byte[]{}, 236764)).append("\n")
.append(BA.__b(new byte[]{}, 480923)).append("\n")
.append(BA.__b(new byte[]{}, 582799)).append("\n")
.append(BA.__b(new byte[]{}, 517445)).append("\n")
.append(BA.__b(new byte[]{}, 415650)).append("\n")
.append(BA.__b(new byte[]{}, 828307)).append("\n")
.append(BA.__b(new byte[]{}, 834614)).append("\n")
.append(BA.__b(new byte[]{}, 704352)).append("\n")
.append(BA.__b(new byte[]{}, 474987)).append("\n")
.append(BA.__b(new byte[]{}, 339757)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 290646)).append("\n")
.append(BA.__b(new byte[]{}, 234580)).append("\n")
.append(BA.__b(new byte[]{}, 245409)).append("\n")
.append(BA.__b(new byte[]{}, 564835)).append("\n")
.append(BA.__b(new byte[]{}, 387200)).append("\n")
.append(BA.__b(new byte[]{}, 795156)).append("\n")
.append(BA.__b(new byte[]{}, 999516)).append("\n")
.append(BA.__b(new byte[]{}, 94775)).append("\n")
.append(BA.__b(new byte[]{}, 436691)).append("\n")
.append(BA.__b(new byte[]{}, 846634)).append("\n")
.append(BA.__b(new byte[]{}, 135255)).append("\n")
.append(BA.__b(new byte[]{}, 764564)).append("\n")
.append(BA.__b(new byte[]{}, 274978)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 493067)).append("\n")
.append(BA.__b(new byte[]{}, 575117)).append("\n")
.append(BA.__b(new byte[]{}, 678285)).append("\n")
.append(BA.__b(new byte[]{}, 602582)).append("\n")
.append(BA.__b(new byte[]{}, 124088)).append("\n")
.append(BA.__b(new byte[]{}, 425555)).append("\n")
.append(BA.__b(new byte[]{}, 79481)).append("\n")
.append(BA.__b(new byte[]{}, 313413)).append("\n")
.append(BA.__b(new byte[]{}, 895455)).append("\n")
.append(BA.__b(new byte[]{}, 366829)).append("\n")
.append(BA.__b(new byte[]{}, 676358)).append("\n")
.append(BA.__b(new byte[]{}, 207546)).append("\n")
.append(BA.__b(new byte[]{}, 902031)).append("\n")
.append(BA.__b(new byte[]{}, 165310)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 676541)).append("\n")
.append(BA.__b(new byte[]{}, 536080)).append("\n")
.append(BA.__b(new byte[]{}, 340252)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 65332)).append("\n")
.append(BA.__b(new byte[]{}, 705168)).append("\n")
.append(BA.__b(new byte[]{}, 750051)).append("\n")
.append(BA.__b(new byte[]{}, 699249)).append("\n")
.append(BA.__b(new byte[]{}, 905497)).append("\n")
.append(BA.__b(new byte[]{}, 289220)).append("\n")
.append(BA.__b(new byte[]{}, 114559)).append("\n")
.append(BA.__b(new byte[]{}, 391474)).append("\n")
.append(BA.__b(new byte[]{}, 998411)).append("\n")
.append(BA.__b(new byte[]{}, 710486)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 923776)).append("\n")
.append(BA.__b(new byte[]{}, 15007)).append("\n")
.append(BA.__b(new byte[]{}, 539540)).append("\n")
.append(BA.__b(new byte[]{}, 94844)).append("\n")
.append(BA.__b(new byte[]{}, 954803)).append("\n")
.append(BA.__b(new byte[]{}, 472198)).append("\n")
.append(BA.__b(new byte[]{}, 205944)).append("\n")
.append(BA.__b(new byte[]{}, 89732)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 942326)).append("\n")
.append(BA.__b(new byte[]{}, 737363)).append("\n")
.append(BA.__b(new byte[]{}, 225724)).append("\n")
.append(BA.__b(new byte[]{}, 710526)).append("\n")
.append(BA.__b(new byte[]{}, 278796)).append("\n")
.append(BA.__b(new byte[]{}, 395505)).append("\n")
.append(BA.__b(new byte[]{}, 26344)).append("\n")
.append(BA.__b(new byte[]{}, 395190)).append("\n")
.append(BA.__b(new byte[]{}, 867749)).append("\n")
.append(BA.__b(new byte[]{}, 569049)).append("\n")
.append(BA.__b(new byte[]{}, 357288)).append("\n")
.append(BA.__b(new byte[]{}, 485167)).append("\n")
.append(BA.__b(new byte[]{}, 629845)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 322975)).append("\n")
.append(BA.__b(new byte[]{}, 558694)).append("\n")
.append(BA.__b(new byte[]{}, 96438)).append("\n")
.append(BA.__b(new byte[]{}, 781301)).append("\n").append("").append("\n")
.append(BA.__b(new byte[]{}, 430085)).append("\n")
.append(BA.__b(new byte[]{}, 14512)).append("\n")
.append(BA.__b(new byte[]{}, 575728)).append("\n")
.append(BA.__b(new byte[]{}, 587568)).append("\n")
.append(BA.__b(new byte[]{}, 285896)).append("\n")
.append(BA.__b(new byte[]{}, 563726)).append("\n")
.append(BA.__b(new byte[]{}, 211108)).append("\n")
.append(BA.__b(new byte[]{}, 125676)).append("\n")
.append(BA.__b(new byte[]{}, 715068)).append("\n")
.append(BA.__b(new byte[]{}, 155703)).append("\n")
.append(BA.__b(new byte[]{}, 298406)).append("\n")
.append(BA.__b(new byte[]{}, 355914)).append("\n")
.append(BA.__b(new byte[]{}, 271984)).append("\n")
.append(BA.__b(new byte[]{}, 721554)).append("\n")
.append(BA.__b(new byte[]{}, 735346)).append("\n")
.append(BA.__b(new byte[]{}, 696087)).toString();
_copycount = (int) (0);
// The text is repeated once in _activity_create.
_copycount = (int) (1);
_pagetop = (int) (0);
// The top offset and the inset are both 5dip converted to pixels, for example 10 pixels at density
// 2.
_pagetop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_pageinset = (int) (0);
_pageinset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_pageborder = (int) (0);
// The border value is passed unchanged to SetPageParameters.
_pageborder = (int) (1);
return "";
}
/**
 * Wraps the last recorded exception and sends its message and the stack trace element at index 2
 * to ShowMessage through the curl view's RunOnGuiThread, so the message box is shown from the GUI
 * thread.
 */
public static String  _reportpageerror() throws Exception{
anywheresoftware.b4a.agraham.threading.Threading.ExceptionWrapper _ex = null;
_ex = new anywheresoftware.b4a.agraham.threading.Threading.ExceptionWrapper();
_ex.setObject((Exception)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()));
mostCurrent._curlview.RunOnGuiThread("ShowMessage",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),(Object)(_ex.StackTraceElement((int) (2)))});
return "";
}
public static String  _showmessage(String _title,String _text) throws Exception{
// The parameters arrive as title then text, while Msgbox takes text first, so the exception
// message becomes the box title.
anywheresoftware.b4a.keywords.Common.Msgbox(_text,_title,mostCurrent.activityBA);
return "";
}
}
