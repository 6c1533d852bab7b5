// Stand-in for the app's backend server, which can't be had: line orders (confirm, pay, status
// changes, cancel, refund, lists and details).
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.StandIn.Call;
import stubserver.StandIn.Fail;

class Orders {

	/** order status names as the app maps them to 0..7 */
	static final List<String> STATUS_NAMES = Arrays.asList("nopay", "paid", "payconfirming", "closed", "refunding",
			"tourpreparing", "intour", "completed");

	/** the message each status change sends: title, then content with %s = order description */
	private static final Map<String, String[]> NOTICES = new HashMap<String, String[]>();
	static {
		NOTICES.put("nopay", new String[] { "订单待付款", "您的订单（%s）已生成，请尽快完成付款。" });
		NOTICES.put("payconfirming", new String[] { "付款确认中", "订单（%s）的付款正在确认，确认后会通知您。" });
		NOTICES.put("paid", new String[] { "付款成功", "订单（%s）已付款成功，祝您旅途愉快。" });
		NOTICES.put("closed", new String[] { "订单已取消", "订单（%s）已取消。" });
		NOTICES.put("refunding", new String[] { "退款申请已受理", "订单（%s）的退款申请已受理，款项将原路退回。" });
		NOTICES.put("tourpreparing", new String[] { "行程准备中", "订单（%s）的行程正在准备，出发前导游会与您联系。" });
		NOTICES.put("intour", new String[] { "行程进行中", "订单（%s）的行程已开始。" });
		NOTICES.put("completed", new String[] { "行程已结束", "订单（%s）的行程已结束，欢迎评价。" });
	}

	private final Store store;
	private final Catalogue catalogue;
	private final Trips trips;

	Orders(Store store, Catalogue catalogue, Trips trips) {
		this.store = store;
		this.catalogue = catalogue;
		this.trips = trips;
	}

