/*
 * Stand-in for ConvenientBanner (bigkoo, 1.0.x), which is not served: a ViewPager banner with a
 * row of indicator dots: setPages(CBViewHolderCreator, List) sets the pages, setPageIndicator(int[])
 * the indicator drawables (unselected, selected), setPageTransformer(Transformer) the page
 * transformer, startTurning(long) starts turning the pages and stopTurning() stops it.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
	public enum Transformer {
		DefaultTransformer
	}

	private final ViewPager pager;
	private final LinearLayout indicator;
	private List<T> pages = new ArrayList<T>();
	private int[] indicatorIds;
	private long turningTime;

	private final Runnable turning = new Runnable() {
		@Override
		public void run() {
			if (pages.size() > 1) {
				// From the last page this scrolls smoothly back across every page to the first,
				// unlike ConvenientBanner, whose looping pager moves forward from the last page
				// onto the first.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
			}
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator = new LinearLayout(context);
		addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator();
			}
		});
	}

	/** each page gets a holder from the creator */
	public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, List<T> data) {
		pages = data;
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@SuppressWarnings("unchecked")
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				CBPageAdapter.Holder<T> holder = (CBPageAdapter.Holder<T>) holderCreator.createHolder();
				View view = holder.createView(getContext());
				holder.UpdateUI(getContext(), position, pages.get(position));
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		showIndicator();
		return this;
	}

	public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
		indicatorIds = pageIndicatorIds;
		showIndicator();
		return this;
	}

	/** the default transformer is the pager's own plain slide */
	public ConvenientBanner setPageTransformer(Transformer transformer) {
		return this;
	}

	public ConvenientBanner startTurning(long autoTurningTime) {
		turningTime = autoTurningTime;
		removeCallbacks(turning);
		postDelayed(turning, autoTurningTime);
		return this;
	}

	public void stopTurning() {
		removeCallbacks(turning);
	}

	private void showIndicator() {
		indicator.removeAllViews();
		if (indicatorIds == null) {
			return;
		}
		for (int i = 0; i < pages.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(5, 5, 5, 5);
			dot.setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
			indicator.addView(dot);
		}
	}
}
