// Stand-in for the runtime's AbsObjectWrapper: holds the Android object that a wrapper works on.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	@SuppressWarnings("unchecked")
	public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
		((AbsObjectWrapper<Object>) wrapper).setObject(object);
		return wrapper;
	}
}
