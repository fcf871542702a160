/*
 * Holds the shared image-loading setup for this module: display options used by list icons, avatar
 * URL and display helpers backed by the content-service avatar manager, and a one-time ImageLoader
 * configuration. initImageLoader must run before the shared ImageLoader is used; it caches files
 * in a "me" folder under the app's cache directory, capped at 64 MB, with a 4 MB LRU memory cache.
 * clearAvatarCache removes an avatar from both caches by rebuilding the same URL getAvatarUrl
 * produces.
 */
package com.nd.android.meui.util;

import android.content.Context;
import android.widget.ImageView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class HeadImageLoader {
	private static final int DISC_CACHE_SIZE_64MB = 64 * 1024 * 1024;
	private static final String ME_DISC_CACHE_DIR = "me";

	public static final CS_FILE_SIZE DEFAULT_HEAD_SIZE = CS_FILE_SIZE.SIZE_120;
	/**
	 * Loading, empty-URI and failure states all show the same colour resource; loaded images are
	 * cached in memory and on disk.
	 */
	public static final DisplayImageOptions sImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.me_home_list_item_icon_color).showImageForEmptyUri(R.color.me_home_list_item_icon_color).showImageOnFail(R.color.me_home_list_item_icon_color).cacheInMemory(true)
			.cacheOnDisc(true).build();

	/**
	 * 获取图片URL
	 */
	public static String getAvatarUrl(long uid, CS_FILE_SIZE size) {
		return ContentServiceAvatarManager.getDisplayUri(uid, size);
	}

	/**
	 * 显示头像
	 */
	public static void displayAvatar(long uid, ImageView ivAvatar) {
		ContentServiceAvatarManager.displayAvatar(uid, ivAvatar, DEFAULT_HEAD_SIZE);
	}

	/**
	 * 清除图片缓存
	 */
	public static void clearAvatarCache(long uid, CS_FILE_SIZE... size) {
		// Each size is cached under its own URL, so every size to clear must be passed; with no
		// sizes nothing is removed.
		for (CS_FILE_SIZE cs_file_size : size) {
			final String imageUrl = getAvatarUrl(uid, cs_file_size);
			MemoryCacheUtil.removeFromCache(imageUrl, ImageLoader.getInstance().getMemoryCache());
			DiscCacheUtil.removeFromCache(imageUrl, ImageLoader.getInstance().getDiscCache());
		}
	}

	public static void initImageLoader(Context context) {
		// Configures only on the first call; later calls leave the existing setup and its cache
		// folder untouched.
		if (!ImageLoader.getInstance().isInited()) {
			// Loader threads run below normal priority, LIFO order serves the most recently
			// requested images first, and disk file names are MD5 hashes of the URL.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).discCacheFileNameGenerator(new Md5FileNameGenerator()).memoryCache(new LRULimitedMemoryCache(4 * 1024 * 1024))
					.discCache(new TotalSizeLimitedDiscCache(getCacheImageFilePath(), DISC_CACHE_SIZE_64MB))
					.tasksProcessingOrder(QueueProcessingType.LIFO).build();
			ImageLoader.getInstance().init(config);
		}

	}

	public static File getCacheImageFilePath() {
		File cacheDir = new File(StorageUtils.getIndividualCacheDirectory(AppFactory.instance().getApplicationContext()), ME_DISC_CACHE_DIR);
		// Creates the folder if missing; the mkdirs result is not checked.
		cacheDir.mkdirs();
		return cacheDir;
	}
}
