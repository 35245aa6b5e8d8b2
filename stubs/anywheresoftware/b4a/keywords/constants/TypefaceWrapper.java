// Stand-in for the runtime's TypefaceWrapper.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final int STYLE_NORMAL = Typeface.NORMAL;

	public static Typeface CreateNew(Typeface family, int style) {
		return Typeface.create(family, style);
	}
}
