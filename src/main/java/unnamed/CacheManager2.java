/*
 * Measures and clears the app's cache. getCacheSize sums file lengths under a path built from the
 * application's cache directory and formats the byte count with formatSize. clearCacheDir deletes
 * a path built with the same expression, bottom-up. The Glide methods clear the image library's
 * memory cache, which only happens on the main thread, and its disk cache, which is moved off the
 * main thread. Failures are printed and turned into false or a decoded fallback string rather than
 * thrown.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager2 {

	// 格式化缓存大小(X.XX)
	private static String formatSize(double cacheSize) {
		// Each step divides by 1024 and stops at the first unit whose quotient is below 1,
		// rounding half-up to two decimals. Example: 1536 gives 1.5 at the first division and
		// 1536/1024 = 1.5 at the second, so it returns 1.50 plus the suffix. 512 is below 1 at the
		// first check and returns unrounded as 512.0.
		double p2 = 1024.0;

		// 如果是大于1K就是以KB为单位
		double size = cacheSize / p2;
		if (size < 1.0) {
			return cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		// 如果是大于1M就是以MB为单位
		size = size / p2;
		if (size < 1.0) {
			BigDecimal bigDecimal = new BigDecimal(Double.toString(cacheSize / p2));
			return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		// 如果是大于1G就是以GB为单位
		size = size / p2;
		if (size < 1.0) {
			BigDecimal bigDecimal = new BigDecimal(Double.toString(cacheSize / p2 / p2));
			return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		// 如果是大于1T就是以TB为单位
		size = size / p2;
		if (size < 1.0) {
			BigDecimal bigDecimal = new BigDecimal(Double.toString(cacheSize / p2 / p2 / p2));
			return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		BigDecimal gBDecimal = new BigDecimal(cacheSize / p2 / p2 / p2 / p2);
		return (gBDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()) + StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	// 获取文件夹的大小
	private long getFolderSize(File file) throws Exception {
		// An unreadable directory, where listFiles returns null, adds 0. Any exception is printed,
		// and the sum gathered so far is returned.
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			if(fileList != null && fileList.length>0){
				for (int i = 0; i < fileList.length; i++) {
					// 如果下面还有文件
					if (fileList[i].isDirectory()) {
						size = size + getFolderSize(fileList[i]);
					} else {
						size = size + fileList[i].length();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 递归删除文件夹
	// 删除文件/文件夹
	// 删除的文件路径
	private boolean deleteFile(String path, boolean isDeleteRoot) {
		// The results of delete() are ignored, so true only means no exception was thrown. A
		// directory whose listFiles returns null throws in the loop and yields false, and nested
		// calls' results are not checked.
		try {
			File file = new File(path);
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (File f : files) {
					deleteFile(f.getAbsolutePath(), true);
				}
			}
			if (isDeleteRoot) {
				if (!file.isDirectory()) {
					file.delete();
				} else if (file.listFiles().length == 0) {
					file.delete();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean clearMemoryCache(Application application) {
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) { // 只能在主线程执行
				Glide.get(application).clearMemory();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 清除Glide磁盘缓存
	 */
	public boolean clearDiskCache2(final Application application) {
		try {
			// From the main thread, true is returned before the background thread finishes, so its
			// failures are not reported; from other threads the clear runs synchronously.
			if (Looper.myLooper() == Looper.getMainLooper()) { // 主线程中需另起线程执行
				new Thread(new Runnable() {

					@Override
					public void run() {
						Glide.get(application).clearDiskCache();
					}
				}).start();
			} else {
				Glide.get(application).clearDiskCache();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 删除缓存目录
	 */
	public boolean clearCacheDir(Application application) {
		String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
		boolean result = this.deleteFile(path, true);
		return result;
	}

	/**
	 * 获取 缓存 大小
	 */
	public String getCacheSize(Application application) {
		String cacheSize;
		try {
			String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
			cacheSize = CacheManager2.this.formatSize(CacheManager2.this.getFolderSize(new File(path)));
		} catch (Exception e) {
			e.printStackTrace();
			cacheSize = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		return cacheSize;
	}
}
