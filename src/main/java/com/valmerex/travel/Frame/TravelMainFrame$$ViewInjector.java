/*
 * Binds TravelMainFrame's pager, tab indicator, title text and two title buttons from the layout
 * through ButterKnife's Finder. inject looks up each view by id with findRequiredView, which fails
 * if the id is absent, and then casts it to the field's declared type. reset nulls the same five
 * fields so the frame no longer holds the views.
 */
package com.valmerex.travel.Frame;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class TravelMainFrame$$ViewInjector<T extends TravelMainFrame> implements Injector<T>{

	@Override
	public void inject(final Finder finder, final T target, Object source) {
		// The description string names the field, so a missing or wrongly typed view is reported
		// by field name.
		target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.main_pager, "field 'mViewPager'"), R.id.main_pager, "field 'mViewPager'");
		target.mViewPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.main_pager_indicator, "field 'mViewPagerIndicator'"), R.id.main_pager_indicator, "field 'mViewPagerIndicator'");
		target.titleView = finder.castView(finder.findRequiredView(source, R.id.titlebar_text, "field 'titleView'"), R.id.titlebar_text, "field 'titleView'");
		target.leftFuncBtn = finder.castView(finder.findRequiredView(source, R.id.titlebar_imb_left, "field 'leftFuncBtn'"), R.id.titlebar_imb_left, "field 'leftFuncBtn'");
		target.rightFuncBtn = finder.castView(finder.findRequiredView(source, R.id.titlebar_imb_right, "field 'rightFuncBtn'"), R.id.titlebar_imb_right, "field 'rightFuncBtn'");
	}

    @Override
    public void reset(T t) {
		t.mViewPager=null;
		t.mViewPagerIndicator=null;
		t.titleView=null;
		t.leftFuncBtn=null;
		t.rightFuncBtn=null;
	}

}
