/*
 * Draws one month as a header of weekday names over a fixed six-by-seven grid of day cells, and
 * turns a short tap into a day selection. setDate builds the 42 cells from the month, the selected
 * price entry and the price list, so those two must be set first. onMeasure sets the column width
 * and row height that drawing and tap mapping share.
 */
package com.valmerex.travel.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvibex.lib.util.DensityUtil;
import com.valmerex.travel.model.PriceDesc;

import java.util.List;

/**
 * 显示月中的日期
 *
 */
public class MyMonthView extends View {

  static final int TEXT_GREY_COLOR = Color.parseColor("#747474");
  static final int ORANGE_COLOR = Color.parseColor("#fd882d");
  static final int LIGHT_GREY_COLOR = Color.parseColor("#cccccc");
  static final int BLUE_COLOR = Color.parseColor("#007aff");
  private static final int LIGHT_BLUE_COLOR = Color.parseColor("#daf0ff");

  /**
   * Set in onMeasure; both drawing and the tap-to-cell mapping rely on them.
   */
  int rowHeight;
  int columnWidth;
  Paint fillPaint;
  Paint textPaint; //画笔
  private float downX;
  private float downY;
  private int touchSlop;
  private boolean hasMeasured;
  private CalendarDate date; //日历里显示月的详细日期
  private OnDayClickListener listener;

  /* calculated */
  private WeekRow[] weeks = new WeekRow[6]; //返回的view里边的星期六个,最多显示6行
  Context context;
  List<PriceDesc> priceDescs; // 设置所有的评价的价格条目
  private PriceDesc currentPriceDesc; //当前选中的价格条目

  /* size, fonts and padding */
  int dayNumberTextSize;
  int dayLabelTextSize;
  int priceTextSize;
  private int weekTitleTextSize; // 星期标题 14
  int headerHeight; //最上面标题栏的高度
  
  float dayNumberHeight;
  private float weekTitleHeight;
  float dayLabelHeight;
  float priceTextHeight;
  private float contentHeight; //实际上显示的item的高度

  int borderWidth; //border 边界

  private int cellPadding;

  public MyMonthView(Context context) {
    super(context);
    init(context);
  }

  public MyMonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MyMonthView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Changes textPaint's size as a side effect, so textPaint must exist first and drawing code sets
   * its own size afterwards. The height is bottom minus top of the font metrics, the full line
   * box.
   */
  private float measureTextHeight(int fontSize) {
    textPaint.setTextSize(fontSize);
    FontMetrics fontMetrics = textPaint.getFontMetrics();
    return (fontMetrics.bottom - fontMetrics.top);
  }

  int getDayColor(int defaultColor, DayType type) {
    int color = defaultColor;
    switch (type) {
      case CURRENT_MONTH_DAY:
        break;
      case NEXT_MONTH_DAY:
      case PAST_MONTH_DAY:
        color = Color.parseColor("#40000000");
        break;
      case TODAY:
        color = Color.parseColor("#F24949");// 主题色
        break;
      case CLICK_DAY:
        color = Color.WHITE;
        break;
      default:
        color = Color.BLACK;
        break;
    }
    return color;
  }

  /**
   * 设置点击选中的日期
   */
  private void onCellClicked(int x, int y) {
    // x is the column (0-6) and y the row (0-5); taps below the last row give y of 6 or more and
    // are ignored.
    if (x >= 7 || y >= 6) return;

    DayCell cell = weeks[y].cells[x];

    // Leading and trailing days from neighbouring months cannot be selected.
    if (weeks[y] == null || !CalendarUtil.isSameMonth(cell.date, date)) {
      return;
    }
    // Only days matched to a price entry in buildCells can be chosen.
    if (cell.info == null) return;

    // 点击选中
    cell.type = DayType.CLICK_DAY;

    CalendarDate clickDate = cell.date;
    clickDate.column = x;
    if (listener != null) {
      listener.onDayClick(clickDate, cell.info);
    }
    invalidate();
  }

