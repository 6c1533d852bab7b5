/*
 * Holds one guide page: its owning view, position, image resource, and the image view that the
 * pager adapter creates on first display and then reuses.
 */
package com.valmerex.travel.ui.main;

import android.view.View;

final class GuideItem {
    final MainGuideView guideView;
    private int index;
    int imageResId;
    View imageView;

    public GuideItem(MainGuideView guideView, int index, int imageResId) {
        this.guideView = guideView;
        this.index = index;
        this.imageResId = imageResId;
        this.imageView = null;
    }

}
