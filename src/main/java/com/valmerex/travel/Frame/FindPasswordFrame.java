/*
 * Runs a two-step password-recovery flow in one container by swapping FindPwdOneFragment and
 * FindPwdTwoFragment by tag, with currentTag recording which step is shown. Step one is shown on
 * create. A message with what 3002 carries a login id in obj and moves to step two. The back key,
 * or a click on main_back_btn, returns from step two to step one; from step one the key falls to
 * the superclass and the click finishes the activity.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.Fragment.FindPwdOneFragment;
import com.valmerex.travel.Fragment.FindPwdTwoFragment;

public class FindPasswordFrame extends MTravelFrame implements View.OnClickListener {

    @InjectView(R.id.back_btn) ImageView  backButton;

    private FindPwdOneFragment pwdOneFragment;
    /**
     * Only ever holds one of the two tag constants, which is what the reference comparisons below
     * depend on.
     */
    private String currentTag;

    private FindPwdTwoFragment pwdTwoFragment;
    private FragmentManager fragmentManager;

    @Override
    public void onMessage(Message message)
    {
        switch (message.what)
        {
            // The obj must be a String login id, or the cast fails; every other what value goes to
            // the superclass.
            case 3002:
                showStepTwo((String) message.obj);
                break;
            default:
                super.onMessage(message);
        }

    }

    private void showStepTwo(String loginId)
    {
        currentTag = FRAGMENT_TAG_TWO;
        // A fragment already registered under the tag is reused and given the new login id after
        // its replace is committed; otherwise a new one is created with the id.
        pwdTwoFragment = (FindPwdTwoFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_TWO);
        if (pwdTwoFragment == null)
        {
            pwdTwoFragment = FindPwdTwoFragment.newInstance(loginId);
            fragmentManager.beginTransaction().replace(R.id.frame_layout,pwdTwoFragment,FRAGMENT_TAG_TWO).commit();
        }
        else
            {
                fragmentManager.beginTransaction().replace(R.id.frame_layout,pwdTwoFragment,FRAGMENT_TAG_TWO).commit();
                pwdTwoFragment.setLoginId(loginId);
            }
    }

    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event)
    {
        if(KeyEvent.KEYCODE_BACK == keyCode)
        {
            // The reference comparison matches because currentTag is only assigned these same
            // constants.
            if(currentTag == FRAGMENT_TAG_TWO)
            {
                showStepOne();
                return true;
            }

        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view)
    {
        // Clicks on any other view id are ignored.
        if(view.getId() == R.id.main_back_btn)
        {
            if(currentTag == FRAGMENT_TAG_TWO)
            {
                showStepOne();
                return;
            }
            finish();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        fragmentManager = getSupportFragmentManager();
        bindListeners();

        showStepOne();
    }

    private void showStepOne()
    {
        currentTag = FRAGMENT_TAG_ONE;
        // The first lookup caches the step-one fragment in the field, so later calls skip
        // findFragmentByTag and the fragment instance is reused.
        if (pwdOneFragment == null)
        {
            pwdOneFragment = (FindPwdOneFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_ONE);
            if (pwdOneFragment == null)
                pwdOneFragment = FindPwdOneFragment.newInstance();

        }
        // replace removes whichever step fragment sits in frame_layout, so only one step is
        // attached at a time.
        fragmentManager.beginTransaction().replace(R.id.frame_layout,pwdOneFragment,FRAGMENT_TAG_ONE).commit();
    }

    private void bindListeners(){
        // Only backButton gets this listener.
        backButton.setOnClickListener(this);
    }

    private static final String FRAGMENT_TAG_ONE = "fragment_tag_one";
    private static final String FRAGMENT_TAG_TWO = "fragment_tag_two";
}
