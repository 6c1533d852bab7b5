/*
 * Holds int resource ids for eight integer resources, covering 2131361792 to 2131361799 with no
 * gaps.
 */
package com.ixvibex.ui;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131361792;
    public static final int config_activityDefaultDur = 2131361794;
    public static final int config_activityShortDur = 2131361793;
    /**
     * This field is a blank final assigned in the static block, so it is read at run time and
     * cannot be a switch case label.
     */
    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_footer_indicator_style = 2131361796;
    public static final int default_title_indicator_line_position = 2131361797;
    public static final int default_underline_indicator_fade_delay = 2131361798;
    public static final int default_underline_indicator_fade_length = 2131361799;

    static {
        default_circle_indicator_orientation = 2131361795;
    }

    public R$integer() {
    }
}
