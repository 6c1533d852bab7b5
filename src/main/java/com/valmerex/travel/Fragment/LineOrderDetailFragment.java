/*
 * Shows one line order in read-only form. onCreate looks up the order id from newInstance's
 * arguments in the application's order manager, and initViews copies the resulting detail into the
 * bound views. If the id, the order item or its detail is missing, onCreate finishes the activity
 * and initViews returns without touching any view. initViews then fills, in turn, the header and
 * status, the adult, child and room pricing, the optional car block, pickup service, contact
 * details, partner list and insurance. It chooses texts and visibility from the detail's flags and
 * from the app storage's capacity checks.
 */
package com.valmerex.travel.Fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.LineOrderDetail;
import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.ScoreInfo;
import com.valmerex.travel.ui.order.OrderParnterListView;

import java.util.List;

public class LineOrderDetailFragment extends MTravelFragment
{
    @InjectView(R.id.order_detail_title_text)
    TextView titleText;
    @InjectView(R.id.order_detail_no_text)
    TextView orderNoText;
    @InjectView(R.id.order_detail_date_text)
    TextView orderDateText;
    @InjectView(R.id.order_detail_status_text)
    TextView statusText;
    @InjectView(R.id.order_detail_cost_text)
    TextView costText;
    @InjectView(R.id.order_detail_start_date_text)
    TextView startDateText;

    @InjectView(R.id.order_detail_adult_price)
    TextView adultPriceText;
    @InjectView(R.id.order_detail_adult_num)
    TextView adultNumText;
    @InjectView(R.id.order_detail_child_price)
    TextView childPriceText;
    @InjectView(R.id.order_detail_child_num)
    TextView childNumText;
    @InjectView(R.id.order_detail_room_num_text)
    TextView roomNumText;
    @InjectView(R.id.order_detail_spell_room_text)
    TextView spellRoomText;
    @InjectView(R.id.order_detail_room_diff_price)
    TextView roomDiffPriceText;
    @InjectView(R.id.order_detail_room_diff_num)
    TextView roomDiffNumText;
    @InjectView(R.id.order_detail_room_total_price)
    TextView roomTotlPriceText;

    @InjectView(R.id.order_detail_car_server_text)
    TextView carServerText;
    @InjectView(R.id.order_detail_car_deposit)
    TextView carDeposit;
    @InjectView(R.id.order_detail_car_des_layout)
    LinearLayout carServerDesLayout;
    @InjectView(R.id.order_detail_spell_car_text)
    TextView spellCarText;
    @InjectView(R.id.order_detail_car_price)
    TextView carPriceText;
    @InjectView(R.id.order_detail_car_num)
    TextView carNumText;
    @InjectView(R.id.order_detail_car_total_price)
    TextView carTotalPriceText;

    @InjectView(R.id.order_detail_pickup_address_text)
    TextView pickupAddressText;
    @InjectView(R.id.order_detail_pickup_date_text)
    TextView pickupDateText;
    @InjectView(R.id.order_detail_pickup_remark_text)
    TextView pickupRemarkText;

    @InjectView(R.id.order_detail_pickup_address_layout)
    LinearLayout pickupAddressLayout;
    @InjectView(R.id.order_detail_pickup_date_layout)
    LinearLayout pickupDateLayout;
    @InjectView(R.id.order_detail_pickup_remark_layout)
    LinearLayout pickupRemarkLayout;

    @InjectView(R.id.order_detail_name_text)
    TextView nameText;
    @InjectView(R.id.order_detail_mobile_text)
    TextView mobileText;
    @InjectView(R.id.order_detail_email_text)
    TextView emailText;

    @InjectView(R.id.order_detail_parnterlistview)
    OrderParnterListView parnterListView;
    @InjectView(R.id.order_detail_insurance_layout)
    LinearLayout insuranceLayout;
    @InjectView(R.id.order_detail_insurance_text)
    TextView insuranceText;

    /**
     * Resolved in onCreate from the order manager. initViews fills nothing when it is null.
     */
    private LineOrderDetail orderDetail;

