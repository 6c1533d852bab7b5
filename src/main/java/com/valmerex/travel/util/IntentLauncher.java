/*
 * Builds and starts the intent for each screen. Every public method except dialPhone names its
 * target through frame, attaches the extras that screen is given, and passes the result to launch,
 * which starts it. Nothing is returned, so callers get no handle on the screen they opened.
 * dialPhone opens the system dialer instead of a frame.
 */
package com.valmerex.travel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.TravelPoint;

/**
 * Opens the app's screens. The extra keys are the ones each target frame reads. Frames are named
 * by class name; from a context that is not an Activity (the application, mostly) the screen
 * starts in a new task.
 */
public class IntentLauncher {

    /**
     * Sets the component from the package of context and a class under com.valmerex.travel.Frame.
     * For example, "SearchFrame" gives com.valmerex.travel.Frame.SearchFrame. The name is not
     * checked here, so a wrong one only fails when startActivity cannot resolve it.
     */
    private static Intent frame(Context context, String frameName) {
        return new Intent().setClassName(context, "com.valmerex.travel.Frame." + frameName);
    }

    /**
     * The flag is required because Android throws when startActivity is called from a non-Activity
     * context without it. An Activity context keeps the new screen in the caller's task.
     */
    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @param mode 0 login, 1 register
     */
    public static void startLoginRegister(Context context, int mode) {
        // The mode is carried in user_login_register. Nothing here checks that it is 0 or 1.
        launch(context, frame(context, "LoginRegistFrame").putExtra("user_login_register", mode));
    }

    public static void startFindPassword(Context context) {
        launch(context, frame(context, "FindPasswordFrame"));
    }

    public static void startTravelMain(Context context, int page) {
        launch(context, frame(context, "TravelMainFrame").putExtra("travel_main_page", page));
    }

    public static void startSearch(Context context) {
        launch(context, frame(context, "SearchFrame"));
    }

    public static void startUserCenter(Context context) {
        launch(context, frame(context, "UserCenterFrame"));
    }

    public static void startUserCenterAdditional(Context context, int type) {
        launch(context, frame(context, "UserCenterAdditionalFrame").putExtra("user_center_type", type));
    }

    /**
     * The tree has no scanner screen; the nearby-car screen is the one the scan button can open.
     */
    public static void startCarLocate(Context context) {
        launch(context, frame(context, "CarLocateFrame"));
    }

    public static void startTravelDetail(Context context, String lineId) {
        launch(context, frame(context, "TraveDetailFrame").putExtra("line_detail_id", lineId));
    }

    /**
     * Uses the same frame and id key as startScheduleDay, but the intent carries no
     * line_schedule_index.
     */
    public static void startLineScheduleDetailDefault(Context context, String lineId) {
        launch(context, frame(context, "LineScheduleDetailFrame").putExtra("line_detail_id", lineId));
    }

    public static void startScheduleDay(Context context, String lineId, int scheduleIndex) {
        launch(context, frame(context, "LineScheduleDetailFrame").putExtra("line_detail_id", lineId)
                .putExtra("line_schedule_index", scheduleIndex));
    }

    /**
     * @param travelType 0 a line's schedule, 1 my trip's schedule
     */
    public static void startScheduleMap(Context context, String travelId, int travelType) {
        // Both extras are always set, so the frame cannot tell an omitted travel type from 0.
        launch(context, frame(context, "ScheduleMapFrame").putExtra("travel_id", travelId)
                .putExtra("travel_type", travelType));
    }

    public static void startMyScheduleDetail(Context context, String travelId) {
        launch(context, frame(context, "MyScheduleDetailFrame").putExtra("travel_id", travelId));
    }

    /**
     * TravelPoint must be Parcelable or Serializable for this putExtra overload to compile.
     */
    public static void startTravelPoint(Context context, TravelPoint point) {
        launch(context, frame(context, "TravelPointFrame").putExtra("travel_point_obj", point));
    }

    public static void startTravelPointWithFlag(Context context, TravelPoint point, boolean isSecond) {
        launch(context, frame(context, "TravelPointFrame").putExtra("travel_point_obj", point)
                .putExtra("travel_point_is_second", isSecond));
    }

    /**
     * Carries only the id under travel_point_id. The other TravelPointFrame starters pass the
     * whole TravelPoint under travel_point_obj.
     */
    public static void startTravelPointById(Context context, String pointId) {
        launch(context, frame(context, "TravelPointFrame").putExtra("travel_point_id", pointId));
    }

    public static void startTravelPointInSchedule(Context context, String travelId, String scheduleId,
            TravelPoint point) {
        // Adds travel_id and schedule_id next to the point, the same keys startPointRemark uses.
        launch(context, frame(context, "TravelPointFrame").putExtra("travel_point_obj", point)
                .putExtra("travel_id", travelId).putExtra("schedule_id", scheduleId));
    }

    public static void startTravelPointMap(Context context, GpsInfo gpsInfo) {
        launch(context, frame(context, "TravelPointMapFrame").putExtra("point_gps_info", gpsInfo));
    }

    public static void startCarInfoMap(Context context, CarServerStatus carInfo) {
        launch(context, frame(context, "CarInfoMapFrame").putExtra("car_server_info", carInfo));
    }

    public static void startPointRemark(Context context, String travelId, String scheduleId, String pointId,
            String remark) {
        launch(context, frame(context, "PointRemarkFrame").putExtra("travel_id", travelId)
                .putExtra("schedule_id", scheduleId).putExtra("point_id", pointId).putExtra("point_remark", remark));
    }

    /**
     * @param priceDesc the chosen departure; null lets the order screen take the line's first one
     */
    public static void startSubmitOrder(Context context, String lineId, PriceDesc priceDesc) {
        // A null priceDesc is still put under price_desc, so the frame reads null for that key.
        launch(context, frame(context, "SubmitOrderFrame").putExtra("line_detail_id", lineId)
                .putExtra("price_desc", priceDesc));
    }

    public static void startBuyOrder(Context context, String orderId, float amount, boolean confirmBuy) {
        // amount goes in as a float, so it must be read back with getFloatExtra. Reading
        // order_amount as another type returns the default instead.
        launch(context, frame(context, "BuyOrderFrame").putExtra("order_id", orderId)
                .putExtra("order_amount", amount).putExtra("is_confirm_buy", confirmBuy));
    }

    public static void startOffLinePay(Context context) {
        launch(context, frame(context, "OffLinePayFrame"));
    }

    public static void startOrderDetail(Context context, String orderId) {
        launch(context, frame(context, "OrderDetailFrame").putExtra("order_detail_id", orderId));
    }

    public static void startPartnerModify(Context context) {
        launch(context, frame(context, "PartnerModifyFrame"));
    }

    public static void startPartnerModifyById(Context context, String partnerId) {
        // The key is kept exactly as spelled here. startPartnerModify opens the same frame with no
        // partner id at all.
        launch(context, frame(context, "PartnerModifyFrame").putExtra("parnter_id", partnerId));
    }

    /**
     * @param type 0 pick travellers, 1 pick one contact
     * @param count how many may be picked
     */
    public static void startAddPartner(Context context, int type, int count) {
        launch(context, frame(context, "AddPartnerFrame").putExtra("choose_parnter_type", type)
                .putExtra("choose_parnter_count", count));
    }

    public static void startInnerWebView(Context context, String title, String url) {
        launch(context, frame(context, "InnerWebViewFrame").putExtra("inner_webview_title", title)
                .putExtra("inner_webview_url", url));
    }

    public static void dialPhone(Context context, String number) {
        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is needed. launch still adds the new-task flag for a non-Activity context.
        launch(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

}
