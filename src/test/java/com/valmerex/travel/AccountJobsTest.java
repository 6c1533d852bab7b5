/*
 * Drives the login, register, password, profile, centre, avatar and logout screens through
 * Robolectric by typing into fields and clicking buttons. It then checks toasts, started intents,
 * view visibility and SessionStore state against what Backend holds. Backend.await is called
 * between an action and its checks so that task results reach the screens; awaitToast and the
 * logout loop keep doing so for up to 20 seconds. Every activity opened is recorded so tearDown
 * can destroy it. Each test registers a different account number, so none depends on an account
 * another test made.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.ui.widget.VerDrawerLayout;
import com.valmerex.travel.Frame.FindPasswordFrame;
import com.valmerex.travel.Frame.LoginRegistFrame;
import com.valmerex.travel.Frame.UserCenterAdditionalFrame;
import com.valmerex.travel.Frame.UserCenterFrame;
import com.valmerex.travel.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The account screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private TravelApplication app;
	private SessionStore session;
	/**
	 * Set by callback on every task event it receives. logsIn reads null as a successful login.
	 */
	private ServiceException lastError;
	/**
	 * Every controller that open and openController create, kept so that tearDown can take each
	 * activity down.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	private final TaskCallback callback = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
			lastError = status;
		}
	};

	@Before
	public void setUp() {
		// Lets pending work settle before the test reads the application and its session.
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		session = app.getSessionStore();
	}

	@After
	public void tearDown() {
		// stops the countdown threads with the views
		for (ActivityController<?> controller : opened) {
			// Runs pause, stop and destroy in the order the activity lifecycle expects.
			controller.pause().stop().destroy();
		}
	}

	private <T extends Activity> T open(Class<T> frame, Intent intent) {
		// setup takes the activity through create, start and resume, so its views exist before the
		// test looks them up.
		ActivityController<T> controller = Robolectric.buildActivity(frame, intent).setup();
		opened.add(controller);
		return controller.get();
	}

	/**
	 * Like open, but with no intent, and it returns the controller so a test can later pause and
	 * resume the screen to make it refresh.
	 */
	private <T extends Activity> ActivityController<T> openController(Class<T> frame) {
		ActivityController<T> controller = Robolectric.buildActivity(frame).setup();
		opened.add(controller);
		return controller;
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void click(Activity activity, int id) {
		// Clears the toast record first, so any toast read afterwards was caused by this click, or
		// is null.
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		// Lets the work the click started run. Checks made straight afterwards see quick results,
		// and awaitToast waits longer for slower ones.
		Backend.await(null);
	}

	/** lets tasks end and reach the screens until the latest toast is the given one */
	private String awaitToast(int stringId) {
		String expected = app.getString(stringId);
		long end = System.currentTimeMillis() + 20000;
		while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
			Backend.await(null);
		}
		// Returns the latest toast even when the time runs out, so the caller's assertEquals shows
		// what actually appeared.
		return ShadowToast.getTextOfLatestToast();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private void register(String account, String password) {
		// Backend.register should leave the session logged in. The assert stops the test at once
		// if it does not.
		Backend.register(app, account, password);
		assertTrue(session.isLogin());
	}

	private boolean logsIn(String account, String password) {
		// A fresh login task mark is posted through the service wrapper and awaited. lastError
		// then holds the status the callback got, so false means the backend refused the account
		// or password.
		TaskMark login = app.getTaskMarkPool().newLoginUserTaskMark(account, password);
		app.getServiceWrapper().loginTravelUser(callback, login, account, password);
		Backend.await(login);
		return lastError == null;
	}

	private Intent nextStarted() {
		// Takes the next started intent from the application's shadow and removes it, so two
		// clicks need two calls.
		return shadowOf(app).getNextStartedActivity();
	}

	/** the picture the image view shows: its size and the colour of its middle */
	private static String shown(View image) {
		// Returns null when the view holds no bitmap. A 40 by 30 picture filled with 0x3366cc
		// gives "40x30 3366cc", with the alpha byte removed by the mask.
		android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) image).getDrawable();
		if (!(drawable instanceof android.graphics.drawable.BitmapDrawable)) {
			return null;
		}
		android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
		return bitmap.getWidth() + "x" + bitmap.getHeight() + " " + Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff);
	}

	@Test
	public void logIn() {
		register("13700000030", "secret30");
		session.logout();
		LoginRegistFrame frame = open(LoginRegistFrame.class, new Intent());
		// With the session logged out, the login screen is expected to prefill the last account.
		assertEquals("13700000030", ((TextView) frame.findViewById(R.id.login_username_edit)).getText().toString());

		// A user name that is not the phone number, and then a five-character password, are each
		// refused with a toast that is read at once, without awaitToast.
		type(frame, R.id.login_username_edit, "traveller30");
		type(frame, R.id.login_password_edit, "secret30");
		click(frame, R.id.login_login_btn);
		assertEquals(app.getString(R.string.login_user_name_error), toast());
		type(frame, R.id.login_username_edit, "13700000030");
		type(frame, R.id.login_password_edit, "12345");
		click(frame, R.id.login_login_btn);
		assertEquals(app.getString(R.string.login_password_error), toast());

		// A wrong password reaches the backend, so awaitToast is needed here, and the session must
		// stay logged out.
		type(frame, R.id.login_password_edit, "wrong30");
		click(frame, R.id.login_login_btn);
		assertEquals(app.getString(R.string.login_failed), awaitToast(R.string.login_failed));
		assertFalse(session.isLogin());

		type(frame, R.id.login_password_edit, "secret30");
		click(frame, R.id.login_login_btn);
		assertEquals(app.getString(R.string.login_success), awaitToast(R.string.login_success));
		// A successful login closes the login screen.
		assertTrue(frame.isFinishing());
		assertTrue(session.isLogin());

		// After login the centre stays open, shows the user info layout and hides the login
		// layout.
		UserCenterFrame center = openController(UserCenterFrame.class).get();
		assertFalse(center.isFinishing());
		assertEquals(View.VISIBLE, center.findViewById(R.id.mysettings_user_info_layout).getVisibility());
		assertEquals(View.GONE, center.findViewById(R.id.mysettings_login_layout).getVisibility());
	}

	@Test
	public void register() {
		LoginRegistFrame frame = open(LoginRegistFrame.class, new Intent());
		click(frame, R.id.login_register_btn);
		assertEquals(app.getString(R.string.user_register), ((TextView) frame.findViewById(R.id.login_register_title)).getText().toString());

		type(frame, R.id.register_main_view_user_name_edt, "13700000031");
		type(frame, R.id.register_main_view_password_edt, "secret31");
		click(frame, R.id.register_main_view_send_captcha_btn);
		// Sending a code disables the button at once for its countdown. The code is then read back
		// from Backend.SERVER for this number.
		assertFalse(frame.findViewById(R.id.register_main_view_send_captcha_btn).isClickable());
		assertEquals(app.getString(R.string.ver_code_sent), awaitToast(R.string.ver_code_sent));
		String code = Backend.SERVER.lastCode("13700000031");
		assertNotNull(code);

		// Registering with no code fails on the screen. A wrong code, made by appending a digit to
		// the real one, fails at the backend.
		click(frame, R.id.register_main_view_register_btn);
		assertEquals(app.getString(R.string.ver_code_empty_error), toast());
		type(frame, R.id.register_main_view_vercode_edt, code + "9");
		click(frame, R.id.register_main_view_register_btn);
		assertEquals(app.getString(R.string.register_failed), awaitToast(R.string.register_failed));

		type(frame, R.id.register_main_view_vercode_edt, code);
		click(frame, R.id.register_main_view_register_btn);
		assertEquals(app.getString(R.string.register_success), awaitToast(R.string.register_success));
		assertTrue(frame.isFinishing());
		assertTrue(session.isLogin());

		// the account is taken now
		LoginRegistFrame again = open(LoginRegistFrame.class, new Intent().putExtra("user_login_register", 1));
		// The screen opens straight in register mode through extra 1. Reusing the earlier code,
		// the only difference from the successful run is that this number is already registered.
		type(again, R.id.register_main_view_user_name_edt, "13700000031");
		type(again, R.id.register_main_view_password_edt, "secret31");
		type(again, R.id.register_main_view_vercode_edt, code);
		click(again, R.id.register_main_view_register_btn);
		assertEquals(app.getString(R.string.register_failed), awaitToast(R.string.register_failed));
	}

	@Test
	public void resetForgottenPassword() {
		register("13700000032", "oldpass32");
		session.logout();
		LoginRegistFrame login = open(LoginRegistFrame.class, new Intent());
		click(login, R.id.login_find_pwd_btn);
		// Opens FindPasswordFrame with the exact intent the click produced.
		FindPasswordFrame frame = open(FindPasswordFrame.class, nextStarted());

		type(frame, R.id.find_password_account_edt, "13700000032");
		click(frame, R.id.find_password_vercode_btn);
		assertEquals(app.getString(R.string.str_verification_code_send), awaitToast(R.string.str_verification_code_send));
		// A further await lets the send finish before the send button is checked to be disabled.
		Backend.await(null);
		assertFalse(frame.findViewById(R.id.modify_pwd_send_captcha_btn).isClickable());

		// Mismatched new and check passwords are refused on the screen even when the code is
		// correct.
		type(frame, R.id.modify_pwd_new_edt, "newpass32");
		type(frame, R.id.modify_pwd_check_edt, "newpass23");
		type(frame, R.id.modify_pwd_vercode_edt, Backend.SERVER.lastCode("13700000032"));
		click(frame, R.id.modify_pwd_commit);
		assertEquals(app.getString(R.string.request_login_register_pwd_not_equal), toast());

		type(frame, R.id.modify_pwd_check_edt, "newpass32");
		click(frame, R.id.modify_pwd_commit);
		assertEquals(app.getString(R.string.reset_pwd_success), awaitToast(R.string.reset_pwd_success));
		assertTrue(frame.isFinishing());
		// The old password must now fail and the new one succeed, checked directly against the
		// backend through logsIn.
		assertFalse(logsIn("13700000032", "oldpass32"));
		assertTrue(logsIn("13700000032", "newpass32"));
	}

	@Test
	public void changePassword() {
		register("13700000033", "oldpass33");
		UserCenterFrame center = openController(UserCenterFrame.class).get();
		click(center, R.id.user_center_menu_privilege);
		Intent started = nextStarted();
		// The privilege row opens the additional frame with type 2, the page holding the password
		// fields.
		assertEquals(2, started.getIntExtra("user_center_type", -1));
		UserCenterAdditionalFrame page = open(UserCenterAdditionalFrame.class, started);

		type(page, R.id.modify_pwd_old_edt, "oldpass33");
		// A five-letter new password fails the length check on the screen.
		type(page, R.id.modify_pwd_new_edt, "new33");
		type(page, R.id.modify_pwd_check_edt, "new33");
		click(page, R.id.modify_pwd_commit);
		assertEquals(app.getString(R.string.str_error_pwd_length), toast());

		// A wrong old password paired with a valid new one is refused by the backend.
		type(page, R.id.modify_pwd_old_edt, "wrongold33");
		type(page, R.id.modify_pwd_new_edt, "newpass33");
		type(page, R.id.modify_pwd_check_edt, "newpass33");
		click(page, R.id.modify_pwd_commit);
		assertEquals(app.getString(R.string.str_password_update_failed_with_error),
				awaitToast(R.string.str_password_update_failed_with_error));

		type(page, R.id.modify_pwd_old_edt, "oldpass33");
		click(page, R.id.modify_pwd_commit);
		assertEquals(app.getString(R.string.str_password_update_success), awaitToast(R.string.str_password_update_success));
		assertTrue(page.isFinishing());
		assertTrue(logsIn("13700000033", "newpass33"));
	}

	@Test
	public void profile() {
		register("13700000034", "secret34");
		// The profile is stored on the backend through setUserInfo and then cleared from the
		// session, so the page has to fetch it rather than show a local copy.
		UserInfo held = new UserInfo();
		held.setNiceName("小周");
		held.setPersonName("周游");
		held.setSex(1);
		held.setAddr("杭州");
		held.setPhone("13700000034");
		held.setEmail("zhou@example.com");
		held.setBirthday("1990-01-01");
		TaskMark seed = app.getTaskMarkPool().getSetUserInfoTaskMark();
		app.getServiceWrapper().setUserInfo(callback, seed, held);
		Backend.await(seed);
		session.clearUserInfo();

		ActivityController<UserCenterFrame> centerController = openController(UserCenterFrame.class);
		UserCenterFrame center = centerController.get();
		click(center, R.id.user_center_menu_member);
		UserCenterAdditionalFrame page = open(UserCenterAdditionalFrame.class, nextStarted());
		// Waits for the page's own user info fetch before its fields are read.
		Backend.await(app.getTaskMarkPool().getUserInfoTaskMark());
		assertEquals("小周", ((TextView) page.findViewById(R.id.myinfo_nickname_edt)).getText().toString());
		assertEquals("杭州", ((TextView) page.findViewById(R.id.myinfo_addr_edt)).getText().toString());
		assertEquals("1990-01-01", ((TextView) page.findViewById(R.id.myinfo_age_text)).getText().toString());
		// Sex 1 shows as the male button being checked.
		assertTrue(((android.widget.RadioButton) page.findViewById(R.id.myinfo_sex_male_rb)).isChecked());

		// A nickname of a single space counts as empty.
		type(page, R.id.myinfo_nickname_edt, " ");
		click(page, R.id.myinfo_save_btn);
		assertEquals(app.getString(R.string.activity_user_info_err_nick_notnull), toast());

		type(page, R.id.myinfo_nickname_edt, "周周");
		click(page, R.id.myinfo_age_layout);
		android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0, so updateDate(1988, 4, 20) shows as 1988-05-20.
		dialog.updateDate(1988, 4, 20);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.await(null);
		assertEquals("1988-05-20", ((TextView) page.findViewById(R.id.myinfo_age_text)).getText().toString());
		page.findViewById(R.id.myinfo_sex_female_rb).performClick();
		click(page, R.id.myinfo_save_btn);
		assertEquals(app.getString(R.string.activity_user_info_add_success), awaitToast(R.string.activity_user_info_add_success));

		// after a logout and a login, read back from the stand-in
		session.logout();
		assertTrue(logsIn("13700000034", "secret34"));
		// Opens the profile page directly with type 1 instead of going through the centre.
		Intent profile = new Intent(app, UserCenterAdditionalFrame.class).putExtra("user_center_type", 1);
		page = open(UserCenterAdditionalFrame.class, profile);
		Backend.await(app.getTaskMarkPool().getUserInfoTaskMark());
		assertEquals("周周", ((TextView) page.findViewById(R.id.myinfo_nickname_edt)).getText().toString());
		assertEquals("1988-05-20", ((TextView) page.findViewById(R.id.myinfo_age_text)).getText().toString());
		assertTrue(((android.widget.RadioButton) page.findViewById(R.id.myinfo_sex_female_rb)).isChecked());
		assertEquals("杭州", ((TextView) page.findViewById(R.id.myinfo_addr_edt)).getText().toString());
		// Pausing and resuming the centre makes it show the saved nickname.
		centerController.pause().resume();
		assertEquals("周周", ((TextView) center.findViewById(R.id.mysetting_user_name_text)).getText().toString());

		// switched to another account: its own (empty) profile
		register("13700000134", "other34");
		// Registering a second account logs it in, and the open centre already shows an empty name
		// without a resume.
		assertEquals("", ((TextView) center.findViewById(R.id.mysetting_user_name_text)).getText().toString());
		page = open(UserCenterAdditionalFrame.class, profile);
		Backend.await(app.getTaskMarkPool().getUserInfoTaskMark());
		assertEquals("", ((TextView) page.findViewById(R.id.myinfo_nickname_edt)).getText().toString());
		// The phone field holds the new account's number even though no profile was saved for it.
		assertEquals("13700000134", ((TextView) page.findViewById(R.id.myinfo_phone_edt)).getText().toString());
	}

	@Test
	public void accountCentre() {
		UserCenterFrame loggedOut = openController(UserCenterFrame.class).get();
		assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.mysettings_login_layout).getVisibility());
		assertEquals(View.GONE, loggedOut.findViewById(R.id.mysettings_user_info_layout).getVisibility());
		assertEquals(View.GONE, loggedOut.findViewById(R.id.mysettings_logout).getVisibility());
		click(loggedOut, R.id.user_center_login_phone_btn);
		// The phone login button sends mode 0 and the register button sends mode 1. nextStarted is
		// called after each click because it consumes the intent.
		assertEquals(0, nextStarted().getIntExtra("user_login_register", -1));
		click(loggedOut, R.id.user_center_login_register_btn);
		assertEquals(1, nextStarted().getIntExtra("user_login_register", -1));
		// a logged-out session closes the centre when it shows
		assertTrue(loggedOut.isFinishing());

		register("13700000035", "secret35");
		// The nickname is put into the session directly, with no backend call, and the centre
		// shows it.
		UserInfo info = new UserInfo();
		info.setNiceName("小林");
		session.saveUserInfo(info);
		UserCenterFrame center = openController(UserCenterFrame.class).get();
		assertFalse(center.isFinishing());
		assertEquals(View.VISIBLE, center.findViewById(R.id.mysettings_user_avatar_image).getVisibility());
		assertEquals("小林", ((TextView) center.findViewById(R.id.mysetting_user_name_text)).getText().toString());
		assertEquals(View.VISIBLE, center.findViewById(R.id.mysettings_logout).getVisibility());

		// In array order, the eight rows map to user_center_type 0 to 7. Inserting a row shifts
		// the type of every row after it.
		int[] rows = {R.id.user_center_menu_account, R.id.user_center_menu_member, R.id.user_center_menu_privilege,
				R.id.user_center_menu_favorite, R.id.user_center_menu_gamification, R.id.user_center_menu_travelskill,
				R.id.user_center_menu_travelmemo, R.id.user_center_menu_aboutus};
		for (int type = 0; type < rows.length; type++) {
			click(center, rows[type]);
			Intent started = nextStarted();
			assertEquals("com.valmerex.travel.Frame.UserCenterAdditionalFrame", started.getComponent().getClassName());
			assertEquals(type, started.getIntExtra("user_center_type", -1));
		}
	}

	@Test
	public void avatar() throws Exception {
		register("13700000036", "secret36");
		ActivityController<UserCenterFrame> controller = openController(UserCenterFrame.class);
		UserCenterFrame center = controller.get();
		click(center, R.id.mysettings_user_avatar_image);
		View menu = center.findViewById(R.id.frame_user_center_user_drawer_menu_ll);
		assertTrue(((VerDrawerLayout) center.findViewById(R.id.ly_main)).isDrawerOpen(menu));

		// Writes a one-colour 40 by 30 PNG to the app cache, so its size and middle pixel can be
		// recognised both on screen and on the server.
		File picked = new File(app.getCacheDir(), "picked.png");
		BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 30; y++) {
				picture.setRGB(x, y, 0x3366cc);
			}
		}
		ImageIO.write(picture, "png", picked);
		click(center, R.id.drawer_user_center_user_select_from_gallery_btn);
		// The gallery button starts an activity for a result. The test answers it with a file Uri
		// to the picture, as a picker would.
		Intent chooser = shadowOf(center).getNextStartedActivityForResult().intent;
		shadowOf(center).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// shown at once from the picked file
		assertEquals(picked.getPath(), session.getPhoto());
		final View avatar = center.findViewById(R.id.mysettings_user_avatar_image);
		assertEquals("40x30 3366cc", shown(avatar));

		// Three waits run in turn: the upload for this path, any work it set off, and the fetch of
		// the photo URL. Only after these does the session hold a URL instead of the file path.
		Backend.await(app.getTaskMarkPool().getSetUserPhotoTaskMark(picked.getPath()));
		Backend.await(null);
		Backend.await(app.getTaskMarkPool().getUserPhotoTaskMark());
		String url = session.getPhoto();
		// Passes the URL as the assertion message, so a failure shows what was stored.
		assertTrue(url, url.startsWith("http://127.0.0.1"));
		// the stand-in received the picture
		BufferedImage received = ImageIO.read(new URL(url));
		assertEquals(40, received.getWidth());
		assertEquals(30, received.getHeight());
		assertEquals(0x3366cc, received.getRGB(20, 15) & 0xffffff);
		// and the centre shows it from there
		controller.pause().resume();
		// The image may load after resume returns, so the test waits on the condition instead of
		// asserting once.
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return "40x30 3366cc".equals(shown(avatar));
			}
		});
	}

	@Test
	public void logOut() {
		session.savePushChannelId("channel-37");
		register("13700000037", "secret37");
		Backend.await(null);
		// Two centres are opened. The one behind never gets the click and must learn of the logout
		// from the other.
		ActivityController<UserCenterFrame> behind = openController(UserCenterFrame.class);
		UserCenterFrame center = openController(UserCenterFrame.class).get();
		click(center, R.id.mysettings_logout);
		assertTrue(center.isFinishing());
		// Logout finishes after the screen has closed, so the session is polled with awaits for up
		// to 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (session.isLogin() && System.currentTimeMillis() < end) {
			Backend.await(null);
		}
		assertFalse(session.isLogin());
		// Logout clears the user id and the photo as well as the login state.
		assertNull(session.getUserSafeInfo().getUserId());
		assertNull(session.getPhoto());

		// the screen behind hears of it and shows the logged-out state, then closes when it shows again
		assertEquals(View.VISIBLE, behind.get().findViewById(R.id.mysettings_login_layout).getVisibility());
		assertEquals(View.GONE, behind.get().findViewById(R.id.mysettings_logout).getVisibility());
		// Showing the centre again with a logged-out session makes it finish.
		behind.pause().resume();
		assertTrue(behind.get().isFinishing());
	}
}
