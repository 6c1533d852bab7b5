/*
 * Shows a login form with the username prefilled from the last login name. The login button checks
 * the input and hands it to the service wrapper, with this fragment as the callback, then shows a
 * progress dialog. onTaskEvent closes the dialog when a LoginUserTaskMark reports back; it toasts
 * the result and finishes the host activity on success. The other two buttons start the
 * find-password screen or send a Message through sendMessage.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.request.LoginUserTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

public class LoginFragment extends MTravelFragment implements View.OnClickListener, TaskCallback {

  @InjectView(R.id.login_user_name)
  EditText userNameEdit;
  @InjectView(R.id.login_password)
  EditText passwordEdit;
  @InjectView(R.id.login_btn)
  Button loginBtn;
  @InjectView(R.id.login_find_pwd_btn)
  Button findPwdBtn;
  @InjectView(R.id.login_register_btn)
  Button registerBtn;

  public static final LoginFragment newInstance() {
    return new LoginFragment();
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_user_login, null);
  }

  @Override
  protected void initViews(View view) {

    loginBtn.setOnClickListener(this);
    findPwdBtn.setOnClickListener(this);
    registerBtn.setOnClickListener(this);

    // Only a non-empty stored name is written, so otherwise the field keeps its current text.
    String userName = app.getSessionStore().getLastLoginName();
    if (!TextUtil.isEmpty(userName)) {
      userNameEdit.setText(userName);
    }


  }

  @Override
  public void onTaskEvent(TaskMark mark, ServiceException exc, Object extra) {

    // Every LoginUserTaskMark event closes the progress dialog, but only status 0 and status 2
    // give feedback; any other status leaves the screen as it is.
    if (mark instanceof LoginUserTaskMark) {
      dismissProgress();
      if (mark.getStatus() == 0) {// 登陆成功
        Toast.makeText(app, R.string.login_success, Toast.LENGTH_SHORT).show();
        if (!activity.isFinishing()) {
          activity.finish();
        }
      } else if (mark.getStatus() == 2) { // 登陆失败
        Toast.makeText(app, R.string.login_failed, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void login() {

    String userName = userNameEdit.getText().toString();
    // The username must pass as either a mobile number or an email; failing both shows an error
    // and moves focus to the field without sending anything.
    if (!FormatUtil.isMobileNumber(userName) && !FormatUtil.isEmail(userName)) {
      Toast.makeText(app, R.string.login_user_name_error, Toast.LENGTH_SHORT).show();
      userNameEdit.requestFocus();
      return;
    }

    // Passwords shorter than six characters are rejected, so "abc12" fails while "abc123" passes
    // this check.
    String password = passwordEdit.getText().toString();
    //TODO, 密碼是什麼格式
    if (TextUtil.isEmpty(password)
      || password.length() < 6) {
      Toast.makeText(app, R.string.login_password_error, Toast.LENGTH_SHORT).show();
      passwordEdit.requestFocus();
      return;
    }

    // The mark taken from the pool identifies this request when it comes back to onTaskEvent,
    // which matches it by type.
    LoginUserTaskMark mark = app.getTaskMarkPool().newLoginUserTaskMark(userName, password);
    app.getServiceWrapper().loginTravelUser(this, mark, userName, password);
    showProgress(getString(R.string.submitting));
  }

  @Override
  public void onClick(View v) {

    if (v.getId() == R.id.login_login_btn) {
      login();
    } else if (v.getId() == R.id.login_find_pwd_btn) {
      IntentLauncher.startFindPassword(app);
    } else if (v.getId() == R.id.login_register_btn) {
      Message msg = Message.obtain();
      msg.what = 2001;
      sendMessage(msg);
    }
  }

}
