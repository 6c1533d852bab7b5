/*
 * maxSize defaults to 20 and has only a getter.
 */
package com.ixvibex.mob.model;

public class LimitConfig {
    private int maxSize = 20;

    public int getMaxSize() {
        return maxSize;
    }
}
