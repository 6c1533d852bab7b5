/* Stand-in for AMap's location SDK 1.x (not served): a fix as AMap reports it, here a copy of Android's. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	public AMapLocation(Location location) {
		super(location);
	}
}
