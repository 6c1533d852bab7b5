// Stand-in for the app's backend server, which can't be had: a small working replacement on the
// JDK's HTTP server that meets the contract the app's request builder and parsers give. It binds
// to 127.0.0.1 only and keeps all state in memory.
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StandIn {

	/** An error reply: HTTP 200 with this ret and a Chinese status text. */
	static class Fail extends Exception {
		final int code;

		Fail(int code, String status) {
			super(status);
			this.code = code;
		}
	}

	/** One request: its command, its JSON body ({} when empty) and who sent it. */
	static class Call {
		final String command;
		final JSONObject body;
		final byte[] raw;
		final String contentType;
		final String host;
		final Store.User user; // null when User-Id/Token are absent or don't match
		final boolean credentialsSent;

		Call(String command, JSONObject body, byte[] raw, String contentType, String host, Store.User user,
				boolean credentialsSent) {
			this.command = command;
			this.body = body;
			this.raw = raw;
			this.contentType = contentType;
			this.host = host;
			this.user = user;
			this.credentialsSent = credentialsSent;
		}

		/** the logged-in caller, or 40900 */
		Store.User user() throws Fail {
			if (user == null) {
				throw new Fail(40900, credentialsSent ? "登录已失效，请重新登录" : "请先登录");
			}
			return user;
		}

		String str(String key) {
			return body.optString(key, "");
		}

		String required(String key, String status) throws Fail {
			String value = body.optString(key, "").trim();
			if (value.length() == 0) {
				throw new Fail(40000, status);
			}
			return value;
		}

		/** URL of an image that this stand-in serves */
		String img(String name) {
			return "http://" + host + "/img/" + name + ".png";
		}
	}

	private final HttpServer server;
	private final ExecutorService executor;
	final Store store;
	private final Accounts accounts;
	private final Catalogue catalogue;
	final Orders orders;
	private final Trips trips;
	private boolean echoCodes;

	private StandIn(HttpServer server, ExecutorService executor, Store store) {
		this.server = server;
		this.executor = executor;
		this.store = store;
		this.catalogue = new Catalogue(store);
		this.accounts = new Accounts(store, catalogue);
		this.trips = new Trips(store, catalogue);
		this.orders = new Orders(store, catalogue, trips);
	}

	/** Starts on 127.0.0.1:port (0 = a free port), seeded from stubs/server/seed.json or -Dstandin.seed. */
	public static StandIn start(int port) throws IOException {
		Store store;
		try {
			store = Store.load();
		} catch (JSONException e) {
			throw new IOException("bad seed file: " + e.getMessage(), e);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "stand-in");
				thread.setDaemon(true);
				return thread;
			}
		});
		server.setExecutor(executor);
		final StandIn standIn = new StandIn(server, executor, store);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				standIn.handle(exchange);
			}
		});
		server.start();
		return standIn;
	}

	/** e.g. http://127.0.0.1:port/v1/ ; the app adds "/" and the command */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** the last verification code pushed for a login id (there is no SMS), or null */
	public String lastCode(String loginId) {
		synchronized (store) {
			Store.Code code = store.codes.get(loginId);
			return code == null ? null : code.code;
		}
	}

	public static void main(String[] args) throws IOException {
		StandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		standIn.echoCodes = true;
		System.out.println(standIn.baseUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] raw = Store.readAll(exchange.getRequestBody());
			if (path.startsWith("/img/") && path.endsWith(".png")) {
				serveImage(exchange, path.substring(5, path.length() - 4));
				return;
			}
			if (path.startsWith("/page/") && path.endsWith(".html")) {
				servePage(exchange, path.substring(6, path.length() - 5));
				return;
			}
			if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("post-gzip"))) {
				raw = Store.readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
			}
			String command = "";
			for (String segment : path.split("/")) {
				if (segment.length() > 0) {
					command = segment;
				}
			}
			String host = exchange.getRequestHeaders().getFirst("Host");
			if (host == null || host.length() == 0) {
				host = "127.0.0.1:" + server.getAddress().getPort();
			}
			String userId = exchange.getRequestHeaders().getFirst("User-Id");
			String token = exchange.getRequestHeaders().getFirst("Token");
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			JSONObject reply;
			synchronized (store) {
				reply = answer(command, raw, contentType, host, userId, token);
			}
			send(exchange, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private JSONObject answer(String command, byte[] raw, String contentType, String host, String userId, String token)
			throws JSONException {
		try {
			JSONObject body = new JSONObject();
			if (!"uploadUserPhoto".equals(command)) {
				String text = new String(raw, "UTF-8").trim();
				if (text.length() > 0) {
					try {
						body = new JSONObject(text);
					} catch (JSONException e) {
						throw new Fail(40000, "请求数据格式错误");
					}
				}
			}
			Store.User user = store.auth(userId, token);
			Call call = new Call(command, body, raw, contentType, host, user, userId != null || token != null);
			JSONObject reply = dispatch(call);
			if (echoCodes && "pushVerificationCode".equals(command)) {
				System.out.println("verification code for " + call.str("loginid") + ": " + lastCode(call.str("loginid")));
			}
			return reply;
		} catch (Fail fail) {
			return reply(fail.code, fail.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			return reply(50000, "服务器内部错误");
		}
	}

	private JSONObject dispatch(Call c) throws Fail, JSONException {
		String command = c.command;
		// the app spells every command in lowerCamel except ExitLocationSession
		if ("exitLocationSession".equalsIgnoreCase(command)) {
			return trips.exitSession(c);
		}
		switch (command) {
		case "userRegister": return accounts.register(c);
		case "userLogin": return accounts.login(c);
		case "pushVerificationCode": return accounts.pushCode(c);
		case "checkVerificationCode": return accounts.checkCode(c);
		case "setUserPassword": return accounts.resetPassword(c);
		case "changeUserPassword": return accounts.changePassword(c);
		case "getUserInformation": return accounts.userInformation(c);
		case "setUserInformation": return accounts.setUserInformation(c);
		case "getUserPhoto": return accounts.photo(c);
		case "uploadUserPhoto": return accounts.uploadPhoto(c);
		case "getPartnerList": return accounts.partners(c);
		case "addPartner": return accounts.addPartner(c);
		case "editPartner": return accounts.editPartner(c);
		case "deletePartner": return accounts.deletePartner(c);
		case "setLineToFavorite": return accounts.addFavourite(c);
		case "deleteLineFromFavorite": return accounts.deleteFavourite(c);
		case "getFavoriteLineList": return accounts.favourites(c);
		case "getSystemMessageList": return accounts.messages(c);
		case "setSystemMessageStatus": return accounts.setMessageStatus(c);
		case "submitFeedback": return accounts.feedback(c);
		case "bindChannelId": return accounts.bindChannel(c);
		case "removeChannelId": return accounts.removeChannel(c);
		case "checkAndroidAppUpdate": return catalogue.version(c);
		case "getHomePageLineList": return catalogue.homePage(c);
		case "getLineListWithFilter": return catalogue.filter(c);
		case "getLineTagList": return catalogue.tags(c);
		case "getLineInformation": return catalogue.line(c);
		case "getLineScheduleList": return catalogue.schedules(c);
		case "getPointInformation": return catalogue.point(c);
		case "setPointImpression": return catalogue.impression(c);
		case "getWeather": return catalogue.weather(c);
		case "getInsuranceList": return catalogue.insurances(c);
		case "getInsurancePrice": return catalogue.insurancePrice(c);
		case "getOfflinePaymentInformation": return catalogue.offlinePay(c);
		case "confirmLineOrder": return orders.confirm(c);
		case "buyNow": return orders.buyNow(c);
		case "setOrderStatus": return orders.setStatus(c);
		case "cancelOrder": return orders.cancel(c);
		case "refundOrder": return orders.refund(c);
		case "getOrderList": return orders.list(c);
		case "getOrderInformation": return orders.information(c);
		case "getMyTravelList": return trips.list(c);
		case "getMyTravelListItem": return trips.item(c);
		case "getMyTravelLine": return trips.travel(c);
		case "setPointMemo": return trips.memo(c);
		case "getServiceStatus": return trips.serviceStatus(c);
		case "createLocationSession": return trips.createSession(c);
		case "getLocationSession": return trips.session(c);
		case "updateUserLocation": return trips.updateLocation(c);
		default: throw new Fail(40400, "未知的请求：" + command);
		}
	}

	static JSONObject reply(int ret, String status) throws JSONException {
		JSONObject reply = new JSONObject();
		reply.put("ret", ret);
		reply.put("status", status);
		return reply;
	}

	static JSONObject ok(int ret) throws JSONException {
		return reply(ret, "成功");
	}

	/**
	 * Puts one page of items and the cursor: the request's sinceid ("-1" = from the start) is the
	 * id of the last item the client has; the reply's sinceid is the id of the last item sent, or
	 * the request's own when nothing follows.
	 */
	static JSONObject page(JSONObject reply, List<JSONObject> items, String idKey, Call c) throws JSONException {
		String since = c.body.optString("sinceid", "-1");
		if (since.length() == 0) {
			since = "-1";
		}
		int count = c.body.optInt("count", 20);
		if (count <= 0) {
			count = 20;
		}
		int from = 0;
		if (!"-1".equals(since)) {
			from = items.size();
			for (int i = 0; i < items.size(); i++) {
				if (since.equals(items.get(i).optString(idKey))) {
					from = i + 1;
					break;
				}
			}
		}
		JSONArray array = new JSONArray();
		String last = since;
		for (int i = from; i < items.size() && array.length() < count; i++) {
			array.put(items.get(i));
			last = items.get(i).optString(idKey);
		}
		reply.put("items", array);
		reply.put("sinceid", last);
		return reply;
	}

	/** a number as short text: 1280 rather than 1280.0 */
	static String num(double value) {
		double rounded = Math.round(value * 100) / 100.0;
		return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
	}

	private void serveImage(HttpExchange exchange, String name) throws IOException {
		// a light colour of its own for each picture's name, so that pictures tell apart
		byte[] bytes = png(160, 120, 0x808080 | name.hashCode() & 0x7f7f7f);
		if (name.startsWith("photo/")) {
			bytes = null;
			synchronized (store) {
				for (Store.User user : store.usersById.values()) {
					if (name.substring(6).equals(user.photoKey)) {
						bytes = user.photo;
					}
				}
			}
			if (bytes == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
		}
		send(exchange, "image/png", bytes);
	}

	private void servePage(HttpExchange exchange, String lineId) throws IOException {
		JSONObject line;
		synchronized (store) {
			line = store.linesById.get(lineId);
		}
		if (line == null) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		String html = "<html><head><meta charset=\"utf-8\"><title>" + line.optString("title") + "</title></head><body>"
				+ "<h3>" + line.optString("title") + "</h3><p>" + line.optString("description") + "</p>"
				+ "<p>" + line.optString("costdescription") + "</p><p>" + line.optString("reservation") + "</p></body></html>";
		send(exchange, "text/html; charset=utf-8", html.getBytes("UTF-8"));
	}

	private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** the bytes of the first part of a multipart/form-data body, or null */
	static byte[] firstPart(byte[] body, String contentType) {
		int at = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (at < 0) {
			return null;
		}
		String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
		String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
		int start = text.indexOf("--" + boundary);
		int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
		if (headersEnd < 0) {
			return null;
		}
		int dataStart = headersEnd + 4;
		int dataEnd = text.indexOf("\r\n--" + boundary, dataStart);
		if (dataEnd < 0) {
			return null;
		}
		byte[] part = new byte[dataEnd - dataStart];
		System.arraycopy(body, dataStart, part, 0, part.length);
		return part;
	}

	/** a plain one-colour PNG, written by hand */
	static byte[] png(int width, int height, int rgb) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
			for (int y = 0; y < height; y++) {
				deflater.write(0); // filter: none
				for (int x = 0; x < width; x++) {
					deflater.write(rgb >> 16 & 0xFF);
					deflater.write(rgb >> 8 & 0xFF);
					deflater.write(rgb & 0xFF);
				}
			}
			deflater.close();
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream headerData = new DataOutputStream(header);
			headerData.writeInt(width);
			headerData.writeInt(height);
			headerData.write(new byte[] { 8, 2, 0, 0, 0 }); // 8-bit RGB
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			chunk(out, "IHDR", header.toByteArray());
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream stream = new DataOutputStream(out);
		stream.writeInt(data.length);
		byte[] typeBytes = type.getBytes("US-ASCII");
		stream.write(typeBytes);
		stream.write(data);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		stream.writeInt((int) crc.getValue());
	}
}
