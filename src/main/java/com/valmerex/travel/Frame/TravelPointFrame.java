/*
 * Shows the detail of one travel point: first a loading fragment, then an intro fragment once the
 * point is known. The intent carries the point either as a serialized object or as an id. An
 * object is used straight away when the point manager already caches its detail. An id is fetched
 * through the service wrapper, and onTaskEvent receives the result. currentTag records which
 * fragment is shown, and updateViews sets the share button and title from it and from point.
 * Missing data shows an error toast and finishes the activity.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.Fragment.LoadingViewFragment;
import com.valmerex.travel.Fragment.TravelPointFragment;
import com.valmerex.travel.R;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.request.TravelPointTaskMark;
import com.valmerex.travel.util.ShareHelper;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;

/**
 * 玩法详情一级页面，因为包含两个fragment所以需要fragment manager处理
 */
public class TravelPointFrame extends MTravelFrame implements View.OnClickListener, TaskCallback {
    @InjectView(R.id.titlebar_text)
    TextView titleText;

    @InjectView(R.id.titlebar_imb_left)
    ImageView backBtn;

    @InjectView(R.id.point_share_btn)
    ImageView shareBtn;      //分享按钮

    private TravelPointFragment introFragment;
    private FragmentManager fragmentManager;
    private boolean isSecond = false;               // false - 一级页面

    /**
     * Tag of the fragment last placed in point_frame_info; updateViews reads it.
     */
    private String currentTag;
    /**
     * Set from the intent, or from the fetch result when the intent carried only an id; null until
     * then.
     */
    private TravelPoint point;

    private String travelId;        //路线id
    private String scheduleId;      //时间点id

    private void loadPointFromIntent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            point = (TravelPoint) getIntent().getSerializableExtra("travel_point_obj");
            isSecond = getIntent().getBooleanExtra("travel_point_is_second", false);


            if (point != null) {
                travelId = getIntent().getStringExtra("travel_id");
                scheduleId = getIntent().getStringExtra("schedule_id");
                // A cached entry only decides whether to fetch; the intro still uses the point
                // from the intent.
                TravelPoint localDetailPoint = (TravelPoint) application.getTravelPointManager()
                        .get(point.getPointId());
                if (localDetailPoint == null) {
                    requestPoint(point.getPointId());
                } else {
                    showIntroFragment();
                }
            } else {
                String pointId = null;
                try {
                    pointId = getIntent().getStringExtra("travel_point_id");
                } catch (Exception e) {
                }

                if (pointId == null) {
                    showErrorAndFinish();
                }

                requestPoint(pointId);
            }
        } else {
            showErrorAndFinish();
        }

        shareBtn.setOnClickListener(this);
    }

    private void requestPoint(String pointId) {
        // An empty or null id sends no request and so gets no callback.
        if (!TextUtil.isEmpty(pointId)) {
            // A fresh task mark per request lets onTaskEvent recognise the reply by its type.
            TravelPointTaskMark pTask = application.getTaskMarkPool().newTravelPointTaskMark(pointId);
            application.getServiceWrapper()
                    .getTravelPointDetail(this, pTask, pointId);
        }
    }

    private void showProgressFragment() {
        currentTag = "fragment_tag_progress";

        // An existing loading fragment under the same tag is reused rather than a new one being
        // made.
        LoadingViewFragment progressFragment = (LoadingViewFragment) fragmentManager.findFragmentByTag("fragment_tag_progress");
        if (progressFragment == null) {
            progressFragment = LoadingViewFragment.newInstance();
        }

        fragmentManager.beginTransaction()
                .replace(R.id.point_frame_info, progressFragment, "fragment_tag_progress")
                .commit();

        updateViews();
    }

    /**
     * 显示介绍部分
     */
    private void showIntroFragment() {
        currentTag = "fragment_tag_introduce";
        introFragment = (TravelPointFragment) fragmentManager.findFragmentByTag("fragment_tag_introduce");
        introFragment = TravelPointFragment.newInstance(point, isSecond, travelId, scheduleId);

        // commitAllowingStateLoss lets this run from the async callback after the activity's state
        // is saved, where commit would throw.
        fragmentManager.beginTransaction()
                .replace(R.id.point_frame_info, introFragment, "fragment_tag_introduce")
                .commitAllowingStateLoss();

        updateViews();
    }

    private void updateViews() {
        // Both tags hide the share button; the title is set once point is known.
        if ("fragment_tag_progress".equals(currentTag)) {
            shareBtn.setVisibility(View.GONE);
        } else if ("fragment_tag_introduce".equals(currentTag)) {
            shareBtn.setVisibility(View.GONE);
        }

        if (point != null) {
            titleText.setText(point.getPointName());
        }
    }

    private void showErrorAndFinish() {
        Toast.makeText(this, getString(R.string.travel_point_fetch_error), Toast.LENGTH_SHORT)
                .show();
        finish();
    }

    /**
     * Handles the fetch reply. Status 0 with a result shows the intro, keeping a point from the
     * intent over the fetched one. Any other status, or a null result, ends the screen with the
     * error toast.
     */
    @Override
    public void onTaskEvent(TaskMark mark, ServiceException e, Object result) {
        if (mark instanceof TravelPointTaskMark) {
            if (mark.getStatus() == 0 && result != null) {
                if (point == null) {
                    point = (TravelPoint) result;
                }

                showIntroFragment();
            } else {
                showErrorAndFinish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.titlebar_imb_left) {
            finish();

        } else if (view.getId() == R.id.point_share_btn) {
            // Shares the id, name, description and cover of the current point.
            ShareHelper.sharePoint(TravelPointFrame.this, point.getPointId(), point.getPointName(), point.getDescription(), point.getCover());
        }
    }

    /**
     * fragmentManager must be assigned before showProgressFragment. The loading fragment goes in before
     * the intent is read, so a cache hit replaces it right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_point);

        fragmentManager = getSupportFragmentManager();
        showProgressFragment();

        // load point object and check travel or single
        loadPointFromIntent(savedInstanceState);

        // The back button is wired here; the share button is wired in loadPointFromIntent.
        backBtn.setOnClickListener(this);
    }
}
