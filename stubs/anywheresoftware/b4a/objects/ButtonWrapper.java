// Stand-in for the runtime's ButtonWrapper.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(String text) {
		getObject().setText(text);
	}
}
