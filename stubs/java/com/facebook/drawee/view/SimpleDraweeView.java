/*
 * Stand-in for Fresco's SimpleDraweeView, whose library does not run here: an ImageView that shows
 * the picture its Uri names, a file at once, an http address once it has been fetched off the main
 * thread.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SimpleDraweeView extends ImageView {
	private static final ExecutorService FETCH = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "drawee-fetch");
			thread.setDaemon(true);
			return thread;
		}
	});

	/** the latest Uri asked for; a fetch that ends after another was asked for is dropped */
	private Uri uri;

	public SimpleDraweeView(Context context) {
		super(context);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageURI(final Uri uri) {
		this.uri = uri;
		if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
			super.setImageURI(uri);
			return;
		}
		setImageDrawable(null);
		FETCH.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap fetched = null;
				try {
					InputStream in = new URL(uri.toString()).openStream();
					try {
						fetched = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// nothing shows, as when Fresco fails to load
				}
				final Bitmap bitmap = fetched;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (uri.equals(SimpleDraweeView.this.uri)) {
							setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
