// Stand-in for the threading library's Threading: only its exception wrapper is used here.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Threading {
	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			return getObject().getMessage();
		}

		/** The i-th element of the exception's stack trace, as text. */
		public String StackTraceElement(int i) {
			return getObject().getStackTrace()[i].toString();
		}
	}
}
