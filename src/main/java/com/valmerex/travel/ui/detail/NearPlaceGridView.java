/*
 * A grid of nearby travel points whose cells come from NearPlaceAdapter. createAdapterView builds
 * a FixHeightGridView from the column-count and padding resources, then styles it with styleGrid.
 * Tapping a cell opens that travel point with the flag set to false. pointList and currentPoint
 * are set through plain setters that trigger no refresh.
 */
package com.valmerex.travel.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelPoint;
import com.valmerex.travel.ui.FixHeightGridView;
import com.valmerex.travel.util.IntentLauncher;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.ui.broswer.GridItemBroswer;

import java.util.ArrayList;
import java.util.List;

public class NearPlaceGridView extends GridItemBroswer<TravelApplication> {

    List<TravelPoint> pointList = new ArrayList<TravelPoint>();

    TravelPoint currentPoint;

    public NearPlaceGridView(Context context) {
        super(context);
    }

    public NearPlaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new NearPlaceAdapter(this);
    }


    @Override
    protected void onItemClick(View v, Object data) {
        // The cell's data is cast to TravelPoint and passed whole, with false as the flag
        // argument.
        IntentLauncher.startTravelPointWithFlag(this.getContext(), (TravelPoint) data, false);
    }

    @Override
    protected void styleGrid(GridView grid) {
        super.styleGrid(grid);
        // One padding value serves as the inner padding and both spacings, so gaps between cells
        // match the outer border.
        int pad = this.getResources().getDimensionPixelOffset(R.dimen.near_place_padding);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        grid.setHorizontalSpacing(pad);
        grid.setBackgroundColor(getResources().getColor(R.color.near_place_background));
        // The column count comes from a resource, so it can vary by device configuration.
        int col = this.getResources().getInteger(R.integer.near_place_columns);
        grid.setNumColumns(col);
    }


    @Override
    protected void onTaskUpdated(TaskMark task) {

    }

    @Override
    protected AdapterView createAdapterView() {
        int col = this.getResources().getInteger(R.integer.near_place_columns);
        int pad = this.getResources().getDimensionPixelOffset(R.dimen.near_place_padding);
        // Reads the column count and padding again because styleGrid runs afterwards on this new
        // grid. With 3 columns it passes 3 and 6, plus the padding.
        FixHeightGridView grid = new FixHeightGridView(this.getContext(), col, col * 2, pad);
        // Styled before it is returned, so the base class receives a ready grid.
        styleGrid(grid);
        return grid;
    }

    public void setCurrentPoint(TravelPoint currentPoint) {
        this.currentPoint = currentPoint;
    }

    /**
     * Stored by reference with no refresh of the grid.
     */
    public void setPointList(List<TravelPoint> pointList) {
        this.pointList = pointList;
    }
}
