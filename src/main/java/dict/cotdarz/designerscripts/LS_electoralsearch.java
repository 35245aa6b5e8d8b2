/*
 * Lays out webview1 over the whole screen except a bottom strip, and fills that strip with
 * button1, both inset 2*scale from each side. The button's top and height are read from the web
 * view's final bounds, so the web view must be placed first.
 */
package dict.cotdarz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_electoralsearch {

	public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
         views.get("webview1").setLeft((int)(0d * width / (double)100 +2d * scale));
         views.get("webview1").setWidth((int)(100d * width / (double)100 -2d * scale-(0d * width / (double)100 +2d * scale)));
         views.get("webview1").setTop((int)(0d * height / (double)100));
         // Leaves 50*scale free at the bottom; height 800 and scale 2 give a web view height of
         // 700.
         views.get("webview1").setHeight((int)(100d * height / (double)100 -50d * scale-0d * height / (double)100));
         views.get("button1").setTop((int)(views.get("webview1").getTop()+views.get("webview1").getHeight()));
         // Takes whatever remains down to the screen bottom, 100 in that example.
         views.get("button1").setHeight((int)(100d * height / (double)100-(views.get("webview1").getTop()+views.get("webview1").getHeight())));
         views.get("button1").setLeft((int)(0d * width / (double)100 +2d * scale));
         views.get("button1").setWidth((int)(100d * width / (double)100 -2d * scale-(0d * width / (double)100 +2d * scale)));
	}
}
