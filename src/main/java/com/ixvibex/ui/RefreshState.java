/*
 * Phases of the pull-to-refresh header, from pulling through refresh finished.
 */
package com.ixvibex.ui;

public enum RefreshState {
    /**
     * 下拉刷新
     */
    PULL_TO_REFRESH,
    /**
     * 松开刷新
     */
    RELEASE_TO_REFRESH,
    /**
     * 刷新中
     */
    REFRESH_DOING,
    /**
     * 刷新完成
     */
    REFRESH_DONE;
}
