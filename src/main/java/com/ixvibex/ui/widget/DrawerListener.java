package com.ixvibex.ui.widget;

import android.view.View;

/**
 * Hears a VerDrawerLayout's drawer move, open and close.
 */
public interface DrawerListener {

    /**
     * slideOffset runs from 0 (closed) to 1 (open).
     */
    void onDrawerSlide(View drawerView, float slideOffset);

    void onDrawerOpened(View drawerView);

    void onDrawerClosed(View drawerView);

    /**
     * 0 when the drawer is at rest, 2 while it settles open or closed.
     */
    void onDrawerStateChanged(int newState);
}
