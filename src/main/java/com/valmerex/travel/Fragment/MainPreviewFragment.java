/*
 * Retained fragment that serves a single MainPreview as its content, building it on the first
 * onCreateView and reusing it on later calls until onDetach discards it.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.ui.main.MainPreview;
import com.ixvibex.ui.fragment.BaseFragment;

public class MainPreviewFragment extends BaseFragment<TravelApplication> {

    private MainPreview previewView;

    public static final MainPreviewFragment newInstance() {
        return new MainPreviewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse needs the view freed from its previous parent first, because Android refuses to
        // add a view that still has one; removeAllViewsInLayout clears every child of that parent.
        if (previewView == null) {
            previewView = new MainPreview(activity);
        } else {
            ViewGroup parent = (ViewGroup) previewView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return previewView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The preview is bound to the activity it was created with, so drop it when the
        // retained fragment leaves that activity.
        previewView = null;
    }
}
