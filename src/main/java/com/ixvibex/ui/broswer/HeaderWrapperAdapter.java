package com.ixvibex.ui.broswer;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list's adapter wrapped with its header and footer views; getWrappedAdapter gives the list's
 * own adapter back.
 */
public class HeaderWrapperAdapter extends HeaderViewListAdapter {

    public HeaderWrapperAdapter(ArrayList<ListView.FixedViewInfo> headerViewInfos,
            ArrayList<ListView.FixedViewInfo> footerViewInfos, ListAdapter adapter) {
        super(headerViewInfos, footerViewInfos, adapter);
    }
}
