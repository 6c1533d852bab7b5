/*
 * A LinearLayout that carries its own checked flag and exposes it as the platform checked drawable
 * state, so selectors can react to it. It copies the flag onto each direct child that implements
 * Checkable. setChecked and toggle both refresh the drawable state, notify the optional listener,
 * then push the value to the children, in that order.
 */
package com.valmerex.travel.ui.check;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * Added to the drawable state only while the layout is checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean checked = false;

    private OnCheckedChangeListener listener;

    /**
     * refreshDrawableState makes the view rebuild its state through onCreateDrawableState, so
     * backgrounds change before the listener runs.
     */
    private void notifyCheckedChanged() {
        refreshDrawableState();
        if (this.listener != null) {
            this.listener.onCheckedChanged(this, this.checked);
        }
    }

    /**
     * Reaches only direct children; deeper checkables change only if a child passes the call on
     * itself.
     */
    public void setChildrenChecked(boolean checked){
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Checkable) {
                ((Checkable) (this.getChildAt(i))).setChecked(checked);
            }
        }
    }


    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {

        // Nothing is notified or pushed when the value is unchanged, so calling setChecked(true)
        // twice notifies once.
        if (this.checked != checked) {
            this.checked = checked;
            notifyCheckedChanged();
            setChildrenChecked(this.checked);
        }

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        // Unlike setChecked, toggle always notifies, because the value always flips.
        this.checked = !(this.checked);
        notifyCheckedChanged();
        setChildrenChecked(this.checked);
    }
}
