/*
 * One row of the schedule list: a fixed type code with its data object, plus a checked flag
 * marking a row that is followed by a divider.
 */
package com.valmerex.travel.ui.schedule;

public class ScheduleItem {
    private boolean checked;
    private Object data;
    private int type;

    public ScheduleItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }
}
