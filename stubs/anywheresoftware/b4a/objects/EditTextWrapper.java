// Stand-in for the runtime's EditTextWrapper: raises <name>_TextChanged(old, new) on each change.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
	@Override
	public void hookEvents(final BA ba, final String name) {
		super.hookEvents(ba, name);
		getObject().addTextChangedListener(new TextWatcher() {
			private String old = "";

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(getObject(), name + "_textchanged", old, s.toString());
			}
		});
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(String text) {
		getObject().setText(text);
	}
}
