// Stand-in for the runtime's ViewWrapper: a view placed by the left, top, width and height of its
// BALayout.LayoutParams, raising its click event in its module.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The last id given to a view added by code. */
	public static int lastId;

	/** Raises the view's events under its name in the module of the BA. */
	public void hookEvents(final BA ba, final String name) {
		if (ba.subExists(name + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void changed() {
		getObject().requestLayout();
	}

	public int getLeft() { return params().left; }
	public int getTop() { return params().top; }
	public int getWidth() { return params().width; }
	public int getHeight() { return params().height; }
	public void setLeft(int left) { params().left = left; changed(); }
	public void setTop(int top) { params().top = top; changed(); }
	public void setWidth(int width) { params().width = width; changed(); }
	public void setHeight(int height) { params().height = height; changed(); }

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
