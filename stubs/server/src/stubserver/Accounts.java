// Stand-in for the app's backend server, which can't be had: accounts (register, login,
// verification codes, passwords, profile, photo), travellers, favourites, messages, feedback and
// push channels.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.StandIn.Call;
import stubserver.StandIn.Fail;

class Accounts {

	private static final long CODE_LIFETIME = 10 * 60 * 1000L;
	private static final long CODE_RESEND = 60 * 1000L;

	private final Store store;
	private final Catalogue catalogue;

	Accounts(Store store, Catalogue catalogue) {
		this.store = store;
		this.catalogue = catalogue;
	}

	private static String password(Call c, String key) throws Fail {
		String hash = c.str(key).toLowerCase();
		if (!hash.matches("[0-9a-f]{40}")) {
			throw new Fail(40000, "密码格式不正确");
		}
		return hash;
	}

	private void checkCode(String loginId, String code, boolean consume) throws Fail {
		Store.Code held = store.codes.get(loginId);
		if (held == null || !held.code.equals(code) || System.currentTimeMillis() - held.time > CODE_LIFETIME) {
			throw new Fail(40100, "验证码错误或已过期");
		}
		if (consume) {
			store.codes.remove(loginId);
		}
	}

	private JSONObject session(Store.User user, String key, int ret) throws JSONException {
		String token = store.newToken();
		user.tokens.add(token);
		JSONObject info = new JSONObject();
		info.put("userid", user.userId);
		info.put("token", token);
		JSONObject reply = StandIn.ok(ret);
		reply.put(key, info);
		return reply;
	}

	JSONObject register(Call c) throws Fail, JSONException {
		String loginId = c.required("loginid", "请填写手机号");
		String hash = password(c, "password");
		if (store.usersByLogin.containsKey(loginId)) {
			throw new Fail(40101, "该账号已注册");
		}
		checkCode(loginId, c.str("verificationcode"), true);
		Store.User user = new Store.User();
		user.userId = store.newId();
		user.loginId = loginId;
		user.password = hash;
		if (loginId.matches("1\\d{10}")) {
			user.mobile = loginId;
		}
		store.usersById.put(user.userId, user);
		store.usersByLogin.put(loginId, user);
		JSONObject first = store.lines.get(0);
		store.addMessage(user, "欢迎注册", "欢迎使用！为您推荐线路：" + first.optString("title"), "jumpline",
				first.optString("lineid"));
		return session(user, "userinformation", 10110);
	}

	JSONObject login(Call c) throws Fail, JSONException {
		Store.User user = store.usersByLogin.get(c.str("loginid"));
		if (user == null || !user.password.equals(c.str("password").toLowerCase())) {
			throw new Fail(40102, "账号或密码错误");
		}
		return session(user, "logininformation", 10100);
	}

	/** 10260 with a new code; 10261 when the code pushed less than a minute ago is sent again */
	JSONObject pushCode(Call c) throws Fail, JSONException {
		String loginId = c.required("loginid", "请填写手机号");
		Store.Code held = store.codes.get(loginId);
		long now = System.currentTimeMillis();
		if (held != null && now - held.time < CODE_RESEND) {
			return StandIn.reply(10261, "验证码已发送");
		}
		held = new Store.Code();
		held.code = store.newCode();
		held.time = now;
		store.codes.put(loginId, held);
		return StandIn.reply(10260, "验证码已发送");
	}

	JSONObject checkCode(Call c) throws Fail, JSONException {
		checkCode(c.required("loginid", "请填写手机号"), c.str("verificationcode"), false);
		return StandIn.ok(10265);
	}

	JSONObject resetPassword(Call c) throws Fail, JSONException {
		String loginId = c.required("loginid", "请填写手机号");
		Store.User user = store.usersByLogin.get(loginId);
		if (user == null) {
			throw new Fail(40103, "该账号未注册");
		}
		String hash = password(c, "newpassword");
		checkCode(loginId, c.str("verificationcode"), true);
		user.password = hash;
		return StandIn.ok(10155);
	}

	JSONObject changePassword(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		if (!user.password.equals(c.str("oldpassword").toLowerCase())) {
			throw new Fail(40104, "原密码错误");
		}
		user.password = password(c, "newpassword");
		return StandIn.ok(10150);
	}

	JSONObject userInformation(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		JSONObject info = new JSONObject();
		info.put("nick", user.nick);
		info.put("name", user.name);
		info.put("sex", user.sex);
		info.put("email", user.email);
		info.put("mobile", user.mobile);
		info.put("address", user.address);
		info.put("birthday", user.birthday);
		JSONObject reply = StandIn.ok(10120);
		reply.put("user", info);
		return reply;
	}

	JSONObject setUserInformation(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		user.nick = c.str("nick");
		user.name = c.str("name");
		user.sex = c.body.optInt("sex", 0);
		user.email = c.str("email");
		user.mobile = c.str("mobile");
		user.address = c.str("address");
		user.birthday = c.str("birthday");
		return StandIn.ok(10130);
	}

