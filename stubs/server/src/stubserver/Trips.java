// Stand-in for the app's backend server, which can't be had: my trips (one per booked order, with
// the services of the seeded trip template), point memos, service status and location sharing.
package stubserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.StandIn.Call;
import stubserver.StandIn.Fail;

class Trips {

	private final Store store;
	private final Catalogue catalogue;

	Trips(Store store, Catalogue catalogue) {
		this.store = store;
		this.catalogue = catalogue;
	}

	/**
	 * The trip of a new order. Services from the trip template: the pickup car and the meeting
	 * place at the first point, a notice, the car at each day's first point when the order took
	 * one (also the designated driving), and a callback at the last point.
	 */
	void create(Store.Order order, JSONObject line, Date pickupTime, String carKey) throws JSONException {
		Store.Travel travel = new Store.Travel();
		travel.travelId = store.newId();
		travel.order = order;
		order.travel = travel;
		JSONObject template = store.seed.getJSONObject("triptemplate");
		JSONArray days = line.getJSONArray("days");
		for (int i = 0; i < days.length(); i++) {
			JSONObject day = days.getJSONObject(i);
			JSONArray entries = day.getJSONArray("points");
			JSONObject first = entries.getJSONObject(0);
			String date = Store.addDays(order.date, i);
			Date start = Store.at(date, first.optString("start"));
			JSONObject gps = gps(entries);
			if (i == 0) {
				if (pickupTime != null) {
					add(travel, "car", day, first, pickupTime, car(template, gps));
				}
				JSONObject meeting = template.getJSONObject("meeting");
				JSONObject data = new JSONObject();
				data.put("description", meeting.optString("description").replace("{point}", name(first)));
				data.put("transportation", meeting.optString("transportation"));
				data.put("gps", gps);
				add(travel, "location", day, first, start, data);
				add(travel, "other", day, first, start, description(template.optString("other")));
			}
			if (carKey != null) {
				Store.Relation car = add(travel, "car", day, first, start, car(template, gps));
				if (travel.designatedCar == null) {
					travel.designatedCar = car;
				}
			}
			if (i == days.length() - 1) {
				JSONObject last = entries.getJSONObject(entries.length() - 1);
				add(travel, "callback", day, last, Store.at(date, last.optString("end")),
						description(template.optString("callback")));
			}
		}
		store.travels.add(0, travel);
	}

	private Store.Relation add(Store.Travel travel, String type, JSONObject day, JSONObject point, Date start,
			JSONObject data) throws JSONException {
		Store.Relation relation = new Store.Relation();
		relation.relationId = store.newId();
		relation.type = type;
		relation.travel = travel;
		relation.dayId = day.getString("dayid");
		relation.pointId = point.getString("pointid");
		relation.start = start;
		relation.data = data;
		travel.relations.add(relation);
		store.relations.put(relation.relationId, relation);
		return relation;
	}

	private static JSONObject description(String text) throws JSONException {
		JSONObject data = new JSONObject();
		data.put("description", text);
		return data;
	}

	private static JSONObject car(JSONObject template, JSONObject gps) throws JSONException {
		JSONObject data = new JSONObject(template.getJSONObject("car").toString());
		data.put("gps", gps);
		return data;
	}

	private String name(JSONObject entry) throws JSONException {
		return entry.optInt("virtual") == 1 ? entry.optString("name")
				: store.points.getJSONObject(entry.getString("pointid")).optString("name");
	}

	/** gps of the day's first catalogue point that has an address */
	private JSONObject gps(JSONArray entries) throws JSONException {
		for (int i = 0; i < entries.length(); i++) {
			JSONObject point = store.points.optJSONObject(entries.getJSONObject(i).getString("pointid"));
			if (point != null && point.has("address")) {
				return point.getJSONObject("address").getJSONObject("gps");
			}
		}
		return new JSONObject();
	}

