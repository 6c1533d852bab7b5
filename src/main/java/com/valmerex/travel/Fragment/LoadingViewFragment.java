/*
 * Shows a fixed loading layout with no arguments, data or behaviour of its own.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.R;

public class LoadingViewFragment extends MTravelFragment
{

    public static final LoadingViewFragment newInstance()
    {
        return new LoadingViewFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_loading_view, null);
    }

    /**
     * Nothing to bind: the inflated layout is shown as it is.
     */
    @Override
    protected void initViews(View view)
    {

    }
}
