/*
 * Integer resource IDs for the share package's drawables, one constant per drawable name. Code
 * passes these to Android resource lookups, and each value must match the entry in the app's
 * packaged resource table, or a lookup returns the wrong drawable or fails.
 */
package com.ixvibex.share;

public final class R$drawable {
    public static final int blue_point=0x7f020080;
    public static final int classic_platform_corners_bg=0x7f020098;
    public static final int edittext_back=0x7f0200b3;
    public static final int img_cancel=0x7f0200e0;
    public static final int light_blue_point=0x7f0200ed;
    public static final int logo_email=0x7f0200f3;
    public static final int logo_qq=0x7f0200f4;
    public static final int logo_qzone=0x7f0200f5;
    public static final int logo_shortmessage=0x7f0200f6;
    public static final int logo_sinaweibo=0x7f0200f7;
    public static final int logo_wechat=0x7f0200f8;
    public static final int logo_wechatfavorite=0x7f0200f9;
    public static final int logo_wechatmoments=0x7f0200fa;
    public static final int logo_whatsapp=0x7f0200fb;
    public static final int ssdk_oks_ptr_ptr=0x7f020155;
}
