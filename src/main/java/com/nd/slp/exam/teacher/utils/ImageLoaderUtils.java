/*
 * Holds three Universal Image Loader display presets, a global loader setup and a path-to-URI
 * helper. The presets differ only in view reset and loading delay, and all of them cache on disk,
 * not in memory, and honor EXIF rotation. init creates the app's file and image folders and uses
 * the file folder as the disk cache, and it must run before ImageLoader is used. getDecodeUrl
 * turns a local path into a readable file URI string.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.constant.Constant;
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

    /**
     * Does not reset the view before loading and has no delay.
     */
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_te_ic_image_loading) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.slp_te_ic_image_failed)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.slp_te_ic_image_failed)  //设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(false)  //设置图片在下载前是否重置，复位
            .cacheInMemory(false)  //设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)  //设置图片以如何的编码方式显示
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    /**
     * Resets the view before loading, so a reused view shows the loading drawable instead of its
     * previous image.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_te_ic_image_loading) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.slp_te_ic_image_failed)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.slp_te_ic_image_failed)  //设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(true)  //设置图片在下载前是否重置，复位
            .cacheInMemory(false)  //设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)  //设置图片以如何的编码方式显示
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    /**
     * Waits four seconds before each load. Reset is not set, so the library default applies.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER_DELAY = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_te_ic_image_loading) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.slp_te_ic_image_failed)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.slp_te_ic_image_failed)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(false)  //设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .delayBeforeLoading(4000)  //下载前的延迟时间
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)  //设置图片以如何的编码方式显示
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    public ImageLoaderUtils() {
    }

    /**
     * 初始化ImageLoader组件
     */
    public static void init(Context context) {
        // Both folders are created, but only fileDir becomes the disk cache, and imageDir is just
        // ensured to exist.
        File fileDir = new File(Constant.LOCAL_FILE_DIR);
        File imageDir = new File(Constant.IMAGE_FILE_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // 2 MiB for memory and 50 MiB for disk, with the disk cache also capped at 100 files.
        int memoryCacheSize = 2 * 1024 * 1024;
        int diskCacheSize = 50 * 1024 * 1024;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(memoryCacheSize))
                .memoryCacheSize(memoryCacheSize)
                .memoryCacheSizePercentage(13)
                .discCache(new UnlimitedDiscCache(fileDir))
                .discCacheSize(diskCacheSize)
                .discCacheFileCount(100)
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()//输出调试日志
                .build();

        // Applies the configuration to the process-wide ImageLoader singleton.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 转化图片URL编码
     */
    public static String getDecodeUrl(String localPath) {
        File imageFile = new File(localPath);
        Uri imageUri = Uri.fromFile(imageFile);
        return Uri.decode(imageUri.toString());
    }
}
