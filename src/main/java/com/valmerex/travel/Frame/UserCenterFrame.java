/*
 * The main user-center screen: it shows UserCenterFragment and offers a drawer menu for changing
 * the avatar. A photo taken with the camera (request 1001) or an image picked from the gallery
 * (request 1002) is turned into a file path in onActivityResult. That path then goes to
 * uploadAvatar, which saves it in the session, tells the page with code 2008, and starts the
 * upload. photoUri has to survive between openCamera and the result, so it is saved in
 * onSaveInstanceState and restored in onCreate. On resume the drawer is dismissed, and the frame
 * finishes if the user is logged out.
 */
package com.valmerex.travel.Frame;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.SessionStore;
import com.valmerex.travel.Fragment.MTravelFragment;
import com.valmerex.travel.Fragment.UserCenterFragment;
import com.valmerex.travel.request.SetUserPhotoTaskMark;
import com.valmerex.travel.util.GeoAndPathUtil;
import com.ixvibex.ui.widget.VerDrawerLayout;

public class UserCenterFrame extends MDrawerTravelFrame implements OnClickListener {

    /**
     * Package-private so that UserCenterFrame$$ViewInjector can assign it.
     */
    @InjectView(R.id.frame_topbar_back_imgview)
    ImageView backBtn;
    
    /**
     * Set by openCamera before the capture starts, kept across a recreation, and read back in
     * onActivityResult for request 1001.
     */
    private Uri photoUri;
    /**
     * Set in onCreate before showUserCenter uses it.
     */
    private FragmentManager fragmentManager;
    private SessionStore session;

