/*
 * Holds one button's settings until a row is built, then turns them into a centred ImageView; the
 * row reads the width apart to size the button and sum the menu's width.
 */
package com.ixvibex.ui.widget.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * One menu button: an icon on a background, of a fixed width in pixels.
 */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    /**
     * Defaults to 0, which gives a button no width and adds nothing to the menu's width.
     */
    private int width;
    private int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    int getWidth() {
        return width;
    }

    ImageView createView() {
        ImageView view = new ImageView(context);
        view.setBackgroundDrawable(background);
        // Icon 0, left when setIcon is never called, gives a button with only its background.
        if (icon != 0) view.setImageResource(icon);
        view.setScaleType(ImageView.ScaleType.CENTER);
        return view;
    }
}
