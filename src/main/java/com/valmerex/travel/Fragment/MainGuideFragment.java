/*
 * Supplies a MainGuideView as this fragment's content, reusing the stored instance when it still
 * belongs to the current activity.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.main.MainGuideView;

/**
 * Retains the fragment instance across configuration changes and keeps one guide view per hosting activity.
 */
public class MainGuideFragment extends MTravelFragment {

    private MainGuideView guideView;

    public static final MainGuideFragment newInstance() {
        return new MainGuideFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view whose context is an older activity is replaced, so the retained fragment does not
        // return a view tied to a previous host.
        if (guideView == null || guideView.getContext() != activity) {
            guideView = new MainGuideView(activity);
        } else {
            ViewGroup parent = (ViewGroup) guideView.getParent();
            if (parent != null) {
                // A view can have only one parent, so the old parent is emptied before the view is
                // returned for reattachment; this removes all of that parent's children, not only
                // the guide view.
                parent.removeAllViewsInLayout();
            }
        }
        return guideView;
    }
}
