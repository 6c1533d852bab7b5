package com.valmerex.travel.ui;

/**
 * Told when an MSwitchButton turns on or off. The return value is not used by the switch.
 */
public interface OnSwitchChangeListener {

    boolean onSwitchChanged(MSwitchButton switchButton, boolean isOpen);
}
