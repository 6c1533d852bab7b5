package com.valmerex.travel.ui;

/**
 * Told the counter's value after each tap on an AddDelView's minus or plus button.
 */
public interface AddDelListener {

    void onNumberChanged(int number);
}
