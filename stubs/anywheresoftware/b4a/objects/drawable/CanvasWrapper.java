// Stand-in for the runtime's CanvasWrapper and its BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	/** Draws on the given bitmap. */
	public void Initialize2(Bitmap bitmap) {
		setObject(new Canvas(bitmap));
	}

	public void DrawColor(int color) {
		getObject().drawColor(color);
	}

	/** Draws text whose size is given in dip. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(size * BALayout.getDeviceScale());
		paint.setColor(color);
		paint.setTextAlign(align);
		getObject().drawText(text, x, y, paint);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
	}
}
