// Stand-in for the runtime's AnimationWrapper: an alpha animation started on a view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	public static final int REPEAT_REVERSE = Animation.REVERSE;

	/** The event name would name the animation's end event, which no module here handles. */
	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		setObject(new AlphaAnimation(from, to));
	}

	public void setDuration(long ms) { getObject().setDuration(ms); }
	public void setRepeatCount(int count) { getObject().setRepeatCount(count); }
	public void setRepeatMode(int mode) { getObject().setRepeatMode(mode); }

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
