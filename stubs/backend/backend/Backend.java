package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend server, which cannot be had: an HTTP server on this machine
 * with in-memory state that does the work of every path the app requests. Each part of the app
 * registers its paths from its own class; requests route on the path without its extension.
 * Answers are XML with a StatusInfo child, JSON for the two handlers read as text, or PNG images.
 */
public final class Backend {
	private static Backend running;

	/** Handles one request; returns an Xml, a Json or image bytes (byte[]). */
	public interface Route {
		Object handle(Request request) throws Exception;
	}

	public final Accounts accounts = new Accounts();
	public Home home;
	public Modules modules;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private HttpServer server;

	private Backend() throws Exception {
		Home.register(this);
		Modules.register(this);
		Options.register(this);
		AccountPaths.register(this);
		Shop.register(this);
		AfterPurchase.register(this);
		Social.register(this);
		Media.register(this);
		Maps.register(this);
	}

	/**
	 * Starts the stand-in on this machine at the port of the app's server_root setting (again, with
	 * its state, after a stop) and returns it.
	 */
	public static synchronized Backend start(int port) throws Exception {
		if (running == null) {
			running = new Backend();
		}
		if (running.server == null) {
			running.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			running.server.setExecutor(Executors.newFixedThreadPool(4));
			running.server.createContext("/", running::serve);
			running.server.start();
		}
		return running;
	}

	/** Stops answering, as a server that is down; the state stays for the next start. */
	public static synchronized void stop() {
		if (running != null && running.server != null) {
			running.server.stop(0);
			running.server = null;
		}
	}

	/** Runs the stand-in by itself, for trying the app by hand. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		start(port);
		System.out.println("backend on http://localhost:" + port);
	}

	/** Registers a path, e.g. "/passport/UserLogin" (no extension; case does not matter). */
	public void route(String path, Route route) {
		routes.put(path.toLowerCase(), route);
	}

	private void serve(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			String stem = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path).toLowerCase();
			Route route = routes.get(stem);
			if (route == null && stem.startsWith("/img/")) {
				route = routes.get("/img");
			}
			if (route == null) {
				reply(exchange, 404, "text/plain", ("no such path " + path).getBytes("UTF-8"));
				return;
			}
			Request request = new Request(this, path, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Cookie"));
			request.root = "http://" + exchange.getRequestHeaders().getFirst("Host");
			request.keepFiles(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
			Object answer = route.handle(request);
			if (request.setCookie != null) {
				exchange.getResponseHeaders().add("Set-Cookie", request.setCookie + "; Path=/");
			}
			if (answer instanceof byte[]) {
				reply(exchange, 200, "image/png", (byte[]) answer);
			} else if (answer instanceof Json) {
				reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes("UTF-8"));
			} else {
				reply(exchange, 200, "text/xml; charset=utf-8", answer.toString().getBytes("UTF-8"));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				reply(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** One request: its path, its query parameters and the account its login string names. */
	public static final class Request {
		public final Backend backend;
		public final String path;
		public final Map<String, String> params = new HashMap<String, String>();
		/** The files of a multipart body: each part's name to its file name and size, "pic.png:68". */
		public final Map<String, String> files = new HashMap<String, String>();
		/** The fields of a URL-encoded POST body (a password, kept out of the URL). */
		public final Map<String, String> form = new HashMap<String, String>();
		public final String cookie;
		/** The server's root as the client named it, "http://host:port". */
		public String root = "";
		String setCookie;

		Request(Backend backend, String path, String query, String cookie) throws Exception {
			this.backend = backend;
			this.path = path;
			this.cookie = cookie == null ? "" : cookie;
			if (query != null) {
				for (String pair : query.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
			}
		}

		/** Keeps the name and size of each file in a multipart body, or the fields of a URL-encoded one. */
		void keepFiles(String type, byte[] body) throws Exception {
			if ("application/x-www-form-urlencoded".equals(type)) {
				for (String pair : new String(body, "UTF-8").split("&")) {
					String[] kv = pair.split("=", 2);
					form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length == 2 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
			}
			if (type == null || !type.startsWith("multipart/form-data; boundary=")) {
				return;
			}
			for (String part : new String(body, "ISO-8859-1").split(Pattern.quote("--" + type.substring(type.indexOf('=') + 1)))) {
				Matcher file = Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"(?s).*?\r\n\r\n").matcher(part);
				if (file.find()) {
					files.put(file.group(1), file.group(2) + ":" + (part.length() - file.end() - 2));
				}
			}
		}

		/** The parameter's value, or "" when absent. */
		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name, int fallback) {
			String value = param(name);
			return value.length() == 0 ? fallback : Integer.parseInt(value);
		}

		/** The account of the request's login string, or null. */
		public Accounts.Account account() {
			return backend.accounts.byLoginString(param("loginstr"));
		}

		/** A value of the request's cookies, or "". */
		public String cookieValue(String name) {
			for (String part : cookie.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(name)) {
					return kv[1];
				}
			}
			return "";
		}

		public void setCookie(String name, String value) {
			setCookie = name + "=" + value;
		}
	}
}
