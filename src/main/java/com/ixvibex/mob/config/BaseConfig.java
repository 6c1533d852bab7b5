/*
 * Holds a fixed maxContextReinit value, exposed by a getter and in toString.
 */
package com.ixvibex.mob.config;

public class BaseConfig{
    private long maxContextReinit = 900000l;

    public long getMaxContextReinit() {
        return maxContextReinit;
    }

    @Override
    public String toString() {
        return "BaseConfig [maxContextReinit=" + maxContextReinit + "]";
    }
}
