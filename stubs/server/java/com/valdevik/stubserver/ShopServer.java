package com.valdevik.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's HTTP server (the real one cannot be had here): HTTP on 127.0.0.1:80 and
 * HTTPS on 127.0.0.1:443. It routes on the request's act/op (and fn) whatever the host or path,
 * keeps a PHPSESSID cookie session, serves the pictures under /data/upload/ as solid placeholders
 * and answers from the state in ShopState. Areas (Members, Catalog, ...) register their routes in
 * listen(). One server per JVM: start() runs the copy in the system class loader when it has these
 * classes (a Robolectric sandbox loads them again), and the state lives in the system properties.
 */
public class ShopServer {
	private static final String STARTED = "shopserver.started";
	private final Map<String, Route> routes = new HashMap<>();

	public interface Route {
		/** Returns the body to send (JSON or XML text). */
		String handle(Call c) throws Exception;
	}

	/**
	 * Starts the server once per JVM; later calls, from any class loader, do nothing. The copy in the
	 * system class loader runs it when that loader has these classes.
	 */
	public static void start() {
		synchronized (System.getProperties()) {
			if (System.getProperties().get(STARTED) != null) {
				return;
			}
			ClassLoader system = ClassLoader.getSystemClassLoader();
			if (ShopServer.class.getClassLoader() != system) {
				try {
					Class.forName(ShopServer.class.getName(), true, system).getMethod("start").invoke(null);
					return;
				} catch (ClassNotFoundException e) {
					// not on the system class path: this copy runs it
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
			new ShopServer().listen();
			System.getProperties().put(STARTED, Boolean.TRUE);
		}
	}

	/** Puts the state back to the seed data (sessions and codes included). */
	public static void reset() {
		synchronized (state()) {
			state().clear();
			ShopState.seed();
		}
	}

	/** The server's state (tables of rows), readable from any class loader; see ShopState. */
	@SuppressWarnings("unchecked")
	public static Map<String, List<Map<String, String>>> state() {
		return (Map<String, List<Map<String, String>>>) System.getProperties().get(ShopState.KEY);
	}

	/** Adds a route: key "act/op", "act/op/fn" or a path such as "/sns/userinfo". */
	public void register(String key, Route route) {
		routes.put(key, route);
	}

	private void listen() {
		ShopState.seed();
		try {
			Members.register(this);
			Catalog.register(this);
			MemberCenter.register(this);
			Orders.register(this);
			HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("shopserver.host", "127.0.0.1"), 80), 50);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("shopserver.host", "127.0.0.1"), 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			// one worker: requests are served one after another on the shared state
			java.util.concurrent.ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
				Thread t = new Thread(r, "shop-server");
				t.setDaemon(true);
				return t;
			});
			for (HttpServer s : new HttpServer[] {http, https}) {
				s.createContext("/", this::serve);
				s.setExecutor(worker);
			}
			// started from a daemon thread, so their dispatcher threads are daemons and let the JVM end
			Thread starter = new Thread(() -> {
				http.start();
				https.start();
			});
			starter.setDaemon(true);
			starter.start();
			starter.join();
		} catch (Exception e) {
			throw new IllegalStateException("shop server could not start", e);
		}
	}

	private static SSLContext sslContext() throws Exception {
		String file = System.getProperty("javax.net.ssl.trustStore", "stubs/server/shop.p12");
		char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "shopstub").toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(file)) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private void serve(HttpExchange ex) {
		int status = 200;
		byte[] out;
		String type = "text/html; charset=utf-8";
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/data/upload/") || path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
				type = "image/" + (path.endsWith(".png") ? "png" : path.endsWith(".gif") ? "gif" : "jpeg");
				byte[] up;
				synchronized (state()) {
					// a picture asked for by the last test may come while the next one reseeds
					up = MemberCenter.uploaded(path);
				}
				out = up != null ? up : image(path, type.substring(6));
			} else {
				synchronized (state()) {
					Call c = new Call(ex);
					String key = c.p("act") + "/" + c.p("op");
					if (!(ex instanceof HttpsExchange)) {
						// kept so that tests can tell which calls went out in clear
						ShopState.insert("plain_requests", map("key", key));
					}
					Route r = routes.get(path);
					if (r == null && !c.p("fn").isEmpty()) {
						r = routes.get(key + "/" + c.p("fn"));
					}
					if (r == null) {
						r = routes.get(key);
					}
					String body = r == null ? null : r.handle(c);
					if (body == null) {
						status = 404;
						body = json(map("error", "unknown act/op " + key));
					}
					if (c.sendCookie) {
						ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + c.session.get("id") + "; path=/");
					}
					out = body.getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
			ex.getResponseBody().write(out);
		} catch (Exception e) {
			// the client went away
		} finally {
			ex.close();
		}
	}

	/** A plain solid picture for any file name under /data/upload/, its colour taken from the name. */
	private static byte[] image(String path, String format) throws Exception {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
		for (int i = 0; i < 64 * 64; i++) {
			img.setRGB(i % 64, i / 64, rgb);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, format, bytes);
		return bytes.toByteArray();
	}

	/** One request: its parameters (query and body), uploaded files and session. */
	public static class Call {
		/** Every parameter, the last value winning; all values of a key ("a[]" and "a[k]" under "a") are also in lists. */
		public final Map<String, String> params = new HashMap<>();
		public final Map<String, List<String>> lists = new HashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();
		/** The session row (id, member_id) of table "sessions". */
		public Map<String, String> session;
		boolean sendCookie;

		Call(HttpExchange ex) throws Exception {
			parseForm(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (ctype.startsWith("multipart/")) {
				parseMultipart(body, ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8));
			}
			String cookies = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
			String id = cookies.replaceFirst("^(?:.*;\\s*)?PHPSESSID=([^;]*).*$", "$1");
			session = ShopState.find("sessions", "id", id);
			if (session == null) {
				session = ShopState.insert("sessions", map("id", ShopState.randomHex(26), "member_id", ""));
				sendCookie = true;
			}
		}

		/** The parameter's value, "" when it is not there. */
		public String p(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}

		/** One page of the list: size rows from the offset in sums, else in goods_count. */
		public <T> List<T> page(List<T> list, int size) {
			String from = (p("sums").isEmpty() ? p("goods_count") : p("sums")).trim();
			return ShopServer.page(list, from.matches("\\d{1,9}") ? Integer.parseInt(from) : 0, size);
		}

		/** The signed-in member's row, or null. */
		public Map<String, String> member() {
			return ShopState.find("members", "member_id", session.get("member_id"));
		}

		/** Binds the session to a member (or "" to sign out) and sends its cookie again. */
		public void signIn(String memberId) {
			session.put("member_id", memberId);
			sendCookie = true;
		}

		private void add(String key, String value) {
			params.put(key, value);
			int b = key.indexOf('[');
			lists.computeIfAbsent(b > 0 ? key.substring(0, b) : key, k -> new ArrayList<>()).add(value);
		}

		private void parseForm(String form) throws Exception {
			if (form == null || form.isEmpty()) {
				return;
			}
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					add(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}

		private void parseMultipart(byte[] body, String boundary) {
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				if (head < 0) {
					continue;
				}
				String headers = part.substring(0, head);
				String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
				String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
				byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
				if (headers.contains("filename=")) {
					files.put(name, bytes);
				} else {
					add(name, new String(bytes, StandardCharsets.UTF_8));
				}
			}
		}
	}

	// ----- answers -----

	/** At most size rows of the list from index from (both kept within the list). */
	public static <T> List<T> page(List<T> list, int from, int size) {
		int start = Math.min(Math.max(0, from), list.size());
		return list.subList(start, Math.max(start, Math.min(from + size, list.size())));
	}

	/** {"msg": msg, "str": msg}: the callers read one or the other. */
	public static String both(String msg) {
		return json(map("msg", msg, "str", msg));
	}

	/** A map of the given key/value pairs, in order. */
	public static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** A map of the given key/value pairs, in order, whose values may be lists or maps. */
	public static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		}
		return m;
	}

	/** JSON text of a Map, List, String, Number or Boolean (nested). */
	public static String json(Object o) {
		StringBuilder sb = new StringBuilder();
		writeJson(sb, o);
		return sb.toString();
	}

	private static void writeJson(StringBuilder sb, Object o) {
		if (o == null) {
			sb.append("null");
		} else if (o instanceof Map) {
			sb.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				sb.append(sep);
				writeJson(sb, String.valueOf(e.getKey()));
				sb.append(':');
				writeJson(sb, e.getValue());
				sep = ",";
			}
			sb.append('}');
		} else if (o instanceof List) {
			sb.append('[');
			String sep = "";
			for (Object v : (List<?>) o) {
				sb.append(sep);
				writeJson(sb, v);
				sep = ",";
			}
			sb.append(']');
		} else if (o instanceof Number || o instanceof Boolean) {
			sb.append(o);
		} else {
			sb.append('"');
			for (char ch : o.toString().toCharArray()) {
				if (ch == '"' || ch == '\\') {
					sb.append('\\').append(ch);
				} else if (ch < 0x20) {
					sb.append(String.format("\\u%04x", (int) ch));
				} else {
					sb.append(ch);
				}
			}
			sb.append('"');
		}
	}

	/** Compact XML elements: one {@code <tag>} per row, holding the given fields in that order. */
	public static String xml(String tag, List<Map<String, String>> rows, String... fields) {
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> row : rows) {
			sb.append('<').append(tag).append('>');
			for (String f : fields) {
				sb.append(xmlTag(f, row.get(f)));
			}
			sb.append("</").append(tag).append('>');
		}
		return sb.toString();
	}

	/** {@code <tag>text</tag>} with the text escaped. */
	public static String xmlTag(String tag, String text) {
		String t = text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + tag + ">" + t + "</" + tag + ">";
	}
}
