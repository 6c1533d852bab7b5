/*
 * Builds the app's on-disk folders and a set of paging and count helpers on top of AppEnvironment.
 * Path getters start from getStoragePath() and fall back to getInternalRootPath(). They append the
 * app's configured subfolder and create the folder when it does not yet exist. When a newly made
 * folder lies in internal storage, FileUtils.resetParentDirs is run with the internal data root.
 * getIconPath, getInfoPath and getImagePath all go through getDataDir, so its fallback decides
 * where they land. The counting helpers read no fields: getRoomNum, adjustRoomNum and
 * isHotelSpellable share getMinRoomNum, and getFreeChildNum recurses through findBestTier.
 */
package com.valmerex.travel;

import com.valmerex.travel.model.AgeRange;
import com.ixvibex.lib.util.FileUtils;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.AppEnvironment;

import java.io.File;
import java.util.List;

/**
 * App 的存储路径以及分页相关的计算
 */
public class AppStorage extends AppEnvironment {


	public AppStorage(ABaseApplication app)
	{
		super(app);
	}

	// 获取最大缓存大小
	public long getMaxCacheSize() {
		// The value comes straight from the application object; this class keeps no size of its
		// own.
		return app.getImageCacheSize();
	}

	// 优先使用存储路径，否则使用内部存储路径
	public String getDataDir() {
		// Stays null only when both the external and the internal root are null, so callers must
		// handle a null path.
		String dataDir = null;
		String rootPath = getStoragePath();
		if (rootPath != null) {
			dataDir = rootPath + File.separator + app.getStoragePath();
		} else {
			rootPath = getInternalRootPath();
			if (rootPath != null) {
				dataDir = rootPath + File.separator + app.getStoragePath();
			}
		}
		if (dataDir != null) {
			File f = new File(dataDir);
			if (!f.exists()) {
				f.mkdirs();
			}
		}
		return dataDir;
	}

	public String getIconPath() {
		String dir = null;
		String dataDir = getDataDir();
		if (dataDir != null) {
			dir = dataDir + File.separator + "icon";
		} else {
			dataDir = getInternalRootPath();
			if (dataDir != null) {
				dir = dataDir + File.separator + "icon";
			}
		}
		if (dir != null) {
			File f = new File(dir);
			if (!f.exists()) {
				f.mkdirs();
				// Runs only right after the folder is created and only for internal storage; the
				// second argument is the internal data root, built the same way getDataDir builds
				// its path.
				if (isInInternalStorage(dir)) {
					FileUtils.resetParentDirs(dir, getInternalRootPath()
							+ File.separator + app.getStoragePath());
				}
			}
			// The result is a file path, not the folder: the icon folder plus app_icon.png, or
			// null when no root was found.
			dir = dir + File.separator + "app_icon.png";
		}
		return dir;
	}

	public String getInfoPath() {
		String dir = null;
		String dataDir = getDataDir();
		dir = dataDir + File.separator + "info";

		if (dir != null) {
			File f = new File(dir);
			if (!f.exists()) {
				f.mkdirs();
				if (isInInternalStorage(dir)) {
					FileUtils.resetParentDirs(dir, getInternalRootPath()
							+ File.separator + app.getStoragePath());
				}
			}
		}
		return dir;

	}

	public String getImagePath() {
		String dir = null;
		String dataDir = getDataDir();
		// The image folder nests inside the info folder, so mkdirs here also creates the info
		// folder if it is missing.
		dir = dataDir + File.separator + "info" + File.separator + "image";

		if (dir != null) {
			File f = new File(dir);
			if (!f.exists()) {
				f.mkdirs();
				if (isInInternalStorage(dir)) {
					FileUtils.resetParentDirs(dir, getInternalRootPath()
							+ File.separator + app.getStoragePath());
				}
			}
		}
		return dir;
	}
	
	public String getTempDir()
	{
		String dataDir = null;
		String rootPath = getStoragePath();
		if (rootPath != null) {
			// Uses app.getImageDir() instead of app.getStoragePath() under the same root, while
			// the resetParentDirs stop path below is still the storage-path folder.
			dataDir = rootPath + File.separator + app.getImageDir();
		} else {
			rootPath = getInternalRootPath();
			if (rootPath != null) {
				dataDir = rootPath + File.separator + app.getImageDir();
			}
		}
		if (dataDir != null) {
			File f = new File(dataDir);
			if (!f.exists()) {
				f.mkdirs();
				if (isInInternalStorage(dataDir)) {
					FileUtils.resetParentDirs(dataDir, getInternalRootPath()
							+ File.separator + app.getStoragePath());
				}
			}
		}
		return dataDir;
	}

	
	
	/**
	 * 分页时，若最后一页长度不够页长，则取需补上的数量
	 * 
	 */
	public int getSpellCarNum(int totalCount, int current, int pageCount,
			boolean isNearEnd) {
		int offset = 0;
		if (pageCount != 0) {
			if (!isNearEnd) {
				// Gives the count needed to fill the last page: totalCount 7, current 2, pageCount
				// 4 gives 9 % 4 = 1, so 3. When the sum already fills whole pages, the result is
				// pageCount, not 0 (8 % 4 = 0 gives 4). pageCount 0 gives 0.
				offset = pageCount - (totalCount + current) % pageCount;
			} else {
				offset = 0;
			}
		}
		return offset;
	}

	public int getCarNum(int totalCount, int paddingCount, int pageCount) {
		int pageNum = 0;
		if (pageCount != 0) {
			// Counts pages after padding, rounded up: 7 + 3 over 4 gives ceil(2.5) = 3. A
			// pageCount of 0 returns 0 instead of dividing.
			pageNum = (int) Math
					.ceil((float) (totalCount + paddingCount)
							/ (float) pageCount);
		}
		return pageNum;
	}

