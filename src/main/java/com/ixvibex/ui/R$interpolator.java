/*
 * Holds int resource ids for two interpolators, consecutive values.
 */
package com.ixvibex.ui;

public final class R$interpolator {
    public static final int decelerate_cubic = 2131034112;
    public static final int decelerate_quint = 2131034113;

    public R$interpolator() {
    }
}
