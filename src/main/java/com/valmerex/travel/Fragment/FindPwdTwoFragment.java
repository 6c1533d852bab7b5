/*
 * Runs the password-recovery step where the user enters a new password twice plus a verification
 * code for a login id, and may ask for the code again. The login id travels in the arguments
 * bundle: newInstance writes it, onCreate reads it, setLoginId can replace it and
 * onSaveInstanceState writes the current value back. Both requests go through the application's
 * service wrapper with a mark from its task mark pool, and onTaskEvent tells their results apart
 * by mark class. The code button is unclickable from the start of each countdown until
 * updateCountdown receives zero.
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
import com.valmerex.travel.request.ResetPasswordTaskMark;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

public class FindPwdTwoFragment extends MTravelFragment implements View.OnClickListener, TaskCallback
{
    @InjectView(R.id.find_pwd_newpwd_edit)
    EditText newPwdEdit;
    @InjectView(R.id.find_pwd_check_edit)
    EditText checkPwdEdit;
    @InjectView(R.id.find_pwd_vercode_edit)
    EditText verCodeEdit;

    @InjectView(R.id.find_pwd_vercode_btn)
    TextView verCodeBtn;
    @InjectView(R.id.find_pwd_commit_btn)
    Button commitBtn;

    private String loginId;

    private FindPwdCountdownThread countdownThread;
    /**
     * Created on the first startCountdown and reused by every later countdown.
     */
    FindPwdCountdownHandler countdownHandler;

    public static final FindPwdTwoFragment newInstance(String logid)
    {
        FindPwdTwoFragment fragment = new FindPwdTwoFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("find_pwd_login_id", logid);
        fragment.setArguments(localBundle);
        return fragment;
    }

    private void requestVerCode()
    {
        // The button is disabled and a fresh countdown started before the request goes out, so it
        // cannot be tapped again until the count reaches zero; the outcome arrives in onTaskEvent
        // as a PushVerCodeTaskMark.
        verCodeBtn.setClickable(false);
        startCountdown();
        PushVerCodeTaskMark mark = application.getTaskMarkPool().newPushVerCodeTaskMark(loginId);
        application.getServiceWrapper().pushVerificationCode(this, mark, loginId);
    }

    /**
     * Shows the remaining seconds, or re-enables the button once the countdown reaches zero.
     */
    void updateCountdown(int count)
    {
        if (count == 0)
        {
            verCodeBtn.setText(R.string.find_pwd_vercode_tips);
            verCodeBtn.setClickable(true);
        }
        else
        {
            // Concatenating with an empty string passes text, so 45 shows as "45"; passing the int
            // alone would select the resource-id overload of setText.
            verCodeBtn.setText("" + count);
        }
    }

    private void submitNewPwd()
    {
        // Values are trimmed, so a field holding only spaces counts as empty and surrounding
        // spaces never cause a password mismatch.
        String newPwdStr = newPwdEdit.getText().toString().trim();
        String checkPwdStr = checkPwdEdit.getText().toString().trim();
        String verCodeStr = verCodeEdit.getText().toString().trim();

        // Emptiness is checked before equality, so with any field blank the user sees the
        // empty-input toast even if the two passwords also differ.
        if (TextUtil.isEmpty(newPwdStr) || TextUtil.isEmpty(checkPwdStr)
                || TextUtil.isEmpty(verCodeStr))
        {
            Toast.makeText(application, R.string.find_pwd_input_empty_tips, Toast.LENGTH_SHORT).show();
        }
        else if (!newPwdStr.equals(checkPwdStr))
        {
            Toast.makeText(application, R.string.request_login_register_pwd_not_equal, Toast.LENGTH_SHORT).show();
        }
        else
        {
            ResetPasswordTaskMark resetMark = application.getTaskMarkPool().newResetPasswordTaskMark();
            application.getServiceWrapper().resetUserPassword(this, resetMark, loginId, newPwdStr, verCodeStr);
            // The progress indicator stays up until onTaskEvent receives the
            // ResetPasswordTaskMark, whatever its status.
            showProgress(getString(R.string.resetting_pwd));
        }
    }

    private void startCountdown()
    {
        // The previous thread is interrupted and dropped before the new one is created, so the
        // field only ever refers to the latest countdown.
        if (countdownThread != null)
        {
            countdownThread.interrupt();
            countdownThread = null;
        }
        countdownThread = new FindPwdCountdownThread(this);
        if (countdownHandler == null)
        {
            countdownHandler = new FindPwdCountdownHandler(this);
        }
        countdownThread.start();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_find_pwd_two, null);
    }

    @Override
    protected void initViews(View view)
    {
        verCodeBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        // A countdown begins as soon as the views exist, as in requestVerCode, so the button
        // starts out unclickable.
        verCodeBtn.setClickable(false);
        startCountdown();
    }

    @Override
    public void onTaskEvent(TaskMark mark, ServiceException e, Object data)
    {
        if (mark instanceof PushVerCodeTaskMark)
        {
            // Status 0 shows the success toast and 2 the failure toast; any other status is
            // ignored.
            if (mark.getStatus() == 0)
            {
                Toast.makeText(application, R.string.find_pwd_vercode_task_complete_tips, Toast.LENGTH_SHORT).show();
            }
            else if (mark.getStatus() == 2)
            {
                Toast.makeText(application, R.string.find_pwd_vercode_task_failed_tips, Toast.LENGTH_SHORT).show();
            }

        }
        else if (mark instanceof ResetPasswordTaskMark)
        {
            dismissProgress();
            if (mark.getStatus() == 0)
            {
                Toast.makeText(application, R.string.reset_pwd_success, Toast.LENGTH_SHORT).show();
                // Returning early avoids calling finish on an activity that is already finishing.
                if (activity.isFinishing()){
                    return;
                }
                activity.finish();
            }
            else if (mark.getStatus() == 2)
            {
                Toast.makeText(application, R.string.reset_pwd_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setLoginId(String loginId)
    {
        // Must run after the views are injected, because the three input fields are cleared
        // directly; later requests and onSaveInstanceState use the new id.
        this.loginId = loginId;

        newPwdEdit.setText("");
        checkPwdEdit.setText("");
        verCodeEdit.setText("");
    }

    @Override
    public void onClick(View v)
    {
        // Only these two ids do anything; clicks from any other view are ignored.
        if (v.getId() == R.id.modify_pwd_send_captcha_btn)
        {
            requestVerCode();
        }
        else if (v.getId() == R.id.modify_pwd_commit)
        {
            submitNewPwd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loginId = getArguments().getString("find_pwd_login_id");
    }

    @Override
    public void onDestroyView()
    {
        if (countdownThread != null)
        {
            // Interrupts a live countdown thread before the views are released; the field still
            // refers to it afterwards.
            if (!countdownThread.isInterrupted())
            {
                countdownThread.interrupt();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Writes the current id into the arguments rather than outState, so an id set through
        // setLoginId survives recreation and is what onCreate reads back.
        getArguments().putString("find_pwd_login_id", loginId);
        super.onSaveInstanceState(outState);
    }

}