    /**
     * The id is stored under the key that onCreate reads; a null id leads onCreate to finish the
     * activity.
     */
    public static final LineOrderDetailFragment newInstance(String orderId)
    {
        LineOrderDetailFragment fragment = new LineOrderDetailFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("order_detail_id", orderId);
        fragment.setArguments(localBundle);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_line_order_detail, null);
    }

    @Override
    protected void initViews(View view)
    {
        if (orderDetail == null)
        {
            // The hosting activity is already finishing, so there is nothing to fill.
            return;
        }
        titleText.setText(orderDetail.getDescription());
        orderNoText.setText(orderDetail.getOrderNo());
        orderDateText.setText(FormatUtil.formatFullDate(orderDetail.getOrderDate()));
        // Each status from 0 to 7 selects its own string; for example 4 shows the willpay text.
        // Any other value leaves statusText with whatever the layout gave it.
        int status = orderDetail.getStatus();
        if (status == 1)
        {
            statusText.setText(R.string.order_detail_pay_status_none);
        }
        else if (status == 0)
        {
            statusText.setText(R.string.order_detail_pay_status_cancel);
        }
        else if (status == 2)
        {
            statusText.setText(R.string.order_detail_pay_status_success);
        }
        else if (status == 3)
        {
            statusText.setText(R.string.order_detail_pay_status_failed);
        }
        else if (status == 4)
        {
            statusText.setText(R.string.order_detail_pay_status_willpay);
        }
        else if (status == 5)
        {
            statusText.setText(R.string.order_detail_pay_status_refund);
        }

        else if (status == 6)
        {
            statusText.setText(R.string.order_detail_pay_status_finish);
        }
        else if (status == 7)
        {
            statusText.setText(R.string.order_detail_pay_status_refund_req);
        }
        // The cost is formatted by FormatUtil.formatPrice with an empty second argument and placed
        // into the order_detail_cost_amount pattern, which the room and car totals below reuse.
        costText.setText(getString(R.string.order_detail_cost_amount, FormatUtil.formatPrice(orderDetail.getCost(), "")));
        startDateText.setText(FormatUtil.formatDate(orderDetail.getDate()));

        // Starts at 0 so the room difference row further down still gets a formatted price when
        // the order has no price description; in that case the adult and child price rows keep
        // their layout text.
        float roomDiffPrice = 0;
        PriceDesc priceDesc = orderDetail.getPriceDesc();
        if (priceDesc != null)
        {
            adultPriceText.setText(priceDesc.getAdultPrice() + "");
            childPriceText.setText(priceDesc.getChildPrice() + "");
            roomDiffPriceText.setText(priceDesc.getRoomDiffPrice() + "");
            roomDiffPrice = priceDesc.getRoomDiffPrice();
        }
        adultNumText.setText(orderDetail.getAdultCount() + "");
        childNumText.setText(orderDetail.getChildCount() + "");
        roomNumText.setText(orderDetail.getRoomCount() + "");

        // When isHotelSpellable is false for this room, adult and child count, the room-full text
        // is shown; otherwise isRefundable chooses between the two spell-room texts.
        if (!application.getAppStorage().isHotelSpellable(orderDetail.getRoomCount(), orderDetail.getAdultCount(), orderDetail.getChildCount()))
        {
            spellRoomText.setText(getString(R.string.order_detail_room_full));
        }
        else
        {
            if (orderDetail.isRefundable())
            {
                spellRoomText.setText(getString(R.string.order_detail_spell_room_already));
            }
            else
            {
                spellRoomText.setText(getString(R.string.order_detail_spell_room_already_other));
            }

        }

        // Set here for every order from roomDiffPrice, which is 0 when there is no price
        // description.
        roomDiffPriceText.setText(getString(R.string.order_detail_room_diff_price, FormatUtil.formatPrice(roomDiffPrice, "")));
        roomDiffNumText.setText(orderDetail.getRoomDiffCount() + "");
        roomTotlPriceText.setText(getString(R.string.order_detail_cost_amount, FormatUtil.formatPrice(orderDetail.getRoomDiffAmount(), "")));

        // Without an extra score the car block collapses: the plain car-service label is shown,
        // and both the deposit text and the detail container are hidden.
        ScoreInfo scoreInfo = orderDetail.getExtraScore();

        if (scoreInfo == null)
        {
            carServerText.setText(R.string.order_detail_car_serve);
            carDeposit.setVisibility(View.GONE);

            carServerDesLayout.setVisibility(View.GONE);
        }
        else
        {
            carServerDesLayout.setVisibility(View.VISIBLE);
            String tmpUnit = scoreInfo.getUnit();
            String carPrice;
            // isPassed chooses the label. False gives the free text plus the unit with no deposit
            // line. True gives the fee text plus the unit and shows the deposit prompt with the
            // cancel fee.
            if (!scoreInfo.isPassed())
            {
                carDeposit.setVisibility(View.GONE);
                carPrice = getString(R.string.order_detail_car_free) + " " + tmpUnit;
            }
            else
            {
                carDeposit.setVisibility(View.VISIBLE);
                carPrice = getString(R.string.order_detail_car_fee) + " " + tmpUnit;
                String feeStr = getResources().getString(R.string.order_detail_cost_amount,
                        FormatUtil.formatPrice(orderDetail.getCancelFee(), ""));
                String promptStr = getResources().getString(R.string.order_detail_car_deposit)
                        + feeStr;
                // highlight the fee part of the deposit prompt
                SpannableString spannableString = new SpannableString(promptStr);
                int color = getResources().getColor(R.color.orange);
                // The span runs from the first occurrence of the fee text to the end of the
                // prompt. With a label of 8 characters and a fee text of 5, the orange span covers
                // positions 8 to 13; if the label itself contained the fee text, the colouring
                // would start earlier.
                spannableString.setSpan(new ForegroundColorSpan(color), promptStr.indexOf
                        (feeStr), promptStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                carDeposit.setText(spannableString);
            }
            carServerText.setText(carPrice);

            // The car type comes from the score unit and, together with the adult and child
            // counts, decides through isCarSpellable whether the car-full text shows. Otherwise
            // isConfirmed chooses between the two spell-car texts.
            int scoreId = application.getAppStorage().getCarType(scoreInfo.getUnit());
            if (!application.getAppStorage().isCarSpellable(orderDetail.getAdultCount(), orderDetail.getChildCount(), scoreId))
            {
                spellCarText.setText(R.string.order_detail_car_full);
            }
            else
            {
                if (orderDetail.isConfirmed())
                {
                    spellCarText.setText(R.string.order_detail_spell_car_already);
                }
                else
                {
                    spellCarText.setText(R.string.order_detail_spell_car_already_other);
                }
            }

            // The price, count and total rows use the detail's discount, infant count and deposit
            // values respectively.
            carPriceText.setText(getString(R.string.order_detail_car_price, FormatUtil.formatPrice(orderDetail.getDiscount(), "")));
            carNumText.setText(orderDetail.getInfantCount() + "");

            carTotalPriceText.setText(getString(R.string.order_detail_cost_amount, FormatUtil.formatPrice(orderDetail.getDeposit(), "")));
        }

        // The pickup address row is never hidden here: it shows the service name when pickup is
        // needed and the not-needed text otherwise, while the date and remark rows are shown or
        // hidden together.
        if (orderDetail.isNeedPickupService())
        {
            pickupDateLayout.setVisibility(View.VISIBLE);
            pickupRemarkLayout.setVisibility(View.VISIBLE);
            pickupAddressText.setText(orderDetail.getServiceName());
            pickupDateText.setText(FormatUtil.formatDateTime(orderDetail.getServiceDate()));
            pickupRemarkText.setText(orderDetail.getServiceMemo());
        }
        else
        {
            pickupAddressText.setText(R.string.order_detail_not_need_pick_up);
            pickupDateLayout.setVisibility(View.GONE);
            pickupRemarkLayout.setVisibility(View.GONE);
        }
        nameText.setText(orderDetail.getContectName());
        mobileText.setText(orderDetail.getContectMobile());
        emailText.setText(orderDetail.getContectEmail());

        List<PartnerInfo> partnerList = orderDetail.getPartnerList();
        // getPartnerList must not return null, since size is called on it directly; an empty list
        // hides the partner view.
        if (partnerList.size() > 0)
        {
            parnterListView.setVisibility(View.VISIBLE);
            parnterListView.setPartnerList(partnerList);
            // setModifyable(false) is applied before refresh, which is called with no task mark.
            parnterListView.setModifyable(false);
            parnterListView.refresh((TaskMark) null);
        }
        else
        {
            parnterListView.setVisibility(View.GONE);
        }
        InsuranceInfo insuranceInfo = orderDetail.getInsuranceInfo();
        // The insurance block appears only when the detail carries insurance info, and it shows
        // just the insurance name.
        if (insuranceInfo == null)
        {
            insuranceLayout.setVisibility(View.GONE);
        }
        else
        {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceText.setText(insuranceInfo.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The null check keeps a detail that is already resolved; on a fresh instance the field is
        // null and the lookup runs.
        if (orderDetail == null)
        {
            String orderDetailId = getArguments().getString("order_detail_id");
            if (orderDetailId != null)
            {
                // Each step of the chain from id to order item to detail may yield null, and any
                // null leaves orderDetail unset.
                OrderItem orderItem = application.getOrderManager().get(orderDetailId);
                if (orderItem != null)
                {
                    orderDetail = orderItem.getOrderDetail();
                }
            }
        }

        if (orderDetail == null)
        {
            // finish does not stop this fragment's own lifecycle at once, which is why initViews
            // still checks for null.
            activity.finish();
        }
    }
}
