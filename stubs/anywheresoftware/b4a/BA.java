// Stand-in for the runtime's BA, written from this app's callers: it finds a module's subs by
// name and raises events on them, and keeps what a module's activity and process share.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName { String value(); }

	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;

	/** What the process BA of a module and its activity BAs share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		boolean paused = true;
		Object sender;
		Exception lastException;
	}

	public final Context context;
	public final BALayout vg;
	public final Activity activity;
	public final SharedProcessBA sharedProcessBA;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	/** Registers the module's static subs (_name) under their lower-case names. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub of the event and returns its result; skipped while paused unless allowed. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		Method sub = sharedProcessBA.subs.get(event.toLowerCase(cul));
		if (sub == null) {
			if (throwIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (sharedProcessBA.paused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return sub.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	/** No module here starts an activity for a result, so there is no sub to hand it to. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogInfo("activity result " + requestCode + ": " + resultCode);
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}

	/** The app's hidden strings stay hidden: nothing is decoded here. */
	public static String __b(byte[] data, int key) {
		return "";
	}
}
