/*
 * Hosts a single user-center page, chosen by the "user_center_type" intent extra (0 to 7), in the
 * user_center_tab_fragment container. The top bar title follows the page that was chosen. Each
 * show method records the type, swaps its fragment in by tag (reusing an existing one), and then
 * calls updateTitle, which reads that recorded type. On resume the frame closes if the user is
 * logged out; otherwise it forwards code -9999 to the page. Incoming messages 3000 and 3001 are
 * forwarded the same way.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.SessionStore;
import com.valmerex.travel.Fragment.AboutUsFragment;
import com.valmerex.travel.Fragment.ChangePasswordFragment;
import com.valmerex.travel.Fragment.FavorLineFragment;
import com.valmerex.travel.Fragment.FeedbackFragment;
import com.valmerex.travel.Fragment.MTravelFragment;
import com.valmerex.travel.Fragment.MessageFragment;
import com.valmerex.travel.Fragment.OrderFragment;
import com.valmerex.travel.Fragment.TouristFragment;
import com.valmerex.travel.Fragment.UserInfoFragment;

public class UserCenterAdditionalFrame extends MTravelFrame implements OnClickListener {

    /**
     * Package-private so that UserCenterAdditionalFrame$$ViewInjector can assign it directly.
     */
    @InjectView(R.id.frame_topbar_sub_title_tv)
    TextView titleView;
    @InjectView(R.id.frame_topbar_back_imgview)
    ImageView backBtn;

    /**
     * Set in onCreate before showFragment runs; every show method uses it.
     */
    private FragmentManager fragmentManager;
    /**
     * -1 means no page. It is first set from the intent, then set again by the show method that
     * runs, and updateTitle reads it.
     */
    private int fragmentType = -1;

    /**
     * Forwards a message id to the page in user_center_tab_fragment if it is an MTravelFragment;
     * other fragments are skipped.
     */
    private void notifyFragments(int message) {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.user_center_tab_fragment);
        if (fragment instanceof MTravelFragment) {
            ((MTravelFragment) fragment).onFrameMessage(message);
        }
    }

    /**
     * Codes 0 to 7 each map to one page. Any other value, such as the default -1, matches no case
     * and leaves the container as it is.
     */
    private void showFragment(int fragmentType) {
        switch (fragmentType) {
            case 0:
                this.showFavorFragment();
                break;
            case 1:
                this.showUserInfoFragment();
                break;
            case 2:
                this.showPasswordFragment();
                break;
            case 3:
                this.showTouristFragment();
                break;
            case 4:
                this.showOrderFragment();
                break;
            case 5:
                this.showMessageFragment();
                break;
            case 6:
                this.showFeedbackFragment();
                break;
            case 7:
                this.showAboutFragment();
                break;
        }
    }

    /**
     * Must run after fragmentType is set, since the title is chosen from it. An unknown type
     * leaves title null, and the current text stays.
     */
    private void updateTitle() {
        String title = null;
        switch (this.fragmentType) {
            case 0:
                title = getString(R.string.user_center_item_favor_text);
                break;
            case 1:
                title = getString(R.string.user_center_item_settings_text);
                break;
            case 2:
                title = getString(R.string.user_center_item_change_pwd_text);
                break;
            case 3:
                title = getString(R.string.user_center_item_tourist_text);
                break;
            case 4:
                title = getString(R.string.user_center_item_order_text);
                break;
            case 5:
                title = getString(R.string.user_center_item_message_text);
                break;
            case 6:
                title = getString(R.string.user_center_item_feedback_text);
                break;
            case 7:
                title = getString(R.string.user_center_item_about_text);
                break;
        }
        if (title != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Show my favor fragment.
     */
    private void showFavorFragment() {
        // The type is recorded first, so that the updateTitle call at the end picks the matching
        // title.
        this.fragmentType = 0;
        // Looks up a fragment already known under this tag, for example one the fragment manager
        // restored after recreation, and creates one only if none is found.
        FavorLineFragment favorLineFragment = (FavorLineFragment) this.fragmentManager.findFragmentByTag("fragment_tag_my_favor");
        if (favorLineFragment == null) {
            favorLineFragment = FavorLineFragment.newInstance();
        }
        // This page commits with commitAllowingStateLoss, which does not throw if state was
        // already saved. The other pages use commit, which does throw in that case.
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, favorLineFragment, "fragment_tag_my_favor").commitAllowingStateLoss();
        this.updateTitle();
    }

    /**
     * show user info fragment.
     */
    private void showUserInfoFragment() {
        this.fragmentType = 1;
        UserInfoFragment userInfoFragment = (UserInfoFragment) this.fragmentManager.findFragmentByTag("fragment_tag_user_info");
        if (userInfoFragment == null) {
            userInfoFragment = UserInfoFragment.newInstance();
        }
        // replace removes whatever fragment is currently in the container before adding this one.
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, userInfoFragment, "fragment_tag_user_info").commit();
        this.updateTitle();
    }

    /**
     * show change password fragment.
     */
    private void showPasswordFragment() {
        this.fragmentType = 2;
        ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.fragmentManager.findFragmentByTag("fragment_tag_change_pwd");
        if (changePasswordFragment == null) {
            changePasswordFragment = ChangePasswordFragment.newInstance();
        }
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, changePasswordFragment, "fragment_tag_change_pwd").commit();
        this.updateTitle();
    }

    /**
     * show the tourist fragment.
     */
    private void showTouristFragment() {
        this.fragmentType = 3;
        TouristFragment touristFragment = (TouristFragment) this.fragmentManager.findFragmentByTag("fragment_tag_touristor");
        if (touristFragment == null) {
            // A newly created tourist page always gets the arguments false, 0 and 0; a reused one
            // keeps the arguments it already had.
            touristFragment = TouristFragment.newInstance(false, 0, 0);
        }
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, touristFragment, "fragment_tag_touristor").commit();
        this.updateTitle();
    }

    /**
     * show the user orders fragment.
     */
    private void showOrderFragment() {
        this.fragmentType = 4;
        OrderFragment orderFragment = (OrderFragment) this.fragmentManager.findFragmentByTag("fragment_tag_order");
        if (orderFragment == null) {
            orderFragment = OrderFragment.newInstance();
        }
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, orderFragment, "fragment_tag_order").commit();
        this.updateTitle();
    }

    /**
     * show the user message fragment.
     */
    private void showMessageFragment() {
        this.fragmentType = 5;
        MessageFragment messageFragment = (MessageFragment) this.fragmentManager.findFragmentByTag("fragment_tag_message");
        if (messageFragment == null) {
            messageFragment = MessageFragment.newInstance();
        }
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, messageFragment, "fragment_tag_message").commit();
        this.updateTitle();
    }

    /**
     * show the feedback fragment.
     */
    private void showFeedbackFragment() {
        this.fragmentType = 6;
        FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragmentManager.findFragmentByTag("fragment_tag_feedback");
        if (feedbackFragment == null) {
            feedbackFragment = FeedbackFragment.newInstance();
        }
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, feedbackFragment, "fragment_tag_feedback").commit();
        this.updateTitle();
    }

    /**
     * show the about us fragment.
     */
    private void showAboutFragment() {
        this.fragmentType = 7;
        AboutUsFragment aboutUsFragment = (AboutUsFragment) this.fragmentManager.findFragmentByTag("fragment_tag_about");
        if (aboutUsFragment == null) {
            aboutUsFragment = AboutUsFragment.newInstance();
        }
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, aboutUsFragment, "fragment_tag_about").commit();
        this.updateTitle();
    }

    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        // Checked on every resume, so logging out on another screen closes this one when the user
        // returns.
        SessionStore sessionStore = this.application.getSessionStore();
        if (!sessionStore.isLogin()) {
            this.finish();
        } else {
            // Code -9999 goes only to the visible page, and only if it is an MTravelFragment.
            this.notifyFragments(-9999);
        }
    }

    @Override
    public void onMessage(Message msg) {
        // Once finishing, neither the base handling nor the forwarding runs.
        if (!this.isFinishing()) {
            super.onMessage(msg);
            // Only 3000 and 3001 are forwarded to the page; the base class handles every code that
            // reaches it.
            switch (msg.what) {
                case 3000:
                case 3001:
                    this.notifyFragments(msg.what);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_topbar_back_imgview:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.frame_user_center_additional);
        this.fragmentManager = this.getSupportFragmentManager();
        Intent intent = this.getIntent();
        if (intent != null) {
            // Without the extra, the default -1 is kept.
            this.fragmentType = intent.getIntExtra("user_center_type", -1);
        }
        if (this.fragmentType == -1) {
            // finish does not stop onCreate. The listener is still set, and showFragment(-1) shows
            // nothing, so the frame simply closes.
            this.finish();
        }
        this.backBtn.setOnClickListener(this);
        this.showFragment(this.fragmentType);
    }

}
