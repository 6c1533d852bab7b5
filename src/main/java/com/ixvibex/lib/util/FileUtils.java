/*
 * Helpers that walk a file tree to add up its size or delete it, and that change permissions on a
 * path and its ancestors by starting chmod as an external process. The chmod helpers and
 * deleteRecursively print their errors instead of throwing them.
 */
package com.ixvibex.lib.util;

import java.io.File;

public class FileUtils {
	/**
	 * Example: a directory with files of 3 and 5 bytes plus a subdirectory holding 2 bytes gives
	 * 10. A missing path gives 0, and a directory that cannot be listed adds 0.
	 */
	public static long getFileSize(File file) {
		long len = 0L;
		if (file.exists()) {
			if (file.isFile()) {
				len = file.length();
			} else {
				File[] files = file.listFiles();
				if (files != null) {
					for (File f : files) {
						len += getFileSize(f);
					}
				}
			}
		}
		return len;
	}

	public static void deleteRecursively(String path) {
		try {
			deleteChildren(path);
			String p = path.toString();
			File f = new File(p);
			f.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void chmod(String path, String mod) {
		try {
			String cmd = "chmod " + mod + " " + path + " || busybox chmod "
					+ mod + " " + path;

			// The process is started but not waited for, so the mode may change after this
			// returns.
			Runtime.getRuntime().exec(cmd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void chmodParentDirs(String path, String mod, String upToPath) {
		try {
			chmod(path, mod);
			File upTo = null;
			if ((upToPath != null) && (upToPath.trim().length() > 0)) {
				upTo = new File(upToPath);
			}
			// Example: path /a/b/c/f with upTo /a/b changes f, /a/b/c and /a/b, then stops at /a
			// because "/a" does not contain "/a/b". With no upTo it climbs to the root.
			for (File f = new File(path).getParentFile(); (f != null)
					&& ((upTo == null) || (f.getAbsolutePath().contains(upTo
							.getAbsolutePath()))); f = f.getParentFile())
				chmod(f.getAbsolutePath(), mod);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void resetParentDirs(String path, String upToPath) {
		chmodParentDirs(path, "755", upToPath);
	}

	/**
	 * Returns true only if at least one subdirectory was met, so a directory holding only plain
	 * files yields false.
	 */
	public static boolean deleteChildren(String path) {
		boolean success = false;
		File file = new File(path);

		if ((file.exists()) && (file.isDirectory())) {
			String[] fileList = file.list();
			for (int i = 0; i < fileList.length; i++) {
				File f;
				if (path.endsWith(File.separator))
					f = new File(path + fileList[i]);
				else {
					f = new File(path + File.separator + fileList[i]);
				}
				if (f.isFile()) {
					f.delete();
				}
				if (f.isDirectory()) {
					deleteChildren(path + "/" + fileList[i]);
					deleteRecursively(f.getPath());
					success = true;
				}
			}
		}

		return success;
	}

	public static long getDirSize(String path) {
		File file = new File(path);
		return getFileSize(file);
	}
}
