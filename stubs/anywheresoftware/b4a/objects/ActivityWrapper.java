// Stand-in for the runtime's ActivityWrapper: the activity's BALayout, into which LoadLayout puts
// the views of a layout file and runs its designer script.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
	private final BA owner;

	public ActivityWrapper(BA ba, String eventName) {
		this.owner = ba;
		setObject(ba.vg);
	}

	/**
	 * Inflates res/layout/(name in lower case).xml, whose views stand at their design place in an
	 * AbsoluteLayout, binds each view with id N to the module's field _N and raises its events
	 * under N, then runs designerscripts.LS_(name).
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		Resources res = ba.context.getResources();
		String pkg = ba.context.getPackageName();
		AbsoluteLayout design = (AbsoluteLayout) LayoutInflater.from(ba.context)
				.inflate(res.getIdentifier(layout, "layout", pkg), null);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		while (design.getChildCount() > 0) {
			View view = design.getChildAt(0);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
			design.removeViewAt(0);
			String id = res.getResourceEntryName(view.getId());
			ViewWrapper<View> wrapper = null;
			try {
				Field field = ba.activity.getClass().getField("_" + id);
				wrapper = (ViewWrapper<View>) field.get(ba.activity);
			} catch (NoSuchFieldException e) {
				// a view that the code never names: the script still places it
			}
			if (wrapper == null)
				wrapper = new ViewWrapper<View>();
			AddView(view, lp.x, lp.y, lp.width, lp.height);
			wrapper.setObject(view);
			wrapper.hookEvents(ba, id);
			views.put(id, wrapper);
		}
		Class.forName(pkg + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), BALayout.getDeviceScale());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		if (view.getId() == View.NO_ID)
			view.setId(++ViewWrapper.lastId);
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		owner.activity.finish();
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getHeight();
	}
}
