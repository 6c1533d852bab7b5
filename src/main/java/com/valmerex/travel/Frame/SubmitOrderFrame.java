/*
 * An Android screen that turns one travel line into an order request. onCreate loads the line by
 * id and a date and price entry, and resetOrderForm fills the ticket, room, car and pickup rows
 * with default values. Every change to a count, a switch or the car choice runs refreshPrices
 * again, which rebuilds all totals from the current view values. Picker dialogs hand their choice
 * to SubmitOrderHandler by calling handleMessage directly, so it runs at once on the same thread.
 * orderDraft collects the car server, the pickup server and the pickup time as the user picks
 * them, and submitOrder validates the form, fills in the rest and sends it.
 */
package com.valmerex.travel.Frame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.ui.dialog.ListItem;
import com.ixvibex.ui.dialog.ListItemSelectListener;
import com.valmerex.travel.R;
import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.ConfirmOrderResult;
import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.ScheduleDay;
import com.valmerex.travel.model.ScoreInfo;
import com.valmerex.travel.model.TravelServer;
import com.valmerex.travel.request.ConfirmOrderTaskMark;
import com.valmerex.travel.request.InsuranceTaskMark;
import com.valmerex.travel.ui.AddDelListener;
import com.valmerex.travel.ui.AddDelView;
import com.valmerex.travel.ui.MSwitchButton;
import com.valmerex.travel.ui.OnSwitchChangeListener;
import com.valmerex.travel.ui.dialog.ListDialogs;
import com.valmerex.travel.ui.order.BuyTicketView;
import com.valmerex.travel.ui.order.OrderParnterListView;
import com.valmerex.travel.util.IntentLauncher;

import net.simonvt.timepicker.TimePicker;
import net.simonvt.timepicker.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, add and remove buttons, switches and async task results, so
 * each callback must tell its sources apart by view id or task mark type.
 */