  private void init(Context context) {
    this.context = context;
    setBackgroundColor(Color.WHITE);

    // init text paint
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Align.CENTER);

    dayNumberTextSize = DensityUtil.dip2px(context, 14f);
    dayLabelTextSize = DensityUtil.dip2px(context, 8f);
    priceTextSize = DensityUtil.dip2px(context, 10f);
    weekTitleTextSize = DensityUtil.dip2px(context, 14f);
    
    dayNumberHeight = measureTextHeight(dayNumberTextSize);
    dayLabelHeight = measureTextHeight(dayLabelTextSize);
    priceTextHeight = measureTextHeight(priceTextSize);
    weekTitleHeight = measureTextHeight(weekTitleTextSize);

    contentHeight = dayNumberHeight + dayLabelHeight + priceTextHeight;

    // init Paint
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Style.FILL);
    fillPaint.setColor(MyMonthView.BLUE_COLOR);
    fillPaint.setStrokeWidth(1);

    // Movement under this system distance still counts as a tap in onTouchEvent.
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    cellPadding = DensityUtil.dip2px(context, 5f);
    borderWidth = DensityUtil.dip2px(context, 1f);
    headerHeight = DensityUtil.dip2px(context, 28f);
  }

  /**
   * 绘制一星期七天的标题
   * @param canvas
   */
  private void drawWeekTitles(Canvas canvas) {
    fillPaint.setColor(LIGHT_BLUE_COLOR);
    canvas.drawRect(0, 0, getWidth(), headerHeight, fillPaint);

    // 星期标题
    textPaint.setColor(Color.BLACK);
    textPaint.setTextSize(weekTitleTextSize);

    FontMetrics fontMetrics = textPaint.getFontMetrics();
    String[] weeks = CalendarUtil.WEEK_DAY_NAMES;
    // 居中显示
    for (int i = 0; i < weeks.length; i++) {
      // Text is centred horizontally on the point, so 0.5 + i is the middle of column i; with
      // columnWidth 50, column 2 is drawn at x 125.
      float x = columnWidth * (0.5f + i);
      // Half the header height plus half the text height gives the bottom of a text box centred in
      // the header; subtracting fontMetrics.bottom moves up to the baseline.
      float y = headerHeight / 2 + weekTitleHeight / 2 - fontMetrics.bottom;
      canvas.drawText(weeks[i], x, y, textPaint);
    }
  }

  /**
   * 填充这个日历view中的年月日的时间(和周数)
   */
  private void buildCells() {
    int today = CalendarUtil.getCurrentDay();
    int totalDaysLastMonth = CalendarUtil.getDaysInMonth(date.year, date.month - 1); //上个月的数量
    int totalDaysThisMonth = CalendarUtil.getDaysInMonth(date.year, date.month); //这个月的数量
    int firstDayPosition = CalendarUtil.getFirstWeekday(date.year, date.month); //这个月第一天是周几

    if (CalendarUtil.isCurrentMonth(date)) {
    }

    int dayNumber = 0;
    // Example: a 30-day month with firstDayPosition 3 gives cells 0-2 from the previous month,
    // cells 3-32 as days 1-30, and cells 33-41 as days 1-9 of the next month.
    for (int w = 0; w < 6; w++) {
      weeks[w] = new WeekRow(this, w);
      for (int k = 0; k < 7; k++) {
        int cellNumber = w * 7 + k;
        if (cellNumber >= firstDayPosition && cellNumber < totalDaysThisMonth + firstDayPosition) {
          //这个月的第一天之后并且本月还没有完
          dayNumber++;
          CalendarDate cellDate = CalendarDate.withDay(date, dayNumber);
          // Matches by calendar day, so a preset price entry shows its day as selected when the
          // month is built.
          if (currentPriceDesc != null && currentPriceDesc.getDate() != null && CalendarUtil
            .isSameDay(currentPriceDesc.getDate(), cellDate.toDate())) {
            // 用户提前设置了当前的日期
            cellDate.column = k;
            weeks[w].cells[k] =
              new DayCell(this, cellDate, DayType.CLICK_DAY, k, w);
          } else {
            weeks[w].cells[k] =
              new DayCell(this, cellDate, DayType.CURRENT_MONTH_DAY, k, w);
          }
        } else if (cellNumber < firstDayPosition) {
          // For cell 0 in that example the day is totalDaysLastMonth - 2, so the last three days
          // of the previous month fill in order.
          weeks[w].cells[k] = new DayCell(this, new CalendarDate(date.year, date.month - 1,
            totalDaysLastMonth - (firstDayPosition - cellNumber - 1)), DayType.PAST_MONTH_DAY, k, w); //得到上一个月，上一个月最后的日期
        } else if (cellNumber >= totalDaysThisMonth + firstDayPosition) {
          // The month can become 0 or 13 here; Calendar's default lenient mode rolls these into
          // the adjacent year when toDate is called.
          weeks[w].cells[k] = new DayCell(this, new CalendarDate(date.year, date.month + 1,
            cellNumber - firstDayPosition - totalDaysThisMonth + 1), DayType.NEXT_MONTH_DAY, k, w); //下一个月，下一个月的第一天开始
        }
        if (priceDescs != null) {
          // set price info if it is a ticket day
          for (PriceDesc item : priceDescs) {
            // Exact millisecond match: toDate gives local midnight of the cell's day, so a price
            // entry dated at any other time of that day finds no cell. This runs for
            // adjacent-month cells too.
            if (item.getDate().getTime() == weeks[w].cells[k].date.toDate().getTime()) {
              weeks[w].cells[k].info = item;
              break;
            }
          }
        }
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // draw week titles
    drawWeekTitles(canvas);

    for (int w = 0; w < 6; w++) {
      if (weeks[w] != null) {
        weeks[w].draw(canvas);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = MeasureSpec.getSize(widthMeasureSpec);

    columnWidth = width / 7;

    // Worked numbers: with text heights 20, 12 and 14 px, padding 5 and border 1, contentHeight is
    // 46 and the row is 92 - 20 + 10 + 2 = 84 px.
    rowHeight =
      (int) (contentHeight * 2 - dayNumberHeight + cellPadding * 2 + borderWidth * 2);

    if (!hasMeasured) {
      hasMeasured = true;
    }

    // Always six rows, even for months that fill fewer, so every page has the same height; 84 * 6
    // + 28 = 532 in that example.
    int height = rowHeight * 6 + headerHeight;

    setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;

      case MotionEvent.ACTION_UP:
        float upX = event.getX();
        float upY = event.getY();

        // Both axes must move less than touchSlop, and the press must start below the header.
        if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop
          && downY >= headerHeight) {
          // The cell comes from the down point. With columnWidth 50, headerHeight 28 and rowHeight
          // 84, a tap at (120, 150) gives row 2 and col 1, which become x and y in onCellClicked.
          int row = (int) (downX / columnWidth);
          int col = (int) ((downY - headerHeight) / rowHeight);
          onCellClicked(row, col);
        }
        break;

      default:
        break;
    }
    // Returning true on ACTION_DOWN is what lets this view receive the later ACTION_UP.
    return true;
  }

  /**
   * 设置当前机票价格属性
   */
  public void setCurrentPriceDesc(PriceDesc priceDesc) {
    // Read only in buildCells, so it takes effect when setDate runs next.
    currentPriceDesc = priceDesc;
  }

  /**
   * 根据日历里月的日期展示这个月
   *
   * @param date CalendarDate
   */
  public void setDate(CalendarDate date) {
    this.date = date;
    buildCells();
    invalidate();
  }

  /**
   * 设置点击日期时候显示的listener
   * @param listener OnDayClickListener
   */
  public void setOnTicketDateClickListener(OnDayClickListener listener) {
    this.listener = listener;
  }

  /**
   * 设置所有的评价的价格条目
   */
  public void setPriceDescs(List<PriceDesc> priceDescs) {
    this.priceDescs = priceDescs;
  }

}
