// Stand-in for the app's two servers, which can't be had here. It serves on 127.0.0.1, and the
// JVM's proxy setting (http.proxyHost, http.proxyPort) sends the app's requests to it with their
// absolute URLs: GET /dict.txt answers the word file given at start, and post.php?m=..&s=..
// adds the pair to that file, the English line (s) first, then the Mizo line (m).
package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;

public class WordSite {
	private final File words;
	private HttpServer server;

	public WordSite(File words) {
		this.words = words;
	}

	/** Starts serving; returns the port. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		exchange.getRequestBody().readAllBytes();
		int status = 200;
		byte[] body;
		if (path.equals("/dict.txt")) {
			body = Files.readAllBytes(words.toPath());
		} else if (path.equals("/post.php")) {
			HashMap<String, String> query = new HashMap<String, String>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : (raw == null ? "" : raw).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			if (query.containsKey("m") && query.containsKey("s")) {
				String text = new String(Files.readAllBytes(words.toPath()), StandardCharsets.UTF_8);
				String pair = (text.isEmpty() || text.endsWith("\n") ? "" : "\n") + query.get("s") + "\n" + query.get("m") + "\n";
				Files.write(words.toPath(), pair.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
				body = "ok".getBytes(StandardCharsets.UTF_8);
			} else {
				status = 400;
				body = "m and s are needed".getBytes(StandardCharsets.UTF_8);
			}
		} else {
			status = 404;
			body = "not found".getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
