/*
 * Drives trip booking, schedule, point, remark and map screens against the backend. Most steps
 * call TravelApi with a task mark, wait on that mark through Backend, then read what the
 * application's managers cached. bookTrip is the common setup: it registers a new account, books a
 * line's first departure and, if asked, marks the order paid through BackOffice. It then loads my
 * trips to return the new trip's id. detail, line and impression follow the same call, await, read
 * pattern. Screens the app starts are popped from the application's shadow and built by
 * startedScreen. Map tests read the map object's private marker list by reflection, and each test
 * books under its own account number.
 */
package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.joanzapata.android.QuickAdapter;
import com.valmerex.travel.Frame.CarInfoMapFrame;
import com.valmerex.travel.Frame.CarLocateFrame;
import com.valmerex.travel.Frame.PointRemarkFrame;
import com.valmerex.travel.Frame.ScheduleMapFrame;
import com.valmerex.travel.Frame.TravelPointMapFrame;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.api.TravelApi;
import com.valmerex.travel.model.ByRequest;
import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.ConfirmOrderResult;
import com.valmerex.travel.model.GeoPoint;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.ui.main.MyTravelListView;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.RouteList;
import com.valmerex.travel.model.ScoreInfo;
import com.valmerex.travel.model.TravelDay;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.valmerex.travel.util.IntentLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.BackOffice;

