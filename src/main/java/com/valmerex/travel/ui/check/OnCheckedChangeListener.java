/*
 * Callback receiving the view whose checked flag changed and its new value.
 */
package com.valmerex.travel.ui.check;

import android.view.View;

public interface OnCheckedChangeListener {
    void onCheckedChanged(View checkableView, boolean checked);
}
