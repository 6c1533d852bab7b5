/*
 * Stand-in for ConvenientBanner's page adapter (bigkoo 1.0.x CBPageAdapter, not served), here only
 * its page holder contract: the holder a CBViewHolderCreator creates builds the view of a page and
 * fills it with the page's data.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

public class CBPageAdapter {
	public interface Holder<T> {
		View createView(Context context);

		void UpdateUI(Context context, int position, T data);
	}
}
