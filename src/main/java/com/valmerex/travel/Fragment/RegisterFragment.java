/*
 * Registers a user in two steps. The code button checks the username, locks itself, starts a
 * countdown thread and asks the service wrapper to push a verification code. The register button
 * checks the username, password and code, then submits them and shows a progress dialog. Both
 * requests report back through onTaskEvent, which tells them apart by task mark type. The
 * countdown thread and its handler are held in fields, so a new countdown or onDestroyView can
 * interrupt the running thread.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.request.PushVerCodeTaskMark;
import com.valmerex.travel.request.RegisterUserTaskMark;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

public class RegisterFragment extends MTravelFragment implements View.OnClickListener, TaskCallback {

  @InjectView(R.id.register_user_name)
  EditText userNameEdit;
  @InjectView(R.id.register_password)
  EditText passwardEdit;
  @InjectView(R.id.register_ver_code)
  EditText verCodeEdit;
  @InjectView(R.id.ver_code_btn)
  TextView verCodeBtn;
  @InjectView(R.id.register_btn)
  Button registerBtn;

  private RegisterCountdownThread smsTimer;

  /**
   * Created once on the first countdown and reused by later ones.
   */
  RegisterCountdownHandler smsHandler;

  public static final RegisterFragment newInstance() {
    return new RegisterFragment();
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_user_register, null);
  }

  @Override
  protected void initViews(View view) {

    verCodeBtn.setOnClickListener(this);
    registerBtn.setOnClickListener(this);
  }

  @Override
  public void onTaskEvent(TaskMark mark, ServiceException exc, Object extra) {

    // The code request shows no progress dialog, so only the register branch dismisses one; in
    // both branches status 0 toasts success, status 2 toasts failure and other statuses are
    // ignored.
    if (mark instanceof PushVerCodeTaskMark) {
      if (mark.getStatus() == 0) {
        Toast.makeText(app, R.string.ver_code_sent, Toast.LENGTH_SHORT).show();
      } else if (mark.getStatus() == 2) {
        Toast.makeText(app, R.string.ver_code_sent_error, Toast.LENGTH_SHORT).show();
      }
    } else if (mark instanceof RegisterUserTaskMark) {
      dismissProgress();
      if (mark.getStatus() == 0) {
        Toast.makeText(app, R.string.register_success, Toast.LENGTH_SHORT).show();
        if (!activity.isFinishing()) {
          activity.finish();
        }
      } else if (mark.getStatus() == 2) {
        Toast.makeText(app, R.string.register_failed, Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * At zero the button gets its hint text back and becomes clickable again; any other value is
   * shown as plain digits, so 45 displays as "45".
   */
  void updateCountdown(int secondsRemain) {

    if (secondsRemain == 0) {
      verCodeBtn.setText(R.string.ver_code_hint);
      verCodeBtn.setClickable(true);
    } else {
      verCodeBtn.setText("" + secondsRemain);
    }
  }

  private void sendVerCode() {

    String userName = userNameEdit.getText().toString();

    if (!FormatUtil.isMobileNumber(userName) &&
      !FormatUtil.isEmail(userName)) {
      Toast.makeText(app, R.string.login_user_name_error, Toast.LENGTH_SHORT).show();
      return;
    }

    // The button stays unclickable until updateCountdown receives 0, which blocks repeated code
    // requests in the meantime.
    verCodeBtn.setClickable(false);

    startCountdown();

    PushVerCodeTaskMark mark = app.getTaskMarkPool().newPushVerCodeTaskMark(userName);
    app.getServiceWrapper().pushVerificationCode(this, mark, userName);
  }

  private void register() {

    String userName = userNameEdit.getText().toString();
    if (!FormatUtil.isMobileNumber(userName) &&
      !FormatUtil.isEmail(userName)) {
      Toast.makeText(app, R.string.login_user_name_error, Toast.LENGTH_SHORT).show();
      userNameEdit.requestFocus();
      return;
    }

    String password = passwardEdit.getText().toString();
    // Same rule as login: at least six characters, so "abc12" is rejected and "abc123" accepted.
    if (TextUtil.isEmpty(password)
      || password.length() < 6) {
      Toast.makeText(app, R.string.login_password_error, Toast.LENGTH_SHORT).show();
      passwardEdit.requestFocus();
      return;
    }

    String verCode = verCodeEdit.getText().toString();
    // Only emptiness is checked here; any non-empty code is sent as typed.
    if (TextUtil.isEmpty(verCode)) {
      Toast.makeText(app, R.string.ver_code_empty_error, Toast.LENGTH_SHORT).show();
      verCodeEdit.requestFocus();
      return;
    }

    RegisterUserTaskMark mark = app.getTaskMarkPool().newRegisterUserTaskMark(userName, password, verCode);
    app.getServiceWrapper().registerTravelUser(this, mark, userName, password, verCode);
    showProgress(getString(R.string.submitting));
  }

  private void startCountdown() {

    // A running timer is interrupted and dropped before a fresh thread starts, so smsTimer only
    // ever holds the newest countdown.
    if (smsTimer != null) {
      smsTimer.interrupt();
      smsTimer = null;
    }
    smsTimer = new RegisterCountdownThread(this);
    if (smsHandler == null) {
      smsHandler = new RegisterCountdownHandler(this);
    }
    smsTimer.start();
  }

  @Override
  public void onClick(View v) {

    if (v.getId() == R.id.register_main_view_send_captcha_btn) {
      sendVerCode();
    } else if (v.getId() == R.id.register_main_view_register_btn) {
      register();
    }


  }

  @Override
  public void onDestroyView() {

    // A countdown thread that is still set is interrupted when the view goes away; the
    // isInterrupted check skips a thread that is already interrupted.
    if (smsTimer != null && !smsTimer.isInterrupted()) {
      smsTimer.interrupt();
    }
    super.onDestroyView();
  }
}
