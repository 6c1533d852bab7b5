/*
 * Resource IDs for the AppBaseTheme and AppTheme styles.
 */
package com.ixvibex.share;

public final class R$style {
    public static final int AppBaseTheme=0x7f0d0059;
    public static final int AppTheme=0x7f0d005a;
}