	/** Relation; 0 while its time is ahead, 1 once it has passed */
	static JSONObject relation(Store.Relation relation) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("type", relation.type);
		json.put("relationid", relation.relationId);
		json.put("starttime", Store.dateTime(relation.start));
		json.put("status", relation.start.after(new Date()) ? 0 : 1);
		json.put("data", relation.data);
		return json;
	}

	/** trip status from its order: 0 not paid yet, 1 paid and on, 2 closed, refunding or completed */
	static int status(Store.Order order) {
		String status = order.status;
		if ("nopay".equals(status) || "payconfirming".equals(status)) {
			return 0;
		}
		if ("paid".equals(status) || "tourpreparing".equals(status) || "intour".equals(status)) {
			return 1;
		}
		return 2;
	}

	/** MyTravelInfo */
	private JSONObject info(Store.Travel travel) throws JSONException {
		JSONObject line = store.linesById.get(travel.order.lineId);
		JSONObject info = new JSONObject();
		info.put("travelid", travel.travelId);
		info.put("travelname", line.optString("title"));
		info.put("startdate", travel.order.date);
		info.put("cost", StandIn.num(travel.order.amount));
		info.put("status", status(travel.order));
		info.put("peoplenumber", travel.order.people);
		info.put("scheduleday", line.getJSONObject("scheduleday"));
		return info;
	}

	private Store.Travel own(Call c) throws Fail {
		Store.User user = c.user();
		String travelId = c.str("travelid");
		for (Store.Travel travel : store.travels) {
			if (travel.travelId.equals(travelId) && travel.order.user == user) {
				return travel;
			}
		}
		throw new Fail(40400, "行程不存在");
	}

	JSONObject list(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Store.Travel travel : store.travels) {
			if (travel.order.user == user) {
				items.add(info(travel));
			}
		}
		return StandIn.page(StandIn.ok(10200), items, "travelid", c);
	}

	JSONObject item(Call c) throws Fail, JSONException {
		JSONObject reply = StandIn.ok(10200);
		reply.put("item", info(own(c)));
		return reply;
	}

	/** the trip's day plans as VirtualPoints with memos and services, fields at the top level */
	JSONObject travel(Call c) throws Fail, JSONException {
		Store.Travel travel = own(c);
		JSONObject line = store.linesById.get(travel.order.lineId);
		JSONArray plans = catalogue.dayPlans(line, travel.order.date, c);
		for (int i = 0; i < plans.length(); i++) {
			JSONObject plan = plans.getJSONObject(i);
			JSONArray points = plan.getJSONArray("points");
			for (int j = 0; j < points.length(); j++) {
				JSONObject point = points.getJSONObject(j);
				String key = plan.getString("dayid") + "|" + point.getString("pointid");
				String memo = travel.memos.get(key);
				point.put("memo", memo == null ? "" : memo);
				JSONArray services = new JSONArray();
				for (Store.Relation relation : travel.relations) {
					if (key.equals(relation.dayId + "|" + relation.pointId)) {
						services.put(relation(relation));
					}
				}
				point.put("servicestatus", services);
			}
		}
		JSONObject reply = StandIn.ok(10200);
		reply.put("travelid", travel.travelId);
		reply.put("travelname", line.optString("title"));
		reply.put("hasdesignateddriving", travel.designatedCar != null ? "yes" : "no");
		if (travel.designatedCar != null) {
			reply.put("designateddrivingservicestatus", relation(travel.designatedCar));
		}
		reply.put("schedules", plans);
		return reply;
	}

	JSONObject memo(Call c) throws Fail, JSONException {
		Store.Travel travel = own(c);
		String dayId = c.str("dayid");
		String pointId = c.str("pointid");
		boolean found = false;
		JSONArray days = store.linesById.get(travel.order.lineId).getJSONArray("days");
		for (int i = 0; i < days.length(); i++) {
			JSONObject day = days.getJSONObject(i);
			JSONArray entries = day.getJSONArray("points");
			for (int j = 0; j < entries.length(); j++) {
				found |= day.getString("dayid").equals(dayId) && entries.getJSONObject(j).getString("pointid").equals(pointId);
			}
		}
		if (!found) {
			throw new Fail(40400, "行程中没有该地点");
		}
		String memo = c.str("memo").trim();
		if (memo.length() == 0) {
			travel.memos.remove(dayId + "|" + pointId);
		} else {
			travel.memos.put(dayId + "|" + pointId, memo);
		}
		return StandIn.ok(10250);
	}

	JSONObject serviceStatus(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		Store.Relation relation = store.relations.get(c.str("relationid"));
		if (relation == null || relation.travel.order.user != user) {
			throw new Fail(40400, "服务不存在");
		}
		JSONObject reply = StandIn.ok(10200);
		reply.put("servicestatus", relation(relation));
		return reply;
	}

	JSONObject createSession(Call c) throws Fail, JSONException {
		Store.Session session = new Store.Session();
		session.sessionId = store.newId();
		session.members.add(c.user());
		store.sessions.put(session.sessionId, session);
		JSONObject reply = StandIn.ok(10603);
		reply.put("sessionid", session.sessionId);
		return reply;
	}

	/**
	 * Members with their last positions; whoever asks joins. The driver (type 1) of a member's
	 * paid trip with a car comes along at the car's position.
	 */
	JSONObject session(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		Store.Session session = store.sessions.get(c.str("sessionid"));
		if (session == null) {
			throw new Fail(40400, "位置共享已结束");
		}
		session.members.add(user);
		JSONArray members = new JSONArray();
		JSONObject driver = null;
		for (Store.User member : session.members) {
			JSONObject item = new JSONObject();
			item.put("name", member.name.length() > 0 ? member.name : member.nick.length() > 0 ? member.nick : member.loginId);
			item.put("mobile", member.mobile.length() > 0 ? member.mobile : member.loginId);
			item.put("type", 0);
			if (member.gps != null) {
				JSONObject gps = new JSONObject();
				gps.put("x", member.gps[0]);
				gps.put("y", member.gps[1]);
				item.put("gps", gps);
			}
			members.put(item);
			for (Store.Travel travel : store.travels) {
				if (driver == null && travel.order.user == member && status(travel.order) == 1) {
					for (Store.Relation relation : travel.relations) {
						if (driver == null && "car".equals(relation.type)) {
							driver = new JSONObject();
							driver.put("name", relation.data.optString("driver"));
							driver.put("mobile", relation.data.optString("mobile"));
							driver.put("type", 1);
							driver.put("gps", relation.data.optJSONObject("gps"));
						}
					}
				}
			}
		}
		if (driver != null) {
			members.put(driver);
		}
		JSONObject reply = StandIn.ok(10600);
		reply.put("sessioninformation", members);
		return reply;
	}

	/** the caller leaves; the session ends with its last member */
	JSONObject exitSession(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		Store.Session session = store.sessions.get(c.str("sessionid"));
		if (session != null) {
			session.members.remove(user);
			if (session.members.isEmpty()) {
				store.sessions.remove(session.sessionId);
			}
		}
		return StandIn.ok(10601);
	}

	JSONObject updateLocation(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		JSONObject gps = c.body.optJSONObject("gps");
		double x = gps == null ? Double.NaN : gps.optDouble("x");
		double y = gps == null ? Double.NaN : gps.optDouble("y");
		if (Double.isNaN(x) || Double.isNaN(y)) {
			throw new Fail(40000, "缺少位置信息");
		}
		double scale = gps.optDouble("scale");
		user.gps = new double[] { x, y, Double.isNaN(scale) ? 0 : scale };
		return StandIn.ok(10602);
	}
}
