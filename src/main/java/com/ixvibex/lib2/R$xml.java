/*
 * Holds the integer resource ID of the sp_model XML resource.
 */
package com.ixvibex.lib2;

public final class R$xml
{
    public static final int sp_model = 2131099649;
}
