// Stand-in for the app's backend server, which can't be had: the catalogue commands (lines, tags,
// departures, points, weather, insurance, app version, offline payment) over the seed data.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.StandIn.Call;
import stubserver.StandIn.Fail;

class Catalogue {

	private final Store store;

	Catalogue(Store store) {
		this.store = store;
	}

	JSONObject line(String lineId) throws Fail {
		JSONObject line = store.linesById.get(lineId);
		if (line == null) {
			throw new Fail(40500, "线路不存在");
		}
		return line;
	}

	/** LineItem of the line lists */
	JSONObject lineItem(JSONObject line, Call c) throws JSONException {
		JSONObject item = new JSONObject();
		item.put("lineid", line.getString("lineid"));
		item.put("title", line.optString("title"));
		item.put("subtitle", line.optString("subtitle"));
		item.put("cover", c.img(line.optString("cover")));
		return item;
	}

	JSONObject homePage(Call c) throws JSONException {
		JSONArray items = new JSONArray();
		for (JSONObject line : store.lines) {
			items.put(lineItem(line, c));
		}
		JSONObject reply = StandIn.ok(10200);
		reply.put("items", items);
		return reply;
	}

	/** text search over title, subtitle, description and tags; sorttype 0 online date, 1 sales, 2 price */
	JSONObject filter(Call c) throws JSONException {
		String tag = c.str("tag").trim();
		String[] words = c.str("filter").trim().split("\\s+");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject line : store.lines) {
			String text = line.optString("title") + " " + line.optString("subtitle") + " "
					+ line.optString("description") + " " + line.optJSONArray("tags").toString();
			boolean match = tag.length() == 0 || line.optJSONArray("tags").toString().contains("\"" + tag + "\"");
			for (String word : words) {
				match &= text.contains(word);
			}
			if (match) {
				found.add(line);
			}
		}
		final int sortType = c.body.optInt("sorttype", 0);
		final int direction = c.body.optInt("sortmethod", 0) == 1 ? -1 : 1;
		Collections.sort(found, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				int order;
				if (sortType == 1) {
					order = Integer.compare(sales(a), sales(b));
				} else if (sortType == 2) {
					order = Double.compare(adultPrice(a), adultPrice(b));
				} else {
					order = a.optString("online").compareTo(b.optString("online"));
				}
				return order * direction;
			}
		});
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject line : found) {
			items.add(lineItem(line, c));
		}
		return StandIn.page(StandIn.ok(10200), items, "lineid", c);
	}

	private int sales(JSONObject line) {
		int sales = line.optInt("sales");
		for (Store.Order order : store.orders) {
			if (order.lineId.equals(line.optString("lineid")) && !"closed".equals(order.status)) {
				sales += order.people;
			}
		}
		return sales;
	}

	static double adultPrice(JSONObject line) {
		return line.optJSONObject("schedule").optJSONObject("prices").optDouble("adultprice");
	}

	/** 40950 with an empty tree when the client's timestamp is the current one */
	JSONObject tags(Call c) throws JSONException {
		int timestamp = store.seed.optInt("tagtimestamp");
		JSONObject tree = new JSONObject();
		tree.put("timestamp", timestamp);
		JSONObject reply;
		if (c.body.optInt("timestamp", 0) == timestamp) {
			reply = StandIn.reply(40950, "标签没有更新");
			tree.put("items", new JSONArray());
		} else {
			reply = StandIn.ok(10200);
			tree.put("items", store.seed.getJSONArray("tags"));
		}
		reply.put("linetag", tree);
		return reply;
	}

	JSONObject line(Call c) throws Fail, JSONException {
		JSONObject line = line(c.required("lineid", "请指定线路"));
		String lineId = line.getString("lineid");
		JSONObject detail = new JSONObject();
		detail.put("lineid", lineId);
		detail.put("linename", line.optString("title"));
		detail.put("description", line.optString("description"));
		detail.put("url", "http://" + c.host + "/page/" + lineId + ".html");
		detail.put("cover", c.img(line.optString("cover")));
		detail.put("isinfavorite", c.user != null && c.user.favourites.contains(lineId) ? 1 : 0);
		detail.put("costdescription", line.optString("costdescription"));
		detail.put("reservation", line.optString("reservation"));
		detail.put("covers", images(line.optJSONArray("covers"), c));
		detail.put("cardeposit", line.optString("cardeposit"));
		detail.put("maxchildcount", line.optString("maxchildcount"));
		detail.put("scheduleday", line.getJSONObject("scheduleday"));
		JSONObject prices = linePrice(lineId, null);
		if (prices != null) {
			detail.put("prices", prices);
		}
		detail.put("pickupservicelist", line.getJSONArray("pickupservicelist"));
		detail.put("schedules", dayPlans(line, prices == null ? Store.date(new Date()) : prices.getString("date"), c));
		JSONArray hotels = new JSONArray();
		JSONArray hotelIds = line.getJSONArray("hotels");
		for (int i = 0; i < hotelIds.length(); i++) {
			hotels.put(point(hotelIds.getString(i), c, false));
		}
		detail.put("hotels", hotels);
		detail.put("childfreeflaglist", line.getJSONObject("childfreeflaglist"));
		detail.put("carpricelist", line.getJSONObject("carpricelist"));
		JSONObject reply = StandIn.ok(10200);
		reply.put("line", detail);
		return reply;
	}

	/** LinePrice of the departure on that date, or of the first one from today that has seats */
	JSONObject linePrice(String lineId, String date) throws JSONException {
		TreeMap<String, int[]> dates = store.schedules.get(lineId);
		if (date == null) {
			for (Map.Entry<String, int[]> entry : dates.tailMap(Store.date(new Date())).entrySet()) {
				if (entry.getValue()[1] > 0) {
					date = entry.getKey();
					break;
				}
			}
		}
		if (date == null) {
			return null;
		}
		JSONObject prices = new JSONObject(store.linesById.get(lineId).getJSONObject("schedule").getJSONObject("prices").toString());
		prices.put("lineid", lineId);
		prices.put("date", date);
		return prices;
	}

	/** departures from the given date on (today when absent) */
	JSONObject schedules(Call c) throws Fail, JSONException {
		JSONObject line = line(c.required("lineid", "请指定线路"));
		Date from = Store.parseDate(c.str("date"));
		String since = Store.date(from == null ? new Date() : from);
		JSONObject rule = line.getJSONObject("schedule").getJSONObject("prices");
		JSONArray items = new JSONArray();
		for (Map.Entry<String, int[]> entry : store.schedules.get(line.getString("lineid")).tailMap(since).entrySet()) {
			JSONObject prices = new JSONObject();
			for (String key : new String[] { "adultprice", "childprice", "roomdiffprice", "originalprice", "childfreeflag" }) {
				prices.put(key, rule.get(key));
			}
			JSONObject item = new JSONObject();
			item.put("date", entry.getKey());
			item.put("count", entry.getValue()[0]);
			item.put("remaining", entry.getValue()[1]);
			item.put("prices", prices);
			items.put(item);
		}
		JSONObject reply = StandIn.ok(10200);
		reply.put("lineid", line.getString("lineid"));
		reply.put("items", items);
		return reply;
	}

	/**
	 * The line's day plans as DayPoints: catalogue points with start and end times on the days
	 * counted from the first day; entries marked virtual (meeting, transfer) are not catalogue
	 * points and carry isvirtual 1.
	 */
	JSONArray dayPlans(JSONObject line, String firstDay, Call c) throws JSONException {
		JSONArray plans = new JSONArray();
		JSONArray days = line.getJSONArray("days");
		for (int i = 0; i < days.length(); i++) {
			JSONObject day = days.getJSONObject(i);
			String date = Store.addDays(firstDay, i);
			JSONArray points = new JSONArray();
			JSONArray entries = day.getJSONArray("points");
			for (int j = 0; j < entries.length(); j++) {
				JSONObject entry = entries.getJSONObject(j);
				JSONObject point;
				if (entry.optInt("virtual") == 1) {
					point = virtualPoint(entry);
					point.put("isvirtual", 1);
				} else {
					point = point(entry.getString("pointid"), c, false);
					point.put("isvirtual", 0);
				}
				point.put("starttime", Store.dateTime(Store.at(date, entry.optString("start"))));
				point.put("endtime", Store.dateTime(Store.at(date, entry.optString("end"))));
				point.put("hint", entry.optString("hint"));
				points.put(point);
			}
			JSONObject plan = new JSONObject();
			plan.put("dayid", day.getString("dayid"));
			plan.put("name", day.optString("name"));
			plan.put("description", day.optString("description"));
			plan.put("points", points);
			plans.put(plan);
		}
		return plans;
	}

	/** ScenicPoint; nearby points one level deep */
	JSONObject point(String pointId, Call c, boolean withNearby) throws JSONException {
		JSONObject seed = store.points.getJSONObject(pointId);
		JSONObject point = new JSONObject();
		point.put("pointid", pointId);
		for (String key : new String[] { "name", "description", "transportation", "tips", "opentime", "type" }) {
			point.put(key, seed.optString(key));
		}
		point.put("cover", c.img(seed.optString("cover")));
		point.put("covers", images(seed.optJSONArray("covers"), c));
		point.put("impression", impression(pointId));
		point.put("services", seed.has("services") ? seed.getJSONArray("services") : new JSONArray());
		if (seed.has("address")) {
			point.put("address", seed.getJSONObject("address"));
		}
		if (withNearby) {
			JSONArray nearby = new JSONArray();
			JSONArray ids = seed.optJSONArray("nearby");
			for (int i = 0; ids != null && i < ids.length(); i++) {
				nearby.put(point(ids.getString(i), c, false));
			}
			point.put("nearbypoints", nearby);
		}
		return point;
	}

	/** a meeting or transfer entry of a day plan as a ScenicPoint: its name, type and hint */
	JSONObject virtualPoint(JSONObject entry) throws JSONException {
		JSONObject point = new JSONObject();
		point.put("pointid", entry.getString("pointid"));
		point.put("name", entry.optString("name"));
		point.put("type", entry.optString("type"));
		point.put("description", entry.optString("hint"));
		return point;
	}

	/** a virtual entry of some line's day plans, or null */
	JSONObject virtualEntry(String pointId) throws JSONException {
		for (JSONObject line : store.lines) {
			JSONArray days = line.getJSONArray("days");
			for (int i = 0; i < days.length(); i++) {
				JSONArray entries = days.getJSONObject(i).getJSONArray("points");
				for (int j = 0; j < entries.length(); j++) {
					JSONObject entry = entries.getJSONObject(j);
					if (entry.optInt("virtual") == 1 && entry.getString("pointid").equals(pointId)) {
						return entry;
					}
				}
			}
		}
		return null;
	}

	/** a catalogue point with its nearby points, or a virtual point of a day plan */
	JSONObject point(Call c) throws Fail, JSONException {
		String pointId = c.required("pointid", "请指定景点");
		JSONObject entry = store.points.has(pointId) ? null : virtualEntry(pointId);
		if (!store.points.has(pointId) && entry == null) {
			throw new Fail(40400, "景点不存在");
		}
		JSONObject reply = StandIn.ok(10200);
		reply.put("point", entry == null ? point(pointId, c, true) : virtualPoint(entry));
		return reply;
	}

	/** the seed rating, counted as its votes, averaged with the users' stars */
	double impression(String pointId) {
		JSONObject seed = store.points.optJSONObject(pointId);
		int votes = seed.optInt("votes");
		double sum = seed.optDouble("impression", 0) * votes;
		for (Store.User user : store.usersById.values()) {
			Integer stars = user.impressions.get(pointId);
			if (stars != null) {
				sum += stars;
				votes++;
			}
		}
		return votes == 0 ? 0 : Math.round(sum / votes * 10) / 10.0;
	}

	JSONObject impression(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		String pointId = c.required("pointid", "请指定景点");
		if (!store.points.has(pointId)) {
			throw new Fail(40400, "景点不存在");
		}
		int stars = c.body.optInt("impression", -1);
		if (stars < 0 || stars > 5) {
			throw new Fail(40000, "评分应在0到5之间");
		}
		user.impressions.put(pointId, stars);
		return StandIn.ok(10250);
	}

	/** the city of a catalogue point; a virtual point of a day plan takes its line's first point's city */
	String cityOf(String pointId) throws JSONException {
		if (store.points.has(pointId)) {
			return store.points.getJSONObject(pointId).optString("city");
		}
		for (JSONObject line : store.lines) {
			String city = null;
			boolean inLine = false;
			JSONArray days = line.getJSONArray("days");
			for (int i = 0; i < days.length(); i++) {
				JSONArray entries = days.getJSONObject(i).getJSONArray("points");
				for (int j = 0; j < entries.length(); j++) {
					String id = entries.getJSONObject(j).getString("pointid");
					inLine |= id.equals(pointId);
					if (city == null && store.points.has(id)) {
						city = store.points.getJSONObject(id).optString("city");
					}
				}
			}
			if (inLine) {
				return city;
			}
		}
		return null;
	}

	JSONObject weather(Call c) throws Fail, JSONException {
		String pointId = c.required("pointid", "请指定景点");
		JSONObject all = store.seed.getJSONObject("weather");
		String city = all.has(pointId) ? pointId : cityOf(pointId);
		if (city == null || !all.has(city)) {
			throw new Fail(40400, "暂无该地天气信息");
		}
		JSONObject weather = new JSONObject(all.getJSONObject(city).toString());
		weather.put("city", city);
		JSONObject reply = StandIn.ok(10200);
		reply.put("weather", weather);
		return reply;
	}

	JSONObject insurances(Call c) throws JSONException {
		JSONObject reply = StandIn.ok(10200);
		reply.put("items", store.seed.getJSONArray("insurances"));
		return reply;
	}

	/** Product by id; "" is the default product */
	JSONObject insurance(String id) throws Fail, JSONException {
		if (id == null || id.length() == 0) {
			id = store.seed.optString("defaultinsurance");
		}
		JSONArray all = store.seed.getJSONArray("insurances");
		for (int i = 0; i < all.length(); i++) {
			if (id.equals(all.getJSONObject(i).optString("id"))) {
				return all.getJSONObject(i);
			}
		}
		throw new Fail(40400, "保险产品不存在");
	}

	JSONObject insurancePrice(Call c) throws Fail, JSONException {
		JSONObject reply = StandIn.ok(10200);
		reply.put("insurance", insurance(c.str("insuranceid")));
		return reply;
	}

	/** codeinfo only when the seeded version is newer than the client's */
	JSONObject version(Call c) throws JSONException {
		JSONObject reply = StandIn.ok(10200);
		JSONObject version = store.seed.getJSONObject("appversion");
		if (version.optInt("vcode") > c.body.optInt("vcode", 0)) {
			JSONObject info = new JSONObject(version.toString());
			info.put("downloadurl", "http://" + c.host + version.optString("downloadurl"));
			reply.put("codeinfo", info);
		}
		return reply;
	}

	JSONObject offlinePay(Call c) throws JSONException {
		JSONObject reply = StandIn.ok(10200);
		reply.put("items", store.seed.getJSONArray("offlinepay"));
		return reply;
	}

	private static JSONArray images(JSONArray names, Call c) throws JSONException {
		JSONArray urls = new JSONArray();
		for (int i = 0; names != null && i < names.length(); i++) {
			urls.put(c.img(names.getString(i)));
		}
		return urls;
	}

	/** free children as the app's calculator counts them: tiers "adults per tier" -> free children */
	static int freeChildren(JSONObject tiers, int adults, int children) throws JSONException {
		int best = 0;
		int free = 0;
		double bestRate = 0;
		Iterator<?> keys = tiers.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			int per = Integer.parseInt(key);
			if (per > 0 && per <= adults && (double) tiers.getInt(key) / per > bestRate) {
				bestRate = (double) tiers.getInt(key) / per;
				best = per;
				free = tiers.getInt(key);
			}
		}
		if (best == 0 || children <= 0) {
			return 0;
		}
		int take = Math.min(adults / best * free, children);
		return take + freeChildren(tiers, adults - adults / best * best, children - take);
	}
}
