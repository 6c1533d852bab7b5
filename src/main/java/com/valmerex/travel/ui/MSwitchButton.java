package com.valmerex.travel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch that tells its OnSwitchChangeListener each time its state changes, whether by
 * a tap or by setChecked.
 */
public class MSwitchButton extends Switch {

    private OnSwitchChangeListener listener;

    public MSwitchButton(Context context) {
        super(context);
    }

    public MSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && listener != null) {
            listener.onSwitchChanged(this, checked);
        }
    }
}
