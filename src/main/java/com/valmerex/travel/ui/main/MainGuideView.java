/*
 * Runs the first-launch guide. On first launch, init builds four image pages in a ViewPager, one
 * indicator dot per page, and skip and enter buttons, then starts MainGuideLoadTask; otherwise
 * only the layout is inflated. Page changes move the focused dot and swap the buttons, and either
 * button posts message 2000 to the app. currentPage ties the pager, the dots and the buttons
 * together and must be a valid child index of indicatorLayout whenever onPageSelected runs.
 */
package com.valmerex.travel.ui.main;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.ixvibex.ui.CommonInfoView;

import java.util.LinkedHashMap;

public class MainGuideView extends CommonInfoView<TravelApplication> 
	implements ViewPager.OnPageChangeListener, OnClickListener {
	
	private GuidePagerAdapter pagerAdapter ;
	/**
	 * Starts out of range and becomes 0 in init; onPageSelected indexes the dots with it, so it
	 * must be valid by then.
	 */
	private int currentPage = -9999;
		
	ViewPager pager ;
	LinearLayout indicatorLayout ;
	TextView skipButton ;
	TextView enterButton;
	
	/**
	 * Keyed by page index in insertion order, so iteration runs from page 0 to page 3.
	 */
	LinkedHashMap<Integer, GuideItem> pageViews ;
	
	public MainGuideView(Context context) {
		super(context);
		inflateLayout(R.layout.view_main_guide);
		
		if (app.isFirstLaunch() ) {
			init();
		} else {
			initWithoutGuide();
		}
	}
	
	private void init() {
		pager = (ViewPager) findViewById(R.id.guide_pager);
		pageViews = new LinkedHashMap<Integer, GuideItem>();
		pageViews.put(0, new GuideItem(this,0,R.drawable.guide_page_one));
		pageViews.put(1, new GuideItem(this,1,R.drawable.guide_page_two));
		pageViews.put(2, new GuideItem(this,2,R.drawable.guide_page_three));
		pageViews.put(3, new GuideItem(this,3,R.drawable.guide_page_four));
		
		pagerAdapter = new GuidePagerAdapter(this);
		// The off-screen limit equals the page count, so every page stays attached once created.
		pager.setOffscreenPageLimit(pageViews.size());
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		
		indicatorLayout = (LinearLayout) findViewById(R.id.guide_indicator_layout);
		// One LayoutParams instance is shared by all dots, giving each the same horizontal margin
		// on both sides.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getResources().getDimensionPixelSize(R.dimen.guide_view_dot_space);
		lp.setMargins(margin, 0, margin, 0);
		for (int i=0;i<pageViews.size();i++) {
			ImageView guideIndicator = new ImageView(getContext());
			guideIndicator.setLayoutParams(lp);
			guideIndicator.setImageResource(R.drawable.ic_guide_page_indicator_normal);
			indicatorLayout.addView(guideIndicator);
		}
		
		skipButton = (TextView) findViewById(R.id.guide_skip_btn);
		skipButton.setOnClickListener(this);
		enterButton = (TextView) findViewById(R.id.guide_enter_btn);
		enterButton.setOnClickListener(this);
		
		// currentPage is set before the first dot is focused and before updateButtons, because
		// both read it.
		currentPage = 0;
		pager.setCurrentItem(currentPage);
		ImageView guideFirstIndicator = (ImageView) indicatorLayout.getChildAt(currentPage);
		guideFirstIndicator.setImageResource(R.drawable.ic_guide_page_indicator_focus);
		
		updateButtons();
		
		new MainGuideLoadTask(this).execute();
	}

	// Only the last page shows the enter button instead of skip.
	private void updateButtons() {
		// With four pages, the enter button shows only at index 3.
		if (currentPage == pageViews.size()-1) {
			skipButton.setVisibility(View.GONE);
			enterButton.setVisibility(View.VISIBLE);
		} else {
			skipButton.setVisibility(View.VISIBLE);
			enterButton.setVisibility(View.GONE);
		}
	}
	
	final void finishGuide(){
		app.closeStartPage();
	}
	
	private void sendEnterMessage(){
		Message message = Message.obtain();
		message.what = 2000;
		app.sendMessage(message);
	}
	
	private void initWithoutGuide() {		
	
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// The old dot is reset before the new one is focused, so selecting the same page again
		// still leaves it focused.
		ImageView oldGuideIndicator = (ImageView) indicatorLayout.getChildAt(currentPage);
		oldGuideIndicator.setImageResource(R.drawable.ic_guide_page_indicator_normal);
		ImageView currentGuideIndicator = (ImageView) indicatorLayout.getChildAt(position);
		currentGuideIndicator.setImageResource(R.drawable.ic_guide_page_indicator_focus);
		currentPage = position;
		updateButtons();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	@Override
	public void onClick(View v) {
		// Both buttons post the same message; the branches differ only in the id they check.
		if (v.getId() == R.id.guide_skip_btn) {
			sendEnterMessage();
		} else if (v.getId() == R.id.guide_enter_btn) {
			sendEnterMessage();
		} 
	}
	
}
