// Stand-in for the runtime's Msgbox: keeps the open message boxes so that a pausing activity
// closes them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		open.add(dialog);
		dialog.setOnDismissListener(d -> open.remove(d));
		dialog.show();
	}

	/** Closes every open message box; isDismissing tells whether the activity is closing them. */
	public static void dismiss(boolean byActivity) {
		isDismissing = byActivity;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
}
