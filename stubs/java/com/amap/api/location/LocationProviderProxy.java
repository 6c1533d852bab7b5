/* Stand-in for AMap's location SDK 1.x (not served): the name of its network location provider. */
package com.amap.api.location;

public class LocationProviderProxy {

	public static final String AMapNetwork = "lbs";
}
