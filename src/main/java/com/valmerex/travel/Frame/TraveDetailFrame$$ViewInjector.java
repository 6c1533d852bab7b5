/*
 * Copies the detail screen's function bar, title text and back, favourite and share icons from the
 * inflated layout into TraveDetailFrame's fields; findRequiredView makes any missing view fail
 * during injection. reset sets all five fields back to null so the screen no longer refers to the
 * views.
 */
package com.valmerex.travel.Frame;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class TraveDetailFrame$$ViewInjector<T extends TraveDetailFrame> implements Injector<T>{
    @Override
    public void inject(Finder finder, T target, Object source) {
        target.funcLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_function, "field 'funcLayout'"), R.id.ll_function, "field 'funcLayout'");
        target.titleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cat_title, "field 'titleText'"), R.id.tv_cat_title, "field 'titleText'");
        target.backBtn = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ic_back, "field 'backBtn'"), R.id.ic_back, "field 'backBtn'");
        target.favorBtn = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ic_favor, "field 'favorBtn'"), R.id.ic_favor, "field 'favorBtn'");
        target.shareBtn = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ic_share, "field 'shareBtn'"), R.id.ic_share, "field 'shareBtn'");

    }

    @Override
    public void reset(T target) {
        target.funcLayout = null;
        target.titleText = null;
        target.backBtn = null;
        target.favorBtn = null;
        target.shareBtn = null;
    }
}
