/*
 * Holds one tab of the main frame: its index, its label text resolved from a string resource, and
 * a view that starts unset.
 */
package com.valmerex.travel.Frame;

import android.view.View;

final class TravelMainTab {

    final TravelMainFrame frame;
    int position;
    String label;
    View view;

    public TravelMainTab(TravelMainFrame frame, int position, int labelRes) {
        this.frame = frame;
        this.position = position;
        // The label is looked up once, at construction, so the resource must exist at that point.
        this.label = frame.getResources().getString(labelRes);
        this.view = null;
    }

}
