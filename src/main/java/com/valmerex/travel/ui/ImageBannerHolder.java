package com.valmerex.travel.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A banner page that shows the whole picture, for a travel point's images.
 */
public class ImageBannerHolder extends BannerHolder {

	@Override
	public View createView(Context context) {
		ImageView view = (ImageView) super.createView(context);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return view;
	}
}
