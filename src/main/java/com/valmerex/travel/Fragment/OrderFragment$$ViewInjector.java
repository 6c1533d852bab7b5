/*
 * Binds OrderFragment's pager and tab indicator: inject finds each view by resource id in the
 * source, casts it to the field type and assigns it, and reset clears both fields to null.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427653, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, 2131427653, "field 'mViewPager'");
        view = finder.findRequiredView(source, 2131427652, "field 'mViewPagerIndicator'");
        target.mViewPagerIndicator = finder.castView(view, 2131427652, "field 'mViewPagerIndicator'");
    }

    @Override public void reset(T target) {
        target.mViewPager = null;
        target.mViewPagerIndicator = null;
    }
}