	/**
	 * Checks the order (40500 line, 40303 date/departure/seats, 40343 children per adult),
	 * computes the amount as the order screen shows it and creates the order (nopay, seats held)
	 * with its trip.
	 */
	JSONObject confirm(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		JSONObject line = catalogue.line(c.str("lineid"));
		String lineId = line.getString("lineid");
		Date day = Store.parseDate(c.str("date"));
		if (day == null) {
			throw new Fail(40303, "请选择出行日期");
		}
		String date = Store.date(day);
		int[] seats = store.schedules.get(lineId).get(date);
		if (seats == null || date.compareTo(Store.date(new Date())) < 0) {
			throw new Fail(40303, "所选日期没有团期");
		}
		int adults = c.body.optInt("adultcount", 0);
		int children = c.body.optInt("childcount", 0);
		int rooms = c.body.optInt("roomcount", 0);
		if (adults < 1 || children < 0 || rooms < 0) {
			throw new Fail(40000, "请填写正确的人数");
		}
		int maxChildCount = Integer.parseInt(line.optString("maxchildcount", "0"));
		if (children > maxChildCount * adults) {
			throw new Fail(40343, "每位成人最多可带" + maxChildCount + "名儿童");
		}
		int people = adults + children;
		if (seats[1] < people) {
			throw new Fail(40303, seats[1] == 0 ? "该团期已满" : "该团期仅剩" + seats[1] + "个名额");
		}
		JSONArray partnersIn = c.body.optJSONArray("partners");
		if (partnersIn == null || partnersIn.length() != people) {
			throw new Fail(40000, "出行人数量与人数不符");
		}
		JSONArray partners = new JSONArray();
		for (int i = 0; i < partnersIn.length(); i++) {
			JSONObject partner = partnersIn.optJSONObject(i);
			if (partner == null || partner.optString("name").trim().length() == 0) {
				throw new Fail(40000, "请填写出行人姓名");
			}
			partners.put(traveler(user, partner));
		}
		JSONObject contactIn = c.body.optJSONObject("contact");
		if (contactIn == null || contactIn.optString("name").trim().length() == 0
				|| contactIn.optString("mobile").trim().length() == 0) {
			throw new Fail(40000, "请填写联系人姓名和手机号");
		}
		JSONObject contact = new JSONObject();
		for (String key : new String[] { "name", "mobile", "email" }) {
			contact.put(key, contactIn.optString(key));
		}

		boolean pickup = "yes".equals(c.str("isneedpickupservice"));
		JSONObject pickupService = null;
		Date pickupTime = null;
		String pickupMemo = "";
		if (pickup) {
			JSONObject in = c.body.optJSONObject("pickupservice");
			JSONArray services = line.getJSONArray("pickupservicelist");
			for (int i = 0; in != null && i < services.length(); i++) {
				if (services.getJSONObject(i).optString("serviceid").equals(in.optString("serviceid"))) {
					pickupService = services.getJSONObject(i);
				}
			}
			if (pickupService == null) {
				throw new Fail(40000, "请选择接送服务");
			}
			pickupTime = parseDateTime(in.optString("servicetime"));
			if (pickupTime == null) {
				throw new Fail(40000, "请选择接送时间");
			}
			pickupMemo = in.optString("memo");
		}
		String carKey = carKey(line, c.str("cartype"));
		JSONObject insurance = null;
		int insuranceCount = 0;
		JSONObject insuranceIn = c.body.optJSONObject("insurance");
		if (insuranceIn != null) {
			insurance = catalogue.insurance(insuranceIn.optString("insuranceid"));
			insuranceCount = insuranceIn.optInt("number", people);
		}
		boolean chummage = "yes".equals(c.str("chummage"));

		// tickets, then the room difference as the order form bills it (the beds the adults leave
		// empty in the booked double rooms, one less when an odd adult shares a room), then the car
		JSONObject prices = catalogue.linePrice(lineId, date);
		JSONObject scheduleDay = line.getJSONObject("scheduleday");
		int freeChildren = Catalogue.freeChildren(line.getJSONObject("childfreeflaglist"), adults, children);
		double amount = adults * prices.getDouble("adultprice") + (children - freeChildren) * prices.getDouble("childprice");
		boolean shareable = adults % 2 == 1 && rooms == (adults + 1) / 2;
		int roomDiffCount = Math.max(0, rooms * 2 - adults - (chummage && shareable ? 1 : 0));
		double roomDiffAmount = roomDiffCount * prices.getDouble("roomdiffprice") * scheduleDay.optInt("night");
		amount += roomDiffAmount;

		JSONObject content = new JSONObject();
		content.put("cartype", carKey == null ? "" : carKey);
		content.put("cardiffcount", 0);
		content.put("cardepositcount", 0);
		if (carKey != null) {
			int carPrice = line.getJSONObject("carpricelist").getInt(carKey);
			// as the order form bills a car: the seats left empty in the last car, per seat and day,
			// unless the travellers share it; the deposit per car
			int carSeats = firstNumber(carKey, 0);
			int cars = carSeats == 0 ? 0 : (people + carSeats - 1) / carSeats;
			boolean carpool = "yes".equals(c.str("carpool"));
			int emptySeats = carSeats == 0 || people % carSeats == 0 || carpool ? 0 : carSeats - people % carSeats;
			double carAmount = (double) carPrice * emptySeats * scheduleDay.optInt("day");
			content.put("cardiffprice", carPrice);
			content.put("cardiffcount", emptySeats);
			content.put("cardiffamount", carAmount);
			amount += carAmount;
			if (carKey.endsWith("|yes")) {
				double deposit = Double.parseDouble(line.optString("cardeposit", "0"));
				content.put("cardeposit", deposit);
				content.put("cardepositcount", cars);
				content.put("cardepositamount", deposit * cars);
				amount += deposit * cars;
			}
		}

		Store.Order order = new Store.Order();
		order.orderId = store.newId();
		order.user = user;
		order.lineId = lineId;
		order.date = date;
		order.people = people;
		order.amount = Math.round(amount * 100) / 100.0;
		order.orderTime = Store.dateTime(new Date());
		order.description = line.optString("title") + " " + date + "出发 成人" + adults + (children > 0 ? " 儿童" + children : "");
		content.put("schedule", date);
		content.put("description", order.description);
		content.put("adultcount", adults);
		content.put("childcount", children);
		content.put("roomcount", rooms);
		content.put("roomdiffcount", roomDiffCount);
		content.put("roomdiffamount", roomDiffAmount);
		content.put("insurancecount", insuranceCount);
		content.put("isneedpickupservice", pickup ? "yes" : "no");
		content.put("chummage", chummage ? "yes" : "no");
		content.put("carpool", "yes".equals(c.str("carpool")) ? "yes" : "no");
		content.put("maxchildcount", maxChildCount);
		content.put("lineprice", prices);
		content.put("scheduleday", scheduleDay);
		content.put("contact", contact);
		if (pickupService != null) {
			JSONObject service = new JSONObject();
			service.put("serviceid", pickupService.optString("serviceid"));
			service.put("servicecontent", pickupService.optString("servicecontent"));
			service.put("starttime", Store.dateTime(pickupTime));
			content.put("pickupservice", service);
		}
		content.put("pickupservicememo", pickupMemo);
		if (insurance != null) {
			content.put("insurance", insurance);
		}
		content.put("coupon", new JSONArray());
		content.put("partners", partners);
		content.put("childfreeflaglist", line.getJSONObject("childfreeflaglist"));
		content.put("carpricelist", line.getJSONObject("carpricelist"));
		order.content = content;

		seats[1] -= people;
		store.orders.add(0, order);
		trips.create(order, line, pickupTime, carKey);
		notice(order, "nopay");

		JSONObject confirmation = new JSONObject();
		confirmation.put("orderid", order.orderId);
		confirmation.put("amount", order.amount);
		JSONObject reply = StandIn.ok(10300);
		reply.put("confirminformation", confirmation);
		return reply;
	}

