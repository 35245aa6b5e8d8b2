/*
 * Positions the views of one screen from the screen width, height and scale. The top row holds
 * edittext1 and button2, listview1 fills the middle, and button3, button4 and button1 share the
 * bottom edge. Later steps read sizes set by earlier ones, so the order of the steps matters.
 */
package dict.cotdarz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_dictionary {

	/**
	 * Each view is looked up by name, so a missing key gives null and that call throws a
	 * NullPointerException.
	 */
	public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
         views.get("button1").setHeight((int)(40d * scale));
         // Uses the height set just above so button1's bottom meets the screen bottom; height 800
         // and scale 2 give height 80 and top 720.
         views.get("button1").setTop((int)(1d*height -(views.get("button1").getHeight())));
         views.get("button1").setLeft((int)(0.55d * width ));
         views.get("button1").setWidth((int)(1d * width - 0.55d * width));
         views.get("edittext1").setLeft((int)(0));
         views.get("edittext1").setWidth((int)(0.65d * width));
         views.get("edittext1").setTop((int)(5d * scale));
         views.get("listview1").setWidth((int)(0.9d * width));
         views.get("listview1").setLeft((int)(5d * scale));
         // Starts right below edittext1, whose height is never set here and keeps its existing
         // value.
         views.get("listview1").setTop((int)(views.get("edittext1").getTop()+views.get("edittext1").getHeight()));
         // Fills the gap between edittext1's bottom and 5*scale above button1.
         views.get("listview1").setHeight((int)(views.get("button1").getTop() -5d * scale-(views.get("edittext1").getTop()+views.get("edittext1").getHeight())));
         views.get("button2").setTop((int)(5d * scale));
         views.get("button2").setWidth((int)(0.3d * width));
         views.get("button2").setLeft((int)(views.get("edittext1").getLeft()+views.get("edittext1").getWidth()-0.3d * scale));
         // Replaces the 30% width set above, stretching button2 to the right edge; with width 1000
         // and scale 2 the left is 649 and the width is (int)(1000-649.4) = 350.
         views.get("button2").setWidth((int)(100d * width / (double)100-(views.get("edittext1").getLeft()+views.get("edittext1").getWidth()-0.3d * scale)));
         views.get("button3").setLeft((int)(0d * width / (double)100));
         views.get("button3").setWidth((int)(0.25d * width));
         views.get("button3").setHeight((int)(40d * scale));
         views.get("button3").setTop((int)(1d *height -views.get("button3").getHeight()));
         views.get("button4").setHeight((int)(40d * scale));
         views.get("button4").setTop((int)(1d *height -views.get("button4").getHeight()));
         views.get("button4").setWidth((int)(0.3d * width));
         // The bottom row is tiled at 0–25%, 25–55% and 55–100% of the width by button3, button4
         // and button1.
         views.get("button4").setLeft((int)(0.25d * width));
	}
}
