/*
 * A row of seven day cells drawn together. draw puts a divider along the row's top edge, then lets
 * each cell that is present draw itself, and empty slots stay null.
 */
package com.valmerex.travel.ui.calendarview;

import android.graphics.Canvas;

/**
 * A row of week in a month view
 */
class WeekRow {

    final MyMonthView monthView;
    public DayCell[] cells;
    public int rowIndex;

    WeekRow(MyMonthView monthView, int rowIndex) {
        this.monthView = monthView;
        cells = new DayCell[7];
        this.rowIndex = rowIndex;
    }

    public void draw(Canvas canvas) {

        // draw horizontal divider line
        monthView.fillPaint.setColor(MyMonthView.LIGHT_GREY_COLOR);
        // The first row has no divider, so no line sits directly under the header. Row 2 with
        // rowHeight 80 and header 40 draws its line at y = 200.
        if (rowIndex != 0) {
            canvas.drawLine(0, monthView.rowHeight * rowIndex + monthView.headerHeight,
                    monthView.getWidth(), monthView.rowHeight * rowIndex
                            + monthView.headerHeight, monthView.fillPaint);
        }

        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                cells[i].draw(canvas);
            }
        }
    }

}
