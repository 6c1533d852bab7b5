/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (bigkoo, 1.0.x, not served), under the
 * obfuscated names its callers use: a() creates the holder of one page.
 */
package com.bigkoo.convenientbanner;

public interface c_2<H> {
	H a();
}
