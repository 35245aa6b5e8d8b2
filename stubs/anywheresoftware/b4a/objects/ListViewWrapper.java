// Stand-in for the runtime's ListViewWrapper: a list of single lines, raising
// <name>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> items;

	@Override
	public void hookEvents(final BA ba, final String name) {
		items = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_list_item_1);
		getObject().setAdapter(items);
		getObject().setOnItemClickListener((parent, view, position, id) ->
				ba.raiseEvent(getObject(), name + "_itemclick", position, items.getItem(position)));
	}

	public void AddSingleLine(String text) {
		items.add(text);
	}

	public void Clear() {
		items.clear();
	}
}
