// Stand-in for the HTTP-job library's service: runs each job's request on a worker thread with
// HttpURLConnection, and hands the finished job to its module on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
	static ExecutorService worker;

	public static String _process_globals() {
		worker = Executors.newSingleThreadExecutor();
		return "";
	}

	public static void _submitjob(final httpjob job) {
		worker.execute(() -> {
			run(job);
			BA.handler.post(() -> job.target.raiseEvent(job, "jobdone", job));
		});
	}

	/** Success only on a 2xx answer; the body is kept as the job's string. */
	private static void run(httpjob job) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(job.url).openConnection();
			c.setConnectTimeout(30000);
			c.setReadTimeout(30000);
			if (job.postText != null) {
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				try (OutputStream out = c.getOutputStream()) {
					out.write(job.postText.getBytes(StandardCharsets.UTF_8));
				}
			}
			int code = c.getResponseCode();
			job._success = code / 100 == 2;
			try (InputStream in = job._success ? c.getInputStream() : c.getErrorStream()) {
				String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
				if (job._success)
					job.response = body;
				else
					job._errormessage = code + " " + body;
			}
		} catch (Exception e) {
			job._success = false;
			job._errormessage = e.toString();
		}
	}
}
