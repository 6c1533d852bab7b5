/*
 * Runs the traveller and order flows end to end through the app's screens against the local server
 * that Backend starts. Before each test, a background thread starts advancing the Robolectric
 * clock and a freshly numbered account is registered and logged in. The helpers open each screen
 * from the intent the app started, tap its views, and wait on task marks or on view state. Orders
 * are placed either through the API by placeOrder or through the order form. They are read back
 * from the server by orders and statusOf, while BackOffice changes their state on the server so
 * lists, tabs and the detail screen can be checked against it.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.valmerex.travel.Frame.UserCenterAdditionalFrame;
import com.valmerex.travel.Frame.AddPartnerFrame;
import com.valmerex.travel.Frame.BuyOrderFrame;
import com.valmerex.travel.Frame.OffLinePayFrame;
import com.valmerex.travel.Frame.OrderDetailFrame;
import com.valmerex.travel.Frame.PartnerModifyFrame;
import com.valmerex.travel.Frame.ProtocalFrame;
import com.valmerex.travel.Frame.SubmitOrderFrame;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.ConfirmOrderResult;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.request.OrderListTaskMark;
import com.valmerex.travel.ui.order.OrderParnterListView;
import com.valmerex.travel.ui.user.OrderItemListView;
import com.valmerex.travel.util.IntentLauncher;
import com.unionpay.uppay.PayActivity;

import net.simonvt.timepicker.TimePickerDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubserver.BackOffice;

/** The traveller and order jobs, driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
	/**
	 * The counter is static so every test in the run registers a different number. The format
	 * gives 13607070 plus three digits, for example 13607070003 for the third account; past 999
	 * the number grows a digit.
	 */
	private static int accounts;

	private TravelApplication app;
	private TravelApi api;
	private TaskManager marks;
	private final TaskCallback ignore = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
		}
	};

	/**
	 * The device's clock runs on while a test runs. The list pages animate their pull-to-refresh
	 * header back with a Scroller that reposts itself until its time is up; on a clock that stands
	 * still it would never end.
	 */
	private Thread clock;

	@Before
	public void logIn() {
		// Advances device time by 5 ms for about every 5 ms of real time until it is interrupted.
		clock = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						Thread.sleep(5);
						ShadowSystemClock.advanceBy(Duration.ofMillis(5));
					}
				} catch (InterruptedException e) {
					// the test is over
				}
			}
		});
		// As a daemon, the thread cannot keep the JVM running if stopClock is never reached.
		clock.setDaemon(true);
		clock.start();

		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		api = app.getServiceWrapper();
		marks = app.getTaskMarkPool();
		// Registration also logs the user in, which the assertion below requires of every test's
		// start.
		String account = String.format("13607070%03d", ++accounts);
		Backend.register(app, account, "secret1");
		assertTrue(app.getSessionStore().isLogin());
	}

	@After
	public void stopClock() throws InterruptedException {
		// Joining after the interrupt ensures no clock advance lands in the next test.
		clock.interrupt();
		clock.join();
	}

	/** lets the main thread run what the app posted to it */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private String text(int id) {
		return app.getString(id);
	}

	/** a page of the user centre (3 travellers, 4 orders) */
	private UserCenterAdditionalFrame host(int type) {
		// Type 3 is the traveller page and 4 the order page. One idle lets the work the page
		// posted while starting run.
		Intent intent = new Intent(app, UserCenterAdditionalFrame.class).putExtra("user_center_type", type);
		UserCenterAdditionalFrame host = Robolectric.buildActivity(UserCenterAdditionalFrame.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	/** the screen the app asked for last, started from its intent */
	private static <T extends android.app.Activity> T next(Class<T> frame) {
		// Takes the next intent from the application's started-activity queue, checks its class,
		// and builds the screen through its full setup. Each call consumes one intent, so calls
		// must follow the order the app started screens in.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(frame.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(frame, intent).setup().get();
	}

	private static void type(android.app.Activity frame, int id, String text) {
		((TextView) frame.findViewById(id)).setText(text);
	}

	/**
	 * Depth-first, it returns the first ListView found, including the root itself, or null. An
	 * ExpandableListView is a ListView, so it is found too.
	 */
	private static ListView listIn(View root) {
		if (root instanceof ListView) {
			return (ListView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				ListView list = listIn(((ViewGroup) root).getChildAt(i));
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}

	/** the order form for a line and one of its departures, as the line page opens it */
	private SubmitOrderFrame orderForm(String lineId) {
		// Loads the line detail, then the price list for the line's start time, before the form
		// opens, since the form reads both from the line manager.
		TaskMark detail = marks.newTravelLineDetailTaskMark(lineId);
		api.getTravelLineDetail(ignore, detail, lineId);
		Backend.await(detail);
		LineTravelDetail line = app.getLineManager().get(lineId);
		TaskMark prices = marks.newSchedulePriceTaskMark(lineId, line.getStartTime());
		api.getSchedulePriceList(ignore, prices, lineId, line.getStartTime());
		Backend.await(prices);
		// Index 2 is the third departure, so the line must list at least three.
		PriceDesc departure = line.getSchedulePriceList().get(2);
		Intent intent = new Intent(app, SubmitOrderFrame.class).putExtra("line_detail_id", lineId)
				.putExtra("price_desc", departure);
		SubmitOrderFrame form = Robolectric.buildActivity(SubmitOrderFrame.class, intent).setup().get();
		// The form starts an insurance load while being set up, and it is awaited before the form
		// is returned.
		Backend.await(marks.getInsuranceTaskMark(null));
		return form;
	}

	/** the screen the frame opened for a result, started from its intent */
	private static <T extends android.app.Activity> T forResult(android.app.Activity frame, Class<T> screen) {
		// The start also appears in the application's queue. It is discarded there so a later next
		// call does not return this screen.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent intent = shadowOf(frame).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** hands the finished screen's result back to the frame that opened it */
	private static void answer(android.app.Activity frame, android.app.Activity screen) {
		// Passes the screen's own intent, its result code and its result intent to the frame's
		// activity-result handling through the shadow.
		shadowOf(frame).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** books the third departure of L1003 for one adult with a car and the insurance, as the order form sends it */
	private String placeOrder() {
		// Builds the order without the form, so the line detail and the insurance info must be
		// loaded first: the request reads the third departure, the first car and the insurance
		// from the app's caches.
		TaskMark detail = marks.newTravelLineDetailTaskMark("L1003");
		api.getTravelLineDetail(ignore, detail, "L1003");
		Backend.await(detail);
		TaskMark insurance = marks.getInsuranceTaskMark(null);
		api.getInsuranceInfo(ignore, insurance, null);
		Backend.await(insurance);
		ByRequest order = new ByRequest();
		order.setLineId("L1003");
		order.setTravelDate(app.getLineManager().get("L1003").getSchedulePriceList().get(2).getDate());
		order.setAdultNum(1);
		order.setRoomNum(1);
		order.setCarServer(app.getLineManager().get("L1003").getCarList().get(0));
		PartnerInfo traveller = new PartnerInfo();
		traveller.setName("周九");
		traveller.setCertNo("11010519491231002X");
		order.setPartnerList(Collections.singletonList(traveller));
		order.setContactName("周九");
		order.setContactMobile("13922223333");
		order.setInsurance(app.getDataStore().getInsuranceInfo());
		// The callback keeps the confirm result in the array so the order id can be read after the
		// await. A null result makes the return fail with an exception.
		final ConfirmOrderResult[] confirmed = new ConfirmOrderResult[1];
		TaskMark confirm = marks.newConfirmOrderTaskMark("L1003");
		api.confirmLineOrder(new TaskCallback() {
			@Override
			public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
				confirmed[0] = (ConfirmOrderResult) data;
			}
		}, confirm, order);
		Backend.await(confirm);
		return confirmed[0].getOrderId();
	}

	/** the pay screen for an order, as the order form or the order list opens it */
	private BuyOrderFrame payScreen(String orderId) {
		// The amount is always 100, whatever the order costs.
		IntentLauncher.startBuyOrder(app, orderId, 100f, false);
		return next(BuyOrderFrame.class);
	}

	/** the order's status on the stand-in, as the order list reads it */
	private int statusOf(String orderId) {
		// Each call loads all statuses afresh from the server. It returns -1 when the order is not
		// listed.
		for (OrderItem order : orders()) {
			if (order.getOrderId().equals(orderId)) {
				return order.getStatus();
			}
		}
		return -1;
	}

	/** the order page's list on the tab shown, once loaded */
	private ListView orderTab(UserCenterAdditionalFrame page, int tab, int status) {
		// Clicks the tab at the given index, waits on the mark for the matching status, and idles.
		// It then takes the pager child at the same index, so pager children must follow tab
		// order. The tests pair tab 0 with -1, 1 with 1 and 2 with 0.
		ViewPager pager = (ViewPager) page.findViewById(R.id.order_viewpager);
		ViewGroup tabs = (ViewGroup) page.findViewById(R.id.order_viewpager_indicator);
		tabs.getChildAt(tab).performClick();
		Backend.await(marks.getOrderListTaskMark(status));
		settle();
		OrderItemListView list = (OrderItemListView) pager.getChildAt(tab);
		return listIn(list);
	}

	/** the row of the order, by its number */
	private static View rowOf(ListView list, String orderId) {
		// Only children currently laid out are searched, so an order whose row is not laid out
		// gives null.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView number = (TextView) row.findViewById(R.id.order_list_item_ordernum_tv);
			if (number != null && orderId.equals(number.getText().toString())) {
				return row;
			}
		}
		return null;
	}

	/** taps a button of the confirm dialog on screen */
	private static void confirm(boolean yes) {
		// Clicks the positive or negative button of the latest dialog shown.
		ShadowDialog.getLatestDialog().findViewById(yes ? com.ixvibex.ui.R.id.positive_button
				: com.ixvibex.ui.R.id.negative_button).performClick();
	}

	private static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.ixvibex.ui.R.id.common_dialog_content)).getText()
				.toString();
	}

	/** the user's orders, loaded as the order list loads them (all statuses) but apart from its pages */
	private List<OrderItem> orders() {
		// The -1 mark is made here, not taken from the pool, so the order page's own marks and
		// pages are left as they were.
		OrderListTaskMark all = new OrderListTaskMark(-1);
		api.getOrderList(ignore, all, -1, all.getPageId(), all.getPageTotal());
		Backend.await(all);
		return app.getOrderManager().getItemsForType(all);
	}

	/** adds travellers through the app's API, as the traveller page does */
	private void saveTravellers(String... names) {
		// Each traveller is added and awaited before the next, so they reach the server in the
		// given order.
		for (String name : names) {
			PartnerInfo partner = new PartnerInfo();
			partner.setName(name);
			partner.setCertType(1);
			partner.setCertNo("P" + name.hashCode());
			partner.setMobile("13911112222");
			partner.setEmail(name.hashCode() + "@example.com");
			TaskMark add = marks.newAddPartnerTaskMark();
			api.addPartnerInfo(ignore, add, partner);
			Backend.await(add);
		}
	}

	/** the traveller list the form opened (AddPartnerFrame), and its rows once loaded */
	private AddPartnerFrame travellerPicker(SubmitOrderFrame form, int button) {
		// Clicks the form's button and takes the picker it opened, then waits for the partner list
		// it loads.
		form.findViewById(button).performClick();
		AddPartnerFrame picker = next(AddPartnerFrame.class);
		Backend.await(marks.getPartnerListTaskMark());
		return picker;
	}

	/** ticks the row's checkbox, as a tap on it does */
	private static void tick(AddPartnerFrame picker, int row) {
		ListView list = listIn(picker.getWindow().getDecorView());
		// getChildAt counts header views, so the header count is added to the data row index. Only
		// rows laid out on screen can be reached.
		View rowView = list.getChildAt(row + list.getHeaderViewsCount());
		CheckBox box = (CheckBox) rowView.findViewById(R.id.checkbox_tourist);
		box.performClick();
	}

	private static String shown(android.app.Activity frame, int id) {
		return ((TextView) frame.findViewById(id)).getText().toString();
	}

	private static String shown(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** fills the traveller form and saves it; the form checks the name first, then an ID card number */
	private void saveTraveller(PartnerModifyFrame form, String name, String idCard) {
		type(form, R.id.partner_name_edt, name);
		type(form, R.id.parnter_certificate_no_edt, idCard);
		type(form, R.id.partner_mobile_edt, "13911112222");
		form.findViewById(R.id.partner_submit_btn).performClick();
	}

	/** taps a row of the list dialog on screen */
	private static void pick(int position) {
		// Clicks the row with a null view and the position as its id.
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(com.ixvibex.ui.R.id.list_dialog_lv);
		rows.performItemClick(null, position, position);
	}

	/** adds a traveller with a passport (certificate type 1) */
	private void addTraveller(View addButton, final String name, String passport) {
		addButton.performClick();
		final PartnerModifyFrame form = next(PartnerModifyFrame.class);
		form.findViewById(R.id.certificate_type_layout).performClick();
		// Row 1 of the certificate type list is the passport entry. The form is then saved, and
		// the wait ends when it finishes.
		pick(1);
		saveTraveller(form, name, passport);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return form.isFinishing();
			}
		});
		assertEquals(text(R.string.partner_add_success), toast());
	}

	@Test
	public void travellersAreAddedEditedAndDeleted() {
		UserCenterAdditionalFrame page = host(3);
		Backend.await(marks.getPartnerListTaskMark());

		// the empty page's add button opens the form; the form's own checks come first
		page.findViewById(R.id.tourist_empty_add_button).performClick();
		final PartnerModifyFrame form = next(PartnerModifyFrame.class);
		// A blank name is rejected first, with the partner hint toast.
		saveTraveller(form, " ", "110105194912310021");
		assertEquals(text(R.string.partner_hint), toast());
		// 17 characters with a valid name fail the ID card check; the 18-character number ending
		// in X below passes and closes the form.
		saveTraveller(form, "张三", "11010519491231002");
		assertEquals(text(R.string.bankcard_no_malform), toast());
		saveTraveller(form, "张三", "11010519491231002X");
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return form.isFinishing();
			}
		});
		assertEquals(text(R.string.partner_add_success), toast());

		// the user comes back to the page; its list now has the add button below it
		page.finish();
		// The page is finished and opened again so its traveller list loads afresh, now with the
		// add button below the list.
		page = host(3);
		addTraveller(page.findViewById(R.id.btb_btn_partner_add), "李四", "E12345678");
		page.finish();
		page = host(3);
		ListView list = listIn(page.getWindow().getDecorView());
		// The list holds two travellers: the one added from the empty page and 李四.
		assertEquals(2, list.getAdapter().getCount());

		// a row opens the form for that traveller
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The row at position 1 opens the edit form for 李四, pre-filled with its name.
		final PartnerModifyFrame edit = next(PartnerModifyFrame.class);
		assertEquals("李四", ((TextView) edit.findViewById(R.id.partner_name_edt)).getText().toString());
		type(edit, R.id.partner_name_edt, "李四四");
		edit.findViewById(R.id.partner_submit_btn).performClick();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return text(R.string.partner_edit_success).equals(toast());
			}
		});

		// the delete button of a row's swipe menu
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
		// The list is the data store's own instance, read live inside the wait. The wait ends once
		// the delete leaves one traveller, the edited one.
		final List<PartnerInfo> partners = app.getDataStore().getPartnerList();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return partners.size() == 1;
			}
		});
		assertEquals("李四四", partners.get(0).getName());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void travellersAndContactArePickedFromTheList() {
		// Three saved travellers give the picker rows 0 to 2 in the order they were saved.
		saveTravellers("王五", "赵六", "钱七");
		SubmitOrderFrame form = orderForm("L1002");
		// One click on the adult ticket's add button makes the form ask for 2 travellers.
		form.findViewById(R.id.order_buy_adult_ticket_btv).findViewById(R.id.travel_tab_line_add).performClick();
		assertEquals(app.getString(R.string.make_order_click_here_add_traveller, "2"), shown(form, R.id.order_add_traveller));

		// two travellers to pick: the list says how many remain and holds to that number
		AddPartnerFrame picker = travellerPicker(form, R.id.order_add_traveller);
		// The picker shows the number still to choose, 2.
		assertEquals(app.getString(R.string.travel_tourist_remain_selectable_info, 2), shown(picker, R.id.tourist_remaining_sel_count));
		// a row itself, below the list's header, opens that traveller's form
		ListView people = listIn(picker.getWindow().getDecorView());
		int top = people.getHeaderViewsCount();
		// Tapping the row, not its checkbox, opens that traveller's form, and next takes it from
		// the queue.
		people.performItemClick(people.getChildAt(top), top, 0);
		assertEquals("王五", shown(next(PartnerModifyFrame.class), R.id.partner_name_edt));
		tick(picker, 0);
		// Saving with one of two ticked keeps the picker open and toasts that 1 remains.
		picker.findViewById(R.id.btb_btn_save).performClick();
		assertEquals(app.getString(R.string.travel_tourist_remain_selectable_info, 1), toast());
		tick(picker, 1);
		tick(picker, 2);
		// Ticking a third traveller when 2 are allowed shows the maximum toast with 2, and the two
		// already ticked are kept.
		assertEquals(app.getString(R.string.travel_tourist_toast_max_pay_tip, 2), toast());
		picker.findViewById(R.id.btb_btn_save).performClick();
		settle();
		assertTrue(picker.isFinishing());
		OrderParnterListView chosen = (OrderParnterListView) form.findViewById(R.id.order_partner_list_view);
		assertEquals(2, chosen.getPartnerList().size());
		assertEquals("王五", chosen.getPartnerList().get(0).getName());
		assertEquals("赵六", chosen.getPartnerList().get(1).getName());
		// With two chosen, none remain to add.
		assertEquals(app.getString(R.string.make_order_click_here_add_traveller, "0"), shown(form, R.id.order_add_traveller));

		// removing one from the form asks for one more
		ListView rows = listIn(chosen);
		// The delete on the first chosen row drops it, and the form asks for 1 again.
		rows.getChildAt(0).findViewById(R.id.order_partner_delete).performClick();
		assertEquals(1, chosen.getPartnerList().size());
		assertEquals(app.getString(R.string.make_order_click_here_add_traveller, "1"), shown(form, R.id.order_add_traveller));

		// the contact: one traveller must be chosen, and fills the contact fields
		picker = travellerPicker(form, R.id.order_add_contact);
		// In contact mode the picker has no remaining-count view.
		assertEquals(null, picker.findViewById(R.id.tourist_remaining_sel_count));
		// Saving with nothing ticked shows the single-selection toast and keeps the picker open.
		picker.findViewById(R.id.btb_btn_save).performClick();
		assertEquals(text(R.string.travel_tourist_toast_single_sel_tip), toast());
		// Row 2 is 钱七, whose mobile and e-mail fill the contact fields.
		tick(picker, 2);
		picker.findViewById(R.id.btb_btn_save).performClick();
		settle();
		assertTrue(picker.isFinishing());
		assertEquals("钱七", shown(form, R.id.order_contact_name_tv));
		assertEquals("13911112222", shown(form, R.id.order_contact_tel_tv));
		assertEquals("钱七".hashCode() + "@example.com", shown(form, R.id.order_contact_email_tv));
	}

	@Test
	public void anOrderIsHeldWithTheTotalTheFormComputed() {
		saveTravellers("孙八", "孙九", "孙小十");
		final SubmitOrderFrame form = orderForm("L1001");
		View order = form.findViewById(R.id.order_order_now_tv);
		// 2 adults, 1 child (free on this line), 2 rooms
		form.findViewById(R.id.order_buy_adult_ticket_btv).findViewById(R.id.travel_tab_line_add).performClick();
		// The child row's labels are checked against each other after layout, so they must not
		// overlap.
		View child = form.findViewById(R.id.order_buy_child_ticket_btv);
		child.findViewById(R.id.travel_tab_line_add).performClick();
		form.findViewById(R.id.order_room_num_adv).findViewById(R.id.travel_tab_line_add).performClick();
		settle();
		// Only the layout after settle is checked, with the two columns of the child row.
		assertFalse(overlap(child.findViewById(R.id.ticket_type_tv), child.findViewById(R.id.ticket_price_title_tv)));
		assertFalse(overlap(child.findViewById(R.id.ticket_type_summary_tv), child.findViewById(R.id.ticket_price_tv)));

		// the form's checks, in the code's order: car, travellers, pickup time, contact, protocol
		order.performClick();
		assertEquals(text(R.string.make_order_car_server_toast), toast());
		form.findViewById(R.id.order_car_server_layout).performClick();
		// The first car option is chosen and shared car is switched on; without a car the order
		// button stops at the car toast.
		pick(0);
		form.findViewById(R.id.order_need_spell_car).performClick();
		order.performClick();
		assertEquals(text(R.string.make_order_choose_person_hint), toast());
		AddPartnerFrame picker = travellerPicker(form, R.id.order_add_traveller);
		tick(picker, 0);
		tick(picker, 1);
		tick(picker, 2);
		picker.findViewById(R.id.btb_btn_save).performClick();
		settle();
		// With pickup switched on, the order also needs an address and a time.
		form.findViewById(R.id.order_is_need_pickup_switch).performClick();
		order.performClick();
		assertEquals(text(R.string.make_order_input_pickup_hint), toast());
		form.findViewById(R.id.order_pickup_address_layout).performClick();
		pick(0);
		form.findViewById(R.id.order_pickup_date_layout).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Setting 14:45 and confirming writes it to the form as 14:45.
		time.updateTime(14, 45);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("14:45", shown(form, R.id.order_pickup_date_tv));
		order.performClick();
		assertEquals(text(R.string.make_order_content_info_hint), toast());
		type(form, R.id.order_contact_name_tv, "孙八");
		type(form, R.id.order_contact_tel_tv, "13911112222");
		order.performClick();
		assertEquals(text(R.string.make_order_agree_protocal_hint), toast());

		// the protocol link opens the terms with an agree button
		TextView agree = (TextView) form.findViewById(R.id.order_agree_protocal_text);
		((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
		// The first clickable span of the agreement text was clicked, and the terms screen it
		// opened for a result is taken here. Agreeing finishes it, and answer hands the result
		// back to the form.
		ProtocalFrame terms = forResult(form, ProtocalFrame.class);
		terms.findViewById(R.id.travel_protocal_agree_btn).performClick();
		answer(form, terms);

		// The total is read before ordering and compared with the amount the pay screen receives,
		// formatted the same way.
		String total = shown(form, R.id.order_total_price_tv);
		order.performClick();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return form.isFinishing();
			}
		});
		BuyOrderFrame pay = next(BuyOrderFrame.class);
		String orderId = pay.getIntent().getStringExtra("order_id");
		float amount = pay.getIntent().getFloatExtra("order_amount", 0);
		assertEquals(total, app.getString(R.string.make_order_totle_price, FormatUtil.formatPrice(amount, "")));
		// The account is new in each test, so the one held order is the first listed. It must
		// carry status 0 and the form's amount.
		OrderItem held = orders().get(0);
		assertEquals(orderId, held.getOrderId());
		assertEquals(amount, held.getAmount(), 0.001);
		assertEquals(0, held.getStatus());

		// the order's detail shows the pickup's day and time
		IntentLauncher.startOrderDetail(app, orderId);
		final OrderDetailFrame detail = next(OrderDetailFrame.class);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return detail.findViewById(R.id.order_detail_pickup_date_tv) != null;
			}
		});
		// The detail joins the departure's formatted date and the pickup time with a space.
		String departure = FormatUtil.formatDate(app.getLineManager().get("L1001").getSchedulePriceList().get(2).getDate());
		assertEquals(departure + " 14:45", shown(detail, R.id.order_detail_pickup_date_tv));
	}

	/**
	 * Compares on-screen rectangles. Rect.intersect needs strictly overlapping ranges, so views
	 * that only share an edge, such as x 0 to 100 and 100 to 200, do not count.
	 */
	private static boolean overlap(View a, View b) {
		int[] at = new int[2];
		int[] bt = new int[2];
		a.getLocationOnScreen(at);
		b.getLocationOnScreen(bt);
		// intersect also changes the first rectangle, which is discarded here.
		return new android.graphics.Rect(at[0], at[1], at[0] + a.getWidth(), at[1] + a.getHeight())
				.intersect(new android.graphics.Rect(bt[0], bt[1], bt[0] + b.getWidth(), bt[1] + b.getHeight()));
	}

	@Test
	public void payingOnlineIsAnsweredUnpaid() {
		String orderId = placeOrder();
		BuyOrderFrame pay = payScreen(orderId);

		// UnionPay: the payment screen answers that the user cancelled
		pay.findViewById(R.id.china_pay_layout).performClick();
		// The wait ends once the app has started the payment activity.
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		// The payment screen is finished without setting a result, and its result is handed back;
		// the app must report failure with the alipay_failed_hint toast.
		answer(pay, forResult(pay, PayActivity.class));
		assertEquals(text(R.string.alipay_failed_hint), toast());

		// Alipay: the pay task answers 6001, cancelled
		final int toasts = ShadowToast.shownToastCount();
		// The toast count is taken before the click, so the wait ends on a new toast and not on
		// the earlier one.
		pay.findViewById(R.id.ali_pay_layout).performClick();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return ShadowToast.shownToastCount() > toasts;
			}
		});
		assertEquals(text(R.string.travel_order_payment_failure), toast());
		// A failed payment keeps the pay screen open and the order at status 0 on the server.
		assertTrue(!pay.isFinishing());
		assertEquals(0, statusOf(orderId));
	}

	@Test
	public void payingOfflineShowsTheBankDetails() {
		String orderId = placeOrder();
		// The order list is loaded first so the order is in the order manager's cache, which the
		// status check below reads.
		orders();
		BuyOrderFrame pay = payScreen(orderId);
		pay.findViewById(R.id.offline_pay_layout).performClick();
		// Choosing offline payment finishes the pay screen and opens the bank details.
		assertTrue(pay.isFinishing());
		OffLinePayFrame bank = next(OffLinePayFrame.class);
		Backend.await(marks.getOffLinePayTaskMark());
		ExpandableListView blocks = (ExpandableListView) listIn(bank.getWindow().getDecorView());
		ExpandableListAdapter details = blocks.getExpandableListAdapter();
		assertEquals(3, details.getGroupCount());
		String block = "";
		// Joins each key and value row of the first block, with a newline after each, so one whole
		// line can be searched for.
		for (int i = 0; i < details.getChildrenCount(0); i++) {
			View row = details.getChildView(0, i, false, null, blocks);
			block += ((TextView) row.findViewById(R.id.off_line_pay_key)).getText() + ""
					+ ((TextView) row.findViewById(R.id.off_line_pay_value)).getText() + "\n";
		}
		assertTrue(block, block.contains("开户银行: 中国工商银行杭州分行营业部\n"));

		// the order was set to 2 (pay confirming) on the way, in the cache and on the stand-in
		final OrderItem cached = app.getOrderManager().get(orderId);
		// The cached item must reach status 2, and then statusOf checks the server as well.
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return cached.getStatus() == 2;
			}
		});
		assertEquals(2, statusOf(orderId));
	}

	@Test
	public void myOrdersAreShownByStatusAndAnUnpaidOneIsPaidFromItsRow() {
		String unpaid = placeOrder();
		String paid = placeOrder();
		UserCenterAdditionalFrame page = host(4);

		ListView all = orderTab(page, 0, -1);
		assertEquals(2, all.getAdapter().getCount());
		// the back office marks one paid; a pull shows it so
		assertTrue(BackOffice.setOrderStatus(Backend.SERVER, paid, "paid"));
		// The pull starts the list's refresh, and the all-status mark is awaited before the row is
		// read.
		Backend.pull(all);
		Backend.await(marks.getOrderListTaskMark(-1));
		settle();
		assertEquals(text(R.string.order_item_status_valid), shown(rowOf(all, paid), R.id.order_list_item_order_status_tv));
		ListView paidTab = orderTab(page, 1, 1);
		assertEquals(1, paidTab.getAdapter().getCount());
		View paidRow = rowOf(paidTab, paid);
		assertEquals(text(R.string.order_item_status_valid), shown(paidRow, R.id.order_list_item_order_status_tv));
		// A paid row shows no pay button.
		assertEquals(View.GONE, paidRow.findViewById(R.id.order_list_item_paynow_btn).getVisibility());
		ListView unpaidTab = orderTab(page, 2, 0);
		assertEquals(1, unpaidTab.getAdapter().getCount());
		View unpaidRow = rowOf(unpaidTab, unpaid);
		assertEquals(text(R.string.order_item_status_no_pay), shown(unpaidRow, R.id.order_list_item_order_status_tv));

		unpaidRow.findViewById(R.id.order_list_item_paynow_btn).performClick();
		BuyOrderFrame pay = next(BuyOrderFrame.class);
		assertEquals(unpaid, pay.getIntent().getStringExtra("order_id"));
		// The pay screen must show the unpaid order's amount as FormatUtil.formatAmount renders
		// it.
		String amount = FormatUtil.formatAmount(app.getOrderManager().get(unpaid).getAmount(), "");
		assertTrue(shown(pay, R.id.pay_buy_amount).contains(amount));
	}

	@Test
	public void anOrdersDetailIsShown() {
		String orderId = placeOrder();
		// opened before the order list is read, as a push may open it, the screen just closes
		IntentLauncher.startOrderDetail(app, orderId);
		// Without the order list in the cache, the detail screen closes by itself.
		final OrderDetailFrame early = next(OrderDetailFrame.class);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return early.isFinishing();
			}
		});
		UserCenterAdditionalFrame page = host(4);
		ListView all = orderTab(page, 0, -1);
		rowOf(all, orderId).findViewById(R.id.order_list_item_detail_btn).performClick();
		final OrderDetailFrame detail = next(OrderDetailFrame.class);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return detail.findViewById(R.id.order_detail_order_num_tv) != null;
			}
		});

		assertEquals(orderId, shown(detail, R.id.order_detail_order_num_tv));
		// The status label expected for a fresh unpaid order is the order_detail_pay_status_cancel
		// string.
		assertEquals(text(R.string.order_detail_pay_status_cancel), shown(detail, R.id.order_detail_order_status_tv));
		OrderItem order = app.getOrderManager().get(orderId);
		assertEquals(app.getString(R.string.order_detail_cost_amount, FormatUtil.formatPrice(order.getAmount(), "")),
				shown(detail, R.id.order_detail_total_cost_tv));
		assertEquals("周九", shown(detail, R.id.order_detail_cantact_name_tv));
		assertEquals("13922223333", shown(detail, R.id.order_detail_cantact_tel_tv));
		assertEquals(app.getDataStore().getInsuranceInfo().getName(), shown(detail, R.id.order_detail_insurance_title_tv));
		OrderParnterListView travellers = (OrderParnterListView) detail.findViewById(R.id.order_detail_partner_list_view);
		assertEquals("周九", travellers.getPartnerList().get(0).getName());
		// The detail's traveller list hides the delete button that the form shows.
		assertEquals(View.GONE, listIn(travellers).getChildAt(0).findViewById(R.id.order_partner_delete).getVisibility());
	}

	@Test
	public void anUnpaidOrderIsCancelledAndAPaidOneRefunded() {
		String unpaid = placeOrder();
		String paid = placeOrder();
		assertTrue(BackOffice.setOrderStatus(Backend.SERVER, paid, "paid"));
		UserCenterAdditionalFrame page = host(4);
		ListView all = orderTab(page, 0, -1);

		// cancelling asks first; dismissing sends nothing
		View cancel = rowOf(all, unpaid).findViewById(R.id.order_list_item_cancel_btn);
		// The first click only opens the confirm dialog; dismissing it must leave the order at
		// status 0.
		cancel.performClick();
		assertEquals(text(R.string.order_item_cancel_confirm), dialogText());
		confirm(false);
		assertEquals(0, statusOf(unpaid));
		cancel.performClick();
		confirm(true);
		final OrderItem cancelled = app.getOrderManager().get(unpaid);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				// The cache must reach status 3, then the server must agree, and after settle the
				// row shows the confirm-failed label.
				return cancelled.getStatus() == 3;
			}
		});
		assertEquals(3, statusOf(unpaid));
		settle();
		assertEquals(text(R.string.order_item_status_confirm_failed), shown(rowOf(all, unpaid), R.id.order_list_item_order_status_tv));

		// a paid order's row offers a refund instead
		View refund = rowOf(all, paid).findViewById(R.id.order_list_item_cancel_btn);
		// On a paid order's row, the same button reads as a refund request.
		assertEquals(View.VISIBLE, refund.getVisibility());
		assertEquals(text(R.string.order_item_apply_refund), ((TextView) refund).getText().toString());
		// Confirming the refund must take the order to status 4, in the cache and on the server.
		refund.performClick();
		assertEquals(text(R.string.order_item_refund), dialogText());
		confirm(true);
		final OrderItem refunding = app.getOrderManager().get(paid);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return refunding.getStatus() == 4;
			}
		});
		assertEquals(4, statusOf(paid));
	}
}
