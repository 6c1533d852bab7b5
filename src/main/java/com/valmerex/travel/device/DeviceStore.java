package com.valmerex.travel.device;

import com.valmerex.travel.SessionStore;

import java.util.UUID;

/**
 * The id this install sends as Device-Id: a GUID made on first use and kept in the session store's
 * context preferences.
 */
public class DeviceStore {

	private SessionStore store;

	public DeviceStore(SessionStore store) {
		this.store = store;
	}

	public synchronized String getDeviceId() {
		String deviceId = store.getDeviceId();
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			store.saveDeviceId(deviceId);
		}
		return deviceId;
	}
}
