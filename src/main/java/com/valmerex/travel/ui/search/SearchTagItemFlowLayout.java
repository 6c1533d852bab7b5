/*
 * Flow layout that shows a list of TagGroup entries as bordered text labels and reports clicks on
 * them. setCategoryItemList rebuilds the children from scratch, one label per entry, and each
 * label carries its TagGroup in its tag. The layout itself is the click listener for every label.
 * It forwards the tagged item to the OnTagItemClickListener set through setOnItemClickListener.
 */
package com.valmerex.travel.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.valmerex.travel.model.TagGroup;
import com.ixvibex.lib.util.DensityUtil;
import com.ixvibex.ui.view.FlowLayout;
import com.ixvibex.ui.view.FlowLayoutParams;

import java.util.List;

public class SearchTagItemFlowLayout extends FlowLayout implements View.OnClickListener {

    private OnTagItemClickListener onItemClickListener;
    private FlowLayoutParams itemLayoutParams;
    private List<TagGroup> categoryItemList;
    private Context context;

    public SearchTagItemFlowLayout(Context context) {
        super(context);
        init(context);
    }

    public SearchTagItemFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // One wrap-content params object, created once here and given to every label.
        itemLayoutParams = new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private TextView createLabelView(TagGroup item) {
        TextView labelView = new TextView(context);
        labelView.setText(item.getName());
        // Sized in sp, so the text scales with the user's font size setting.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        labelView.setTextColor(context.getResources().getColor(R.color.tag_label_text));
        labelView.setLayoutParams(itemLayoutParams);
        // The padding is 10dp left and right and 5dp top and bottom, converted to pixels for the
        // device density.
        int space10 = DensityUtil.dip2px(context, 10);
        int space5 = DensityUtil.dip2px(context, 5);
        labelView.setPadding(space10, space5, space10, space5);
        labelView.setBackgroundResource(R.drawable.border_tag_label);
        // The tag is how onClick finds which TagGroup was clicked.
        labelView.setTag(item);
        labelView.setOnClickListener(this);
        return labelView;
    }

    @Override
    public void onClick(View v) {
        TagGroup item = (TagGroup) v.getTag();
        // Without a listener the click is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }

    public void setCategoryItemList(List<TagGroup> items) {
        this.categoryItemList = items;
        // Old labels are removed first, so calling this again replaces rather than appends; a null
        // or empty list leaves the layout empty.
        this.removeAllViews();
        if (categoryItemList != null && !categoryItemList.isEmpty()) {
            int size = categoryItemList.size();
            for (int i = 0; i < size; i++) {
                this.addView(createLabelView(categoryItemList.get(i)));
            }
        }
    }

    public void setOnItemClickListener(OnTagItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
