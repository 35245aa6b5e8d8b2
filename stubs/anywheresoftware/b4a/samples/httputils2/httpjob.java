// Stand-in for the HTTP-job library's httpjob: one GET or POST, whose end raises
// JobDone(job) in the target module on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	String url;
	String postText;
	String response;
	BA target;

	/** The target is the module class whose JobDone sub gets the job. */
	public String _initialize(BA ba, String name, Object target) throws Exception {
		_jobname = name;
		this.target = (BA) ((Class<?>) target).getField("processBA").get(null);
		return "";
	}

	public String _download(String link) {
		url = link;
		postText = null;
		httputils2service._submitjob(this);
		return "";
	}

	public String _poststring(String link, String text) {
		url = link;
		postText = text;
		httputils2service._submitjob(this);
		return "";
	}

	public String _getstring() {
		return response;
	}

	public String _release() {
		response = null;
		return "";
	}
}
