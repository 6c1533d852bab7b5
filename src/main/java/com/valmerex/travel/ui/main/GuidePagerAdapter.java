/*
 * Supplies the guide's pages to a ViewPager from the guide view's pageViews list. Each page's
 * full-size ImageView is built the first time the page is shown and is then reused. getCount and
 * both item callbacks read that same list.
 */
package com.valmerex.travel.ui.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class GuidePagerAdapter extends PagerAdapter {
    final MainGuideView guideView;

    GuidePagerAdapter(MainGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public int getCount() {
        return this.guideView.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their views, so the object that instantiateItem returns is the page
        // view itself.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GuideItem item = this.guideView.pageViews.get(position);
        if (null != item) {

            // The view is built once and cached on the item, so a page scrolled back into range
            // gets the same image view instead of a new one.
            if (null == item.imageView) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);

                item.imageView = new ImageView(this.guideView.getContext());
                ((ImageView) item.imageView).setImageResource(item.imageResId);
                ((ImageView) item.imageView).setScaleType(ImageView.ScaleType.FIT_XY);
            }

            container.addView(item.imageView);
            return item.imageView;
        }
        return null;
    }

    @Override
    public void  destroyItem(ViewGroup container, int position, Object object) {
        GuideItem item = this.guideView.pageViews.get(position);
        if (null != item) {
            // The view is detached from the container but stays on the item, so instantiateItem
            // can add the same view again.
            container.removeView(item.imageView);
        }
    }
}