public class SubmitOrderFrame extends MTravelFrame implements
		View.OnClickListener, AddDelListener, OnSwitchChangeListener,
		TaskCallback {

	/**
	 * Package-private so the generated injector in the same package can assign it. resetOrderForm
	 * dereferences these views, so they must be bound before it runs.
	 */
	@InjectView(R.id.back_btn)
	ImageView backBtn;
	@InjectView(R.id.title_text)
	TextView titleText;
	@InjectView(R.id.date_text)
	TextView dateText;
	@InjectView(R.id.adult_ticket)
	BuyTicketView adultTicket;
	@InjectView(R.id.child_ticket)
	BuyTicketView childTicket;
	@InjectView(R.id.room_num_adv)
	AddDelView roomNumAdv;
	@InjectView(R.id.room_price_text)
	TextView roomPriceText;
	@InjectView(R.id.room_count_text)
	TextView roomCountText;
	@InjectView(R.id.room_total_price_text)
	TextView roomTotalPriceText;
	@InjectView(R.id.room_hint_text)
	TextView roomHintText;
	@InjectView(R.id.name_edit)
	EditText nameEdit;
	@InjectView(R.id.mobile_edit)
	EditText mobileEdit;
	@InjectView(R.id.email_edit)
	EditText emailEdit;
	@InjectView(R.id.coupon_edit)
	EditText couponEdit;
	@InjectView(R.id.insurance_layout)
	LinearLayout insuranceLayout;
	@InjectView(R.id.insurance_text)
	TextView insuranceText;
	@InjectView(R.id.need_pickup_switch)
	MSwitchButton needPickupSwitch;
	@InjectView(R.id.agree_protocol_text)
	TextView agreeProtocalText;
	@InjectView(R.id.agree_protocol_switch)
	MSwitchButton agreeProtocalSwitch;
	@InjectView(R.id.order_price_text)
	TextView orderPriceText;
	@InjectView(R.id.order_btn)
	TextView orderBtn;

	@InjectView(R.id.parnter_title_text)
	TextView parnterTitleText;
	@InjectView(R.id.parnter_add_text)
	TextView parnterAddText;
	@InjectView(R.id.parnter_list_view)
	OrderParnterListView parnterListView;

	@InjectView(R.id.pickup_address_text)
	TextView pickupAddressText;
	@InjectView(R.id.pickup_date_text)
	TextView pickupDateText;
	@InjectView(R.id.pickup_remark_text)
	EditText pickupRemarkText;

	@InjectView(R.id.pickup_address_layout)
	LinearLayout pickupAddressLayout;
	@InjectView(R.id.pickup_date_layout)
	LinearLayout pickupDateLayout;
	@InjectView(R.id.pickup_remark_layout)
	LinearLayout pickupRemarkLayout;
	@InjectView(R.id.order_date_layout)
	LinearLayout orderDateLayout;

	@InjectView(R.id.add_contact)
	TextView addContact;

	@InjectView(R.id.spell_room_layout)
	LinearLayout spellRoomLayout;
	@InjectView(R.id.spell_room_text)
	TextView spellRoomText;
	@InjectView(R.id.spell_room_switch)
	MSwitchButton spellRoomSwitch;

	@InjectView(R.id.car_server_layout)
	RelativeLayout carServerLayout;
	@InjectView(R.id.car_server_text)
	TextView carServerText;
	@InjectView(R.id.car_deposit)
	TextView carDeposit;

	@InjectView(R.id.car_server_des_layout)
	LinearLayout carServerDesLayout;
	@InjectView(R.id.spell_car_text)
	TextView spellCarText;
	@InjectView(R.id.spell_car_switch)
	MSwitchButton spellCarSwitch;

	@InjectView(R.id.car_price_text)
	TextView carPriceText;
	@InjectView(R.id.car_num_text)
	TextView carNumText;
	@InjectView(R.id.car_total_price_text)
	TextView carTotalPriceText;

	/**
	 * Looked up in the application's line manager by the intent id; onCreate closes the screen
	 * when it is null, so the other methods can rely on it.
	 */
	private LineTravelDetail lineDetail;
	/**
	 * The chosen travel date and its prices. It stays null when neither the intent nor the line's
	 * schedule list supplies one, and every pricing path then falls back to zero.
	 */
	private PriceDesc priceDesc;
	/**
	 * Built up across the screen's lifetime: the handler callbacks set the car server and pickup
	 * server id, and submitOrder writes the remaining fields just before sending.
	 */
	private ByRequest orderDraft;

	/**
	 * Package-private and created in onCreate before any dialog can be opened, because each dialog
	 * callback dereferences it.
	 */
	SubmitOrderHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order_frame);

		if (getIntent() != null) {
			String lineDetailId = getIntent().getStringExtra("line_detail_id");
			lineDetail = application.getLineManager().get(lineDetailId);
			priceDesc = (PriceDesc) getIntent().getSerializableExtra(
					"price_desc");
			// Without a date in the intent, the first schedule entry of the line is used. An empty
			// list leaves priceDesc null.
			if (priceDesc == null && lineDetail != null
					&& lineDetail.getSchedulePriceList().size() > 0)
				priceDesc = (PriceDesc) lineDetail.getSchedulePriceList().get(0);
		}

		// Returning right after finish skips the draft, the handler and the form setup, which all
		// dereference lineDetail.
		if (lineDetail == null) {
			Toast.makeText(this, R.string.make_order_init_fail, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Must exist before resetOrderForm, because refreshPrices reads the car server from it.
		orderDraft = new ByRequest();

		handler = new SubmitOrderHandler(this);

		resetOrderForm();
	}

	/**
	 * A null result is ignored and the previous date kept. A new date resets the whole form, so
	 * ticket counts return to their defaults and the agreement switch turns off again, while the
	 * car choice in orderDraft stays.
	 */
	private void setPriceDesc(PriceDesc priceDesc) {
		if (priceDesc != null) {
			this.priceDesc = priceDesc;
			resetOrderForm();
		}
	}

	// Invoked by SubmitOrderHandler.
	void setPickupAddress(String address, TravelServer server) {
		// The shown text is also what pickPickupAddress compares against to preselect the current
		// entry the next time the dialog opens.
		pickupAddressText.setText(address);
		orderDraft.setPickupServerId(server.getServerId());
	}

	/**
	 * A null partner leaves whatever the user already typed in the contact fields.
	 */
	private void fillContact(PartnerInfo partner) {
		if (partner != null) {
			nameEdit.setText(partner.getName());
			mobileEdit.setText(partner.getMobile());
			emailEdit.setText(partner.getEmail());
		}
	}

	// Invoked by SubmitOrderHandler.
	void setCarServer(String dateText, ScoreInfo carServer) {
		// A null server clears both the label and the draft, and refreshPrices then hides the car
		// detail rows and the deposit.
		if (carServer == null) {
			carServerText.setText("");
			orderDraft.setCarServer(null);
		} else {
			carServerText.setText(dateText);
			orderDraft.setCarServer(carServer);
		}

		refreshPrices();
	}

	// Invoked by SubmitOrderHandler.
	void updatePickupTime(int hour, int minute) {
		// Zero-pads both parts, so hour 9 and minute 5 show as "09:05".
		String dateText = String.format("%02d:%02d", hour, minute);
		pickupDateText.setText(dateText);
		// Without a date, only the label changes. submitOrder rebuilds the pickup time from this
		// label and the date in any case.
		if (priceDesc != null) {
			String dateTimeStr = FormatUtil.formatDate(priceDesc.getDate()) + " "
					+ dateText;
			orderDraft.setPickupTime(FormatUtil.parseDateTime(dateTimeStr));
		}
	}

	/**
	 * Appends to the list view's current list and writes it back. The count of partners still
	 * needed is shown again afterwards, but no limit is enforced here.
	 */
	private void addPartners(List<PartnerInfo> partners) {
		List<PartnerInfo> datas = parnterListView.getPartnerList();
		datas.addAll(partners);
		parnterListView.setPartnerList(datas);
		parnterListView.refreshLayout();

		refreshPartnerHint();
	}

	/**
	 * Called once from onCreate and again after each new date. Registering the listeners again
	 * replaces the earlier ones, and the defaults set here are the state refreshPrices starts
	 * from.
	 */
	private void resetOrderForm() {
		backBtn.setOnClickListener(this);
		orderBtn.setOnClickListener(this);
		pickupAddressLayout.setOnClickListener(this);
		pickupDateLayout.setOnClickListener(this);
		addContact.setOnClickListener(this);
		orderDateLayout.setOnClickListener(this);
		carServerLayout.setOnClickListener(this);

		titleText.setText(lineDetail.getLineName());
		// 日期
		if (priceDesc != null) {
			// Without a date, the date label keeps its previous text.
			dateText.setText(FormatUtil.formatDate(priceDesc.getDate()));

			// 成人票
			adultTicket.setTicketType(getString(R.string.common_adult_ticket));
			adultTicket.setTicketTypeSummary(getString(R.string.common_adult_ticket_info));
			adultTicket.setTicketPrice(String.valueOf(priceDesc.getAdultPrice()));
			// The form starts with one adult, so refreshPrices disables the adult decrease button
			// and at least one payable ticket is counted.
			adultTicket.setTicketCount(1);

			// 儿童票
			childTicket.setTicketType(getString(R.string.common_child_ticket));
			childTicket
					.setTicketTypeSummary(getString(R.string.common_child_ticket_info));
			childTicket.setTicketPrice(String.valueOf(priceDesc.getChildPrice()));
			childTicket.setTicketCount(0);

			// 单房差
			roomPriceText.setText(getString(R.string.make_order_room_diff_price,
					FormatUtil.formatPrice(priceDesc.getRoomPrice(), "")));
			roomCountText.setText("0");
			roomTotalPriceText.setText(getString(R.string.make_order_totle_price,
					FormatUtil.formatPrice(0d, "")));
		} else {
			// 成人票
			adultTicket.setTicketType(getString(R.string.common_adult_ticket));
			adultTicket.setTicketTypeSummary(getString(R.string.common_adult_ticket_info));
			adultTicket.setTicketPrice(String.valueOf(0));
			adultTicket.setTicketCount(0);

			// 儿童票
			childTicket.setTicketType(getString(R.string.common_child_ticket));
			childTicket
					.setTicketTypeSummary(getString(R.string.common_child_ticket_info));
			childTicket.setTicketPrice(String.valueOf(0));
			childTicket.setTicketCount(0);

			// 单房差
			roomPriceText.setText(getString(R.string.make_order_room_diff_price, "0"));
			roomCountText.setText("0");
			roomTotalPriceText.setText(getString(R.string.make_order_totle_price,
					FormatUtil.formatPrice(0d, "")));
		}

		// The car row is hidden when the line offers no cars. submitOrder insists on a car choice
		// only when this list is not empty.
		List<ScoreInfo> carList = lineDetail.getCarList();
		if (carList == null || carList.size() == 0)
			carServerLayout.setVisibility(View.GONE);
		else
			carServerLayout.setVisibility(View.VISIBLE);

		// The car figures are reset to zero here; refreshPrices fills them only once a car server
		// is chosen.
		carPriceText.setText(getString(R.string.make_order_car_diff_price, FormatUtil.formatPrice(0d, "")));
		carNumText.setText("0");
		carTotalPriceText.setText(getString(R.string.make_order_totle_price,
				FormatUtil.formatPrice(0d, "")));

		// 触发器
		spellRoomSwitch.setChecked(true);
		// The room and car sharing switches default to on, while pickup and agreement default to
		// off; onSwitchChanged tells the sources apart by view id.
		spellRoomSwitch.setOnCheckedChangeListener(this);
		spellCarSwitch.setChecked(true);
		spellCarSwitch.setOnCheckedChangeListener(this);
		needPickupSwitch.setChecked(false);
		needPickupSwitch.setOnCheckedChangeListener(this);
		agreeProtocalSwitch.setChecked(false);

		adultTicket.setOnClickAddDelListener(this);
		childTicket.setOnClickAddDelListener(this);
		adultTicket.setOnClickAddDelListener(this);
		childTicket.setOnClickAddDelListener(this);

		// Changes to the room count arrive through onNumberChanged and lead to a full
		// recalculation.
		roomNumAdv.setOnClickAddDelListener(this);

		Resources res = getResources();
		String str_can_not_arrive_late = res.getString(R.string.make_order_agree_server_protocal);
		SpannableString sp_can_not_arrive_late = new SpannableString(
				str_can_not_arrive_late);
		// The first three characters stay plain text and the rest becomes a link. Tapping it opens
		// the protocol screen with request code 2, and a RESULT_OK reply turns the agreement
		// switch on in onActivityResult.
		sp_can_not_arrive_late.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(SubmitOrderFrame.this,
						ProtocalFrame.class);
				intent.setPackage(getPackageName());
				intent.putExtra("need_operate_protocal", true);
				startActivityForResult(intent, 2);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Gives the link its own colour and an underline on top of the default link
				// drawing.
				ds.setColor(getResources().getColor(R.color.submit_order_link_color));
				ds.setUnderlineText(true);
			}
		}, 3, str_can_not_arrive_late.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeProtocalText.setText(sp_can_not_arrive_late);
		// LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without it
		// the span does not react.
		agreeProtocalText.setMovementMethod(LinkMovementMethod.getInstance());

		// Insurance is requested only when it is not already stored. A successful reply reaches
		// onTaskEvent, which recalculates so the insurance row appears.
		InsuranceInfo insuranceInfo = application.getDataStore().getInsuranceInfo();
		if (insuranceInfo == null) {
			InsuranceTaskMark tm = application.getTaskMarkPool().getInsuranceTaskMark(null);
			application.getServiceWrapper().getInsuranceInfo(this, tm, null);
		}

		refreshPrices();
		updatePickupVisibility();
	}

	/**
	 * The single place where all totals are computed. It reads counts from the views, clamps the
	 * child count, adjusts the room count, prices tickets, rooms and cars, and writes the order
	 * total, so it is safe to call after any change.
	 */
	private void refreshPrices() {
		InsuranceInfo insuranceInfo = application.getDataStore().getInsuranceInfo();
		if (insuranceInfo == null)
			insuranceLayout.setVisibility(View.GONE);
		else {
			insuranceLayout.setVisibility(View.VISIBLE);
			insuranceText.setText(insuranceInfo.getName());
		}

		int tmpAdultNum = adultTicket.getTicketCount();
		int tmpChildNum = childTicket.getTicketCount();
		int tmpRoomNum = roomNumAdv.getTicketNum();

		// With one adult or fewer, the decrease button is disabled, so the button cannot take the
		// adult count below one.
		if (tmpAdultNum <= 1)
			adultTicket.setDelClickable(false);
		else
			adultTicket.setDelClickable(true);

		// The child limit scales with the adults. With a maximum of 2 per adult and 3 adults the
		// limit is 6, so 7 children are cut back to 6 and the add button is disabled. With 0
		// adults the limit is 0.
		int childLimit = lineDetail.getMaxChildCount() * tmpAdultNum;
		if (tmpChildNum >= childLimit) {
			tmpChildNum = childLimit;
			childTicket.setTicketCount(tmpChildNum);
			childTicket.setAddClickable(false);
		} else {
			childTicket.setAddClickable(true);
		}

		// App storage works out the room bounds and the adjusted count from the head counts. The
		// adjusted value is written back to roomNumAdv further down.
		int maxRoomNum = application.getAppStorage().getMaxRoomNum(tmpAdultNum, tmpChildNum);
		int minRoomNum = application.getAppStorage().getMinRoomNum(tmpAdultNum, tmpChildNum);

		tmpRoomNum = application.getAppStorage().adjustRoomNum(tmpRoomNum, tmpAdultNum, tmpChildNum);

		ScheduleDay scheduleDay = lineDetail.getScheduleDay();
		// Without a schedule, both day counts are 0, which makes the room and car totals 0.
		int hotelDayNum = scheduleDay == null ? 0 : scheduleDay.getHotelDayNum();
		int carDayNum = scheduleDay == null ? 0 : scheduleDay.getCarDayNum();

		float ticketAllPrice = 0;
		if (priceDesc != null) {
			// Free children are not charged. For example, 2 adults at 1000 plus 3 children at 500
			// with 1 free gives 2000 + 2 × 500 = 3000.
			int freeChildNum = application.getAppStorage().getFreeChildNum(
					lineDetail.getChildFreeList(), tmpAdultNum, tmpChildNum);
			ticketAllPrice = tmpAdultNum * priceDesc.getAdultPrice() + (tmpChildNum - freeChildNum)
					* priceDesc.getChildPrice();

			// When some children travel free, the price title shows how many.
			if (freeChildNum != 0) {
				String str = getString(R.string.common_price) + "("
						+ getString(R.string.child_free_flag, freeChildNum) + ")";
				childTicket.setTicketPriceTitle(str);
			} else {
				childTicket.setTicketPriceTitle(getString(R.string.common_price));
			}
		}

		roomNumAdv.setNumber(tmpRoomNum);
		// The add and remove buttons are disabled exactly at the bounds given by app storage.
		if (tmpRoomNum == maxRoomNum)
			roomNumAdv.setAddClickable(false);
		else
			roomNumAdv.setAddClickable(true);

		if (tmpRoomNum == minRoomNum)
			roomNumAdv.setDelClickable(false);
		else
			roomNumAdv.setDelClickable(true);

		// Sharing counts only when the group can share and the switch is on. App storage derives
		// the chargeable room count from that, and the label shows one of three states while the
		// switch is visible only when sharing is possible.
		boolean hotelSpellable = application.getAppStorage().isHotelSpellable(
				tmpRoomNum, tmpAdultNum, tmpChildNum);
		boolean isHotelSpell = hotelSpellable && spellRoomSwitch.isChecked();
		int roomNum = application.getAppStorage().getRoomNum(tmpRoomNum,
				tmpAdultNum, tmpChildNum, isHotelSpell);
		if (hotelSpellable) {
			spellRoomText.setText(R.string.make_order_need_spell_room);
			spellRoomSwitch.setVisibility(View.VISIBLE);
		} else if (roomNum == 0) {
			spellRoomText.setText(R.string.make_order_cant_need_room_diff);
			spellRoomSwitch.setVisibility(View.GONE);
		} else {
			spellRoomText.setText(R.string.make_order_need_room_diff);
			spellRoomSwitch.setVisibility(View.GONE);
		}
		// Room total = room price × chargeable rooms × hotel days. For example, 200 × 1 × 3 = 600.
		float roomPriceTotal = ((priceDesc == null) ? 0 : priceDesc.getRoomPrice())
				* roomNum * hotelDayNum;

		roomCountText.setText("" + roomNum);
		roomTotalPriceText.setText(getString(R.string.make_order_totle_price,
				FormatUtil.formatPrice(roomPriceTotal, "")));

		// 小车费用
		float carServiceAllPrice = 0;

		// The car detail rows and deposit appear only once a car server is chosen.
		ScoreInfo carServer = orderDraft.getCarServer();
		if (carServer == null) {
			carDeposit.setVisibility(View.GONE);
			carServerDesLayout.setVisibility(View.GONE);
		} else {
			carServerDesLayout.setVisibility(View.VISIBLE);
			int type = application.getAppStorage().getCarType(carServer.getUnit());
			application.getAppStorage().getCarNum(tmpAdultNum, tmpChildNum, type);
			boolean carSpellable = application.getAppStorage().isCarSpellable(tmpAdultNum, tmpChildNum, type);
			boolean isCarSpell = carSpellable && spellCarSwitch.isChecked();

			// The deposit applies only to servers with isPassed set, which pickCarServer labels
			// with the self-drive string. It is shown highlighted and added to the car total.
			if (!carServer.isPassed()) {
				carDeposit.setVisibility(View.GONE);
			} else {
				carDeposit.setVisibility(View.VISIBLE);
				String num = getResources().getString(R.string.make_order_totle_price,
						FormatUtil.formatPrice(lineDetail.getCarDeposit(), ""));
				String str = getResources().getString(R.string.make_order_car_deposit)
						+ num;
				SpannableString sp = new SpannableString(str);
				// Colours the text from where the amount starts to the end of the string.
				sp.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.submit_order_amount_color)), str.indexOf(num), str.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				carDeposit.setText(sp);

				carServiceAllPrice += application.getAppStorage().getCarDepositTotal(
						tmpAdultNum, tmpChildNum, type,
						lineDetail.getCarDeposit());
			}

			// When the group cannot share a car, the car count stays 0, so no rental is added and
			// only a deposit can count.
			int carCount = 0;
			if (carSpellable) {
				spellCarText.setText(R.string.make_order_need_spell_car);
				spellCarSwitch.setVisibility(View.VISIBLE);
				carCount = application.getAppStorage().getSpellCarNum(tmpAdultNum, tmpChildNum, type, isCarSpell);
			} else {
				spellCarText.setText(R.string.make_order_cant_need_car_diff);
				spellCarSwitch.setVisibility(View.GONE);
			}
			// Car total = server score × cars × car days. For example, 300 × 2 × 4 = 2400.
			float carPriceTotal = carServer.getScore() * carCount * carDayNum;
			carPriceText.setText(getString(R.string.make_order_car_diff_price, FormatUtil.formatPrice(carServer.getScore(), "")));

			carNumText.setText("" + carCount);
			carTotalPriceText.setText(getString(R.string.make_order_totle_price,
							FormatUtil.formatPrice(carPriceTotal, "")));

			// 总费用
			carServiceAllPrice += carPriceTotal;
		}

		// The order total adds tickets, rooms and the car services, deposit included.
		float allOrderPrice = ticketAllPrice + roomPriceTotal
				+ carServiceAllPrice;
		orderPriceText.setText(getString(R.string.make_order_totle_price, FormatUtil.formatPrice(allOrderPrice, "")));

		// The partner list and the hint are refreshed, because the ticket counts may have changed
		// the number of travellers needed.
		parnterListView.refresh((TaskMark) null);
		refreshPartnerHint();
	}

	/**
	 * The three pickup rows are shown or hidden together, following the pickup switch.
	 */
	private void updatePickupVisibility() {
		if (needPickupSwitch.isChecked()) {
			pickupAddressLayout.setVisibility(View.VISIBLE);
			pickupDateLayout.setVisibility(View.VISIBLE);
			pickupRemarkLayout.setVisibility(View.VISIBLE);
		} else {
			pickupAddressLayout.setVisibility(View.GONE);
			pickupDateLayout.setVisibility(View.GONE);
			pickupRemarkLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Travellers still needed = adults + children − partners, never below 0. For example, 2 + 1 −
	 * 1 = 2. That number is stored as the tag read in onClick, and the add link stops responding
	 * once it reaches 0.
	 */
	private void refreshPartnerHint() {
		int tmpAdultNum = adultTicket.getTicketCount();
		int tmpChildNum = childTicket.getTicketCount();
		int partnerNum = parnterListView.getPartnerList().size();

		int num = tmpAdultNum + tmpChildNum - partnerNum;
		if (num < 0)
			num = 0;

		if (partnerNum > 0) {
			parnterTitleText.setVisibility(View.GONE);
			parnterListView.setVisibility(View.VISIBLE);
		} else {
			parnterTitleText.setVisibility(View.VISIBLE);
			parnterListView.setVisibility(View.GONE);
		}

		if (num > 0) {
			parnterAddText.setOnClickListener(this);
			parnterAddText.setTag(num);
		} else {
			parnterAddText.setOnClickListener(null);
		}

		String numStr = "" + num;
		String hintStr = getResources().getString(R.string.make_order_click_here_add_traveller, numStr);
		// Highlights the first occurrence of the number inside the formatted hint.
		int start = hintStr.indexOf(numStr);
		SpannableString sp = new SpannableString(hintStr);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.submit_order_amount_color)), start, start + numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		parnterAddText.setText(sp);
	}

	/**
	 * Checks run in a fixed order: login, date, car choice, travellers, pickup time, contact, then
	 * agreement. Each failure shows a toast and returns. Some draft fields may already be written
	 * by then, but the next attempt writes them again.
	 */
	private void submitOrder() {
		if (!application.getSessionStore().isLogin()) {
			Toast.makeText(application, R.string.auth_login_hint, Toast.LENGTH_SHORT).show();
			IntentLauncher.startLoginRegister(application, 0);
			return;
		}

		if (priceDesc == null || priceDesc.getDate() == null) {
			Toast.makeText(application, R.string.make_order_date_hint_toast, Toast.LENGTH_SHORT).show();
			return;
		}

		List<ScoreInfo> carList = lineDetail.getCarList();
		if (carList != null && carList.size() > 0 && orderDraft.getCarServer() == null) {
			Toast.makeText(application, R.string.make_order_car_server_toast, Toast.LENGTH_SHORT).show();
			return;
		}

		int tmpAdultNum = adultTicket.getTicketCount();
		int tmpChildNum = childTicket.getTicketCount();
		int tmpRoomNum = roomNumAdv.getTicketNum();
		int partnerNum = parnterListView.getPartnerList().size();

		// The partner count must equal adults + children exactly. For example, 2 adults and 1
		// child need exactly 3 partners.
		if (tmpAdultNum <= 0 || partnerNum != (tmpAdultNum + tmpChildNum)) {
			Toast.makeText(application, R.string.make_order_choose_person_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		// Uses the same sharing rule as refreshPrices, so the order matches the displayed room
		// price.
		boolean hotelSpell = application.getAppStorage().isHotelSpellable(tmpRoomNum,
				tmpAdultNum, tmpChildNum)
				&& spellRoomSwitch.isChecked();
		orderDraft.setHotelSpell(hotelSpell);

		// Without a car, sharing is always false. With a car, a group that cannot share is sent as
		// sharing, and otherwise the switch decides.
		orderDraft.setCarSpell(false);

		ScoreInfo carServer = orderDraft.getCarServer();
		if (carServer != null) {
			int type = application.getAppStorage().getCarType(carServer.getUnit());
			boolean carSpellable = application.getAppStorage().isCarSpellable(tmpAdultNum, tmpChildNum, type);
			boolean isCarSpell = !carSpellable || (carSpellable && spellCarSwitch.isChecked());

			orderDraft.setCarSpell(isCarSpell);
		}

		// With pickup on, a time label is required and is combined with the travel date. The
		// pickup server id stays whatever the address dialog set and is not required. With pickup
		// off, all pickup fields are cleared so earlier choices are not sent.
		if (needPickupSwitch.isChecked()) {
			String pickupDate = pickupDateText.getText().toString().trim();
			String remark = pickupRemarkText.getText().toString().trim();
			if (TextUtil.isEmpty(pickupDate)) {
				Toast.makeText(application, R.string.make_order_input_pickup_hint, Toast.LENGTH_SHORT).show();
				return;
			}
			orderDraft.setNeedPickup(true);
			orderDraft.setPickupTime(FormatUtil.parseDateTime(FormatUtil.formatDate(priceDesc.getDate()) + " " + pickupDate));
			orderDraft.setPickupRemark(remark);
		} else {
			orderDraft.setNeedPickup(false);
			orderDraft.setPickupServerId(null);
			orderDraft.setPickupTime(null);
			orderDraft.setPickupRemark(null);
		}

		// Name and mobile are required, while email may be empty.
		String name = nameEdit.getText().toString().trim();
		String mobile = mobileEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		if (TextUtil.isEmpty(name) || TextUtil.isEmpty(mobile)) {
			Toast.makeText(application, R.string.make_order_content_info_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!agreeProtocalSwitch.isChecked()) {
			Toast.makeText(application, R.string.make_order_agree_protocal_hint, Toast.LENGTH_SHORT).show();
			return;
		}

		orderDraft.setLineId(lineDetail.getLineId());
		if (priceDesc != null)
			orderDraft.setTravelDate(priceDesc.getDate());
		orderDraft.setAdultNum(tmpAdultNum);
		orderDraft.setChildNum(tmpChildNum);
		orderDraft.setRoomNum(roomNumAdv.getTicketNum());
		orderDraft.setPartnerList(parnterListView.getPartnerList());
		orderDraft.setContactName(name);
		orderDraft.setContactMobile(mobile);
		orderDraft.setContactEmail(email);
		// Insurance is sent as stored, and can be null if it has not loaded yet.
		InsuranceInfo insuranceInfo = application.getDataStore().getInsuranceInfo();
		orderDraft.setInsurance(insuranceInfo);

		// The reply arrives in onTaskEvent, which also closes the progress dialog opened just
		// after the request is sent.
		ConfirmOrderTaskMark tm = application.getTaskMarkPool().newConfirmOrderTaskMark(lineDetail.getLineId());
		application.getServiceWrapper().confirmLineOrder(this, tm, orderDraft);

		showProgress(getString(R.string.common_wait));
	}

	/**
	 * Each item has its list index as id and its server as tag. The loop treats defaultIndex 0 as
	 * "not found yet", so the first entry whose text matches the current label is preselected,
	 * with index 0 as the fallback.
	 */
	private void pickPickupAddress() {
		List<TravelServer> list = lineDetail.getServerList();
		List<ListItem> items = new ArrayList<ListItem>();
		String currentItem = pickupAddressText.getText().toString().trim();
		int defaultIndex = 0;

		for (int i = 0; i < list.size(); i++) {
			String item = list.get(i).getContent();
			ListItem li = new ListItem();
			li.setId(i);
			li.setText(item);
			li.setTag(list.get(i));
			items.add(li);

			if (defaultIndex == 0 && item.equals(currentItem)) {
				defaultIndex = i;
			}
		}

		ListDialogs.create(this, R.string.make_order_pickup_server, 0, items, new ListItemSelectListener() {
			@Override
			public void onItemSelected(ListItem obj) {
				Message m = Message.obtain();
				m.what = 0;
				m.obj = obj;
				// Code 0 carries the selected ListItem and is handled right away, not queued.
				handler.handleMessage(m);
			}
		}, defaultIndex).show();
	}

	/**
	 * A 24-hour picker that starts at 00:00. Code 1 passes the hour in arg1 and the minute in
	 * arg2.
	 */
	private void pickPickupTime() {
		TimePickerDialog timePickerDialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						Message m = Message.obtain();
						m.what = 1;
						m.arg1 = hourOfDay;
						m.arg2 = minute;
						handler.handleMessage(m);
					}
				}, 0, 0, true);
		timePickerDialog.show();
	}

	/**
	 * Opens the date screen with request code 1 and the current date. The result reaches
	 * setPriceDesc through onActivityResult.
	 */
	private void pickPickupDate() {
		Intent i = new Intent(SubmitOrderFrame.this, PickDateFrame.class);
		i.setPackage(getPackageName());
		i.putExtra("line_detail_id", lineDetail.getLineId());
		i.putExtra("pick_date_start_time", lineDetail.getStartTime());
		i.putExtra("pick_date_value", priceDesc);
		startActivityForResult(i, 1);
	}

	/**
	 * Labels combine a self-drive or chauffeur string with the unit, depending on isPassed. The
	 * current label is matched the same way as in pickPickupAddress, and the choice goes out as
	 * code 2.
	 */
	private void pickCarServer() {
		List<ScoreInfo> list = lineDetail.getCarList();
		List<ListItem> items = new ArrayList<ListItem>();
		String currentItem = carServerText.getText().toString().trim();
		int defaultIndex = 0;

		for (int i = 0; i < list.size(); i++) {
			String item = list.get(i).getUnit();
			if (list.get(i).isPassed())
				item = getString(R.string.common_self_drive) + " " + item;
			else
				item = getString(R.string.common_help_drive) + " " + item;

			ListItem li = new ListItem();
			li.setId(i);
			li.setText(item);
			li.setTag(list.get(i));
			items.add(li);

			if (defaultIndex == 0 && item.equals(currentItem)) {
				defaultIndex = i;
			}
		}

		ListDialogs.create(this, R.string.make_order_car_server_title, 0, items, new ListItemSelectListener() {
			@Override
			public void onItemSelected(ListItem obj) {
				Message m = Message.obtain();
				m.what = 2;
				m.obj = obj;
				handler.handleMessage(m);
			}
		}, defaultIndex).show();
	}

	@Override
	public void onNumberChanged(int newTicketNum) {
		refreshPrices();
	}

	@Override
	public void onMessage(Message msg) {
		switch (msg.what) {
		// partners picked
		case 2005:
			addPartners((List<PartnerInfo>) msg.obj);
			break;
		// partner list size changed
		case 2006:
			refreshPartnerHint();
			break;
		// contact picked
		case 2009:
			fillContact((PartnerInfo) msg.obj);
			break;
		default:
			super.onMessage(msg);
			break;
		}
	}

	@Override
	public void onTaskEvent(TaskMark tm, ServiceException se, Object receiver) {
		if (tm instanceof InsuranceTaskMark
				&& tm.getStatus() == 0) {
			refreshPrices();
		} else if (tm instanceof ConfirmOrderTaskMark) {
			dismissProgress();

			if (tm.getStatus() == 0) {
				ConfirmOrderResult result = (ConfirmOrderResult) receiver;
				IntentLauncher.startBuyOrder(this, result.getOrderId(),
						result.getAmount(), false);
				finish();
			} else {
				if (se.getExCode() == 40303) {
					Toast.makeText(this, R.string.make_order_submit_order_schedule_error, Toast.LENGTH_SHORT).show();
				} else if (se.getExCode() == 40343) {
					Toast.makeText(this, R.string.order_comfirm_child_count_error,
							Toast.LENGTH_SHORT).show();
				} else if (se.getExCode() == 40500) {
					Toast.makeText(this, R.string.order_comfirm_line_not_exsit,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, se.getExMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public boolean onSwitchChanged(MSwitchButton switchButton, boolean isOpen) {
		if (switchButton.getId() == R.id.order_is_need_pickup_switch) {
			updatePickupVisibility();
		} else if (switchButton.getId() == R.id.order_need_spell_room) {
			refreshPrices();
		} else if (switchButton.getId() == R.id.order_need_spell_car) {
			refreshPrices();
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			setPriceDesc((PriceDesc) data
					.getSerializableExtra("pick_date_result"));
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK
				&& data != null) {
			agreeProtocalSwitch.setChecked(true);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_back_btn) {
			finish();
		} else if (v.getId() == R.id.order_add_traveller) {
			if (!application.getSessionStore().isLogin()) {
				Toast.makeText(application, R.string.auth_login_hint, Toast.LENGTH_SHORT).show();
				IntentLauncher.startLoginRegister(application, 0);
			} else {
				IntentLauncher.startAddPartner(this, 0,
						(Integer) v.getTag());
			}
		} else if (v.getId() == R.id.order_pickup_address_layout) {
			pickPickupAddress();
		} else if (v.getId() == R.id.order_pickup_date_layout) {
			pickPickupTime();
		} else if (v.getId() == R.id.order_order_now_tv) {
			submitOrder();
		} else if (v.getId() == R.id.order_add_contact) {
			if (!application.getSessionStore().isLogin()) {
				Toast.makeText(application, R.string.auth_login_hint, Toast.LENGTH_SHORT).show();
				IntentLauncher.startLoginRegister(application, 0);
			} else {
				IntentLauncher.startAddPartner(this, 1, 1);
			}
		} else if (v.getId() == R.id.order_date_layout) {
			pickPickupDate();
		} else if (v.getId() == R.id.order_car_server_layout) {
			pickCarServer();
		}
	}
}
