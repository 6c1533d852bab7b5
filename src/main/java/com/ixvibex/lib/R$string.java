/*
 * Holds the integer resource IDs for the hour and minute description strings.
 */
package com.ixvibex.lib;

public final class R$string
{
    public static final int hour_desc = 2131492878;
    public static final int minute_desc = 2131492877;
}
