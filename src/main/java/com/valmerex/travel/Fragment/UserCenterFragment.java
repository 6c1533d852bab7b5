/*
 * Runs the user center screen. It shows either a login prompt or the logged-in user's avatar and
 * name, plus the cache size and a set of menu entries. refreshUserInfo redraws everything from the
 * session store and is called from initViews, onRefresh, the photo task callback and
 * resetAndRefresh. When the session has no photo, refreshUserInfo requests one with this fragment
 * as callback, and onTaskEvent redraws once the photo is stored. Logging out clears the session
 * either at once or after the push channel is unbound, and then finishes the activity.
 */
package com.valmerex.travel.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvibex.lib.util.FileUtils;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.valmerex.travel.Frame.UserCenterFrame;
import com.valmerex.travel.R;
import com.valmerex.travel.SessionStore;
import com.valmerex.travel.model.UserInfo;
import com.valmerex.travel.request.GetUserPhotoTaskMark;
import com.valmerex.travel.util.IntentLauncher;

import java.io.File;

/**
 * 个人中心
 */
public class UserCenterFragment extends MTravelFragment implements View.OnClickListener,
        TaskCallback {

    @InjectView(R.id.user_center_login_layout)
    LinearLayout loginLayout;

    @InjectView(R.id.user_center_user_layout)
    LinearLayout userLayout;
    @InjectView(R.id.user_center_user_portrait_image)
    SimpleDraweeView avatarImage;

    @InjectView(R.id.user_center_user_name_text)
    TextView userName;

    @InjectView(R.id.user_center_cache_size_text)
    TextView cacheSize;

    @InjectView(R.id.user_center_logout_btn)
    Button logoutBtn;

    /**
     * Only the latest clearing thread is kept. startCacheClear interrupts any earlier one before
     * replacing it.
     */
    private UserCenterRefreshThread cacheThread;
    /**
     * Created once, on the first cache clear, and reused after that.
     */
    UserCenterHandler cacheClearHandler;

    public static final UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_usercenter, null);
    }

    @Override
    public void onRefresh(int mode) {
        refreshUserInfo();
    }

    @Override
    protected void initViews(View v) {
        // Every listed control routes its clicks to onClick, which tells them apart by id.
        v.findViewById(R.id.user_center_login_phone_btn).setOnClickListener(this);
        v.findViewById(R.id.user_center_login_register_btn).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_account).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_member).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_privilege).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_favorite).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_gamification).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_travelskill).setOnClickListener(this);
        v.findViewById(R.id.user_center_clear_cache_btn).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_travelmemo).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_guide).setOnClickListener(this);
        v.findViewById(R.id.user_center_menu_aboutus).setOnClickListener(this);
        v.findViewById(R.id.mysettings_logout).setOnClickListener(this);
        v.findViewById(R.id.mysettings_user_avatar_image).setOnClickListener(this);

        refreshUserInfo();
    }

    @Override
    public void onTaskEvent(TaskMark taskMark, ServiceException e, Object result) {
        // Only photo requests are handled here. Other task marks and the exception argument are
        // ignored.
        if (taskMark instanceof GetUserPhotoTaskMark) {
            // Only a status of 0 that stored a photo redraws; redrawing without one would ask again
            // without end. Any other status leaves the view as it was.
            if (taskMark.getStatus() == 0 && !TextUtil.isEmpty(application.getSessionStore().getPhoto())) {
                refreshUserInfo();
            }
        }
    }

    /**
     * onClick passes menu indices 0 to 7.
     */
    private void openMenuItem(int menuId) {
        IntentLauncher.startUserCenterAdditional(application, menuId);
    }

    /**
     * Toggles between the login layout and the user layout, and shows the logout button only when
     * logged in.
     */
    public void refreshUserInfo() {
        SessionStore session = application.getSessionStore();
        if (session.isLogin()) {
            loginLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
            logoutBtn.setVisibility(View.VISIBLE);

            String sPortrait = session.getPhoto();
            if (TextUtil.isEmpty(sPortrait)) {
                // With no stored photo, an asynchronous request is made. Its completion arrives in
                // onTaskEvent, which calls back into this method.
                GetUserPhotoTaskMark imgTaskmark = application.getTaskMarkPool().getUserPhotoTaskMark();
                application.getServiceWrapper().getUserPhotoUrl(this, imgTaskmark);
            } else {
                try {
                    // 本地文件或网络地址
                    File f = new File(sPortrait);
                    // A value naming an existing regular file is loaded as a file URI. Any other
                    // value is parsed as a URI. Exceptions are swallowed, which leaves the
                    // previous image in place.
                    if (f.isFile()) {
                        avatarImage.setImageURI(Uri.fromFile(f));
                    } else {
                        avatarImage.setImageURI(Uri.parse(sPortrait));
                    }
                } catch (Exception e) {
                }
            }

            // The user info is dereferenced directly, so a logged-in session must return a
            // non-null UserInfo.
            UserInfo userInfo = session.getUserInfo();
            // Shows the nickname first, then the person name. If both are empty, it shows none.
            if (!TextUtil.isEmpty(userInfo.getNiceName())) {
                userName.setText(userInfo.getNiceName());
            } else {
                userName.setText(userInfo.getPersonName());
            }
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.GONE);
        }

        // The cache size is recomputed in both states as the temp directory plus the data
        // directory. For example, 1,048,576 plus 524,288 bytes gives 1,572,864, which is then
        // formatted for display.
        long dataSize = FileUtils.getDirSize(application.getAppStorage().getTempDir());
        dataSize += FileUtils.getDirSize(application.getAppStorage().getDataDir());
        cacheSize.setText(FormatUtil.formatFileSize(dataSize));
    }

    private void openLogin() {
        application.startLogin(true);
    }

    private void logout() {
        SessionStore session = application.getSessionStore();
        String channelId = session.getPushChannelId();
        // Without a push channel, the session is cleared at once.
        if (channelId == null) {
            session.logout();
        } else {
            // 解绑推送通道的请求要带着会话的令牌，所以等它结束后再清除会话
            application.getServiceWrapper().unbindPushChannelID(new TaskCallback() {
                @Override
                public void onTaskEvent(TaskMark mark, ServiceException e, Object result) {
                    // The session is cleared whether or not the unbind request failed.
                    application.getSessionStore().logout();
                }
            }, application.getTaskMarkPool().newUnbindChannelTaskMark(channelId), channelId);
        }
        // The activity finishes right away, without waiting for the unbind callback.
        activity.finish();
    }

    private void clearCache() {
        this.startCacheClear();
        showProgress(getString(R.string.clearcache_progress_hint));
    }

    private void startCacheClear() {
        // Interrupting the previous thread does not wait for it to stop before the new one is
        // created.
        if (cacheThread != null) {
            cacheThread.interrupt();
            cacheThread = null;
        }
        cacheThread = new UserCenterRefreshThread(this);

        if (cacheClearHandler == null) {
            cacheClearHandler = new UserCenterHandler(this);
        }

        cacheThread.start();

    }

    /**
     * Clears the application cache, hides the progress indicator shown by clearCache, and redraws
     * so the new cache size appears.
     */
    public void resetAndRefresh() {
        application.clearCache();
        dismissProgress();
        refreshUserInfo();
    }


    @Override
    public void onClick(View v) {
        // The avatar branch casts the host activity to UserCenterFrame, so this fragment must be
        // hosted by that type.
        if (v.getId() == R.id.mysettings_user_avatar_image) {
            ((UserCenterFrame) activity).openDrawer();
        } else if (v.getId() == R.id.user_center_login_phone_btn) {
            IntentLauncher.startLoginRegister(application, 0);
        } else if (v.getId() == R.id.user_center_login_register_btn) {
            IntentLauncher.startLoginRegister(application, 1);
        } else if (v.getId() == R.id.user_center_menu_account) {
            openMenuItem(0);
        } else if (v.getId() == R.id.user_center_menu_member) {
            openMenuItem(1);
        } else if (v.getId() == R.id.user_center_menu_privilege) {
            openMenuItem(2);
        } else if (v.getId() == R.id.user_center_menu_favorite) {
            openMenuItem(3);
        } else if (v.getId() == R.id.user_center_menu_gamification) {
            openMenuItem(4);
        } else if (v.getId() == R.id.user_center_menu_travelskill) {
            openMenuItem(5);
        } else if (v.getId() == R.id.user_center_menu_travelmemo) {
            openMenuItem(6);
        } else if (v.getId() == R.id.user_center_menu_guide) {
            // The guide entry starts the login flow rather than opening a menu item, so the
            // indices skip it and about-us takes 7.
            openLogin();
        } else if (v.getId() == R.id.user_center_menu_aboutus) {
            openMenuItem(7);
        } else if (v.getId() == R.id.user_center_clear_cache_btn) {
            clearCache();
        } else if (v.getId() == R.id.mysettings_logout) {
            this.logout();
        }
    }
}
