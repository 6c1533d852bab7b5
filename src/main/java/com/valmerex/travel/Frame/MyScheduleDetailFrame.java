/*
 * Shows the detail of one of the user's travels, chosen by the travel_id extra, with buttons for
 * its GPS position and schedule map. onCreate shows a loading fragment, then loadTravel checks the
 * travel info and travel detail caches. Missing data is fetched as summary first, then detail.
 * Each answer arrives in onTaskEvent, which either moves to the next step, shows the detail
 * fragment, or shows an error toast and closes. When both are cached at start, a server status
 * update is also requested, and its answer resets the detail fragment's tab.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.mob.mark.TaskMark;
import com.valmerex.travel.R;
import com.valmerex.travel.Fragment.LoadingViewFragment;
import com.valmerex.travel.Fragment.MyTravelDetailFragment;
import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.request.MyTravelDetailTaskMark;
import com.valmerex.travel.request.MyTravelSummaryTaskMark;
import com.valmerex.travel.request.UpdateServerStatusTaskMark;
import com.valmerex.travel.util.IntentLauncher;

public class MyScheduleDetailFrame extends MTravelFrame implements
		View.OnClickListener, TaskCallback {

	@InjectView(R.id.fun_layout)
	LinearLayout funcLayout;

	@InjectView(R.id.action_bar_title)
	TextView titleText;

	@InjectView(R.id.back_button)
	ImageView backBtn;

	@InjectView(R.id.gps_button)
	ImageView gpsFuncBtn;

	@InjectView(R.id.schedule_map_button)
	ImageView scheduleBtn;

	private FragmentManager fragmentManager;

	private String travelId;

	private MyTravelDetailFragment introduceFragment;

	private String currentTag;

	/**
	 * Set by updateViews only when the GPS button is shown. openGps does nothing while it is null.
	 */
	CarServerStatus gpsInfo = null;

	private void loadTravel(Bundle savedInstanceState) {
		// A failure reading the extra is ignored and leaves travelId null.
		try {
			travelId = getIntent().getStringExtra("travel_id");
		} catch (Exception excep) {
		}
		MyTravelInfo travelBase = application.getMyTravelManager().get(travelId);
		if (travelBase != null) {
			// 查看是否已经获取detail信息
			MyTravelDetail travelDetail = application.getMyTravelDetailManager().get(travelId);
			if (travelDetail != null) {
				showIntroduceFragment();
				UpdateServerStatusTaskMark taskMark = application.getTaskMarkPool()
						.getUpdateServerStatusTaskMark(travelId);
				application.getServiceWrapper().updateServerStatusByTravel(this, taskMark, travelId);
			} else {
				// 获取detail信息
				MyTravelDetailTaskMark taskMark = application.getTaskMarkPool().newMyTravelDetailTaskMark(travelId);
				application.getServiceWrapper().getMyTravelDetail(this, taskMark, travelId);
			}
		} else {
			// Without an id nothing can be fetched, so the frame closes. With an id, the summary
			// is fetched first.
			if (travelId == null) {
				showErrorAndFinish();
			} else {
				// 获取travel信息
				fetchRemoteTravel();
			}
		}
		backBtn.setOnClickListener(this);
		gpsFuncBtn.setOnClickListener(this);
		scheduleBtn.setOnClickListener(this);
	}

	private void updateViews() {
		// While the loading fragment is shown, the function bar is hidden, so no button acts on
		// data that has not arrived.
		if ("fragment_tag_progress".equals(currentTag)) {
			funcLayout.setVisibility(View.GONE);
		} else {
			funcLayout.setVisibility(View.VISIBLE);
			// 是否支持gps分享
			MyTravelInfo travelBase = application.getMyTravelManager().get(travelId);
			MyTravelDetail travelDetail = application.getMyTravelDetailManager().get(travelId);
			// The GPS button shows only for a travel with status 1 whose detail has designated
			// driving and a status object. That object is kept for openGps.
			if (travelBase != null && travelBase.getStatus() == 1
					&& travelDetail.getHasDesignatedDriving()
					&& travelDetail.getDesignatedDrivingStatus() != null) {
				gpsFuncBtn.setVisibility(View.VISIBLE);
				gpsInfo = travelDetail.getDesignatedDrivingStatus();
			} else {
				gpsFuncBtn.setVisibility(View.GONE);
			}
		}
	}

	private void showProgressFragment() {
		currentTag = "fragment_tag_progress";
		LoadingViewFragment fragment = (LoadingViewFragment) fragmentManager
				.findFragmentByTag("fragment_tag_progress");
		if (fragment == null) {
			fragment = LoadingViewFragment.newInstance();
		}
		fragmentManager.beginTransaction().replace(R.id.fragment_holder, fragment,
				"fragment_tag_progress").commit();
		// Runs after currentTag is set, because updateViews reads it to decide whether the bar is
		// visible.
		updateViews();
	}

	private void showIntroduceFragment() {
		currentTag = "fragment_tag_introduce";
		introduceFragment = (MyTravelDetailFragment) fragmentManager
				.findFragmentByTag("fragment_tag_introduce");
		// commitAllowingStateLoss lets this run from a task callback that may arrive after the
		// state is saved, where commit would throw.
		introduceFragment = MyTravelDetailFragment.newInstance(travelId);
		fragmentManager.beginTransaction().replace(R.id.fragment_holder, introduceFragment,
				"fragment_tag_introduce").commitAllowingStateLoss();
		updateViews();
	}

	/**
	 * The step after the summary arrives: it shows the detail at once if it is cached, otherwise
	 * it requests the detail and waits for onTaskEvent.
	 */
	private void fetchAndShowIntroduce() {
		MyTravelDetail travelDetail = application.getMyTravelDetailManager().get(travelId);
		if (travelDetail != null) {
			showIntroduceFragment();
		} else {
			// 获取详细信息
			MyTravelDetailTaskMark taskMark = application.getTaskMarkPool().newMyTravelDetailTaskMark(travelId);
			application.getServiceWrapper().getMyTravelDetail(this, taskMark, travelId);
		}
	}

	private void fetchRemoteTravel() {
		MyTravelSummaryTaskMark taskMark = application.getTaskMarkPool().newMyTravelSummaryTaskMark(travelId);
		application.getServiceWrapper().getMyTravelSummary(this, taskMark, travelId);
	}

	private void showErrorAndFinish() {
		Toast.makeText(this, this.getString(R.string.common_error_tip),
				Toast.LENGTH_SHORT).show();
		this.finish();
	}

	private void openGps() {
		if (gpsInfo != null) {
			IntentLauncher.startCarInfoMap(application, gpsInfo);
		}
	}

	private void openSchedule() {
		IntentLauncher.startScheduleMap(application, travelId, 1);
	}

	@Override
	protected void onActivityResumed() {
		super.onActivityResumed();
		// Each resume makes the same setCurrentTab(-1) call that a server status answer makes.
		if (introduceFragment != null) {
			introduceFragment.setCurrentTab(-1);
		}
	}

	@Override
	public void onTaskEvent(TaskMark taskMark, ServiceException exception, Object data) {
		// Dispatch depends on the mark's class. Detail and summary marks need status 0, and any
		// other status closes the frame with the error toast. A server status answer is used
		// whatever its status.
		if (taskMark instanceof MyTravelDetailTaskMark) {
			if (taskMark.getStatus() == 0) {
				showIntroduceFragment();
			} else {
				showErrorAndFinish();
			}
		} else if (taskMark instanceof MyTravelSummaryTaskMark) {
			if (taskMark.getStatus() == 0) {
				fetchAndShowIntroduce();
			} else {
				showErrorAndFinish();
			}
		} else if (taskMark instanceof UpdateServerStatusTaskMark) {
			if (introduceFragment != null) {
				introduceFragment.setCurrentTab(-1);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.main_back_btn) {
			this.finish();
		} else if (view.getId() == R.id.gps_func_btn) {
			openGps();
		} else if (view.getId() == R.id.schedule_func_btn) {
			openSchedule();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_schedule_detail);
		fragmentManager = this.getSupportFragmentManager();
		// The loading fragment and hidden bar stay until showIntroduceFragment replaces them, or
		// until the frame closes on an error.
		showProgressFragment();
		loadTravel(savedInstanceState);
	}

}
