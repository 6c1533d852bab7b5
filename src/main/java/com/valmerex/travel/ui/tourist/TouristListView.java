/*
 * Shows the app's stored partners as a swipe-to-delete list with add buttons, and optionally lets
 * the user pick partners from it. Data is fetched through requestPage into the shared data store
 * and displayed by TouristListAdapter. In selection mode, the adapter changes remainingCount or
 * selectedIndex. notifyDataChanged then refreshes the multi-select header, shows or hides the
 * bottom bar, and forwards to onTaskUpdated. Pressing save checks the selection and posts it to
 * the app as a Message. Delete requests start from the swipe menu, and their results return
 * through onTaskEvent.
 */
package com.valmerex.travel.ui.tourist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerex.travel.Frame.MTravelFrame;
import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.request.DeletePartnerTaskMark;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.ListItemBroswer;
import com.ixvibex.ui.widget.swipelistview.OnMenuItemClickListener;
import com.ixvibex.ui.widget.swipelistview.SwipeMenu;
import com.ixvibex.ui.widget.swipelistview.SwipeMenuCreator;
import com.ixvibex.ui.widget.swipelistview.SwipeMenuItem;
import com.ixvibex.ui.widget.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class TouristListView extends ListItemBroswer<TravelApplication> {
    /**
     * False unless the four-argument constructor sets it, so XML-inflated views show no
     * checkboxes, no save button and no header.
     */
    boolean selectMode = false;
    /**
     * Position in the data store list of the single selected partner, or -1 when none is selected.
     */
    int selectedIndex = -1;
    int maxCount;//选择旅客最大数量
    int remainingCount;//当前剩余选择数量
    int mode;//0代表多选,1代表单选

    public TouristListView(Context context) {
        super(context);
    }

    public TouristListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 对于XML的构造函数不支持使用mode参数来设置旅客选择的多选跟单选模式
     *
     * @param context
     * @param selectable  是否可以被选择
     * @param mode        0代表多选,1代表单选
     * @param selectCount 最大选择数量
     */
    public TouristListView(Context context, boolean selectable, int mode, int selectCount) {
        super(context);
        selectMode = selectable;
        maxCount = selectCount;
        this.mode = mode;

        // Starts with every slot free; this holds only because clearPartnerSelection below
        // unselects all partners first.
        remainingCount = selectCount;
        //在呈现之前将所有的checkstate先置为false
        clearPartnerSelection();
    }


    /**
     * The PartnerInfo objects live in the app's data store and keep their selected flags between
     * screens. Resetting them keeps the flags consistent with remainingCount and selectedIndex.
     * Uses app, which must already be set by the superclass constructor.
     */
    private void clearPartnerSelection(){
        //在呈现之前将所有的checkstate先置为false
        List<PartnerInfo> list = app.getDataStore().getPartnerList();
        for(PartnerInfo info : list){
            info.setSelected(false);
        }
    }

    @Override
    protected View createBottomView(Context context) {
        // The add button is always wired to onClick, while the save button exists only in
        // selection mode.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_partner_list_botton, null);
        view.findViewById(R.id.btb_btn_partner_add).setOnClickListener(this);

        if (selectMode) {
            view.findViewById(R.id.btb_btn_save).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btb_btn_save).setOnClickListener(this);
        } else {
            view.findViewById(R.id.btb_btn_save).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected BaseAdapter createListAdapter() {
        return new TouristListAdapter(this);
    }

    @Override
    protected void bindView(View view, Object o) {
        PartnerInfo partnerInfo = (PartnerInfo) o;
        // Opens the partner edit screen for this item's id.
        IntentLauncher.startPartnerModifyById(app, partnerInfo.getPartnerId());
    }

    @Override
    protected void applyStyle(ListView listView) {
        super.applyStyle(listView);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.brandColor_deviderColor)));
        // Zero is a fully transparent cache hint.
        listView.setCacheColorHint(0);
        listView.setDividerHeight(1);
    }

    @Override
    protected void requestPage(TaskMark mark) {
        // Passes this view as the listener, so the partner list result arrives through
        // onTaskEvent.
        app.getServiceWrapper().getPartnerList(this, mark);
    }

    @Override
    public void onTaskEvent(TaskMark mark, ServiceException exceptionInfo, Object result) {
        super.onTaskEvent(mark, exceptionInfo, result);
        // Delete status 0 refreshes the list and status 2 shows the delete-failure toast; any
        // other status is ignored here.
        if (mark instanceof DeletePartnerTaskMark) {
            if (mark.getStatus() == 0) {
                notifyDataChanged();
            } else if (mark.getStatus() == 2) {
                Toast.makeText(app, R.string.partner_delete_fail_message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected AdapterView createAdapterView() {

        SwipeMenuListView swipeMenuListView = new SwipeMenuListView(getContext());
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // Each swiped row gets one red delete item, 90dp wide after conversion to pixels.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                        0x3F, 0x25)));

                deleteItem.setWidth(DensityUtil.dp2px(getContext(),
                        90));

                deleteItem.setIcon(R.drawable.btn_del);

                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deletes the swiped partner by id, and the outcome comes back as a
                // DeletePartnerTaskMark in onTaskEvent.
                PartnerInfo info = (PartnerInfo) getBaseAdapter().getItem(position);
                DeletePartnerTaskMark mark = app.getTaskMarkPool().newDeletePartnerTaskMark(info.getPartnerId());
                app.getServiceWrapper().deletePartnerInfo(TouristListView.this, mark, info.getPartnerId());
            }
        });
        configureList(swipeMenuListView);
        return swipeMenuListView;

    }

    @Override
    protected void configureList(ListView list) {
        // The header exists only for multi-select, showing how many more partners must be chosen.
        if (selectMode && mode == 0) {
            //如果在选择旅客模式下,并且为多选模式,要加一个headview来显示当前剩余可以选择的旅客人数
            TextView textView = new TextView(getContext());
            textView.setId(R.id.tourist_remaining_sel_count);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tourist_remaining_count_text_size));
            textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.tourist_remaining_count_text_padding_left), getResources().getDimensionPixelOffset(R.dimen.tourist_remaining_count_text_padding_top), getResources().getDimensionPixelOffset(R.dimen.tourist_remaining_count_text_padding_right), getResources().getDimensionPixelOffset(R.dimen.tourist_remaining_count_text_padding_bottom));
            textView.setBackgroundResource(R.color.dotted_line);
            textView.setTextColor(getResources().getColor(R.color.brandColor_gray_2));

            String str = getResources().getString(R.string.travel_tourist_remain_selectable_info, remainingCount);

            // Finds the formatted count inside the message and colors just those digits red; for
            // example, remainingCount 12 colors a two-character range starting where "12" first
            // appears.
            int startIndex = str.indexOf(String.valueOf(remainingCount));
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.brandColor_red));
            spannableString.setSpan(span, startIndex, startIndex + String.valueOf(remainingCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            list.addHeaderView(textView);
        }
    }


    @Override
    protected View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tourist_empty_view_layout, null);
        view.findViewById(R.id.tourist_empty_add_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        // The lookup returns null outside multi-select, because configureList never added the
        // header, so the text update is skipped.
        TextView remainingCountText = (TextView) findViewById(R.id.tourist_remaining_sel_count);
        if (remainingCountText != null && remainingCountText instanceof TextView) {
            String str = getResources().getString(R.string.travel_tourist_remain_selectable_info, remainingCount);
            int startIndex = str.indexOf(String.valueOf(remainingCount));
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.brandColor_red));
            spannableString.setSpan(span, startIndex, startIndex + String.valueOf(remainingCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            remainingCountText.setText(spannableString);
        }
        if (bottomView != null) {
            // An empty list hides the bottom bar, leaving the empty view's own add button as the
            // way to add a partner.
            if (getBaseAdapter().getCount() == 0) {
                bottomView.setVisibility(View.GONE);
            } else {
                bottomView.setVisibility(VISIBLE);
            }
        }
        onTaskUpdated(taskMark);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btb_btn_partner_add) {
            IntentLauncher.startPartnerModify(app);
        } else if (view.getId() == R.id.tourist_empty_add_button) {
            IntentLauncher.startPartnerModify(app);
        } else if (view.getId() == R.id.btb_btn_save) {//点击确定按钮
            if (mode == 0) {
                // Saving in multi-select requires exactly maxCount choices; with maxCount 2 and
                // one partner picked, remainingCount is 1 and only a toast appears.
                if (remainingCount > 0) {
                    Toast.makeText(app, getResources().getString(R.string.travel_tourist_remain_selectable_info, remainingCount), Toast.LENGTH_SHORT).show();
                } else {
                    // The selection is sent only when the host context is an MTravelFrame;
                    // otherwise the click does nothing.
                    if (getContext() instanceof MTravelFrame) {
                        //如果是多选模式
                        List<PartnerInfo> list = new ArrayList<PartnerInfo>();
                        List<PartnerInfo> tempList = app.getDataStore().getPartnerList();
                        //遍历所有的旅客,取出选中的旅客
                        for (PartnerInfo info : tempList) {
                            if (info.isSelected()) {
                                list.add(info);
                            }
                        }
                        // Posts a new list of the selected partners, in data store order, as
                        // message 2005.
                        Message message = Message.obtain();
                        message.what = 2005;
                        message.obj = list;
                        app.sendMessage(message);
                    }
                }
            } else if (mode == 1) {
                // The bounds check catches a selectedIndex left past the end after the stored list
                // shrinks.
                if (selectedIndex != -1 && selectedIndex < app.getDataStore().getPartnerList().size()) {
                    Message message = Message.obtain();
                    message.what = 2009;
                    message.obj = app.getDataStore().getPartnerList().get(selectedIndex);
                    app.sendMessage(message);
                } else {
                    Toast.makeText(app, getResources().getString(R.string.travel_tourist_toast_single_sel_tip), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Holds one row's widgets, bound by ButterKnife from the ids in the row layout.
     */
    public static class ViewHolder {
        @InjectView(R.id.checkbox_tourist)
        CheckBox selectCheck;
        @InjectView(R.id.tv_name)
        TextView nameText;
        @InjectView(R.id.tv_cert_type)
        TextView idcardTypeText;
        @InjectView(R.id.tv_certificate_id)
        TextView idcardNoText;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
