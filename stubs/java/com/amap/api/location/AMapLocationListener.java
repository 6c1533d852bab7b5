/* Stand-in for AMap's location SDK 1.x (not served): the listener its proxy reports fixes to. */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
