/*
 * Reports whether a camera can be opened, and holds the platform's install-location constants,
 * which are read once when the class loads.
 */
package com.ixvibex.lib.util;

import android.content.pm.PackageInfo;
import android.hardware.Camera;

public class DeviceCapabilities {
	public static int installLocationPreferExternal = -49;

	public static int installLocationAuto = -49;

	public static boolean hasCamera() {
		Camera cam = null;
		boolean has = false;
		try {
			// Opening the camera is the test itself: any throw gives false, and the finally block
			// releases a camera that did open so it is not kept.
			cam = Camera.open();
			if (cam != null) {
				has = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if (cam != null)
					cam.release();
			} catch (Throwable ignored) {
			}
		}
		return has;
	}

	// Read via reflection so older platforms without these constants keep -49
	static {
		try {
			installLocationAuto = PackageInfo.class.getField(
					"INSTALL_LOCATION_AUTO").getInt(null);
		} catch (Throwable ignored) {
		}
		try {
			installLocationPreferExternal = PackageInfo.class.getField(
					"INSTALL_LOCATION_PREFER_EXTERNAL").getInt(null);
		} catch (Throwable ignored) {
		}
	}
}
