/*
 * Shows a SearchTagListView created anew on each content-view creation and loaded with the
 * search-tag task mark from the pool; initViews does nothing because no widgets are injected.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmerex.travel.ui.search.SearchTagListView;

public class SearchNoteFragment extends MTravelFragment {


    public static final SearchNoteFragment newInstance() {
        return new SearchNoteFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SearchTagListView l = new SearchTagListView(activity);
        l.loadList(app.getTaskMarkPool().getSearchTagTaskMark());

        return l;
    }

    @Override
    protected void initViews(View view) {

    }
}
