package com.ixvibex.ui;

/**
 * 加载状态
 * 
 */
public enum LoadStatus {
    /**
     * 加载已经结束
     */
    OVER,
    /**
     * 正在加载
     */
    DOING,
    /**
     * 等待去加载
     */
    WAIT,
    /**
     * 错误
     */
    ERROR;
}
