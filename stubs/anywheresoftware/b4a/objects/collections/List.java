// Stand-in for the runtime's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Clear() {
		getObject().clear();
	}

	/** Sorts the items by their natural order. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void Sort(boolean ascending) {
		Collections.sort((java.util.List) getObject());
		if (!ascending)
			Collections.reverse(getObject());
	}
}
