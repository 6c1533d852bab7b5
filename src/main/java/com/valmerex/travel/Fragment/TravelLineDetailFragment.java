/*
 * Shows one travel line, looked up by id from the line manager: a cover banner, name, prices,
 * departure dates, description, schedule, hotels, cost and reservation notes, and two buttons.
 * onCreate resolves the line from "line_detail_id" and finishes the activity when no line is
 * found. initViews fills every view from the line and runs again in onResume, so the screen is
 * refreshed on each resume. In onClick, tapping the dates opens a date picker, and its result in
 * onActivityResult starts an order for the picked price. The order button starts an order with no
 * price.
 */
package com.valmerex.travel.Fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valmerex.travel.R;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.Frame.PickDateFrame;
import com.valmerex.travel.Frame.TraveDetailFrame;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.ui.BannerHolder;
import com.valmerex.travel.ui.ExpandCollapseTextView;
import com.valmerex.travel.ui.detail.HotelSimpleListView;
import com.valmerex.travel.ui.detail.ScheduleSimpleListView;
import com.valmerex.travel.util.IntentLauncher;

import java.util.List;

public class TravelLineDetailFragment extends MTravelFragment
  implements View.OnClickListener
{
  private LineTravelDetail travelLine;
  @InjectView(R.id.para_detail_pic_pager) ConvenientBanner mPicBanner;
  @InjectView(R.id.para_detail_name) TextView mTitleTv;
  @InjectView(R.id.para_detail_price) TextView mPriceTv;
  @InjectView(R.id.para_detail_orig_price) TextView mOrigPriceTv;
  @InjectView(R.id.para_detail_date) TextView mStartDateTv;
  @InjectView(R.id.para_detail_operation) TextView mDescTv;

  @InjectView(R.id.para_detail_lv_schedule) ScheduleSimpleListView mScheduleLv;
  @InjectView(R.id.para_detail_lv_hotel) HotelSimpleListView mHotelInfoLv;
  @InjectView(R.id.para_detail_simpleexpandtv_cost) ExpandCollapseTextView mCostExplainTv;
  @InjectView(R.id.para_detail_simpleexpandtv_order) ExpandCollapseTextView mOrderExplainTv;

  @InjectView(R.id.para_detail_operation_mobile) Button mobileBtn;
  @InjectView(R.id.para_detail_operation_order) Button orderBtn;

  public static final TravelLineDetailFragment newInstance(String lineDetailId)
  {
    TravelLineDetailFragment result = new TravelLineDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("line_detail_id", lineDetailId);
    result.setArguments(bundle);
    return result;
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_travel_detaillist_line, null);
  }

  @Override
  protected void initViews(View view) {
    // The banner shows when there is at least one cover. Automatic turning in onResume and onPause
    // needs more than one.
    if ((travelLine.getCoverList() != null) && (travelLine.getCoverList().size() > 0)) {
      mPicBanner.setVisibility(View.VISIBLE);
      mPicBanner.setPages(new com.bigkoo.convenientbanner.CBViewHolderCreator()
      {
        @Override
        public BannerHolder createHolder()
        {
          return new BannerHolder();
        }
      }
      , travelLine.getCoverList()).setPageIndicator(new int[] { R.drawable.indicator_enable, R.drawable.indicator_disable })
              .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    } else {
      mPicBanner.setVisibility(View.GONE);
    }
    mTitleTv.setText(travelLine.getLineName());
    PriceDesc priceDesc = travelLine.getPriceDesc();
    if (priceDesc != null) {
      mPriceTv.setText(getString(R.string.general_price_fen, new Object[] { FormatUtil.formatPrice(priceDesc.getPrice(), "") }));
      // The original price appears only when it is positive and above the current price, for
      // example 399 against 299; it is then struck through and the price gets a promotion icon.
      // Otherwise the icon is cleared, which matters because initViews runs again on every resume.
      if ((priceDesc.getOriginalPrice() > 0.0F) && (priceDesc.getOriginalPrice() > priceDesc.getPrice())) {
        mOrigPriceTv.setVisibility(View.VISIBLE);
        mOrigPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mPriceTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.promotion_icon), null, null, null);

        mPriceTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp5)); String orginPriceStr = getString(R.string.general_rmb) + priceDesc.getOriginalPrice();
        mOrigPriceTv.setText(orginPriceStr);
      } else {
        mPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mOrigPriceTv.setVisibility(View.GONE);
      }
    } else {
      mOrigPriceTv.setVisibility(View.GONE);
    }

    // The schedule dates are joined with "/" and no trailing separator, so three entries give
    // "d1/d2/d3". The date field becomes clickable only when at least one entry exists.
    List prices = travelLine.getSchedulePriceList();
    if ((prices != null) && (prices.size() > 0)) {
      String datePriceStr = "";
      for (int i = 0; i < prices.size(); i++) {
        datePriceStr = datePriceStr + FormatUtil.formatDate(((PriceDesc)prices.get(i)).getDate());
        if (i != prices.size() - 1) datePriceStr = datePriceStr + "/";
      }
      mStartDateTv.setText(datePriceStr);
      mStartDateTv.setOnClickListener(this);
    }
    if (!TextUtil.isEmpty(travelLine.getDescription())) {
      mDescTv.setText(travelLine.getDescription());
    }
    // The description acts as a button only when a detail URL exists. Without one, its listener is
    // removed and its background becomes plain gray_27.
    if (!TextUtil.isEmpty(travelLine.getDetailUrl())) {
      mDescTv.setOnClickListener(this);
      mDescTv.setBackgroundResource(R.drawable.button_selector_green);
    } else {
      mDescTv.setOnClickListener(null);
      mDescTv.setBackgroundColor(getResources().getColor(R.color.gray_27));
    }

    mScheduleLv.loadTrip(null, travelLine.getLineId());

    mHotelInfoLv.configureList((TaskMark) null);
    mHotelInfoLv.setHotelList(travelLine.getHotelList());
    // Blank notes are skipped. The reservation note is trimmed before it is set, while the cost
    // note is passed as it is.
    if ((travelLine.getCostDescription() != null) && (travelLine.getCostDescription().trim().length() > 0))
      mCostExplainTv.setExpandCollapseText(travelLine.getCostDescription(), 100);
    if ((travelLine.getReservation() != null) && (travelLine.getReservation().trim().length() > 0)) {
      mOrderExplainTv.setExpandCollapseText(travelLine.getReservation().trim(), 100);
    }
    mobileBtn.setOnClickListener(this);
    orderBtn.setOnClickListener(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request code 1 comes from the date picker opened in onClick, and -1 equals
    // Activity.RESULT_OK. Only with data present is the PriceDesc under "pick_date_result" used to
    // start an order.
    if (requestCode == 1) {
      if (resultCode == -1) {
        if (data != null) {
          PriceDesc selectedPrice = (PriceDesc)data.getSerializableExtra("pick_date_result");
          IntentLauncher.startSubmitOrder(activity, this.travelLine.getLineId(), selectedPrice);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View view)
  {
    // The picker receives the line id, the start time and the current PriceDesc, and it answers
    // through onActivityResult with request code 1.
    if (view.getId() == R.id.para_detail_date) {
      PriceDesc priceDesc = this.travelLine.getPriceDesc();
      Intent intent = new Intent(activity, PickDateFrame.class);
      intent.setPackage(activity.getPackageName());
      intent.putExtra("line_detail_id", this.travelLine.getLineId());
      intent.putExtra("pick_date_start_time", this.travelLine.getStartTime());
      intent.putExtra("pick_date_value", priceDesc);
      startActivityForResult(intent, 1);
    } else if (view.getId() == R.id.para_detail_operation) {
      IntentLauncher.startInnerWebView(activity, this.travelLine.getLineName(), this.travelLine.getDetailUrl());
    } else if (view.getId() == R.id.para_detail_operation_order) {
      IntentLauncher.startSubmitOrder(activity, this.travelLine.getLineId(), null);
    } else if (view.getId() == R.id.para_detail_operation_mobile) {
      // Casts the host activity to TraveDetailFrame and opens its drawer, so this fragment must be
      // hosted by that activity.
      TraveDetailFrame frame = (TraveDetailFrame)activity;
      frame.openDrawer();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The line is loaded only if not already set, using the id from the arguments. With no id, or
    // no line for it, the hosting activity is finished.
    if (this.travelLine == null) {
      String lineDetailId = getArguments().getString("line_detail_id");
      if (lineDetailId != null)
        this.travelLine = app.getLineManager().get(lineDetailId);
    }
    if (this.travelLine == null)
      activity.finish();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Turning stops here and restarts in onResume only when there is more than one cover, with
    // 3000L passed as the turning interval.
    if ((travelLine.getCoverList() != null) && (travelLine.getCoverList().size() > 1))
      mPicBanner.stopTurning();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // initViews ignores its argument and reads only the injected fields, so null is passed here.
    initViews(null);

    if ((travelLine.getCoverList() != null) && (travelLine.getCoverList().size() > 1))
      mPicBanner.startTurning(3000L);
  }
}