	JSONObject photo(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		JSONObject reply = StandIn.ok(10200);
		reply.put("photo", user.photoKey == null ? "" : c.img("photo/" + user.photoKey));
		return reply;
	}

	/** multipart/form-data with one part, the PNG; every upload gets a new URL */
	JSONObject uploadPhoto(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		byte[] image = StandIn.firstPart(c.raw, c.contentType);
		if (image == null || image.length == 0) {
			throw new Fail(40000, "没有收到图片");
		}
		user.photo = image;
		user.photoKey = user.userId + "-" + store.newId();
		return StandIn.ok(10250);
	}

	private JSONObject partner(Store.User user, String partnerId) throws Fail {
		for (JSONObject partner : user.partners) {
			if (partner.optString("partnerid").equals(partnerId)) {
				return partner;
			}
		}
		throw new Fail(40400, "出行人不存在");
	}

	private static void fillPartner(JSONObject partner, Call c) throws Fail, JSONException {
		partner.put("name", c.required("name", "请填写出行人姓名"));
		partner.put("sex", c.body.optInt("sex", 0));
		partner.put("birthday", c.str("birthday"));
		partner.put("mobile", c.str("mobile"));
		partner.put("idcardtype", c.body.optInt("idcardtype", 0));
		partner.put("idcardnumber", c.str("idcardnumber"));
		partner.put("email", c.str("email"));
	}

	JSONObject partners(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		JSONArray items = new JSONArray();
		for (JSONObject partner : user.partners) {
			items.put(partner);
		}
		JSONObject reply = StandIn.ok(10200);
		reply.put("items", items);
		return reply;
	}

	JSONObject addPartner(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		JSONObject partner = new JSONObject();
		partner.put("partnerid", store.newId());
		fillPartner(partner, c);
		user.partners.add(partner);
		JSONObject reply = StandIn.ok(10250);
		reply.put("partnerid", partner.getString("partnerid"));
		return reply;
	}

	JSONObject editPartner(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		fillPartner(partner(user, c.str("partnerid")), c);
		return StandIn.ok(10250);
	}

	JSONObject deletePartner(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		user.partners.remove(partner(user, c.str("partnerid")));
		return StandIn.ok(10250);
	}

	JSONObject addFavourite(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		String lineId = catalogue.line(c.required("lineid", "请指定线路")).getString("lineid");
		if (!user.favourites.contains(lineId)) {
			user.favourites.add(0, lineId);
		}
		return StandIn.ok(10250);
	}

	JSONObject deleteFavourite(Call c) throws Fail, JSONException {
		c.user().favourites.remove(c.str("lineid"));
		return StandIn.ok(10250);
	}

	JSONObject favourites(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (String lineId : user.favourites) {
			items.add(catalogue.lineItem(store.linesById.get(lineId), c));
		}
		return StandIn.page(StandIn.ok(10200), items, "lineid", c);
	}

	/** the caller's inbox, newest first, deleted ones left out */
	JSONObject messages(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Store.Message message : store.messages) {
			if (message.user != user || "deleted".equals(message.status)) {
				continue;
			}
			JSONObject item = new JSONObject();
			item.put("messageid", message.messageId);
			item.put("title", message.title);
			item.put("content", message.content);
			item.put("time", message.time);
			item.put("status", message.status);
			if (message.actionType != null) {
				JSONObject action = new JSONObject();
				action.put("type", message.actionType);
				action.put("actioncontent", message.actionContent);
				item.put("action", action);
			}
			items.add(item);
		}
		return StandIn.page(StandIn.ok(10200), items, "messageid", c);
	}

	JSONObject setMessageStatus(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		String status = c.str("status");
		if (!"read".equals(status) && !"unread".equals(status) && !"deleted".equals(status)) {
			throw new Fail(40000, "消息状态不正确");
		}
		JSONArray ids = c.body.optJSONArray("messageids");
		if (ids == null || ids.length() == 0) {
			throw new Fail(40000, "请指定消息");
		}
		List<Store.Message> found = new ArrayList<Store.Message>();
		for (int i = 0; i < ids.length(); i++) {
			Store.Message match = null;
			for (Store.Message message : store.messages) {
				if (message.user == user && message.messageId.equals(ids.optString(i))) {
					match = message;
				}
			}
			if (match == null) {
				throw new Fail(40400, "消息不存在");
			}
			found.add(match);
		}
		for (Store.Message message : found) {
			message.status = status;
		}
		return StandIn.ok(10250);
	}

	/** kept with the sender when a session came along */
	JSONObject feedback(Call c) throws Fail, JSONException {
		Store.Feedback feedback = new Store.Feedback();
		feedback.user = c.user;
		feedback.text = c.required("feedback", "请填写反馈内容");
		feedback.time = Store.dateTime(new java.util.Date());
		store.feedback.add(feedback);
		return StandIn.ok(10250);
	}

	JSONObject bindChannel(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		user.channels.add(c.required("channelid", "请指定推送通道"));
		return StandIn.ok(10250);
	}

	JSONObject removeChannel(Call c) throws Fail, JSONException {
		Store.User user = c.user();
		user.channels.remove(c.str("channelid"));
		return StandIn.ok(10250);
	}
}
