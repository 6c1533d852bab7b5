/*
 * Answers environment questions for the application it wraps: where storage lives, whether a path
 * is inside the app's data directory, whether the app is on screen, and how to load a large image
 * at reduced size. These methods return null or false instead of throwing when a lookup fails.
 */
package com.ixvibex.mob;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class AppEnvironment<A extends ABaseApplication> {
	protected A app;

	public AppEnvironment(A application) {
		this.app = application;
	}

	public static Drawable loadScaledDrawable(Context context, File imgFile) {
		Drawable img = null;
		Bitmap bit = null;
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imgFile.getAbsolutePath(), opt);
			// Example: 2000×1500 is 3000000 pixels, and 3000000/512000 in integer division is 5;
			// sqrt(5) truncates to 2, so every second pixel is kept. 1000×600 gives sqrt(1) = 1,
			// which is raised to 2, so any image above the threshold is at least halved.
			int bitSize = opt.outWidth * opt.outHeight;
			if (bitSize > 512000) {
				int scale = (int) Math.sqrt(bitSize / 512000);

				opt.inSampleSize = (scale > 1 ? scale : 2);
			}
			opt.inJustDecodeBounds = false;
			bit = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), opt);

			img = new BitmapDrawable(bit);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return img;
	}

	public boolean isInInternalStorage(String path) {
		// Matches by prefix against the parent of getFilesDir, the app's data directory. A null
		// path or a missing files directory gives false.
		String internalRootPath = getInternalRootPath();
		return (path != null) && (internalRootPath != null)
				&& (path.startsWith(internalRootPath));
	}

	public String getStoragePath() {
		return getExternalStoragePath();
	}

	public String getExternalStoragePath() {
		String externalStoragePath = null;
		// Returns null unless the storage state is exactly "mounted" and the directory exists.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			File externalStorage = Environment.getExternalStorageDirectory();
			if (externalStorage.exists()) {
				File root = new File(externalStorage.getAbsolutePath());
				if ((!root.exists()) && (!root.mkdirs())) {
					externalStoragePath = null;
				} else {
					externalStoragePath = root.getAbsolutePath();
				}
			}

		}

		return externalStoragePath;
	}

	public String getInternalRootPath() {
		File fileDir = this.app.getFilesDir();
		return fileDir.exists() ? fileDir.getParent() : null;
	}

	public boolean isAppInForeground() {
		boolean result = false;
		try {
			ActivityManager mActivityManager = (ActivityManager) this.app
					.getSystemService("activity");
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = mActivityManager
					.getRunningTasks(1);
			// Compares only the top activity of the most recent task with this package. Any
			// Throwable, including a null result, gives false.
			if ((runningTaskInfos.size() > 0)
					&& (this.app
							.getPackageName()
							.equals(runningTaskInfos.get(0).topActivity
									.getPackageName()))) {
				result = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
}
