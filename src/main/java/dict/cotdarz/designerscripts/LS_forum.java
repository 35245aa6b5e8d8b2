/*
 * Fills the screen with webview1 above a full-width button1 strip, each inset by 2*scale on both
 * sides. The button is placed from the web view's bottom edge, which is why the web view is set up
 * first.
 */
package dict.cotdarz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_forum {

	public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
         views.get("webview1").setLeft((int)(0d * width / (double)100 +2d * scale));
         views.get("webview1").setWidth((int)(100d * width / (double)100 -2d * scale-(0d * width / (double)100 +2d * scale)));
         views.get("webview1").setTop((int)(0d * height / (double)100));
         // The bottom 50*scale stays free for the button; height 1000 and scale 1.5 give 925.
         views.get("webview1").setHeight((int)(100d * height / (double)100 -50d * scale-0d * height / (double)100));
         views.get("button1").setTop((int)(views.get("webview1").getTop()+views.get("webview1").getHeight()));
         // Runs from the web view's bottom to the screen's bottom, 75 in that example.
         views.get("button1").setHeight((int)(100d * height / (double)100-(views.get("webview1").getTop()+views.get("webview1").getHeight())));
         views.get("button1").setLeft((int)(0d * width / (double)100 +2d * scale));
         views.get("button1").setWidth((int)(100d * width / (double)100 -2d * scale-(0d * width / (double)100 +2d * scale)));
	}
}
