/*
 * Binds TravelPointFrame's title text, back button and share button by id through ButterKnife's
 * Finder, failing if any one is missing. reset nulls the same three fields.
 */
package com.valmerex.travel.Frame;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class TravelPointFrame$$ViewInjector<T extends TravelPointFrame> implements Injector<T>{


    @Override
    public void inject(final Finder finder, final T target, Object source) {
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.titlebar_text, "field 'titleText'"), R.id.titlebar_text, "field 'titleText'");
		target.backBtn = finder.castView(finder.findRequiredView(source, R.id.titlebar_imb_left, "field 'backBtn'"), R.id.titlebar_imb_left, "field 'backBtn'");
		// Each lookup passes the field name, so an error names the field that failed.
		target.shareBtn = finder.castView(finder.findRequiredView(source, R.id.point_share_btn, "field 'shareBtn'"), R.id.point_share_btn, "field 'shareBtn'");
    }

    @Override
    public void reset(T t) {
		t.titleText=null;
		t.backBtn=null;
		t.shareBtn=null;
    }

}
