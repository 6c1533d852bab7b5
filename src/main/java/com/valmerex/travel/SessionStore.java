/*
 * Keeps the logged-in user's session, profile and device-level settings in two private
 * SharedPreferences files. One file holds user data; the other holds app context data such as the
 * device id, the push channel id and the first-launch flag. Each save method opens an editor,
 * writes its keys and commits synchronously. Each getter reads a key back, with null, false or a
 * fixed default when the key is absent. Login state comes from the stored token, and logout clears
 * the session, then the profile, then posts a message through the application.
 */
package com.valmerex.travel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.model.UserSafeInfo;

public class SessionStore {
	private final static String USER_PREFERENCES_NAME = "user_info_pref";
	private final static String PREF_FIELD_USER_TOKEN = "user_token";
	private final static String PREF_FIELD_USER_ID = "user_userid";
	private final static String PREF_FIELD_NICK = "user_nice";
	private final static String PREF_FIELD_LAST_LOGIN_NAME = "user_last_login_name";
	private final static String PREF_FIELD_NAME = "user_name";
	private final static String PREF_FIELD_SEX = "user_sex";
	private final static String PREF_FIELD_EMAIL = "user_email";
	private final static String PREF_FIELD_PHONE = "user_phone";
	private final static String PREF_FIELD_ADDR = "user_addr";// 地址
	private final static String PREF_FIELD_BIRTH = "user_birthday";// 生日
	private final static String PREF_FIELD_PHOTO = "user_photo";// 用户头像

	private final static String CONTEXT_PREFERENCES_NAME = "context_info_pref";
	private final static String PREF_FIELD_DEVICE_ID = "device_id_guid";
	private final static String PREF_FIELD_PUSH_CHANNEL_ID = "push_channel_id";

	private final static String PREF_FIELD_HAS_LAUNCH_APP = "has_launch_travel_app";

	/**
	 * Kept so clearUserInfo and logout can reach the task mark pool and post messages.
	 */
	private TravelApplication application;
	/**
	 * Holds the session keys, the profile keys, the photo and the last login name.
	 */
	private SharedPreferences userPrefs;
	/**
	 * Holds device-level values that survive a logout, since neither clear method edits this file.
	 */
	private SharedPreferences contextPrefs;


