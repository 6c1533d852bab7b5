/*
 * The banner calls createView for a page and then UpdateUI with that page's url; the view made
 * first is kept in a field, so UpdateUI must follow createView on the same holder.
 */
package com.valmerex.travel.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One page of a picture banner: the image at the page's url.
 */
public class BannerHolder implements CBPageAdapter.Holder<String> {
	private SimpleDraweeView imageView;

	@Override
	public View createView(Context context) {
		imageView = new SimpleDraweeView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String url) {
		imageView.setImageURI(Uri.parse(url));
	}
}