/** The trip and map jobs and the offline snapshot that my trips rests on, driven through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
	private TravelApplication app;
	private TravelApi api;
	private TaskManager marks;
	/**
	 * Data from the latest task event. bookTrip reads the order id from it right after awaiting
	 * the confirm, so it only reflects the call just awaited.
	 */
	private Object lastData;
	/**
	 * One callback serves every API call in this class; it ignores the mark and status and keeps
	 * only the data.
	 */
	private final TaskCallback callback = new TaskCallback() {
		@Override
		public void onTaskEvent(TaskMark task, ServiceException status, Object data) {
			lastData = data;
		}
	};

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		api = app.getServiceWrapper();
		marks = app.getTaskMarkPool();
	}

	/**
	 * Reflection on the object's own class only, not its superclasses. getDeclaredField throws
	 * NoSuchFieldException if the name is declared elsewhere.
	 */
	private static Object field(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/**
	 * Field.set unwraps a boxed value for a primitive field, so the Double 120.0 given for a
	 * double field is accepted.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/** a network fix, as the location service would deliver it */
	private static void fix(Activity activity, double latitude, double longitude) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// A Location lacking a time or an elapsed-realtime stamp is not complete by Location's
		// rules, so both are filled.
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// simulateLocation hands the fix to the registered listeners; idling then runs what they
		// posted.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static LatLng position(GpsInfo gps) {
		// GpsInfo keeps x as longitude and y as latitude, so they are swapped into
		// LatLng(latitude, longitude).
		return new LatLng(gps.getGpsY(), gps.getGpsX());
	}

	private static void assertAt(LatLng expected, LatLng actual) {
		assertEquals(expected.latitude, actual.latitude, 1e-9);
		assertEquals(expected.longitude, actual.longitude, 1e-9);
	}

	private static AMap map(Activity activity, int mapViewId) {
		return ((MapView) activity.findViewById(mapViewId)).getMap();
	}

	/** the markers the map stand-in holds, in the order they were added */
	@SuppressWarnings("unchecked")
	private static List<Marker> markers(AMap map) throws Exception {
		// Relies on the AMap in the test classpath holding its markers in a private list field
		// named markers.
		return (List<Marker>) field(map, "markers");
	}

	/**
	 * The zoom-in button raises the map's level by one and the zoom-out button brings it back.
	 * The main thread runs before each tap, since ButterKnife drops a click that follows another
	 * until its posted re-enable has run.
	 */
	private static void assertZoomButtons(Activity screen, AMap map, int zoomIn, int zoomOut) {
		shadowOf(Looper.getMainLooper()).idle();
		float zoom = map.getCameraPosition().zoom;
		screen.findViewById(zoomIn).performClick();
		// The 1e-4 tolerance absorbs float rounding of the camera zoom.
		assertEquals(zoom + 1, map.getCameraPosition().zoom, 1e-4);
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(zoomOut).performClick();
		assertEquals(zoom, map.getCameraPosition().zoom, 1e-4);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fetches the line's detail on a new mark and returns the copy the line manager cached, which
	 * callers read prices, schedules and points from.
	 */
	private LineTravelDetail line(String lineId) {
		TaskMark mark = marks.newTravelLineDetailTaskMark(lineId);
		api.getTravelLineDetail(callback, mark, lineId);
		Backend.await(mark);
		return app.getLineManager().get(lineId);
	}

	/** a new user books the line's first departure for one adult with a car; the trip's id, its summary cached */
	private String bookTrip(String account, String lineId, boolean paid) {
		// Registering logs the new account in, so the order and my trips below belong to it.
		Backend.register(app, account, "secret9");

		ByRequest order = new ByRequest();
		order.setLineId(lineId);
		// The first departure is the first entry of the line's schedule price list.
		order.setTravelDate(line(lineId).getSchedulePriceList().get(0).getDate());
		order.setAdultNum(1);
		order.setRoomNum(1);
		ScoreInfo car = new ScoreInfo();
		car.setLabel("5座轿车");
		order.setCarServer(car);
		PartnerInfo traveller = new PartnerInfo();
		traveller.setName("李明");
		traveller.setBirthday(new Date(0));
		order.setPartnerList(Collections.singletonList(traveller));
		order.setContactName("李明");
		order.setContactMobile(account);
		TaskMark confirm = marks.newConfirmOrderTaskMark(lineId);
		api.confirmLineOrder(callback, confirm, order);
		Backend.await(confirm);
		// Paid trips are the ones that show the car button, the in-progress status and the driver
		// session; unpaid callers skip this.
		if (paid) {
			assertTrue(BackOffice.setOrderStatus(Backend.SERVER, ((ConfirmOrderResult) lastData).getOrderId(), "paid"));
		}

		MyTravelTaskMark trips = marks.getMyTravelTaskMark();
		api.getMyTravelList(callback, trips, trips.getPageId(), trips.getPageTotal());
		Backend.await(trips);
		// The account is new and has this single trip, so item 0 of the first page is the booking
		// just made.
		return app.getMyTravelManager().getItemsForType(trips).get(0).getTravelId();
	}

	private MyTravelDetail detail(String travelId) {
		TaskMark detail = marks.newMyTravelDetailTaskMark(travelId);
		api.getMyTravelDetail(callback, detail, travelId);
		Backend.await(detail);
		return app.getMyTravelDetailManager().get(travelId);
	}

	/**
	 * Fetches the point again on each call, so polling it sees the server's updated average.
	 */
	private float impression(String pointId) {
		TaskMark point = marks.newTravelPointTaskMark(pointId);
		api.getTravelPointDetail(callback, point, pointId);
		Backend.await(point);
		return app.getTravelPointManager().get(pointId).getImpression();
	}

	/** the screen the app last asked to start, set up */
	private Activity startedScreen() throws ClassNotFoundException {
		Intent intent = shadowOf(app).getNextStartedActivity();
		Class<?> screen = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
	}

	/** a resource of the point screen, which another area brings in, by name */
	private int resource(String type, String name) {
		// getIdentifier returns 0 for an unknown name, so a typo shows up later as a failed
		// lookup, not here.
		return app.getResources().getIdentifier(name, type, app.getPackageName());
	}

	/** the schedule's row views, bound by its adapter (the list lays out only what fits the screen) */
	private static List<View> scheduleRows(Activity schedule) {
		ExpandableListView list = null;
		// Walks up from the weather text to its first ExpandableListView ancestor, which must
		// exist.
		for (View view = schedule.findViewById(R.id.weatherText); list == null; view = (View) view.getParent()) {
			if (view instanceof ExpandableListView) {
				list = (ExpandableListView) view;
			}
		}
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		List<View> rows = new ArrayList<View>();
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				// A null convertView makes the adapter bind a new row each time, including rows
				// the list has not laid out.
				rows.add(adapter.getChildView(group, child, false, null, list));
			}
		}
		return rows;
	}

	/** the row's part with that id, when the row shows it */
	private static View shown(View row, int id) {
		View part = row.findViewById(id);
		// GONE and INVISIBLE both give null. The id must be in the row, or getVisibility is called
		// on null.
		return part.getVisibility() == View.VISIBLE ? part : null;
	}

	/**
	 * Returns the first point whose getActive() is false, or null when every point is active.
	 */
	private static MyTravelPoint firstVisitable(TravelDay day) {
		for (MyTravelPoint point : day.getPointList()) {
			if (!point.getActive()) {
				return point;
			}
		}
		return null;
	}

	@Test
	public void scheduleShowsWeatherServicesAndRemarksFromTheStart() throws Exception {
		// Paid, so the trip has a designated car for the button checked at the end.
		String travelId = bookTrip("13800080025", "L1001", true);
		MyTravelDetail trip = detail(travelId);
		TravelDay day = trip.getScheduleList().get(0);
		MyTravelPoint point = firstVisitable(day);
		// The remark is set through the API before the screen opens, so the screen can only show
		// it if it came back from the server.
		TaskMark memo = marks.newPointRemarkTaskMark(travelId, day.getDayId(), point.getPointId(), "记得带伞");
		api.setPointRemark(callback, memo, travelId, day.getDayId(), point.getPointId(), "记得带伞");
		Backend.await(memo);
		// nothing cached: the screen fetches the trip's summary, then its detail
		app.getMyTravelManager().clearType(marks.getMyTravelTaskMark());
		app.getMyTravelDetailManager().clear();

		// IntentLauncher records the start on the application, and startedScreen builds it.
		IntentLauncher.startMyScheduleDetail(app, travelId);
		final Activity schedule = startedScreen();
		// the first point ahead is 西湖, in 杭州
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				TextView weather = (TextView) schedule.findViewById(R.id.weatherText);
				return weather != null && weather.getText().toString()
						.equals(schedule.getString(R.string.weather_remark, "杭州", "多云", "14", "23"));
			}
		});
		List<String> services = new ArrayList<String>();
		String remark = null;
		// Only parts a row shows count: each visible service text is collected, and the last shown
		// remark wins.
		for (View row : scheduleRows(schedule)) {
			if (shown(row, R.id.timeServerLayout) != null) {
				services.add(((TextView) row.findViewById(R.id.tsContentText)).getText().toString());
			}
			if (shown(row, R.id.descServerLayout) != null) {
				services.add(((TextView) row.findViewById(R.id.descContentText)).getText().toString());
			}
			if (shown(row, R.id.remarkLayout) != null) {
				remark = ((TextView) row.findViewById(R.id.remarkText)).getText().toString();
			}
		}
		assertTrue(services.contains(schedule.getString(R.string.driver_platen_description, "王师傅", "浙A·T2086")));
		assertTrue(services.contains("集合地点：杭州东站，导游举旅行社旗帜等候"));
		assertTrue(services.contains("出行前一天导游会短信联系您，请保持手机畅通"));
		assertEquals(schedule.getString(R.string.travel_point_remark, "记得带伞"), remark);

		// the trip is paid and has a designated car, so the car button is there
		View gps = schedule.findViewById(R.id.gps_func_btn);
		assertEquals(View.VISIBLE, gps.getVisibility());
		// The car screen gets the trip's car status as a serializable extra, including its plate.
		gps.performClick();
		Intent car = shadowOf(app).getNextStartedActivity();
		assertEquals(CarInfoMapFrame.class.getName(), car.getComponent().getClassName());
		assertEquals("浙A·T2086", ((CarServerStatus) car.getSerializableExtra("car_server_info")).getPlatenNumber());
	}

	/**
	 * My trips lists a paid trip as in progress, in a colour of its own; a reload empties
	 * the cache on the tracker's thread, and the list keeps its rows until it is told on the main
	 * thread.
	 */
	@Test
	public void myTripsListTheTripAndKeepItsRowsUntilTold() {
		// Paid, so my trips labels the trip as in progress.
		String travelId = bookTrip("13800080124", "L1001", true);
		MyTravelTaskMark trips = marks.getMyTravelTaskMark();
		MyTravelListView list = new MyTravelListView(app);
		list.loadData(trips);
		ListAdapter rows = list.getListAdapter();
		assertEquals(travelId, ((MyTravelInfo) rows.getItem(0)).getTravelId());
		// Binds row 0 fresh with a null convertView to read its status label and colour.
		TextView status = (TextView) rows.getView(0, null, list).findViewById(R.id.my_travel_status);
		assertEquals(app.getString(R.string.easy_travel_active), status.getText().toString());
		int colour = status.getCurrentTextColor();
		// A grey has equal red, green and blue, so the status colour must differ in at least one
		// channel.
		assertFalse("a grey", android.graphics.Color.red(colour) == android.graphics.Color.green(colour)
				&& android.graphics.Color.green(colour) == android.graphics.Color.blue(colour));

		// The cache is emptied, yet the adapter still counts one row until notifyDataChanged. The
		// list reads the cache only when told.
		app.getMyTravelManager().clearType(trips);
		assertEquals(1, rows.getCount());
		list.notifyDataChanged();
		assertEquals(0, rows.getCount());
	}

	/** the offline path of my trips: a trip saved from its schedule is what my trips lists without a network */
	@Test
	public void tripSavedFromItsScheduleIsListedOffline() throws Exception {
		String travelId = bookTrip("13800080024", "L1001", false);
		IntentLauncher.startMyScheduleDetail(app, travelId);
		final Activity schedule = startedScreen();
		// The offline button exists once the detail has loaded, so the test polls for it before
		// tapping.
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return schedule.findViewById(R.id.offLineTextView) != null;
			}
		});
		schedule.findViewById(R.id.offLineTextView).performClick();

		// With no active network, the reload below can only be answered from the snapshot saved by
		// the tap.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// what my trips does on a network change: reset the mark and load again
		MyTravelTaskMark trips = marks.getMyTravelTaskMark();
		// Resetting the mark and clearing the detail cache leave only the snapshot to supply both
		// the list and the detail.
		trips.reset();
		app.getMyTravelDetailManager().clear();
		api.getMyTravelList(callback, trips, trips.getPageId(), trips.getPageTotal());
		Backend.await(trips);
		assertEquals(travelId, app.getMyTravelManager().getItemsForType(trips).get(0).getTravelId());
		assertNotNull(app.getMyTravelDetailManager().get(travelId));
	}

	/** from my schedule to the point, where a rating of 0 is refused and 1 star is sent */
	@Test
	public void pointOfMyTripIsRated() throws Exception {
		String travelId = bookTrip("13800080028", "L1001", false);
		IntentLauncher.startMyScheduleDetail(app, travelId);
		final Activity schedule = startedScreen();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return schedule.findViewById(R.id.weatherText) != null;
			}
		});
		for (View row : scheduleRows(schedule)) {
			View title = shown(row, R.id.titleLayout);
			// Each schedule title carries its TravelPoint as its tag; only the row for h1001 is
			// tapped.
			if (title != null && "h1001".equals(((TravelPoint) title.getTag()).getPointId())) {
				title.performClick();
			}
		}
		final Activity point = startedScreen();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return point.findViewById(R.id.travel_point_impress_rb) != null;
			}
		});
		point.findViewById(R.id.travel_point_impress_rb).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog comes from another resource area, so its ids and strings are looked up by
		// name.
		RatingBar stars = (RatingBar) dialog.findViewById(resource("id", "dialog_point_impress_ratingbar"));
		// A rating of 0 is refused with a toast, and the dialog stays open for another try.
		stars.setRating(0);
		dialog.findViewById(R.id.positive_button).performClick();
		assertEquals(app.getString(resource("string", "impress_dialog_failed")), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		stars.setRating(1);
		dialog.findViewById(R.id.positive_button).performClick();
		assertEquals(app.getString(resource("string", "impress_dialog_confirm")), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// the stand-in counts it with the seed's 50 votes of 4.4: (4.4 × 50 + 1) / 51 = 4.3
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				// The rating is sent asynchronously, so the point is refetched until its average
				// reaches 4.3.
				return impression("h1001") == 4.3f;
			}
		});
	}

	@Test
	public void itineraryMapMarksEachPointInOrderAndOpensThePoint() throws Exception {
		LineTravelDetail line = line("L1001");
		List<LatLng> points = new ArrayList<LatLng>();
		// The bounds start inverted (south 90, north -90, west 180, east -180), so the first point
		// sets all four.
		double south = 90, north = -90, west = 180, east = -180;
		for (RouteList day : line.getScheduleList()) {
			for (TravelPoint point : day.getPointList()) {
				// Points without an address or GPS get no marker, so they are skipped when
				// building the expected list too.
				if (point.getAddressInfo() != null && point.getAddressInfo().getGpsInfo() != null) {
					LatLng at = position(point.getAddressInfo().getGpsInfo());
					points.add(at);
					south = Math.min(south, at.latitude);
					north = Math.max(north, at.latitude);
					west = Math.min(west, at.longitude);
					east = Math.max(east, at.longitude);
				}
			}
		}
		ScheduleMapFrame lineMap = Robolectric.buildActivity(ScheduleMapFrame.class, new Intent(app, ScheduleMapFrame.class)
				.putExtra("travel_id", "L1001").putExtra("travel_type", 0)).setup().get();
		AMap map = map(lineMap, R.id.frame_schedule_map_mapview);
		List<Marker> markers = markers(map);
		// One marker per located point, added in itinerary order.
		assertEquals(points.size(), markers.size());
		for (int i = 0; i < points.size(); i++) {
			assertAt(points.get(i), markers.get(i).getPosition());
		}
		// centred on the itinerary and closer in than the whole country
		CameraPosition camera = map.getCameraPosition();
		// The longitude must be exactly the midpoint of west and east; the latitude only has to
		// lie strictly between south and north.
		assertEquals((west + east) / 2, camera.target.longitude, 1e-6);
		assertTrue(camera.target.latitude > south && camera.target.latitude < north);
		assertTrue(camera.zoom > map.getMinZoomLevel());
		assertZoomButtons(lineMap, map, R.id.frame_schedule_map_zoom_in_imv, R.id.frame_schedule_map_zoom_out_imv);

		// my trip, tab "all schedules": the first point's window is up, and a tap on it opens the point
		MyTravelDetail trip = detail(bookTrip("13800080009", "L1001", false));
		MyTravelPoint first = firstVisitable(trip.getScheduleList().get(0));
		ScheduleMapFrame tripMap = Robolectric.buildActivity(ScheduleMapFrame.class, new Intent(app, ScheduleMapFrame.class)
				.putExtra("travel_id", trip.getTravelId()).putExtra("travel_type", 1)).setup().get();
		((android.view.ViewGroup) tripMap.findViewById(R.id.frame_schedule_map_titles_ll)).getChildAt(1).performClick();
		TextView window = (TextView) tripMap.findViewById(R.id.addressInfoTv);
		assertEquals(first.getPointName(), window.getText().toString());
		((View) window.getParent()).performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals("com.valmerex.travel.Frame.TravelPointFrame", opened.getComponent().getClassName());
		assertEquals(first.getPointId(), ((TravelPoint) opened.getSerializableExtra("travel_point_obj")).getPointId());
	}

	@Test
	public void pointMapShowsThePointAndMyPosition() throws Exception {
		// The second point of the line's first day.
		GpsInfo gps = line("L1001").getScheduleList().get(0).getPointList().get(1).getAddressInfo().getGpsInfo();
		TravelPointMapFrame frame = Robolectric.buildActivity(TravelPointMapFrame.class, new Intent(app, TravelPointMapFrame.class)
				.putExtra("point_gps_info", gps)).setup().get();
		AMap map = map(frame, R.id.point_map);
		// Before any fix, only the point's marker is on the map.
		assertEquals(1, markers(map).size());
		assertAt(position(gps), markers(map).get(0).getPosition());

		// A fix adds a second marker for my position, after the point's, while the camera stays on
		// the point.
		fix(frame, 30.25, 120.17);
		assertEquals(2, markers(map).size());
		assertAt(new LatLng(30.25, 120.17), markers(map).get(1).getPosition());
		assertAt(position(gps), map.getCameraPosition().target);
		assertZoomButtons(frame, map, R.id.point_map_zoom_in, R.id.point_map_zoom_out);
		// The back-to-me button moves the camera from the point to my position.
		frame.findViewById(R.id.point_map_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertAt(new LatLng(30.25, 120.17), map.getCameraPosition().target);
	}

	@Test
	public void carMapRefreshesTheDriverLeavesTheSessionAndDials() throws Exception {
		MyTravelDetail trip = detail(bookTrip("13800080026", "L1001", true));
		CarServerStatus car = trip.getDesignatedDrivingStatus();
		final GpsInfo driver = car.getGpsInfo();
		// the schedule last saw the car elsewhere
		GpsInfo stale = new GpsInfo();
		// The car's last known position is moved 0.1 longitude east, so a correct distance can
		// only come from a fresh report.
		stale.setGpsX(driver.getGpsX() + 0.1f);
		stale.setGpsY(driver.getGpsY());
		car.setGpsInfo(stale);
		// create() only, so the fix can arrive before resume starts the session.
		ActivityController<CarInfoMapFrame> controller = Robolectric.buildActivity(CarInfoMapFrame.class,
				new Intent(app, CarInfoMapFrame.class).putExtra("car_server_info", car)).create();
		final CarInfoMapFrame frame = controller.get();
		// My fix is 0.01° north of the driver. At about 111.2 km per degree of latitude that is
		// 0.01 × 111,195 m ≈ 1112 m, the distance expected below.
		fix(frame, driver.getGpsY() + 0.01, driver.getGpsX());
		assertEquals("浙A·T2086", ((TextView) frame.findViewById(R.id.frame_car_info_plate_num_tv)).getText().toString());

		// the session starts on resume; the first report brings the driver's position: 0.01° north, 1112 m
		controller.start().resume().visible();
		final TextView distance = (TextView) frame.findViewById(R.id.frame_car_info_distance_tv);
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return distance.getText().toString().equals(frame.getString(R.string.nearby_car_distance, 1112));
			}
		});

		frame.findViewById(R.id.frame_car_info_call_imv).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000001", dial.getDataString());
		assertZoomButtons(frame, map(frame, R.id.frame_car_info_mapview), R.id.frame_car_info_zoom_in_imv,
				R.id.frame_car_info_zoom_out_imv);

		// The screen's private carInfo holds the location session whose id is checked.
		final CarServerStatus session = (CarServerStatus) field(frame, "carInfo");
		assertNotNull(session.getLocationService().getSessionId());
		// Pausing ends the session, and its id is cleared off the test thread, so the test polls
		// for null.
		controller.pause();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return session.getLocationService().getSessionId() == null;
			}
		});
		// leaving the app resets the session's mark for the next visit
		frame.exit();
		// After exit the session mark reads 3.
		assertEquals(3, marks.getCreateLocSessionTaskMark().getStatus());
		controller.stop().destroy();
	}

	/** nothing in the app fills the list, my position or the car markers, so the test sets them */
	@Test
	@SuppressWarnings("unchecked")
	public void nearbyStationsShowDistanceDialSlideAndAddress() throws Exception {
		// setup() alone leaves the list, my position and the car markers empty.
		CarLocateFrame frame = Robolectric.buildActivity(CarLocateFrame.class).setup().get();
		set(frame, "longitude", 120.0);
		set(frame, "latitude", 30.0);
		GeoPoint station = new GeoPoint();
		set(station, "longitude", 120.0);
		set(station, "latitude", 30.01);
		set(station, "address", "东站停车场");
		set(station, "name", "13900000027");
		((QuickAdapter<GeoPoint>) field(frame, "carsAdapter")).add(station);
		// Idling lets the list lay out the added station as row 0.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) frame.findViewById(R.id.frame_car_locate_cars_lv);
		View row = list.getChildAt(0);
		assertEquals("东站停车场", ((TextView) row.findViewById(R.id.layer_car_locate_station_name_item_tv)).getText().toString());
		// The station is 0.01° north of my position: 1112 m, as on the car map.
		assertEquals(frame.getString(R.string.travel_car_locate_distance_text, 1112),
				((TextView) row.findViewById(R.id.layer_car_locate_distance_item_tv)).getText().toString());
		row.findViewById(R.id.layer_car_locate_dial_btn).performClick();
		assertEquals("tel:13900000027", shadowOf(app).getNextStartedActivity().getDataString());

		// the list starts slid out; the handle slides it in over 500 ms and out again
		View handle = frame.findViewById(R.id.frame_car_locate_cars_lv_expand_imv);
		// The list starts slid out, with a positive X translation.
		float out = list.getTranslationX();
		assertTrue(out > 0);
		handle.performClick();
		// 600 ms covers the 500 ms slide.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(0f, list.getTranslationX(), 0.01f);
		assertEquals(0f, handle.getTranslationX(), 0.01f);
		handle.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(out, list.getTranslationX(), 0.01f);

		// a car's marker pops up its address; any other marker is left to the map
		AMap map = map(frame, R.id.frame_car_locate_mapview);
		Marker carMarker = map.addMarker(new MarkerOptions().position(new LatLng(30.01, 120.0)));
		((Map<Marker, GeoPoint>) field(frame, "markerCarMap")).put(carMarker, station);
		// True means the screen consumed the click for a marker it maps to a station.
		assertTrue(frame.onMarkerClick(carMarker));
		carMarker.showInfoWindow();
		MapView mapView = (MapView) frame.findViewById(R.id.frame_car_locate_mapview);
		// The info window is the map view's last child, a Button showing the station's address.
		assertEquals("东站停车场", ((Button) mapView.getChildAt(mapView.getChildCount() - 1)).getText().toString());
		// An unmapped marker gives false, leaving the click to the map.
		assertFalse(frame.onMarkerClick(map.addMarker(new MarkerOptions().position(new LatLng(30.0, 120.0)))));
	}

	@Test
	public void remarkIsAddedThenEditedAndABlankOneIsCaught() {
		MyTravelDetail trip = detail(bookTrip("13800080029", "L1001", false));
		final String travelId = trip.getTravelId();
		TravelDay day = trip.getScheduleList().get(0);
		final MyTravelPoint point = firstVisitable(day);
		// The point has no remark yet, so the screen titles itself for adding.
		IntentLauncher.startPointRemark(app, travelId, day.getDayId(), point.getPointId(), point.getRemark());
		final PointRemarkFrame frame = Robolectric.buildActivity(PointRemarkFrame.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals(app.getString(R.string.add_point_remark),
				((TextView) frame.findViewById(R.id.main_title_text)).getText().toString());

		TextView edit = (TextView) frame.findViewById(R.id.remark_edit_text);
		// Whitespace alone is refused with point_remark_hint, and the screen stays open.
		edit.setText("   ");
		frame.findViewById(R.id.remark_submit_btn).performClick();
		assertEquals(app.getString(R.string.point_remark_hint), ShadowToast.getTextOfLatestToast());
		assertFalse(frame.isFinishing());

		edit.setText("记得带伞");
		frame.findViewById(R.id.remark_submit_btn).performClick();
		Backend.until(new Backend.Condition() {
			@Override
			public boolean holds() {
				return frame.isFinishing();
			}
		});
		assertEquals(app.getString(R.string.add_point_remark_success), ShadowToast.getTextOfLatestToast());
		// the cached trip, which the schedule lists, has it; so has the stand-in
		assertEquals("记得带伞", firstVisitable(app.getMyTravelDetailManager().get(travelId).getScheduleList().get(0)).getRemark());
		TaskMark detail = marks.newMyTravelDetailTaskMark(travelId);
		api.getMyTravelDetail(callback, detail, travelId);
		Backend.await(detail);
		MyTravelPoint saved = firstVisitable(app.getMyTravelDetailManager().get(travelId).getScheduleList().get(0));
		assertEquals("记得带伞", saved.getRemark());

		// Passing the saved remark switches the screen to editing, with the text prefilled.
		IntentLauncher.startPointRemark(app, travelId, day.getDayId(), saved.getPointId(), saved.getRemark());
		PointRemarkFrame editing = Robolectric.buildActivity(PointRemarkFrame.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals(app.getString(R.string.edit_point_remark),
				((TextView) editing.findViewById(R.id.main_title_text)).getText().toString());
		assertEquals("记得带伞", ((TextView) editing.findViewById(R.id.remark_edit_text)).getText().toString());
	}
}
