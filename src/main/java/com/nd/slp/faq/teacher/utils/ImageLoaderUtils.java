/*
 * Sets up the shared Universal Image Loader instance and supplies display presets for viewing and
 * picking photos. init creates the local cache folders and configures ImageLoader.getInstance(),
 * so it has to run before any preset is passed to a display call. The three presets use the same
 * loading and failure drawables, skip the memory cache, cache on disc and decode with power-of-two
 * subsampling in ARGB_8888. The first two differ only in whether the view is reset before loading,
 * and the third waits 4000 ms before each load. getDecodeUrl is a separate helper that turns a
 * local path into a readable file URI.
 */
package com.nd.slp.faq.teacher.utils;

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

public class ImageLoaderUtils {

    /**
     * Picture-viewer preset: resetViewBeforeLoading is false, so the view keeps its current image
     * until the new one arrives.
     */
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.slp_ic_image_loading)
    .showImageForEmptyUri(R.drawable.slp_ic_image_failed) // 设置图片Uri为空或是错误的时候显示的图片
    .showImageOnFail(R.drawable.slp_ic_image_failed) // 设置图片加载/解码过程中错误时候显示的图片
    .resetViewBeforeLoading(false) // 设置图片在加载前是否重置、复位
    .cacheInMemory(false) // 设置下载的图片是否缓存在内存中
    .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
    .considerExifParams(true)
    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的缩放方式和解码配置
            .build();

    /**
     * 选择图片列表属性加载配置
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.slp_ic_image_loading)
    .showImageForEmptyUri(R.drawable.slp_ic_image_failed) // 设置图片Uri为空或是错误的时候显示的图片
    .showImageOnFail(R.drawable.slp_ic_image_failed) // 设置图片加载/解码过程中错误时候显示的图片
    .resetViewBeforeLoading(true) // 设置图片在加载前是否重置、复位
    .cacheInMemory(false) // 设置下载的图片是否缓存在内存中
    .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
    .considerExifParams(true)
    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的缩放方式和解码配置
            .build();

    /**
     * 选择图片列表属性加载配置，支持延时加载
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER_DELAY = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.slp_ic_image_loading)
    .showImageForEmptyUri(R.drawable.slp_ic_image_failed) // 设置图片Uri为空或是错误的时候显示的图片
    .showImageOnFail(R.drawable.slp_ic_image_failed) // 设置图片加载/解码过程中错误时候显示的图片
    .cacheInMemory(false) // 设置下载的图片是否缓存在内存中
    .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
    .considerExifParams(true).delayBeforeLoading(4000) // 延迟4秒加载
    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的缩放方式和解码配置
            .build();

    public static void init(Context context) {
        // Both paths come from Constant, and both folders are created when missing, but only
        // cacheDir backs the disc cache configured below.
        File cacheDir = new File(Constant.LOCAL_FILE_DIR);
        File imageCacheDir = new File(Constant.IMAGE_FILE_DIR);
        // The boolean result of mkdirs is ignored, so a folder that cannot be created is not
        // reported here.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs();
        }
        // Worked values: thread priority is Thread.NORM_PRIORITY (5) minus 2, which gives 3. The
        // LRU memory cache holds 2 * 1024 * 1024 = 2,097,152 bytes, and the disc limit is 50 *
        // 1024 * 1024 = 52,428,800 bytes with 100 files. FIFO starts queued loads in request
        // order, with three threads.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3) // 线程池大小，连接池大小
                .threadPriority(Thread.NORM_PRIORITY - 2) // 优先级为3
                .tasksProcessingOrder(QueueProcessingType.FIFO) // FIFO
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024)) // 2M
                .memoryCacheSize(2 * 1024 * 1024) // 2M
                .memoryCacheSizePercentage(13) // 13%
                .discCache(new UnlimitedDiscCache(cacheDir))
                .discCacheSize(50 * 1024 * 1024) // 50M
                .discCacheFileCount(100) // 最大缓存文件个数 100个
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator()) // default
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs() // Remove for release app
                .build();
        // The configuration goes to the process-wide instance, so every later
        // ImageLoader.getInstance() caller shares these caches and threads.
        ImageLoader.getInstance().init(config);
    }

    public static String getDecodeUrl(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        return Uri.decode(uri.toString());
    }
}
