/*
 * Base for the app's fragments: the final onCreateView asks the subclass for its content view,
 * injects the annotated view fields into it, then calls initViews, so subclasses can use injected
 * widgets inside initViews. It also owns one progress dialog that showProgress and dismissProgress
 * share.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valmerex.travel.TravelApplication;
import com.ixvibex.ui.dialog.ProgressDialog;
import com.ixvibex.ui.fragment.BaseFragment;

public abstract class MTravelFragment extends BaseFragment<TravelApplication> {

    private ProgressDialog progressDialog;

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container,
                                              Bundle saveInstance);

    protected abstract void initViews(View view);

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String progressMsg) {
        if (activity.isFinishing()) {
            return;
        }

        // The dialog is created on first use with that call's message and then reused, so later
        // calls show the same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, progressMsg);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        View contentView = createContentView(inflater, container, savedInstanceState);
        // Injection has to run before initViews, since subclasses dereference injected fields
        // there.
        ButterKnife.inject(this, contentView);
        initViews(contentView);

        return contentView;
    }

}
