// Stand-in for the runtime's Common keywords, with the members that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.threading.Threading;

import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static final class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static final class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static final class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Blue = android.graphics.Color.BLUE;
		public static final int Yellow = android.graphics.Color.YELLOW;
		public static final int DarkGray = android.graphics.Color.DKGRAY;
		public static final int LightGray = android.graphics.Color.LTGRAY;
	}

	public static final class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
		public static final android.graphics.Typeface SERIF = android.graphics.Typeface.SERIF;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}

	/** Shows a message box with the title, the text and OK; it does not wait for the answer. */
	public static void Msgbox(String text, String title, BA ba) {
		// The runtime's Msgbox is modal and returns only once the box is closed. This stub returns
		// at once.
		Msgbox.show(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(text)
				.setPositiveButton("OK", null).create());
	}

	/** Starts an activity module given by its class or by its name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Class<?> type = activity instanceof Class ? (Class<?>) activity
				: Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
		ba.activity.startActivity(new Intent(ba.activity, type));
	}

	/** The main thread's queue can't be entered from one of its own messages: other threads run. */
	public static void DoEvents() {
		Thread.yield();
	}

	/** The object whose event is being raised in the module of this BA. */
	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Threading.ExceptionWrapper LastException(BA ba) {
		Threading.ExceptionWrapper wrapper = new Threading.ExceptionWrapper();
		wrapper.setObject(ba.getLastException());
		return wrapper;
	}
}
