// Stand-in for the app's backend server, which can't be had: the state it keeps in memory, and the
// catalogue it is seeded with at start (stubs/server/seed.json).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Store {

	static class User {
		String userId;
		String loginId;
		String password; // SHA-1 hex as the app sends it
		final Set<String> tokens = new LinkedHashSet<String>();
		String nick = "", name = "", email = "", mobile = "", address = "", birthday = "";
		int sex;
		String photoKey; // image name under /img/photo/, null until an upload
		byte[] photo;
		final Set<String> channels = new LinkedHashSet<String>();
		double[] gps; // x, y, scale from updateUserLocation
		final List<String> favourites = new ArrayList<String>(); // line ids, newest first
		final List<JSONObject> partners = new ArrayList<JSONObject>(); // Traveler objects
		final Map<String, Integer> impressions = new HashMap<String, Integer>(); // pointid -> stars
	}

	static class Code {
		String code;
		long time;
	}

	static class Order {
		String orderId;
		User user;
		String lineId;
		String date; // travel date yyyy-MM-dd
		int people;
		double amount;
		String status = "nopay";
		String orderTime;
		String description;
		JSONObject content; // ordercontent as getOrderInformation sends it
		Travel travel;
	}

	static class Travel {
		String travelId;
		Order order;
		final Map<String, String> memos = new HashMap<String, String>(); // dayid|pointid -> memo
		final List<Relation> relations = new ArrayList<Relation>();
		Relation designatedCar; // set when the order took a car
	}

	static class Relation {
		String relationId;
		String type; // car, location, callback, other
		Travel travel;
		String dayId;
		String pointId;
		Date start;
		JSONObject data;
	}

	static class Message {
		String messageId;
		User user;
		String title, content, time;
		String status = "unread";
		String actionType, actionContent; // url / jumpline, or null
	}

	static class Session {
		String sessionId;
		final Set<User> members = new LinkedHashSet<User>();
	}

	static class Feedback {
		User user; // null when sent without a session
		String text, time;
	}

	private final SecureRandom random = new SecureRandom();
	private long nextId = 100000;

	// catalogue
	final JSONObject seed;
	final List<JSONObject> lines = new ArrayList<JSONObject>();
	final Map<String, JSONObject> linesById = new HashMap<String, JSONObject>();
	final JSONObject points;
	/** lineid -> date -> {count, remaining} */
	final Map<String, TreeMap<String, int[]>> schedules = new HashMap<String, TreeMap<String, int[]>>();

	// state
	final Map<String, User> usersById = new LinkedHashMap<String, User>();
	final Map<String, User> usersByLogin = new HashMap<String, User>();
	final Map<String, Code> codes = new HashMap<String, Code>();
	final List<Order> orders = new ArrayList<Order>(); // newest first
	final List<Travel> travels = new ArrayList<Travel>(); // newest first
	final Map<String, Relation> relations = new HashMap<String, Relation>();
	final List<Message> messages = new ArrayList<Message>(); // newest first
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final List<Feedback> feedback = new ArrayList<Feedback>();

	Store(JSONObject seed) throws JSONException {
		this.seed = seed;
		this.points = seed.getJSONObject("points");
		JSONArray array = seed.getJSONArray("lines");
		String today = date(new Date());
		for (int i = 0; i < array.length(); i++) {
			JSONObject line = array.getJSONObject(i);
			lines.add(line);
			linesById.put(line.getString("lineid"), line);
			// departures counted in days from today: from, from+every, ... up to days
			JSONObject rule = line.getJSONObject("schedule");
			TreeMap<String, int[]> dates = new TreeMap<String, int[]>();
			int every = Math.max(1, rule.optInt("every", 1));
			for (int d = rule.optInt("from", 1); d <= rule.optInt("days", 90); d += every) {
				int count = rule.optInt("count", 20);
				dates.put(addDays(today, d), new int[] { count, count });
			}
			schedules.put(line.getString("lineid"), dates);
		}
	}

	static Store load() throws IOException, JSONException {
		String path = System.getProperty("standin.seed", "stubs/server/seed.json");
		File file = new File(path);
		if (!file.isFile()) {
			throw new IOException("seed file not found: " + file.getAbsolutePath()
					+ " (run from the repository root or set -Dstandin.seed)");
		}
		InputStream in = new FileInputStream(file);
		try {
			return new Store(new JSONObject(new String(readAll(in), "UTF-8")));
		} finally {
			in.close();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	synchronized String newId() {
		return String.valueOf(++nextId);
	}

	String newToken() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 32; i++) {
			sb.append(Integer.toHexString(random.nextInt(16)));
		}
		return sb.toString();
	}

	String newCode() {
		return String.format("%06d", random.nextInt(1000000));
	}

	User auth(String userId, String token) {
		if (userId == null || token == null) {
			return null;
		}
		User user = usersById.get(userId);
		return user != null && user.tokens.contains(token) ? user : null;
	}

	Message addMessage(User user, String title, String content, String actionType, String actionContent) {
		Message message = new Message();
		message.messageId = newId();
		message.user = user;
		message.title = title;
		message.content = content;
		message.time = dateTime(new Date());
		message.actionType = actionType;
		message.actionContent = actionContent;
		messages.add(0, message);
		return message;
	}

	Order order(String orderId) {
		for (Order order : orders) {
			if (order.orderId.equals(orderId)) {
				return order;
			}
		}
		return null;
	}

	/** seats held by an order go back to its departure */
	void releaseSeats(Order order) {
		TreeMap<String, int[]> dates = schedules.get(order.lineId);
		int[] seats = dates == null ? null : dates.get(order.date);
		if (seats != null) {
			seats[1] = Math.min(seats[0], seats[1] + order.people);
		}
	}

	// dates: yyyy-MM-dd for dates, yyyy-MM-dd HH:mm:ss for date-times

	static String date(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	static String dateTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** a yyyy-MM-dd date (longer text is cut to its first 10 characters), or null */
	static Date parseDate(String text) {
		if (text == null || text.length() < 10) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		try {
			return format.parse(text.substring(0, 10));
		} catch (ParseException e) {
			return null;
		}
	}

	static String addDays(String date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parseDate(date));
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return date(calendar.getTime());
	}

	/** the date plus an HH:mm time */
	static Date at(String date, String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + time);
		} catch (ParseException e) {
			return parseDate(date);
		}
	}
}
