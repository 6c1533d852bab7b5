/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (bigkoo, 1.0.x, not served): createHolder()
 * creates the holder of one page.
 */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<H> {
	H createHolder();
}
