/*
 * Shows the detail of one travel line identified by the id in the starting intent. onCreate puts a
 * loading fragment in the container. It then either shows the detail fragment at once, when the
 * line manager already caches the detail, or asks the service for it and waits for onTaskEvent.
 * currentTag, shared by the show methods and refreshViews, decides whether the function bar is
 * visible and whether the favourite icon may show the favoured state. A drawer with dial and
 * cancel entries is closed by back and on each resume.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.valmerex.travel.Fragment.LoadingViewFragment;
import com.valmerex.travel.Fragment.TravelLineDetailFragment;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.FavorTravelLineTaskMark;
import com.valmerex.travel.request.TravelLineDetailTaskMark;
import com.valmerex.travel.request.UnFavorTravelLineTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.valmerex.travel.util.ShareHelper;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.task.TaskCallback;
import com.ixvibex.ui.widget.VerDrawerLayout;

public class TraveDetailFrame extends MDrawerTravelFrame implements View.OnClickListener, TaskCallback {

    @InjectView(R.id.ll_function)
    LinearLayout funcLayout;

    @InjectView(R.id.tv_cat_title)
    TextView titleText;

    @InjectView(R.id.ic_back)
    ImageView backBtn;

    @InjectView(R.id.ic_favor)
    ImageView favorBtn;

    @InjectView(R.id.ic_share)
    ImageView shareBtn;

    /**
     * Key for every cache lookup and request here; it stays null, and the screen exits, when the
     * intent lacks the extra.
     */
    private String lineId;
    /**
     * Holds FRAGMENT_TAG_PROGRESS or FRAGMENT_TAG_INTRODUCE, set by showProgress and showIntroduce
     * before refreshViews reads it.
     */
    private String currentTag;
    private FragmentManager fragmentManager;

    private TravelLineDetailFragment detailFragment;

    /**
     * Exits with an error toast when the id extra is missing. Click listeners are set only after
     * that check passes.
     */
    private void initLineDetail(Bundle savedInstanceState) {
        try {
            lineId = getIntent().getStringExtra("line_detail_id");
        } catch (Exception e) {
            // 取参失败时 lineId 保持为 null
        }
        if (lineId == null) {
            showErrorAndExit();
            return;
        }

        // Either shows the detail now or starts a request answered in onTaskEvent; the progress
        // fragment from onCreate stays until then.
        loadDetailOrFetch();

        backBtn.setOnClickListener(this);
        favorBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }


    /**
     * Derives the header from currentTag and the caches. The function bar is hidden while loading
     * and shown with the detail, and the title is set only when the travel item is cached. The
     * favoured icon needs the detail view, a cached detail and favour state 1; while loading, a
     * detail with state 1 still shows the unfavoured icon.
     */
    private void refreshViews() {
        if("fragment_tag_progress".equals(currentTag)){
            funcLayout.setVisibility(View.GONE);
        }else if(FRAGMENT_TAG_INTRODUCE.equals(currentTag)){
            funcLayout.setVisibility(View.VISIBLE);
        }
        TravelInfo info  = application.getTravelItemManager().get(lineId);
        if(info != null){
            titleText.setText(info.getTitle());
        }
        LineTravelDetail detail = application.getLineManager().get(lineId);
        if(FRAGMENT_TAG_INTRODUCE.equals(currentTag) && detail != null && detail.getFavorState() == 1){
            favorBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_favor));
        }else{
            favorBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_unfavor));
        }
    }

    private static final String FRAGMENT_TAG_PROGRESS = "fragment_tag_progress";
    private static final String FRAGMENT_TAG_INTRODUCE = "fragment_tag_introduce";
    /**
     * Reuses a loading fragment found by tag, or builds one; onCreate calls it before the line id
     * is read.
     */
    private void showProgress(){
        currentTag = FRAGMENT_TAG_PROGRESS;
        LoadingViewFragment loadingFragment =
                (LoadingViewFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS);
        if (loadingFragment == null) {
            loadingFragment = LoadingViewFragment.newInstance();
        }
        fragmentManager.beginTransaction().replace(R.id.detail_frame_fragment_container, loadingFragment, FRAGMENT_TAG_PROGRESS).commit();
        refreshViews();
    }

    /**
     * Builds a new detail fragment for lineId on every call and replaces the container;
     * commitAllowingStateLoss keeps the commit from throwing if it runs after state was saved.
     */
    private void showIntroduce(){
        currentTag = FRAGMENT_TAG_INTRODUCE;
        detailFragment = (TravelLineDetailFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG_INTRODUCE);
        detailFragment = TravelLineDetailFragment.newInstance(lineId);
        fragmentManager.beginTransaction().replace(R.id.detail_frame_fragment_container,detailFragment,FRAGMENT_TAG_INTRODUCE).commitAllowingStateLoss();
        refreshViews();
    }

    private void showErrorAndExit(){
        Toast.makeText(this,getString(R.string.travel_line_detail_error),Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * A cached detail skips the request; otherwise the request reports to this screen through
     * onTaskEvent with a TravelLineDetailTaskMark.
     */
    private void loadDetailOrFetch(){
        LineTravelDetail detail  = application.getLineManager().get(lineId);
        if(detail != null){
            showIntroduce();
        }else{
            TravelLineDetailTaskMark detailTaskMark = application.getTaskMarkPool().newTravelLineDetailTaskMark(lineId);
            application.getServiceWrapper().getTravelLineDetail(this,detailTaskMark,lineId);
        }
    }

    /**
     * Does nothing until the detail is cached, and sends a logged-out user to login instead.
     * Otherwise favour state 0 sends a favour request and any other value an unfavour request, so
     * state 1 unfavours.
     */
    private void toggleFavor(){
        LineTravelDetail detail = application.getLineManager().get(lineId);
        if(detail != null){
            if(!application.getSessionStore().isLogin()){
                IntentLauncher.startLoginRegister(application, 0);
            }else{

                if(detail.getFavorState() == 0){
                    FavorTravelLineTaskMark favorTaskMark = application.getTaskMarkPool().newFavorTravelLineTaskMark(lineId);
                    application.getServiceWrapper().favorTravelLine(this, favorTaskMark, lineId);
                }else{
                    UnFavorTravelLineTaskMark unFavorTaskMark = application.getTaskMarkPool().newUnFavorTravelLineTaskMark(lineId);
                    application.getServiceWrapper().unFavorTravelLine(this,unFavorTaskMark,lineId);
                }
            }

        }
    }

    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        VerDrawerLayout layout = (VerDrawerLayout) findViewById(R.id.ly_main);
        if(layout != null){
            View drawer = findViewById(R.id.drawer_content);
            if(layout.isDrawerOpen(drawer)){
                layout.closeDrawerImmediately(drawer);
            }
        }
    }

    @Override
    public void onTaskEvent(TaskMark mark, ServiceException ex, Object data) {
        // Status 0 counts as success for all three marks. A failed detail load ends the screen
        // with a toast, while a failed favour change only shows a toast.
        if(mark instanceof TravelLineDetailTaskMark){
            if(mark.getStatus() == 0){
                showIntroduce();
            }else{
                showErrorAndExit();
            }
        }else if(mark instanceof  FavorTravelLineTaskMark){
            // On success, refreshViews re-reads the favour state from the line manager to choose
            // the icon.
            if(mark.getStatus() == 0){
                //UI 处理
                refreshViews();
                Toast.makeText(this,getString(R.string.travel_favor_success), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,getString(R.string.travel_favor_fail),Toast.LENGTH_SHORT).show();
            }
        }else if(mark instanceof UnFavorTravelLineTaskMark){
            if(mark.getStatus() == 0){
                //UI处理
                refreshViews();
                Toast.makeText(this,getString(R.string.travel_unfavor_success),Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,getString(R.string.travel_unfavor_fail),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer and consumes the key; with the drawer closed or no
        // drawer layout, it goes to the base class.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            VerDrawerLayout layout = (VerDrawerLayout) findViewById(R.id.ly_main);
            boolean handle = false;
            if(layout != null){
                View drawer = findViewById(R.id.drawer_content);
                if(layout.isDrawerOpen(drawer)){
                    layout.closeDrawer(drawer);
                    handle = true;
                }
            }
            if(handle){
                return true;
            }else{
                return super.handleKeyDown(keyCode, event);
            }
        }
        return super.handleKeyDown(keyCode, event);
    }

    /**
     * Inflated with no parent, so the menu root's layout params are not applied here; the dial and
     * cancel entries report to onClick.
     */
    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View content = inflater.inflate(R.layout.layout_drawer_menu,null);
        content.findViewById(R.id.ll_dial).setOnClickListener(this);
        content.findViewById(R.id.ll_cancel).setOnClickListener(this);
        return content;
    }

    /**
     * Opens only when the drawer is closed and contentView is set; closeDrawer below mirrors this
     * check.
     */
    public void openDrawer() {
        VerDrawerLayout layout = (VerDrawerLayout) findViewById(R.id.ly_main);
        if(layout != null){
            View drawerContent = findViewById(R.id.drawer_content);
            if(!layout.isDrawerOpen(drawerContent) && contentView != null){
                layout.openDrawer(drawerContent);
            }
        }
    }

    public void closeDrawer(){
        VerDrawerLayout layout = (VerDrawerLayout) findViewById(R.id.ly_main);
        if(layout != null){
            View drawerContent = findViewById(R.id.drawer_content);
            if(layout.isDrawerOpen(drawerContent) && contentView != null){
                layout.closeDrawer(drawerContent);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ic_back){
            finish();
        }else if(v.getId() == R.id.ic_favor){
            toggleFavor();
        }else if(v.getId() == R.id.ic_share){
            // Share sends the line name, description and cover from the cached detail.
            LineTravelDetail detail = application.getLineManager().get(lineId);
            ShareHelper.shareLine(this,lineId,detail.getLineName(),detail.getDescription(),detail.getCover());
        }else if(v.getId() == R.id.ll_dial){
            // Dialling uses the number from the country_phone string resource.
            IntentLauncher.dialPhone(application,getString(R.string.country_phone));
        }else if(v.getId() == R.id.ll_cancel){
            closeDrawer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_travelline_detail);
        fragmentManager = getSupportFragmentManager();
        // showProgress runs first, so the loading view and the hidden function bar are up before
        // the id is read and any request starts.
        showProgress();
        if(getIntent().getData() != null){
        }
        initLineDetail(savedInstanceState);
    }

}
