/*
 * Runs the password-change screen. submitChangePassword reads the three trimmed fields and stops
 * with a toast at the first failed check. Otherwise it starts a ChangePasswordTaskMark through the
 * service wrapper, with this fragment as the callback, and shows a progress dialog. onTaskEvent
 * receives the result: it hides the progress, shows a toast, and on success closes the activity. A
 * PushVerCodeTaskMark result is handled too, with toasts only.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.request.ChangePasswordTaskMark;
import com.valmerex.travel.request.PushVerCodeTaskMark;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;

public class ChangePasswordFragment extends MTravelFragment implements View.OnClickListener,TaskCallback  {
	
	public ChangePasswordFragment(){}
	
	public static final ChangePasswordFragment newInstance(){
		return new ChangePasswordFragment();
	}
	
	@InjectView(R.id.change_old_pwd)
	EditText oldPwdEdit;
	@InjectView(R.id.change_new_pwd)
	EditText newPwdEdit;
	@InjectView(R.id.change_check_pwd)
	EditText checkPwdEdit;
	@InjectView(R.id.change_password_commit)
	Button commitBtn;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_change_password, null);
	}

	@Override
	protected void initViews(View v) {

		commitBtn.setOnClickListener(this);
	}

	@Override
	public void onTaskEvent(TaskMark mark, ServiceException exception,
			Object result) {
		
		// Only statuses 0 and 2 are acted on; any other value produces no toast.
		if(mark instanceof PushVerCodeTaskMark){
            if(mark.getStatus() == 0){	// 成功
				Toast.makeText(app, R.string.str_verification_code_send, Toast.LENGTH_SHORT).show();	
			}else if(mark.getStatus() == 2){	// 失败
				// The message is read from exception, so this branch depends on a non-null
				// exception arriving with status 2.
				Toast.makeText(app, exception.getExMessage(), Toast.LENGTH_SHORT).show();		
			}
		}else if(mark instanceof ChangePasswordTaskMark){
			// Progress is dismissed before the status check, so it closes whatever the outcome.
			// The verification-code branch above does not dismiss it.
			dismissProgress();
			if(mark.getStatus() == 0){
				
				Toast.makeText(app, R.string.str_password_update_success, Toast.LENGTH_SHORT).show();
				
				// The guard skips finish when the activity is already closing.
				if (!activity.isFinishing()) {
					activity.finish();
				}
				
			}else if(mark.getStatus() == 2){
				Toast.makeText(app, R.string.str_password_update_failed_with_error, Toast.LENGTH_SHORT).show();			
			}
		}		
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.modify_pwd_commit){
			submitChangePassword();
	    }
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();		
	}	

	private void submitChangePassword() {
		// All three inputs are trimmed, so spaces around a password are dropped before both the
		// checks and the request.
		String oldPwd = oldPwdEdit.getText().toString()
				.trim();
		String newPwd = newPwdEdit.getText().toString().trim();
		String checkPwd = checkPwdEdit.getText().toString().trim();
		
		// Checks run in order and stop at the first failure: empty field, then mismatch, then
		// length. For example, "abc" typed twice passes the match check but fails on length, since
		// 3 < 6. The old password gets no length check.
		if (TextUtil.isEmpty(oldPwd)||TextUtil.isEmpty(newPwd)
				|| TextUtil.isEmpty(checkPwd)) {// 输入不完整
			Toast.makeText(app, R.string.str_enter_pwd, Toast.LENGTH_SHORT).show();
			
		}else if (!newPwd.equals(checkPwd)) {// 密码与确认密码不一致
			Toast.makeText(app, R.string.str_modify_pwd_diff, Toast.LENGTH_SHORT).show();
		}else if(newPwd.length() < 6){ //密码长度不对
			Toast.makeText(app, R.string.str_error_pwd_length, Toast.LENGTH_SHORT).show();
		}else {
			// Each submit takes a new task mark from the pool. The request is sent before the
			// progress dialog appears, and its result comes back through onTaskEvent.
			ChangePasswordTaskMark changePwdTask = app.getTaskMarkPool().newChangePasswordTaskMark();
			app.getServiceWrapper().changeUserPassword(
					ChangePasswordFragment.this,
					changePwdTask, oldPwd, newPwd);
			showProgress(getString(R.string.string_submitting));
		}
	}

}
