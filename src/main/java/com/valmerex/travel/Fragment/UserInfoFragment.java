/*
 * Shows and edits the signed-in user's profile. initViews wires the click listeners and either
 * fills the form from the session at once or asks the service wrapper to load the user info, with
 * this fragment as the callback. onTaskEvent then fills the form after a load or reports the
 * result of a save. Saving reads the trimmed fields into a UserInfo, requires a nickname and shows
 * progress until onTaskEvent dismisses it. A date picked in the dialog reaches showBirthday
 * through UserInfoHandler.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.SessionStore;
import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.request.SetUserInfoTaskMark;
import com.valmerex.travel.request.UserInfoTaskMark;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

import java.util.Calendar;
import java.util.Date;

import net.simonvt.datepicker.DatePicker;
import net.simonvt.datepicker.DatePickerDialog;

public class UserInfoFragment extends MTravelFragment implements
		android.view.View.OnClickListener, TaskCallback {
	/**
	 * Assigned in initViews; fillUserInfo reads it, so refreshes must come after initViews.
	 */
	private SessionStore session;

	@InjectView(R.id.user_nick)
	EditText nickEdit;

	@InjectView(R.id.user_email)
	EditText emailEdit;

	@InjectView(R.id.user_name)
	EditText nameEdit;

	@InjectView(R.id.user_age_text)
	TextView ageText;

	@InjectView(R.id.user_addr)
	EditText addrEdit;

	@InjectView(R.id.user_phone)
	EditText phoneEdit;

	@InjectView(R.id.save_info)
	Button saveBtn;

	@InjectView(R.id.male)
	RadioButton maleRadio;

	@InjectView(R.id.female)
	RadioButton femaleRadio;

	@InjectView(R.id.sex)
	RadioGroup sexGroup;

	@InjectView(R.id.user_age_layout)
	LinearLayout ageLayout;

	/**
	 * Created in initViews and used by the date dialog's callback to pass on the picked date.
	 */
	UserInfoHandler handler;

	/**
	 * Holds the fragment strongly and handles only what 1, whose obj must be a Date.
	 */
	static final class UserInfoHandler extends Handler {
		final UserInfoFragment fragment;

		UserInfoHandler(UserInfoFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				fragment.showBirthday((Date) msg.obj);
			}
		}
	}

	/**
	 * Create a new instance of UserInfoFragment.
	 */
	public static final UserInfoFragment newInstance() {
		return new UserInfoFragment();
	}

	/**
	 * inflate the layout of this fragment
	 */
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the view is not attached to the container here.
		return inflater.inflate(R.layout.activity_user_info, null);
	}

	@Override
	public void onRefresh(int refreshType) {
		// Every refresh type just redisplays what the session holds; no new request is made.
		fillUserInfo();
	}

	/**
	 * init views
	 */
	@Override
	protected void initViews(View v) {
		session = app.getSessionStore();

		ageLayout.setOnClickListener(this);
		saveBtn.setOnClickListener(this);

		handler = new UserInfoHandler(this);

		// send task to query user info
		UserInfoTaskMark mark = app.getTaskMarkPool().getUserInfoTaskMark();
		final int taskStatus = mark.getStatus();
		if (taskStatus == 0) {
			// status 0: user info is already loaded
			fillUserInfo();
		} else {
			// The result comes back through onTaskEvent, which fills the form only when the mark's
			// status is 0.
			app.getServiceWrapper().getUserInfo(this, mark);
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.myinfo_save_btn) {
			saveUserInfo();
		} else if (vid == R.id.myinfo_age_layout) {
			showDatePicker();
		}
	}

	/**
	 * show age choose datepicker to choose the data
	 */
	private void showDatePicker() {
		// The dialog opens on year 1990, month 0, day 1, which is 1 January 1990, since months are
		// zero-based as in Calendar.
		DatePickerDialog pickDialog = new DatePickerDialog(activity,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar c = Calendar.getInstance();
						// set keeps the current time of day from getInstance, so picking 1990, 0,
						// 1 gives 1 January 1990 at the present clock time.
						c.set(year, monthOfYear, dayOfMonth);
						Message msg = Message.obtain();
						msg.what = 1;
						msg.obj = c.getTime();
						// Calling handleMessage directly runs showBirthday at once inside
						// onDateSet instead of queuing the message.
						handler.handleMessage(msg);
					}
				}, 1990, 0, 1);
		pickDialog.show();
	}

	/**
	 * show the date choose by datepicker
	 */
	private void showBirthday(Date birthday) {
		String birthdayStr = FormatUtil.formatDate(birthday);
		ageText.setText(birthdayStr);
	}

	/**
	 * save user info
	 */
	private void saveUserInfo() {
		String nick = nickEdit.getText().toString().trim();
		String name = nameEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String addr = addrEdit.getText().toString().trim();
		// The birthday is saved exactly as displayed, in whatever format FormatUtil or the stored
		// profile produced.
		String birthday = ageText.getText().toString().trim();

		// nick is needed
		if (TextUtil.isEmpty(nick)) {
			Toast.makeText(activity,
					R.string.activity_user_info_err_nick_notnull,
					Toast.LENGTH_SHORT).show();
		} else {
			UserInfo info = new UserInfo();
			info.setNiceName(nick);
			info.setPersonName(name);
			info.setEmail(email);
			info.setPhone(phone);
			info.setAddr(addr);
			info.setBirthday(birthday);
			// Maps male to 1, female to 0 and anything else to 2; fillUserInfo maps 1 and 0 back
			// and leaves the group unchanged for 2.
			int male = sexGroup.getCheckedRadioButtonId();
			if (male == R.id.myinfo_sex_male_rb) {
				info.setSex(1);
			} else if (male == R.id.myinfo_sex_female_rb) {
				info.setSex(0);
			} else {
				info.setSex(2);
			}
			// send task to save user info
			SetUserInfoTaskMark mark = app.getTaskMarkPool().getSetUserInfoTaskMark();
			app.getServiceWrapper().setUserInfo(this, mark, info);
			// Progress is shown after the task is dispatched, and onTaskEvent dismisses it
			// whatever the save's status.
			showProgress(activity
					.getString(R.string.activity_user_info_add_progress));
		}
	}

	/**
	 * dismiss progress and show result
	 */
	@Override
	public void onTaskEvent(TaskMark tm, ServiceException error, Object data) {
		// A user-info load with a nonzero status matches neither branch, so the form stays as it
		// was.
		if (tm instanceof UserInfoTaskMark && tm.getStatus() == 0) {
			// show user info
			fillUserInfo();
		} else if (tm instanceof SetUserInfoTaskMark) {
			dismissProgress();
			if (tm.getStatus() == 0) {
				Toast.makeText(app,
						R.string.activity_user_info_add_success,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(app,
						R.string.activity_user_info_add_failed,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * load user data and display in the view
	 */
	private void fillUserInfo() {
		// Without user info in the session, the fields keep their current contents.
		if (session.hasUserInfo()) {
			UserInfo info = session.getUserInfo();
			nickEdit.setText(info.getNiceName());
			emailEdit.setText(info.getEmail());
			nameEdit.setText(info.getPersonName());
			ageText.setText(info.getBirthday());
			addrEdit.setText(info.getAddr());
			phoneEdit.setText(info.getPhone());
			int sex = info.getSex();
			if (sex == 1) {
				maleRadio.setChecked(true);
			} else if (sex == 0) {
				femaleRadio.setChecked(true);
			}
		}
	}
}
