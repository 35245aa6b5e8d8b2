// Stand-in for the runtime's LayoutBuilder: the designer scripts set the scale rate of the layout.
package anywheresoftware.b4a.keywords;

public class LayoutBuilder {
	/** How strongly the designer's sizes follow the screen; the scripts here scale by hand. */
	public static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
}
