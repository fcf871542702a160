/*
 * Holds shared Universal Image Loader display presets and sets up the process-wide ImageLoader
 * singleton. init has to run before images are shown with this setup. It makes sure the
 * BaseConstant local and image directories exist, then installs a three-thread, first-in-first-out
 * loader whose disc cache lives in the local file directory. getDecodeUrl turns a filesystem path
 * into a decoded file URI string that the loader can fetch.
 */
package com.nd.slp.favorites.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.app.factory.slp.teacher.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {

	/**配置项：图片浏览**/
	public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.slp_fav_image_loading)
			.showImageForEmptyUri(R.drawable.slp_fav_image_failed)
			.showImageOnFail(R.drawable.slp_fav_image_failed).resetViewBeforeLoading(false).cacheInMemory(false)
			.cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();

	/**配置项：选择图片**/
	public static DisplayImageOptions OPTION_PHOTO_PICKER = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.slp_fav_image_loading)
			.showImageForEmptyUri(R.drawable.slp_fav_image_failed)
			.showImageOnFail(R.drawable.slp_fav_image_failed).resetViewBeforeLoading(true).cacheInMemory(false)
			.cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();
	/**配置项：选择图片-延迟加载**/
	public static DisplayImageOptions OPTION_PHOTO_PICKER_DELAY = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.slp_fav_image_loading)
			.showImageForEmptyUri(R.drawable.slp_fav_image_failed)
			.showImageOnFail(R.drawable.slp_fav_image_failed)
			.cacheInMemory(false)
			.cacheOnDisc(true).considerExifParams(true).delayBeforeLoading(4000)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();

    public ImageLoaderUtils() {
    }

	/**
	 * 初始化
	 */
	public static void init(Context context) {
		// Both directories are created, with any missing parents, before the configuration is
		// built, because the disc cache is rooted at localFileDir.
		File localFileDir = new File(BaseConstant.LOCAL_FILE_DIR);
		File imageFileDir = new File(BaseConstant.IMAGE_FILE_DIR);
		if (!localFileDir.exists()) {
			localFileDir.mkdirs();
		}
		if (!imageFileDir.exists()) {
			imageFileDir.mkdirs();
		}

		// Memory cache limits are 2 * 1024 * 1024 bytes (2 MiB). The disc cache gets 50 * 1024 *
		// 1024 bytes (50 MiB) and 100 files. Cached files are named from the hash code of the
		// image URI. Threads run at Thread.NORM_PRIORITY - 2, below normal priority.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.threadPoolSize(3)
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.tasksProcessingOrder(QueueProcessingType.FIFO)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
			.discCache(new UnlimitedDiscCache(localFileDir))
			.discCacheSize(50 * 1024 * 1024)
			.discCacheFileCount(100)
			.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
			.imageDownloader(new BaseImageDownloader(context))
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
			.writeDebugLogs() // Remove for release app
			.build();
		// Installs the configuration on the shared singleton, so every later
		// ImageLoader.getInstance() caller uses these settings.
		ImageLoader.getInstance().init(config);
	}

    /**
     * 获取decode的URL
     */
	public static String getDecodeUrl(String localPath) {
		File file = new File(localPath);
		Uri uri = Uri.fromFile(file);
		return Uri.decode(uri.toString());
	}
}