	public int getRoomNum(int n, int padding, int pageNum,
			boolean isMidTheMid) {
		// Example: n 3, padding 5 gives 1. isHotelSpellable holds there, since round(2.5) = 3 and 5 is
		// odd, so with isMidTheMid the result is 0. Never negative.
		int balance = n * 2 - padding;
		if (isHotelSpellable(n, padding, pageNum) && isMidTheMid) {
			balance -= 1;
		}
		if (balance <= 0) {
			balance = 0;
		}
		return balance;
	}

	public int getMinRoomNum(int totalCount, int pageCount) {
		// pageCount is ignored, and Math.round on the float half rounds .5 up, so 5 gives 3 and 4
		// gives 2.
		return Math.round((float) totalCount / 2.0f);
	}

	/** 防止页码超过边界 */
	public int adjustRoomNum(int minPage, int n, int maxpage) {
		// getMaxRoomNum returns n, so this is min(n, max(round(n / 2), minPage)). For example, n 7 and
		// minPage 2 give 4.
		int limitPage = getMaxRoomNum(n, maxpage);
		return Math.min(limitPage, Math.max(getMinRoomNum(n, maxpage), minPage));
	}

	// 取字符串中第一段连续数字，没有则返回0
	public int getCarType(String tname) {
		int number = 0;
		if (!TextUtil.isEmpty(tname)) {
			int f = 0;
			// currlen is only ever 0 or 1, a flag for being inside a digit run, and f holds where
			// that run began.
			int currlen = 0;
			for (int i = 0; i < tname.length(); i++) {
				String temp = tname.substring(i, i + 1);

				if (TextUtil.isNumeric(temp)) {
					if (currlen == 0) {
						f = i;
					}
					currlen = 1;
				} else if (currlen == 1) {
					// The first non-digit after a run ends the scan, so "A12B34" gives 12. A run
					// that reaches the end of the string is parsed after the loop.
					return Integer.valueOf(tname.substring(f, i));
				}
			}
			if (currlen == 1) {
				number = Integer.valueOf(tname.substring(f, tname.length()));
			}
		}
		return number;
	}

	public float getCarDepositTotal(int totalCount, int paddingCount, int pageCount,
			float charge) {
		float totalcharge = 0f;;
		if (pageCount != 0) {
			// Uses the same rounded-up page count as getCarNum, times charge: 10 items over pages
			// of 4 at charge 50 gives 3 * 50 = 150.
			totalcharge = (float) Math
					.ceil((float) (totalCount + paddingCount)
							/ (float) pageCount)
					* charge;
		}
		return totalcharge;
	}

	public int getMaxRoomNum(int num, int pageCount) {
		// Returns num unchanged and does not use pageCount.
		return num;
	}

	/**
	 * 按比值最优的档位递归累计总数
	 * 
	 * @param ranges 档位列表
	 * @param totalCount 可用数量
	 * @param wordsRemain 剩余上限
	 * @return 累计总数
	 */
	public int getFreeChildNum(List<AgeRange> ranges, int totalCount,
			int wordsRemain) {
		final AgeRange r = findBestTier(ranges, totalCount); // 最适合当前数量的档位
		if (r != null && wordsRemain > 0) {
			// Greedy step: uses as many whole multiples of getMinAge() as totalCount holds,
			// credits getMaxAge() per multiple capped by wordsRemain, then recurses on the
			// leftover. For one tier (min 3, max 1), totalCount 7 and wordsRemain 5, num is 2 and
			// the credit is 2. The recursion with 1 and 3 finds no tier, so the result is 2.
			final int num = totalCount / r.getMinAge();
			final int priceCount = Math.min(num * r.getMaxAge(), wordsRemain);
			return priceCount
					+ getFreeChildNum(ranges, totalCount - num * r.getMinAge(),
							wordsRemain - priceCount);
		} else {
			return 0;
		}
	}

	/**
	 * 得到 getMinAge() 不超过 totalCount 且 getMaxAge()/getMinAge() 最大的档位
	 * 
	 * @param ranges 档位列表
	 * @param totalCount 可用数量
	 * @return 最优档位，没有则为null
	 */
	private AgeRange findBestTier(List<AgeRange> ranges, int totalCount) {
		AgeRange res = null;
		float bestremium = 0; // 当前最大比值
		if (ranges != null) {
			float priceRate;
			for (AgeRange range : ranges) {
				// A zero getMinAge() is skipped before the division. Because the ratio must be
				// strictly greater, ties keep the earlier tier. Starting from 0 means a tier with
				// ratio 0 or below is never chosen.
				if (range.getMinAge() <= totalCount
						&& range.getMinAge() != 0
						&& (priceRate = (float) range.getMaxAge()
								/ range.getMinAge()) > bestremium) {
					bestremium = priceRate;
					res = range;
				}
			}
		}
		return res;
	}

	public boolean isHotelSpellable(int n, int padding, int pageNum) {
		// True when n equals half of padding rounded up and padding is odd: padding 7 needs n 4,
		// while padding 6 is always false.
		return n == getMinRoomNum(padding, pageNum) && padding % 2 == 1;
	}

	public boolean isCarSpellable(int totalCount, int paddingCount, int pageCount) {
		if (pageCount != 0) {
			// True when the padded total leaves a partial last page: 9 over 4 is true and 8 over 4
			// is false. pageCount 0 gives false.
			return (totalCount + paddingCount) % pageCount != 0;
		} else {
			return false;
		}
	}

}