	/** a request traveller, with partnerid and email from the caller's saved traveller of the same id card */
	private static JSONObject traveler(Store.User user, JSONObject in) throws JSONException {
		JSONObject traveler = new JSONObject();
		String partnerId = "";
		String email = "";
		for (JSONObject saved : user.partners) {
			String card = in.optString("idcardnumber");
			if (card.length() > 0 ? card.equals(saved.optString("idcardnumber"))
					: in.optString("name").equals(saved.optString("name"))) {
				partnerId = saved.optString("partnerid");
				email = saved.optString("email");
			}
		}
		traveler.put("partnerid", partnerId);
		traveler.put("name", in.optString("name"));
		traveler.put("idcardtype", in.optInt("idcardtype", 0));
		traveler.put("idcardnumber", in.optString("idcardnumber"));
		traveler.put("mobile", in.optString("mobile"));
		traveler.put("birthday", in.optString("birthday"));
		traveler.put("sex", in.optInt("sex", 0));
		traveler.put("email", email);
		return traveler;
	}

	/** the carpricelist key for the requested car (the key itself or its label without "|yes"); null for none */
	private static String carKey(JSONObject line, String requested) throws Fail, JSONException {
		if (requested.length() == 0) {
			return null;
		}
		Iterator<?> keys = line.getJSONObject("carpricelist").keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			int bar = key.lastIndexOf('|');
			if (key.equals(requested) || (bar > 0 && key.substring(0, bar).equals(requested))) {
				return key;
			}
		}
		throw new Fail(40000, "所选车型不存在");
	}

	private static int firstNumber(String text, int fallback) {
		java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d+").matcher(text);
		return matcher.find() ? Integer.parseInt(matcher.group()) : fallback;
	}

	private static Date parseDateTime(String text) {
		if (text.length() < 16) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setLenient(false);
		try {
			return format.parse(text.substring(0, 16));
		} catch (ParseException e) {
			return null;
		}
	}

	private Store.Order own(Call c) throws Fail {
		Store.User user = c.user();
		Store.Order order = store.order(c.str("orderid"));
		if (order == null || order.user != user) {
			throw new Fail(40400, "订单不存在");
		}
		return order;
	}

	private void notice(Store.Order order, String status) {
		String[] notice = NOTICES.get(status);
		store.addMessage(order.user, notice[0], String.format(notice[1], order.description), "jumpline", order.lineId);
	}

	/** moves an order to a status, with its message; closing gives the seats back */
	void apply(Store.Order order, String status) {
		if (status.equals(order.status)) {
			return;
		}
		if ("closed".equals(status)) {
			store.releaseSeats(order);
		}
		order.status = status;
		notice(order, status);
	}

	/** payment data for a nopay order: 0 UnionPay transaction number, 1 Alipay order string */
	JSONObject buyNow(Call c) throws Fail, JSONException {
		Store.Order order = own(c);
		if (!"nopay".equals(order.status)) {
			throw new Fail(40310, "该订单当前不能付款");
		}
		int type = c.body.optInt("paymenttype", -1);
		String info;
		if (type == 0) {
			info = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.orderId;
		} else if (type == 1) {
			info = "out_trade_no=\"" + order.orderId + "\"&subject=\"" + store.linesById.get(order.lineId).optString("title")
					+ "\"&body=\"" + order.description + "\"&total_fee=\"" + StandIn.num(order.amount)
					+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
		} else {
			throw new Fail(40000, "不支持的支付方式");
		}
		JSONObject result = new JSONObject();
		result.put("orderid", order.orderId);
		result.put("paymenttype", type);
		result.put("paymentinfo", info);
		JSONObject reply = StandIn.ok(10330);
		reply.put("resultinfo", result);
		return reply;
	}

	/** what the app may set itself: a nopay order to payconfirming (or closed) */
	JSONObject setStatus(Call c) throws Fail, JSONException {
		Store.Order order = own(c);
		String status = c.str("status");
		if (!status.equals(order.status)) {
			if (!"nopay".equals(order.status) || !("payconfirming".equals(status) || "closed".equals(status))) {
				throw new Fail(40310, "订单当前状态不允许此操作");
			}
			apply(order, status);
		}
		return StandIn.ok(10250);
	}

	JSONObject cancel(Call c) throws Fail, JSONException {
		Store.Order order = own(c);
		if (!"nopay".equals(order.status) && !"closed".equals(order.status)) {
			throw new Fail(40310, "该订单当前不能取消");
		}
		apply(order, "closed");
		return StandIn.ok(10320);
	}

	JSONObject refund(Call c) throws Fail, JSONException {
		Store.Order order = own(c);
		if (!"paid".equals(order.status) && !"tourpreparing".equals(order.status) && !"refunding".equals(order.status)) {
			throw new Fail(40310, "该订单当前不能退款");
		}
		apply(order, "refunding");
		return StandIn.ok(10320);
	}

	/** the caller's orders, newest first; status "-1" (or none) for all */
	JSONObject list(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		String status = c.body.optString("status", "-1");
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Store.Order order : store.orders) {
			if (order.user == user && ("-1".equals(status) || status.equals(order.status))) {
				JSONObject item = new JSONObject();
				item.put("orderid", order.orderId);
				item.put("ordertime", order.orderTime);
				item.put("amount", order.amount);
				item.put("description", order.description);
				item.put("status", order.status);
				items.add(item);
			}
		}
		return StandIn.page(StandIn.ok(10200), items, "orderid", c);
	}

	JSONObject information(Call c) throws Fail, JSONException {
		Store.Order order = own(c);
		JSONObject detail = new JSONObject();
		detail.put("orderid", order.orderId);
		detail.put("ordertime", order.orderTime);
		detail.put("status", order.status);
		detail.put("amount", order.amount);
		detail.put("type", 0);
		detail.put("ordercontent", order.content);
		JSONObject reply = StandIn.ok(10200);
		reply.put("order", detail);
		return reply;
	}
}
