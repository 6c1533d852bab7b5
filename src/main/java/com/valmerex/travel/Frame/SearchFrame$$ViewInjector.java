/*
 * Copies the search screen's cancel button and search-key edit box from the inflated layout into
 * SearchFrame's fields; findRequiredView makes a missing view fail at injection time, and reset
 * nulls both fields.
 */
package com.valmerex.travel.Frame;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class SearchFrame$$ViewInjector<T extends SearchFrame> implements Injector<T>{
    @Override
    public void inject(Finder finder, T target, Object source) {
        target.cancelBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn'"), R.id.btn_cancel, "field 'cancelBtn'");
        target.searchKeyEdit = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_search_key, "field 'searchKeyEdit'"), R.id.et_search_key, "field 'searchKeyEdit'");

    }

    /**
     * Runs when the views are released, so the screen stops holding them.
     */
    @Override
    public void reset(T target) {
        target.cancelBtn = null;
        target.searchKeyEdit = null;
    }
}
