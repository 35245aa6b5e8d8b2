/*
 * Places four buttons at 20%, 40%, 60% and 80% of the screen height, each spanning the middle 90%
 * of the width. No heights are set, so each button keeps its existing height, and a tall one can
 * reach the next one's top.
 */
package dict.cotdarz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_home {

	public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
         views.get("button1").setTop((int)(0.2d * height));
         views.get("button2").setTop((int)(0.4d * height));
         views.get("button3").setTop((int)(0.6d * height));
         views.get("button4").setTop((int)(0.8d * height));
         // Width 1000 gives left 50 and width 900, leaving 50 on each side.
         views.get("button1").setLeft((int)(width * 0.05d));
         views.get("button1").setWidth((int)(width * 0.9d));
         views.get("button2").setLeft((int)(width * 0.05d));
         views.get("button2").setWidth((int)(width * 0.9d));
         views.get("button3").setLeft((int)(width * 0.05d));
         views.get("button3").setWidth((int)(width * 0.9d));
         views.get("button4").setLeft((int)(width * 0.05d));
         views.get("button4").setWidth((int)(width * 0.9d));
	}
}
