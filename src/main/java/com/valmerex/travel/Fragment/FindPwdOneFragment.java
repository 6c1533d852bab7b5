/*
 * Handles the first step of password recovery. The user enters a phone number or email, and
 * requestVerCode checks it with FormatUtil. It then asks the service wrapper to send a
 * verification code and shows progress in the meantime. When the PushVerCodeTaskMark reports back,
 * onTaskEvent hides the progress. On success it sends message 3002 carrying the trimmed account,
 * so the receiver of sendEvent gets the account that was used.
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
import com.valmerex.travel.request.PushVerCodeTaskMark;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;

public class FindPwdOneFragment extends MTravelFragment implements View.OnClickListener,TaskCallback {

	public FindPwdOneFragment() {
	}

	public static final FindPwdOneFragment newInstance() {
		return new FindPwdOneFragment();
	}
	
	@InjectView(R.id.find_pwd_account)
	EditText accountEdit;
	@InjectView(R.id.find_pwd_fetch_ver_code)
	Button verCodeBtn;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_find_password,
				null);
	}

	@Override
	protected void initViews(View v) {
		verCodeBtn.setOnClickListener(this);
		
	}

	@Override
	public void onTaskEvent(TaskMark mark, ServiceException exception,
			Object result) {
		
		if(mark instanceof PushVerCodeTaskMark){
			dismissProgress();
            if(mark.getStatus() == 0){	// 成功
				Toast.makeText(app, R.string.str_verification_code_send, Toast.LENGTH_SHORT).show();
				// Message.obtain takes a pooled Message. The account is read again from the field,
				// so an edit made while the request was running is what gets sent.
				Message m = Message.obtain();
				m.what=3002;
				m.obj=accountEdit.getText().toString().trim();
				sendEvent(m);
				
			}else if(mark.getStatus() == 2){	// 失败
				Toast.makeText(app, exception.getExMessage(), Toast.LENGTH_SHORT).show();
				
			}
		}		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.find_password_vercode_btn) {
			requestVerCode();
		}
	}

	private void requestVerCode() {
		String account = accountEdit.getText().toString().trim();
		// Rejected only when the account is neither a mobile number nor an email.
		if (!FormatUtil.isMobileNumber(account) && !FormatUtil.isEmail(account)) {
			Toast.makeText(app, R.string.str_enter_phone_or_email_error, Toast.LENGTH_SHORT).show();
		} else {
			PushVerCodeTaskMark pushVerCodeTask = app
					.getTaskMarkPool().newPushVerCodeTaskMark(account);
			// This fragment is the callback, so the result arrives in onTaskEvent.
			app.getServiceWrapper().pushVerificationCode(this, pushVerCodeTask,account);
			showProgress(getString(R.string.string_submitting));
		}
	}


}
