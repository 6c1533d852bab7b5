/*
 * Shows the details of one travel point: an image banner, an impression rating, a remark button,
 * the description, address, opening time, transport and tips, and a grid of nearby points.
 * newInstance packs the point, an isSecond flag and two ids into the arguments; onCreate reads
 * them back, and initViews depends on those values to decide which controls are shown and
 * clickable. All clicks reach onClick. The remark button opens the remark screen, the rating bar
 * or its layout opens a rating dialog that sends the new rating to the service, and the address
 * opens a map. onResume and onPause start and stop the banner's automatic paging.
 */
package com.valmerex.travel.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.ixvibex.lib.util.TextUtil;
import com.valmerex.travel.R;
import com.valmerex.travel.model.AddressInfo;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.request.PointImpressTaskMark;
import com.valmerex.travel.ui.ExpandCollapseTextView;
import com.valmerex.travel.ui.ImageBannerHolder;
import com.valmerex.travel.ui.dialog.ConfirmDialogs;
import com.valmerex.travel.ui.detail.NearPlaceGridView;
import com.valmerex.travel.util.IntentLauncher;

/**
 * 某个旅行点的详情
 */
public class TravelPointFragment extends MTravelFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate. initViews, onResume, onPause and the dialog all
     * dereference it without a null check.
     */
    private TravelPoint travelPoint;

    @InjectView(R.id.travel_point_conv_banner)
    ConvenientBanner mPicBanner;

    @InjectView(R.id.travel_point_impress_rb)
    RatingBar ratingBar;

    @InjectView(R.id.travel_point_remark_btn)
    Button remarkBtn;

    @InjectView(R.id.travel_point_summary_tv)
    ExpandCollapseTextView mSummaryText;

    @InjectView(R.id.travel_point_time_tv)
    TextView timeText;

    @InjectView(R.id.travel_point_location_tv)
    TextView mAddressText;

    @InjectView(R.id.travel_point_traffic_tv)
    TextView mTrafficText;

    @InjectView(R.id.travel_point_tips_tv)
    ExpandCollapseTextView mTipsText;

    @InjectView(R.id.travel_point_near_layout)
    LinearLayout nearPlaceLayout;

    @InjectView(R.id.travel_point_near_gv)
    NearPlaceGridView nearPlaceGridView;
    @InjectView(R.id.travel_point_impress_layout)
    RelativeLayout impressLayout;


    /**
     * When true, initViews hides the nearby-place section even if nearby points exist.
     */
    private boolean isSecond = false;

    /**
     * Both must be non-empty, together with a MyTravelPoint, before the remark and rating controls
     * become active. They are also passed to the remark screen.
     */
    private String travelId, scheduleId;

    /**
     * The four argument keys written here must match the keys onCreate reads, or the fragment gets
     * null or false values.
     */
    public static final TravelPointFragment newInstance(TravelPoint pObj, boolean isSecond, String tId, String sId) {
        TravelPointFragment f = new TravelPointFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("travel_point_obj", pObj);
        bundle.putBoolean("travel_point_is_second", isSecond);
        bundle.putString("travel_id", tId);
        bundle.putString("schedule_id", sId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travelpoint, null);
    }

    @Override
    protected void initViews(View v) {
        // The banner stays visible only for a non-empty image list. A null or empty list hides it.
        // Each page holder comes from ImageBannerHolder, and two drawables form the page
        // indicator.
        if (this.travelPoint.getImageList() != null && this.travelPoint.getImageList().size() > 0) {
            mPicBanner.setVisibility(View.VISIBLE);
            mPicBanner.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
                @Override
                public ImageBannerHolder createHolder() {
                    return new ImageBannerHolder();
                }
            }, travelPoint.getImageList()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        } else {
            mPicBanner.setVisibility(View.GONE);
        }

        // The stored impression is shown in every case. Whether the bar reacts to clicks is
        // decided below.
        ratingBar.setRating(this.travelPoint.getImpression());

        // Editing is allowed only for a MyTravelPoint with both a travel id and a schedule id. For
        // example, a plain TravelPoint, or an empty scheduleId, hides the remark button and
        // removes the bar's click listener.
        if ((!(this.travelPoint instanceof MyTravelPoint)) || TextUtil.isEmpty(travelId) || TextUtil.isEmpty(scheduleId)) {
            remarkBtn.setVisibility(View.GONE);
            ratingBar.setOnClickListener(null);
        } else {
            remarkBtn.setVisibility(View.VISIBLE);
            remarkBtn.setOnClickListener(this);

            // The button label depends on whether a remark already exists: empty gives the
            // first-remark text, and anything else gives the remark-again text.
            if (TextUtil.isEmpty(((MyTravelPoint) this.travelPoint).getRemark())) {
                remarkBtn.setText(R.string.remark_btn);
            } else {
                remarkBtn.setText(R.string.remark_again_btn);
            }

            ratingBar.setOnClickListener(this);
            impressLayout.setOnClickListener(this);
        }

        // The description is trimmed and set only when something remains after trimming. Tips
        // below use the same check and the same value of 100.
        if (this.travelPoint.getDescription() != null && this.travelPoint.getDescription().trim().length() > 0) {
            mSummaryText.setExpandCollapseText(this.travelPoint.getDescription().trim(), 100);
        }

        // The AddressInfo is stored as the view's tag so onClick can read its GPS data. Without an
        // AddressInfo, the text gets no listener and no tag.
        if (this.travelPoint.getAddressInfo() != null) {
            mAddressText.setText(this.travelPoint.getAddressInfo().getAddress());
            mAddressText.setOnClickListener(this);
            mAddressText.setTag(this.travelPoint.getAddressInfo());
        }

        // Opening time and transport are set as they come, with no empty check.
        timeText.setText(this.travelPoint.getOpenTime());

        mTrafficText.setText(this.travelPoint.getTransportation());

        if (this.travelPoint.getTips() != null && this.travelPoint.getTips().trim().length() > 0) {
            mTipsText.setExpandCollapseText(this.travelPoint.getTips().trim(), 100);
        }


        // Nearby points come from the application's point manager, looked up by this point's id,
        // and not from the object passed in. The section is shown only when isSecond is false, the
        // lookup finds a point, and its near list is non-empty.
        TravelPoint nearPoints = application.getTravelPointManager().get(this.travelPoint.getPointId());
        if ((!this.isSecond) && nearPoints != null && nearPoints.getNearPointList().size() != 0) {
            nearPlaceLayout.setVisibility(View.VISIBLE);
            nearPlaceGridView.setCurrentPoint(nearPoints);
            nearPlaceGridView.setPointList(nearPoints.getNearPointList());
            nearPlaceGridView.loadData(null);

        } else {
            nearPlaceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Automatic paging starts only with more than one image, one page every 3000 ms. onPause
        // stops it under the same condition, so the two stay paired.
        if (this.travelPoint.getImageList() != null && this.travelPoint.getImageList().size() > 1) {
            mPicBanner.startTurning(3000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.travelPoint.getImageList() != null && this.travelPoint.getImageList().size() > 1) {
            mPicBanner.stopTurning();
        }
    }

    /**
     * The dialog's bar starts at the current impression. On confirm, a rating of 0 or less shows a
     * failure toast and the dialog is not dismissed here. A positive rating shows a confirmation
     * toast, is submitted, and then the dialog is closed.
     */
    private void showRatingDialog() {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_point_impress, null);
        final RatingBar orgRating = (RatingBar) v.findViewById(R.id.dialog_point_impress_ratingbar);
        orgRating.setRating(this.travelPoint.getImpression());
        Dialog dialogW = ConfirmDialogs.create(activity, v, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                float mRating = orgRating.getRating();
                if (mRating <= 0f) {
                    Toast.makeText(application, R.string.impress_dialog_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(application, R.string.impress_dialog_confirm, Toast.LENGTH_SHORT).show();
                    submitRating(mRating);
                    dialog.dismiss();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogW.show();
    }

    /**
     * A task mark is built for the point and rating, and the request is sent with a null callback.
     * Nothing here reads the result, and the local travelPoint's impression is left unchanged.
     */
    private void submitRating(float mRating) {
        PointImpressTaskMark mTaskMark = application.getTaskMarkPool().newPointImpressTaskMark(this.travelPoint.getPointId(), mRating);
        application.getServiceWrapper().setPointImpression(null, mTaskMark, this.travelPoint.getPointId(), mRating);
    }

    /**
     * Dispatch goes by view id. The remark branch checks for MyTravelPoint again before casting.
     * The address branch reads the AddressInfo that initViews stored as the tag.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.travel_point_remark_btn) {
            if (travelPoint instanceof MyTravelPoint) {
                IntentLauncher.startPointRemark(activity, travelId, scheduleId, travelPoint.getPointId(), ((MyTravelPoint) travelPoint).getRemark());
            }
        } else if (v.getId() == R.id.travel_point_impress_rb || v.getId() == R.id.travel_point_impress_layout) {
            showRatingDialog();
        } else if (v.getId() == R.id.travel_point_location_tv) {
            AddressInfo addressTag = (AddressInfo) v.getTag();
            GpsInfo gpsInfo = addressTag.getGpsInfo();
            IntentLauncher.startTravelPointMap(application, gpsInfo);
        }
    }

    /**
     * Reads the four values written by newInstance. If no point was passed, the hosting activity
     * is told to finish.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.travelPoint = (TravelPoint) getArguments().getSerializable("travel_point_obj");
        this.isSecond = getArguments().getBoolean("travel_point_is_second");
        this.travelId = getArguments().getString("travel_id");
        this.scheduleId = getArguments().getString("schedule_id");

        if (this.travelPoint == null) {
            activity.finish();
        }
    }

}
