/*
 * Chooses the app's first screen: on first launch it stores a launch flag and shows a guide
 * fragment, and on later launches a preview fragment. When recreated with the guide already held
 * by the fragment manager, it adds nothing. Message 2000 then replaces this screen with
 * TravelMainFrame.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.valmerex.travel.R;
import com.valmerex.travel.Fragment.MainGuideFragment;
import com.valmerex.travel.Fragment.MainPreviewFragment;

public class SplashFrame extends MTravelFrame{

    private FragmentManager fragmentManager;

    /**
     * Reuses a preview fragment found by tag, or builds one, and puts it in the container.
     */
    private void showPreviewFragment() {
        MainPreviewFragment mainPreviewFragment =
                (MainPreviewFragment) fragmentManager.findFragmentByTag("fragment_tag_preview");
        if (mainPreviewFragment == null) {
            mainPreviewFragment = MainPreviewFragment.newInstance();
        }
        fragmentManager.beginTransaction().replace(R.id.splash_frame_fragment_container, mainPreviewFragment, "fragment_tag_preview").commit();

    }

    private void showGuideFragment() {
        MainGuideFragment guideFragment =
                (MainGuideFragment) fragmentManager.findFragmentByTag("fragment_tag_guideview");
        if (guideFragment == null) {
            guideFragment = MainGuideFragment.newInstance();
        }
        fragmentManager.beginTransaction().replace(R.id.splash_frame_fragment_container, guideFragment, "fragment_tag_guideview").commit();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing TravelMainFrame in the task receive the intent
     * and drops activities above it; finish removes the splash so back does not return to it.
     */
    private void jumpToMain() {
        final Intent intent = new Intent(this, TravelMainFrame.class);
        intent.setPackage(getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onMessage(Message message) {
        // Messages arriving after finish are ignored, so a repeated 2000 cannot start the main
        // screen twice; no message is passed to the base class.
        if (!isFinishing()) {
            switch (message.what) {
                case 2000:
                    jumpToMain();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_index);
        fragmentManager = getSupportFragmentManager();
        // 引导页只显示一次
        if (savedInstanceState != null
                && fragmentManager.findFragmentByTag("fragment_tag_guideview") != null) {
            // A recreated screen gets the guide back from the fragment manager.
        } else if (application.getSessionStore().hasLaunchedTravelApp()) {
            // Also reached on recreation after the preview was shown, where the restored preview
            // is found by tag and put back.
            showPreviewFragment();
        } else {
            // The flag is saved before the guide appears, so leaving during the guide still gives
            // the preview on the next launch.
            application.getSessionStore().saveLaunchFlag(true);
            showGuideFragment();
        }

    }
}
