/*
 * Hosts the schedule's expandable list, with a header that shows a photo banner, weather and an
 * offline control for one highlighted point. Callers set the travel id, travel info and day list.
 * The header is built once in styleListView from those values: it picks currentItem from the days'
 * points and the current date, then requests fresh weather for that point. The weather result
 * comes back through onTaskEvent, which redraws the weather line. MyScheduleAdapter reads
 * travelId, scheduleList and app directly from this view.
 */
package com.valmerex.travel.ui.schedule;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.TravelDay;
import com.valmerex.travel.model.WeatherInfo;
import com.valmerex.travel.request.WeatherTaskMark;
import com.valmerex.travel.ui.BannerHolder;
import com.valmerex.travel.ui.OffLineTextView;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.NetworkUtil;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.ui.broswer.GroupItemBroswer;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleListView extends GroupItemBroswer<TravelApplication> implements ExpandableListView.OnGroupClickListener {
    /**
     * Package-visible; the adapter passes it to the screens it starts.
     */
    String travelId;
    private MyTravelInfo myTravelInfo;
    /**
     * The point highlighted in the header. It is chosen in bindHeader and read again by
     * showWeather when weather arrives.
     */
    private MyTravelPoint currentItem;
    /**
     * Starts empty, so there are no groups until setScheduleList is called.
     */
    List<TravelDay> scheduleList = new ArrayList();

    public MyScheduleListView(Context context) {
        super(context);
    }

    public MyScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // com.ixvibex.ui.broswer.GroupItemBroswer
    protected BaseAdapter createAdapter() {
        // This view serves as both the adapter's list view and its CommonInfoView.
        return new MyScheduleAdapter(this, this);
    }

    @Override // com.ixvibex.ui.broswer.GroupItemBroswer
    protected void styleExpandableList(ExpandableListView expandableList) {
        expandableList.setBackgroundColor(getResources().getColor(R.color.common_form_background));
        expandableList.setGroupIndicator(null);
        expandableList.setDivider(new ColorDrawable(getResources().getColor(R.color.hwt_theme_background)));
        expandableList.setChildDivider(new ColorDrawable(getResources().getColor(R.color.common_divider)));
        expandableList.setCacheColorHint(0);
        expandableList.setDividerHeight(0);
        expandableList.setSelector(new ColorDrawable(getResources().getColor(R.color.common_divider)));
        // Group clicks go to onGroupClick, which consumes them.
        expandableList.setOnGroupClickListener(this);
    }

    @Override // com.ixvibex.ui.broswer.GroupItemBroswer
    protected void styleListView(ListView listView) {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ui_my_schedule_header_view, null);
        // The header is bound only here, so the travel id, travel info and schedule list must
        // already be set when the base class calls this method.
        bindHeader(header);
        listView.addHeaderView(header);
    }

    private void bindHeader(View header) {
        long scheduleStartTime;
        List<MyTravelPoint> pointList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        String currentDateStr = FormatUtil.formatDate(currentTime);
        // Without travel info, day dates are counted from time 0.
        if (this.myTravelInfo != null) {
            scheduleStartTime = this.myTravelInfo.getStartDate().getTime();
        } else {
            scheduleStartTime = 0;
        }
        int i = 0;
        while (true) {
            if (i >= this.scheduleList.size()) {
                break;
            }
            TravelDay day = this.scheduleList.get(i);
            // Day i is dated as the start time plus i whole days; for example, i = 2 adds
            // 172,800,000 ms. Dates are compared as formatted strings.
            String scheduleDateStr = FormatUtil.formatDate((i * 24L * 3600 * 1000) + scheduleStartTime);
            // When this day is today, pick the first inactive point of the following day
            if (currentDateStr.equals(scheduleDateStr) && i + 1 < this.scheduleList.size()) {
                for (MyTravelPoint point : this.scheduleList.get(i + 1).getPointList()) {
                    if (!point.getActive()) {
                        this.currentItem = point;
                        break;
                    }
                }
            }
            pointList.addAll(day.getPointList());
            i++;
        }
        if (pointList.size() > 0) {
            // currentItem is a field that is not reset here, so a value from an earlier call
            // carries over. The first inactive point overall is taken only when nothing is set
            // yet.
            if (this.currentItem == null) {
                for (MyTravelPoint point : pointList) {
                    if (!point.getActive()) {
                        this.currentItem = point;
                        break;
                    }
                }
            }
            // The first inactive point whose start time is still in the future overrides any
            // earlier choice.
            for (MyTravelPoint point : pointList) {
                if (point.getStartTime() != null && currentTime < point.getStartTime().getTime() && !point.getActive()) {
                    this.currentItem = point;
                    break;
                }
            }
            // The banner is set up only when the point has at least one image, and it turns pages
            // every 3000 ms only with two or more.
            if (this.currentItem != null && this.currentItem.getImageList() != null && this.currentItem.getImageList().size() > 0) {
                ((ConvenientBanner) header.findViewById(R.id.convenientBanner)).setPages(new CBViewHolderCreator() {
                    @Override // com.bigkoo.convenientbanner.CBViewHolderCreator
                    public Object createHolder() {
                        return createBannerHolder();
                    }

                    public BannerHolder createBannerHolder() {
                        return new BannerHolder();
                    }
                }, this.currentItem.getImageList()).setPageIndicator(new int[]{R.drawable.point_normal, R.drawable.point_highlight}).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
                if (this.currentItem.getImageList().size() > 1) {
                    ((ConvenientBanner) header.findViewById(R.id.convenientBanner)).startTurning(3000L);
                }
            }
            // Shows whatever weather the point already carries until the request below reports
            // back.
            WeatherInfo weatherInfo = this.currentItem != null ? this.currentItem.getWeatherInfo() : null;
            TextView weatherText = (TextView) header.findViewById(R.id.weatherText);
            if (weatherInfo != null) {
                weatherText.setVisibility(View.VISIBLE);
                weatherText.setText(getResources().getString(R.string.weather_remark, weatherInfo.getCityName(), weatherInfo.getStatus(), weatherInfo.getLowTemp(), weatherInfo.getHighTemp()));
            } else {
                weatherText.setVisibility(View.GONE);
            }
            if (this.currentItem != null) {
                // The request reports back through this view's onTaskEvent, which calls
                // showWeather.
                WeatherTaskMark weatherTaskMark = this.app.getTaskMarkPool().newWeatherTaskMark(this.currentItem.getPointId());
                this.app.getServiceWrapper().getWeatherInfo(this, weatherTaskMark, this.currentItem, this.currentItem.getPointId());
            }
        }
        OffLineTextView offLineTextView = (OffLineTextView) header.findViewById(R.id.offLineTextView);
        // The offline control is shown and bound to the travel id only while the network is
        // connected; otherwise it is hidden.
        if (NetworkUtil.isConnected()) {
            offLineTextView.setVisibility(View.VISIBLE);
            offLineTextView.setLineId(this.travelId);
            return;
        }
        offLineTextView.setVisibility(View.GONE);
    }

    public void setMyTravelInfo(MyTravelInfo myTravelInfo) {
        this.myTravelInfo = myTravelInfo;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public void setScheduleList(List<TravelDay> scheduleList) {
        // Stores the caller's list itself. The adapter reads it on each call, so later changes to
        // the list appear on the next refresh.
        this.scheduleList = scheduleList;
    }

    @Override // android.widget.ExpandableListView.OnGroupClickListener
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so tapping a day header never collapses or
        // expands it.
        return true;
    }

    private void showWeather() {
        MyTravelPoint item;
        // Looks up the weather line in this view's hierarchy, and does nothing when it or
        // currentItem is missing.
        TextView weatherText = (TextView) findViewById(R.id.weatherText);
        if (weatherText != null && (item = this.currentItem) != null) {
            WeatherInfo weatherInfo = item.getWeatherInfo();
            if (weatherInfo != null) {
                weatherText.setVisibility(View.VISIBLE);
                weatherText.setText(getResources().getString(R.string.weather_remark, weatherInfo.getCityName(), weatherInfo.getStatus(), weatherInfo.getLowTemp(), weatherInfo.getHighTemp()));
                return;
            }
            weatherText.setVisibility(View.GONE);
        }
    }

    @Override // com.ixvibex.ui.broswer.GroupItemBroswer
    protected void onTaskStart(TaskMark task) {
    }

    @Override // com.ixvibex.ui.broswer.GroupItemBroswer
    public void onTaskEvent(TaskMark task, ServiceException error, Object result) {
        // Weather results redraw the weather line, and then every task, weather included, goes on
        // to the base class.
        if (task instanceof WeatherTaskMark) {
            showWeather();
        }
        super.onTaskEvent(task, error, result);
    }
}
