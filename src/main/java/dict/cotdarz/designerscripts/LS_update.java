/*
 * Arranges a form of four text fields stacked from 5% of the height downward, with button1 and
 * button2 along the bottom edge. Each field after the first takes its top from the one above,
 * whose height this method never sets, so the fields must be placed in this order.
 */
package dict.cotdarz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_update {

	public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
         views.get("button1").setLeft((int)(0d * width / (double)100));
         // button1 covers the left 30% and button2 starts at 40%, leaving a gap of a tenth of the
         // width between them.
         views.get("button1").setWidth((int)(0.3d * width - 0d * width));
         views.get("button1").setHeight((int)(40d * scale));
         // Relies on the height just set; scale 2 and height 800 give top 720.
         views.get("button1").setTop((int)(1d*height -(views.get("button1").getHeight())));
         views.get("button2").setLeft((int)(0.4d * width));
         views.get("button2").setWidth((int)(1d * width - 0.4d * width));
         views.get("button2").setHeight((int)(40d * scale));
         views.get("button2").setTop((int)(1d*height -(views.get("button2").getHeight())));
         views.get("edittext1").setLeft((int)(0.01d * width));
         // edittext1 and edittext3 end at half the width, while edittext2 and edittext4 reach the
         // right edge; all four start at 1%.
         views.get("edittext1").setWidth((int)(0.5d * width - 0.01d * width));
         views.get("edittext1").setTop((int)(0.05d * height));
         views.get("edittext2").setLeft((int)(0.01d * width));
         views.get("edittext2").setWidth((int)(1d * width - 0.01d * width));
         // Sits 1*scale below edittext1's bottom edge.
         views.get("edittext2").setTop((int)(views.get("edittext1").getHeight()+views.get("edittext1").getTop()+1d*scale));
         views.get("edittext3").setLeft((int)(0.01d * width));
         views.get("edittext3").setWidth((int)(0.5d * width - 0.01d * width));
         // A larger gap of 5% of the height separates the two pairs of fields; height 800 adds 40.
         views.get("edittext3").setTop((int)(views.get("edittext2").getHeight()+views.get("edittext2").getTop()+0.05d*height));
         views.get("edittext4").setLeft((int)(0.01d * width));
         views.get("edittext4").setWidth((int)(1d * width - 0.01d * width));
         views.get("edittext4").setTop((int)(views.get("edittext3").getHeight()+views.get("edittext3").getTop()+1d*scale));
	}
}
