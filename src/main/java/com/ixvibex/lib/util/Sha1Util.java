/*
 * Hashes text with SHA-1 and returns the digest as 40 lowercase hex characters, or defaultValue if
 * the algorithm is unavailable.
 */
package com.ixvibex.lib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Util {
	private static String defaultValue = "";

	public static String sha1Hex(String info) {
		try {
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			sha1.update(info.getBytes());
			byte[] digest = sha1.digest();

			StringBuffer hexString = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				// Masking gives 0 to 255. A byte 0x0A becomes "a" and is padded to "0a", so every
				// byte takes two characters.
				String shaHex = Integer.toHexString(digest[i] & 0xFF);
				if (shaHex.length() < 2) {
					hexString.append(0);
				}
				hexString.append(shaHex);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
}
