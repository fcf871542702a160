/*
 * Configures Universal Image Loader with an unbounded disk cache in the local file directory. It
 * also holds shared display option sets for full-size viewing, the photo picker and a delayed
 * photo picker. getDecodeUrl turns a local path into a decoded file URI string. init must run
 * before ImageLoader is used, and it configures the same singleton as ImageLoaderUtil.init.
 */
package com.nd.android.slp.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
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
 * UniversalImageLoader 辅助类.
 **/
public class ImageLoaderUtils {
    /**
     * All members are static, so instances carry no state.
     */
    public ImageLoaderUtils() {
    }

    //浏览图片候显示的大图
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .resetViewBeforeLoading(false)
            .cacheInMemory(false) //缓存到内存
            .cacheOnDisc(true) //缓存到disc
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) //图片2倍缩放
            .bitmapConfig(Bitmap.Config.ARGB_8888) //图片质量控制
            .build();

    /**
     * Differs from OPTION_PICTURE_EXPLORER only by resetViewBeforeLoading(true), so a reused view
     * drops its previous image before the new one loads.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .resetViewBeforeLoading(true)
            .cacheInMemory(false) //缓存到内存
            .cacheOnDisc(true) //缓存到disc
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) //图片2倍缩放
            .bitmapConfig(Bitmap.Config.ARGB_8888) //图片质量控制
            .build();

    /**
     * Like OPTION_PHOTO_PICKER, but each load waits 4000 ms first, and resetViewBeforeLoading
     * keeps the builder default.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER_DELAY = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .cacheInMemory(false) //缓存到内存
            .cacheOnDisc(true) //缓存到disc
            .considerExifParams(true)
            .delayBeforeLoading(4000) //延时加载
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) //图片2倍缩放
            .bitmapConfig(Bitmap.Config.ARGB_8888) //图片质量控制
            .build();

    /**
     * UniversalImageLoader.
     *
     * @param context context.
     */
    public static void init(Context context) {

        // The disk cache lives in LOCAL_FILE_DIR; IMAGE_FILE_DIR is only created here and is not
        // passed to the configuration.
        File cacheDir = new File(Constant.LOCAL_FILE_DIR);
        File imgCacheDir = new File(Constant.IMAGE_FILE_DIR);
        // Each directory, with any missing parents, is created only if absent.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (!imgCacheDir.exists()) {
            imgCacheDir.mkdirs();
        }
        // Because discCache and memoryCache are given explicitly, the 50 * 1024 * 1024 =
        // 52,428,800-byte size and 100-file count are not applied, and UnlimitedDiscCache grows
        // without a limit; the 2 * 1024 * 1024-byte LruMemoryCache sets the memory limit.
        final ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context)
                        .threadPoolSize(3) // 缓存线程池大小
                        .threadPriority(Thread.NORM_PRIORITY - 2) // 缓存线程优先级
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                        .memoryCacheSize(2 * 1024 * 1024)
                        .memoryCacheSizePercentage(13)
                        .discCache(new UnlimitedDiscCache(cacheDir))
                        .discCacheSize(50 * 1024 * 1024)
                        .discCacheFileCount(100) // 缓存文件数量  删除数量过多的缓存文件
                        .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                        .imageDownloader(new BaseImageDownloader(context))
                        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                        .writeDebugLogs()
                        .build();
        // Uses the same ImageLoader singleton as ImageLoaderUtil.init.
        ImageLoader.getInstance().init(config);
    }

    public static String getDecodeUrl(String localPath) {
        File imageFile = new File(localPath);
        Uri imageUri = Uri.fromFile(imageFile);
        // Decoding undoes the percent-encoding, so spaces and non-ASCII names appear literally in
        // the result.
        String decodeUri = Uri.decode(imageUri.toString());

        return decodeUri;
    }
}
