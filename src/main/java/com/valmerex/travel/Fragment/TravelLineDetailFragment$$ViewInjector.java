/*
 * Binds the twelve view fields of a TravelLineDetailFragment to views found in the source, casting
 * each one to its field's type, and reset clears them again. The fragment's initViews reads every
 * one of these fields, so inject has to run first. After reset the fragment holds none of the
 * views.
 */
package com.valmerex.travel.Fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valmerex.travel.R;
import com.valmerex.travel.ui.ExpandCollapseTextView;
import com.valmerex.travel.ui.detail.HotelSimpleListView;
import com.valmerex.travel.ui.detail.ScheduleSimpleListView;

public class TravelLineDetailFragment$$ViewInjector<T extends TravelLineDetailFragment>
        implements ButterKnife.Injector<T>
{

    /**
     * Every view is looked up with findRequiredView, so a layout that lacks any of these ids fails
     * here, with the field's name, before initViews runs.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        // The view under this id must be a ConvenientBanner from the banner library, since
        // castView checks it against that class.
        target.mPicBanner = ( ( ConvenientBanner )finder
                .castView( finder.findRequiredView( source,
                        R.id.para_detail_pic_pager, "field 'mPicBanner'" ),
                        2131427780, "field 'mPicBanner'" ) );
        target.mTitleTv = ( ( TextView )finder.castView(
                finder.findRequiredView( source, R.id.para_detail_name,
                        "field 'mTitleTv'" ), 2131427784, "field 'mTitleTv'" ) );
        target.mPriceTv = ( ( TextView )finder.castView(
                finder.findRequiredView( source, R.id.para_detail_price,
                        "field 'mPriceTv'" ), 2131427782, "field 'mPriceTv'" ) );
        target.mOrigPriceTv = ( ( TextView )finder.castView(
                finder.findRequiredView( source, R.id.para_detail_orig_price,
                        "field 'mOrigPriceTv'" ), 2131427783, "field 'mOrigPriceTv'" ) );
        target.mStartDateTv = ( ( TextView )finder.castView(
                finder.findRequiredView( source, R.id.para_detail_date,
                        "field 'mStartDateTv'" ), 2131427786, "field 'mStartDateTv'" ) );
        target.mDescTv = ( ( TextView )finder.castView(
                finder.findRequiredView( source, R.id.para_detail_operation,
                        "field 'mDescTv'" ), 2131427787, "field 'mDescTv'" ) );
        // The schedule and hotel lists and the two expandable texts belong to this app's ui
        // packages. Each found view must be an instance of its field's class.
        target.mScheduleLv = ( ( ScheduleSimpleListView )finder
                .castView(
                        finder.findRequiredView( source,
                                R.id.para_detail_lv_schedule,
                                "field 'mScheduleLv'" ),
                        2131427789, "field 'mScheduleLv'" ) );
        target.mHotelInfoLv = ( ( HotelSimpleListView )finder
                .castView(
                        finder.findRequiredView( source,
                                R.id.para_detail_lv_hotel,
                                "field 'mHotelInfoLv'" ),
                        2131427791, "field 'mHotelInfoLv'" ) );
        target.mCostExplainTv = ( ( ExpandCollapseTextView )finder
                .castView(
                        finder.findRequiredView( source,
                                R.id.para_detail_simpleexpandtv_cost,
                                "field 'mCostExplainTv'" ),
                        2131427793, "field 'mCostExplainTv'" ) );
        target.mOrderExplainTv = ( ( ExpandCollapseTextView )finder
                .castView(
                        finder.findRequiredView( source,
                                R.id.para_detail_simpleexpandtv_order,
                                "field 'mOrderExplainTv'" ),
                        2131427795, "field 'mOrderExplainTv'" ) );
        // The phone and order buttons are bound as plain Buttons. The fragment attaches its click
        // listener to both in initViews.
        target.mobileBtn = ( ( Button )finder.castView(
                finder.findRequiredView( source,
                        R.id.para_detail_operation_mobile,
                        "field 'mobileBtn'" ), 2131427796, "field 'mobileBtn'" ) );
        target.orderBtn = ( ( Button )finder.castView(
                finder.findRequiredView( source,
                        R.id.para_detail_operation_order,
                        "field 'orderBtn'" ), 2131427797, "field 'orderBtn'" ) );
    }

    /**
     * Nulls the same twelve fields inject set, so the fragment drops its references to the views.
     */
    @Override
    public void reset( T target )
    {
        target.mPicBanner = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mOrigPriceTv = null;
        target.mStartDateTv = null;
        target.mDescTv = null;
        target.mScheduleLv = null;
        target.mHotelInfoLv = null;
        target.mCostExplainTv = null;
        target.mOrderExplainTv = null;
        target.mobileBtn = null;
        target.orderBtn = null;
    }

}
