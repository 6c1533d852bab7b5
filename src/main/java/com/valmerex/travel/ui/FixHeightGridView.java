/*
 * Sizes a GridView to the exact height of its rows so that it never scrolls itself. onMeasure
 * measures the adapter's first item and uses its height for every row. It counts rows from the
 * item and column counts and adds row spacing according to the spacing mode before passing an
 * exact height to GridView. The visible-position overrides report every counted item as visible.
 */
package com.valmerex.travel.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

public class FixHeightGridView extends GridView {

    private SpacingMode spacingMode;
    private int numColumns;
    /**
     * Zero means "use the adapter's count" and is replaced by that count the first time it is
     * read.
     */
    private int itemCount;
    private int rowSpacing;
    private int itemHeight;
    private View measureView;

    /**
     * This constructor always uses the TOP_AND_BUTTOM spacing mode.
     */
    public FixHeightGridView(Context context, int numColumns, int itemCount, int rowSpacing) {
        super(context);
        init(context, numColumns, itemCount, rowSpacing, SpacingMode.TOP_AND_BUTTOM);
    }

    private void init(Context context, int numColumns, int itemCount, int rowSpacing, SpacingMode spacingMode) {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setFadingEdgeLength(0);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        this.numColumns = numColumns;
        this.itemCount = itemCount;
        this.rowSpacing = rowSpacing;
        this.spacingMode = spacingMode;
    }

    @Override
    public int getFirstVisiblePosition() {
        return 0;
    }

    @Override
    public int getLastVisiblePosition() {
        if (itemCount == 0) {
            itemCount = getAdapter().getCount();
        }
        return getFirstVisiblePosition() + itemCount - 1;
    }

    private void measureChild(View view, int width) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            view.setLayoutParams(params);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(width, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        // An item with an explicit positive height gets exactly that height; others are measured
        // unconstrained to learn their wrap-content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An adapter must be set before measuring, since getAdapter() is dereferenced here.
        if (itemCount == 0 && getAdapter().getCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // the first item's height is used for every row
            if (measureView == null) {
                // The first item's view is created once and reused on every later measure pass.
                measureView = getAdapter().getView(0, null, this);
            }
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            // Only an exact width is divided among the columns, so 600 px over 3 columns gives
            // each item 200 px; otherwise the whole width is used to measure the item.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthSize = widthSize / numColumns;
            }
            measureChild(measureView, MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY));
            itemHeight = measureView.getMeasuredHeight();

            int count = 0;
            int totalSpacing = 0;
            count = getAdapter().getCount();
            if (itemCount == 0) {
                itemCount = getAdapter().getCount();
            }
            // Items beyond itemCount are not counted, so a fixed itemCount caps the height.
            if (count >= itemCount) {
                count = itemCount;
            }

            // Rounds up, so 7 items in 3 columns give 3 rows; numColumns must not be 0.
            int pages = count / numColumns;
            if (count % numColumns > 0) {
                pages += 1;
            }
            
            // With rowSpacing 10 and 3 rows, NOT_TOP and NOT_BUTTOM give 30, TOP_AND_BUTTOM gives
            // 40 and NOT_TOP_AND_BUTTOM gives 20.
            switch (spacingMode) {
            case NOT_TOP:
                totalSpacing = rowSpacing * pages;
                break;
            case NOT_BUTTOM:
                totalSpacing = rowSpacing * pages;
                break;
            case TOP_AND_BUTTOM:
                totalSpacing = rowSpacing * (pages + 1);
                break;
            case NOT_TOP_AND_BUTTOM:
                totalSpacing = rowSpacing * (pages - 1);
                break;

            default:
                break;
            }
            // NOT_TOP_AND_BUTTOM with zero rows gives -rowSpacing, which is clamped here.
            if (totalSpacing < 0) {
                totalSpacing = 0;
            }
            int height = itemHeight * pages + totalSpacing;

            // For example, itemHeight 50 over 3 rows plus spacing 40 gives an exact height of 190;
            // a zero height falls back to the incoming spec.
            if (height > 0) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        // Keeps the field in step with GridView so that the row count uses the same column count.
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
    }

}