    /**
     * Passes the message to the MTravelFragment shown in user_center_tab_fragment.
     * @param message the message id
     */
    private void notifyFragments(int message) {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.user_center_tab_fragment);
        if (fragment instanceof MTravelFragment) {
            ((MTravelFragment) fragment).onFrameMessage(message);
        }
    }

    /**
     * The path is saved and the page is notified first, so the new avatar can be shown before the
     * upload request is made. The task mark is obtained from the pool using the same path.
     */
    private void uploadAvatar(String imgUri) {
        this.application.getSessionStore().savePhoto(imgUri);
        this.notifyFragments(2008);
        SetUserPhotoTaskMark taskMark = application.getTaskMarkPool().getSetUserPhotoTaskMark(imgUri);
        application.getServiceWrapper().setUserPhotoUrl(null, taskMark, imgUri);
    }

    /**
     * show the user center fragment.
     */
    private void showUserCenter() {
        // Reuses a fragment already known under the tag, for example after recreation, and creates
        // a new one otherwise.
        UserCenterFragment userCenterFragment = (UserCenterFragment) this.fragmentManager.findFragmentByTag("fragment_tag_user_center");
        if (userCenterFragment == null) {
            userCenterFragment = UserCenterFragment.newInstance();
        }
        // commitAllowingStateLoss lets the swap go ahead even if state was already saved.
        this.fragmentManager.beginTransaction().replace(R.id.user_center_tab_fragment, userCenterFragment, "fragment_tag_user_center").commitAllowingStateLoss();
    }

    // 打开相机
    private void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Inserts an empty image row into external media to get a content Uri. The camera
            // writes the full-size photo there, through EXTRA_OUTPUT.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Request code 1001 is the one onActivityResult matches for camera results.
            startActivityForResult(intent, 1001);
        } catch (Exception ex) {
            // Any failure here is logged and reported to the user, as no result will arrive.
            ex.printStackTrace();
            Toast.makeText(UserCenterFrame.this, getResources().getString(R.string.user_center_user_avatar_select_fail_prompt_txt), Toast.LENGTH_SHORT).show();
            // If the row was created but the camera could not be started, the row is removed
            // again; a failed insert leaves nothing to remove.
            if (photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
            }
        }
    }

    // 打开图库
    private void openGallery() {
        try {
            Intent intent = new Intent();
            // Any image type is accepted. The chooser lets the user pick the app, and the result
            // comes back under request code 1002.
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            this.startActivityForResult(Intent.createChooser(intent,
                    getResources().getString(R.string.user_center_user_avatar_select_prompt_txt)), 1002);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(UserCenterFrame.this, getResources().getString(R.string.user_center_user_avatar_select_fail_prompt_txt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        // The drawer is still open when the user returns from the camera or gallery, since
        // starting them does not close it; it is dismissed here on every resume.
        VerDrawerLayout drawerLayout = (VerDrawerLayout) this.findViewById(R.id.ly_main);
        if (drawerLayout != null) {
            View leftView = this.findViewById(R.id.frame_user_center_user_drawer_menu_ll);
            if (drawerLayout.isDrawerOpen(leftView)) {
                drawerLayout.dismissDrawer(leftView);
            }
        }
        SessionStore sessionStore = this.application.getSessionStore();
        // Checked on every resume, so a logout elsewhere closes this screen.
        if (!sessionStore.isLogin()) {
            this.finish();
        } else {
            // Code -9999 goes to the visible page only if it is an MTravelFragment.
            this.notifyFragments(-9999);
        }
    }

    @Override
    public void onMessage(Message msg) {
        if (!this.isFinishing()) {
            // Once finishing, neither the base handling nor the forwarding runs; only codes 3000
            // and 3001 are passed on to the page.
            super.onMessage(msg);
            switch (msg.what) {
                case 3000:
                case 3001:
                    this.notifyFragments(msg.what);
                    break;
            }
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean success = false;
        // Back first closes an open drawer and reports the key as handled. Only when no drawer was
        // closed does the base class get the key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            VerDrawerLayout drawerLayout = (VerDrawerLayout) this.findViewById(R.id.ly_main);
            if (drawerLayout != null) {
                View leftView = this.findViewById(R.id.frame_user_center_user_drawer_menu_ll);
                if (drawerLayout.isDrawerOpen(leftView)) {
                    drawerLayout.closeDrawer(leftView);
                    success = true;
                }
            }
            if (!success) {
                success = super.handleKeyDown(keyCode, event);
            }
        } else {
            success = super.handleKeyDown(keyCode, event);
        }
        return success;
    }

    @Override
    public View createContentView() {
        // The inflated menu holds three buttons (cancel, take photo, pick from gallery), and this
        // frame handles clicks on all of them.
        View contentMenuView = LayoutInflater.from(this).inflate(R.layout.layer_drawer_user_center_user_menu, null);
        View btn = contentMenuView.findViewById(R.id.drawer_user_center_user_cancel_btn);
        btn.setOnClickListener(this);
        btn = contentMenuView.findViewById(R.id.drawer_user_center_user_take_photo_btn);
        btn.setOnClickListener(this);
        btn = contentMenuView.findViewById(R.id.drawer_user_center_user_select_from_gallery_btn);
        btn.setOnClickListener(this);
        return contentMenuView;
    }

    public void openDrawer() {
        VerDrawerLayout drawerLayout = (VerDrawerLayout) this.findViewById(R.id.ly_main);
        if (drawerLayout != null) {
            View leftView = this.findViewById(R.id.frame_user_center_user_drawer_menu_ll);
            // Opens the drawer only when it is closed and contentView, a superclass field, is set;
            // otherwise the call does nothing.
            if (!drawerLayout.isDrawerOpen(leftView) && this.contentView != null) {
                drawerLayout.openDrawer(leftView);
            }
        }
    }

    public void closeDrawer() {
        VerDrawerLayout drawerLayout = (VerDrawerLayout) this.findViewById(R.id.ly_main);
        if (drawerLayout != null) {
            View leftView = this.findViewById(R.id.frame_user_center_user_drawer_menu_ll);
            // Closes the drawer only when it is open and contentView is set.
            if (drawerLayout.isDrawerOpen(leftView) && this.contentView != null) {
                drawerLayout.closeDrawer(leftView);
            }
        }
    }

    // 获取图片路径 响应startActivityForResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Asks only for the DATA column, which holds the file path of a media row.
        String[] proj = {MediaStore.Images.Media.DATA};
        // Results that are not RESULT_OK, or that carry another request code, are ignored without
        // a message; a cancelled camera result deletes the empty row that openCamera inserted.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // photoUri can be null here when this instance was recreated without a saved value.
            if (null == photoUri) {
                Toast.makeText(UserCenterFrame.this, getResources().getString(R.string.user_center_user_avatar_select_fail_prompt_txt), Toast.LENGTH_SHORT).show();
                return;
            }
            String imgPath = null;
            try {
                // Reads the file path of the row the camera wrote to. Any exception is swallowed
                // and leaves imgPath null, which leads to the failure toast below.
                Cursor cursor = managedQuery(photoUri, proj, null, null, null);
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    // The path is read from the first row of the result.
                    cursor.moveToFirst();
                    imgPath = cursor.getString(column_index);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        cursor.close();
                }
            } catch (Exception ex) {
            }

            if (imgPath != null) {
                this.uploadAvatar(imgPath);
            } else {
                Toast.makeText(UserCenterFrame.this, getResources().getString(R.string.user_center_user_avatar_select_fail_prompt_txt), Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            // The gallery returns the selected item as the Uri in the result intent.
            Uri uri = data.getData();
            if (uri == null) {
                Toast.makeText(UserCenterFrame.this, getResources().getString(R.string.user_center_user_avatar_select_fail_prompt_txt), Toast.LENGTH_SHORT).show();
                return;
            }
            // 通过uri获取真实路径
            String tempImgPath = GeoAndPathUtil.getPathFromUri(UserCenterFrame.this, uri);
            if (tempImgPath != null) {
                this.uploadAvatar(tempImgPath);
            } else {
                Toast.makeText(UserCenterFrame.this, getResources().getString(R.string.user_center_user_avatar_select_fail_prompt_txt), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1001 && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            // Cleared after the delete, so a later result cannot delete the same row again.
            photoUri = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A recreated instance reads this value back in onCreate, and onActivityResult runs after
        // onCreate, so the camera result still finds its Uri.
        outState.putParcelable("photo_uri", photoUri);
    }

    @Override
    public void onClick(View v) {
        // Clicks from the back button and from the three drawer buttons all arrive here,
        // dispatched by view id.
        switch (v.getId()) {
            case R.id.frame_topbar_back_imgview:
                this.finish();
                break;
            case R.id.drawer_user_center_user_cancel_btn:
                this.closeDrawer();
                break;
            case R.id.drawer_user_center_user_take_photo_btn:
                this.openCamera();
                break;
            case R.id.drawer_user_center_user_select_from_gallery_btn:
                this.openGallery();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, so a pending camera result can be matched to its row.
            this.photoUri = savedInstanceState.getParcelable("photo_uri");
        }
        // The layout must be set before backBtn is used and before the fragment is placed in
        // user_center_tab_fragment.
        this.setContentView(R.layout.frame_user_center);
        this.fragmentManager = this.getSupportFragmentManager();
        this.session = this.application.getSessionStore();
        this.backBtn.setOnClickListener(this);
        this.showUserCenter();
    }

}