	public SessionStore(TravelApplication application) {
		this.application = application;
		// MODE_PRIVATE keeps both files readable only by this app.
		this.userPrefs = application.getSharedPreferences(
				USER_PREFERENCES_NAME, Context.MODE_PRIVATE);
		this.contextPrefs = application.getSharedPreferences(
				CONTEXT_PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public UserSafeInfo getUserSafeInfo() {
		UserSafeInfo info = new UserSafeInfo();
		// Both values are null until saveUserSession has stored them, and null again after
		// clearUserSession.
		info.setUserId(userPrefs.getString(PREF_FIELD_USER_ID, null));
		info.setToken(userPrefs.getString(PREF_FIELD_USER_TOKEN, null));
		return info;
	}

	public void saveUserInfo(UserInfo userInfo) {
		Editor editor = userPrefs.edit();
		editor.putString(PREF_FIELD_NICK, userInfo.getNiceName());
		editor.putString(PREF_FIELD_NAME, userInfo.getPersonName());
		// Sex is the only int key; every other profile field is stored as a string.
		editor.putInt(PREF_FIELD_SEX, userInfo.getSex());
		editor.putString(PREF_FIELD_EMAIL, userInfo.getEmail());
		editor.putString(PREF_FIELD_PHONE, userInfo.getPhone());
		editor.putString(PREF_FIELD_ADDR, userInfo.getAddr());
		editor.putString(PREF_FIELD_BIRTH, userInfo.getBirthday());
		// commit writes before returning, so a getUserInfo call right after sees the new values.
		editor.commit();

	}

	public void saveUserSession(UserSafeInfo info) {
		Editor editor = userPrefs.edit();
		editor.putString(PREF_FIELD_USER_ID, info.getUserId());
		editor.putString(PREF_FIELD_USER_TOKEN, info.getToken());
		editor.commit();
	}

	public void savePhoto(String photo) {// 用户头像
		Editor editor = userPrefs.edit();
		editor.putString(PREF_FIELD_PHOTO, photo);
		editor.commit();
	}

	public void saveLaunchFlag(boolean hasLaunch) {
		// The flag lives in the context file, so logout does not reset it.
		this.contextPrefs.edit().putBoolean(PREF_FIELD_HAS_LAUNCH_APP, hasLaunch).commit();
	}

	public void clearUserSession() {
		Editor editor = userPrefs.edit();

		// Storing null through the editor removes the key, so after this commit isLogin returns
		// false and getUserSafeInfo yields nulls.
		editor.putString(PREF_FIELD_USER_ID, null);
		editor.putString(PREF_FIELD_USER_TOKEN, null);
		editor.commit();

	}

	public void saveLastLoginName(String loginName) {
		userPrefs.edit()
				.putString(PREF_FIELD_LAST_LOGIN_NAME, loginName)
				.commit();
	}

	public UserInfo getUserInfo() {
		UserInfo info = new UserInfo();
		info.setNiceName(userPrefs.getString(PREF_FIELD_NICK, null));
		info.setPersonName(userPrefs.getString(PREF_FIELD_NAME, null));
		// A missing sex key reads as 1, but clearUserInfo writes 0, so a cleared profile reports 0
		// rather than this default.
		info.setSex(userPrefs.getInt(PREF_FIELD_SEX, 1));
		info.setEmail(userPrefs.getString(PREF_FIELD_EMAIL, null));
		info.setPhone(userPrefs.getString(PREF_FIELD_PHONE, null));
		info.setAddr(userPrefs.getString(PREF_FIELD_ADDR, null));
		info.setBirthday(userPrefs.getString(PREF_FIELD_BIRTH, null));
		return info;

	}

	public void saveDeviceId(String deviceId) {
		this.contextPrefs.edit().putString(PREF_FIELD_DEVICE_ID, deviceId).commit();
	}

	public String getPhoto() {
		return userPrefs.getString(PREF_FIELD_PHOTO, null);
	}

	public void savePushChannelId(String id) {
		this.contextPrefs.edit().putString(PREF_FIELD_PUSH_CHANNEL_ID, id).commit();

	}

	public void clearUserInfo() {
		Editor editor = userPrefs.edit();
		editor.putString(PREF_FIELD_NICK, null);
		editor.putString(PREF_FIELD_NAME, null);
		// Unlike the string fields, sex is written as 0 and stays present as a key.
		editor.putInt(PREF_FIELD_SEX, 0);
		editor.putString(PREF_FIELD_EMAIL, null);
		editor.putString(PREF_FIELD_PHONE, null);
		editor.putString(PREF_FIELD_ADDR, null);
		editor.putString(PREF_FIELD_BIRTH, null);
		// The photo is cleared together with the profile, although saveUserInfo never writes it.
		editor.putString(PREF_FIELD_PHOTO, null);
		editor.commit();
		// the profile page fetches it again
		application.getTaskMarkPool().getUserInfoTaskMark().reset();
	}

	/** a session holds a token once the user has registered or logged in **/
	public boolean isLogin() {
		// Only the token is tested, so a stored user id without a token still counts as logged
		// out.
		return getUserSafeInfo().getToken() != null;
	}

	public boolean hasUserInfo() {
		// Tests key presence, not content: it is true once saveUserInfo has stored a non-null nick
		// or name, and false after clearUserInfo removes both keys by writing null.
		return userPrefs.contains(PREF_FIELD_NICK) || userPrefs.contains(PREF_FIELD_NAME);
	}

	/** forgets the session and the profile, then tells the screens (message 3001) **/
	public void logout() {
		// The session is cleared before the profile, and the message is posted only after both
		// commits have finished.
		clearUserSession();
		clearUserInfo();
		application.postEmptyMessage(3001);
	}

	public String getLastLoginName() {
		return userPrefs.getString(PREF_FIELD_LAST_LOGIN_NAME, null);
	}


	public String getDeviceId() {
		// Null until saveDeviceId is called; logout leaves it intact.
		return this.contextPrefs.getString(PREF_FIELD_DEVICE_ID, null);
	}

	public String getPushChannelId() {
		return this.contextPrefs.getString(PREF_FIELD_PUSH_CHANNEL_ID, null);
	}

	public boolean hasLaunchedTravelApp() {
		// Stays false until saveLaunchFlag(true) has been committed, for example on a fresh
		// install.
		return this.contextPrefs.getBoolean(PREF_FIELD_HAS_LAUNCH_APP, false);
	}
}
