/*
 * Holds three preset display options for Universal Image Loader and configures its global
 * singleton with the memory and disk caches used by the app. init must run once before
 * ImageLoader.getInstance() is used elsewhere. getDecodeUrl turns a local path into a decoded file
 * URI string for loading.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.app.factory.slp.teacher.R;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

public class ImageLoaderUtils {
    /**
     * Keeps the previous bitmap in the view while a new one loads, and caches on disk only, not in
     * memory.
     */
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .resetViewBeforeLoading(false)
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_8888).build();

    /**
     * Same as the explorer preset except that the view is cleared before loading, so recycled
     * picker cells do not show stale images.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .resetViewBeforeLoading(true)
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_8888).build();

    /**
     * Waits 4000 ms before each load starts and leaves resetViewBeforeLoading at the library
     * default.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER_DELAY = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .considerExifParams(true)
            .delayBeforeLoading(4000)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_8888).build();

    public static void init(Context context) {
        // Both directories are created if absent, but only LOCAL_FILE_DIR is used as the disk
        // cache root below.
        File file = new File(BaseConstant.LOCAL_FILE_DIR);
        File imageFile = new File(BaseConstant.IMAGE_FILE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }

        // 2 << 20 = 2097152 bytes (2 MiB) for the LRU memory cache.
        final int size = 2 << 20;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(size))
                .memoryCacheSize(size)
                .memoryCacheSizePercentage(13)
                .discCache(new TotalSizeLimitedDiscCache(file, 50 * 1024 * 1024))
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(100)
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs().build();

        ImageLoader.getInstance().init(config);
    }

    public static String getDecodeUrl(String localPath) {
        File imageFile = new File(localPath);
        Uri imageUri = Uri.fromFile(imageFile);
        return Uri.decode(imageUri.toString());
    }
}
