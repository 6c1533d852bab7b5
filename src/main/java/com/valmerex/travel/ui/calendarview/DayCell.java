/*
 * One cell of the month grid, holding the date, its DayType, its grid position and optional price
 * details. It paints itself with the shared paints and measurements of the owning MyMonthView.
 * draw fills a highlight for the clicked day and centres the day number. When the view has any
 * price data, it also stacks a remaining-ticket line, a price line and a possible sale badge in
 * the top-right corner. Colours and text sizes are set on the shared paints, so each drawing step
 * sets them again before drawing.
 */
package com.valmerex.travel.ui.calendarview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.valmerex.travel.R;
import com.valmerex.travel.model.PriceDesc;

class DayCell {
    /**
     * Owner whose paints, colours, text sizes and column, row and header dimensions every cell
     * reads; the cell keeps no layout sizes of its own.
     */
    final MyMonthView monthView;

    public CalendarDate date;
    public DayType type;
    /**
     * Grid position, multiplied by columnWidth and rowHeight to place the cell.
     */
    public int column;
    public int row;
    /**
     * Price details for this day; null leaves the ticket and price lines blank.
     */
    public PriceDesc info;

    public DayCell(MyMonthView monthView, CalendarDate date, DayType type, int column, int row) {
        this(monthView, date, type, column, row, null);
    }

    public DayCell(MyMonthView monthView, CalendarDate date, DayType type, int column, int row, PriceDesc info) {
        this.monthView = monthView;

        this.date = date;
        this.type = type;
        this.column = column;
        this.row = row;
        this.info = info;
    }

    /**
     * Draws a day cell
     */
    public void draw(Canvas canvas) {
        // Only the clicked day gets a filled background, which covers the whole cell below the
        // header offset.
        if (type == DayType.CLICK_DAY) {
            monthView.fillPaint.setColor(MyMonthView.BLUE_COLOR);
            canvas.drawRect(column * monthView.columnWidth,
                    row * monthView.rowHeight + monthView.headerHeight,
                    (column + 1) * monthView.columnWidth,
                    (row + 1) * monthView.rowHeight + monthView.headerHeight, monthView.fillPaint);
        }

        monthView.textPaint.setColor(monthView.getDayColor(Color.BLACK, type));
        monthView.textPaint.setTextSize(monthView.dayNumberTextSize);
        Paint.FontMetrics fontMetrics = monthView.textPaint.getFontMetrics();
        String day = "" + date.day;
        // Horizontal centre of the cell: column 2 with a 100 px column gives 250. Each line of
        // text is anchored at this x.
        float xPos = (float) ((column + 0.5) * monthView.columnWidth);
        // Baseline is the cell's vertical centre plus half the day-number height minus the font's
        // bottom metric. With row 1, rowHeight 80, header 40, dayNumberHeight 20 and bottom 4,
        // this gives 120 + 40 + 10 - 4 = 166.
        float yPos = (float) ((row + 0.5) * monthView.rowHeight + monthView.headerHeight
                + monthView.dayNumberHeight / 2.0F - fontMetrics.bottom);
        canvas.drawText(day, xPos, yPos, monthView.textPaint);

        // The extra lines depend on whether the view has any price data, not on this cell. Every
        // row keeps the same layout, and a day without info just leaves those slots empty.
        if (monthView.priceDescs != null && !monthView.priceDescs.isEmpty()) {
            // Each following baseline moves down by borderWidth plus the height of that line.
            yPos = yPos + monthView.borderWidth + monthView.dayLabelHeight;
            monthView.textPaint.setColor(monthView.getDayColor(MyMonthView.TEXT_GREY_COLOR, type));
            monthView.textPaint.setTextSize(monthView.dayLabelTextSize);
            if (info != null) {
                canvas.drawText(monthView.context.getString(R.string.ticket_rest, info.getCount()), xPos, yPos,
                        monthView.textPaint);
            }

            yPos = yPos + monthView.borderWidth + monthView.priceTextHeight;
            monthView.textPaint.setColor(monthView.getDayColor(MyMonthView.ORANGE_COLOR, type));
            monthView.textPaint.setTextSize(monthView.priceTextSize);
            if (info != null) {
                canvas.drawText(monthView.context.getString(R.string.ticket_price, info.getPrice()), xPos, yPos,
                    monthView.textPaint);
            }
            // sale badge when the original price is above the current price
            if (info != null && info.getOriginalPrice() > 0 && info.getOriginalPrice() > info.getPrice()) {
                // The badge's right edge sits on the cell's right edge and its top on the cell's
                // top, so its own width sets the x offset.
                Bitmap saleIcon = ((BitmapDrawable) monthView.getResources().getDrawable(R.drawable.ic_calendar_sale)).getBitmap();
                canvas.drawBitmap(saleIcon, (column + 1) * monthView.columnWidth - saleIcon.getWidth(),
                        row * monthView.rowHeight + monthView.headerHeight, monthView.fillPaint);
            }
        }
    }
}
