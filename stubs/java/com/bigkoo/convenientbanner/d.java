/*
 * Stand-in for ConvenientBanner's Transformer enum (bigkoo, 1.0.x, not served), under the
 * obfuscated name its callers use.
 */
package com.bigkoo.convenientbanner;

public enum d {
	DefaultTransformer
}
