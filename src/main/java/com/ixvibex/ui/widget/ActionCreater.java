package com.ixvibex.ui.widget;

/**
 * Marks the adapter that an MActionView takes its actions from. It asks nothing of the adapter.
 */
public interface ActionCreater {
}
