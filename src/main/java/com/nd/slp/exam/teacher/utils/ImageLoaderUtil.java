/*
 * Two image paths. init sets up the global Universal Image Loader with a disk cache in an
 * "imagecache" folder, which must run before that loader is used. loadImage instead uses Glide to
 * fill one ImageView, optionally cropped to a circle, with fallback drawables.
 * OPTION_PICTURE_EXPLORER is a shared preset for loader display calls.
 */
package com.nd.slp.exam.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoaderUtil {
    /**
     * A public, mutable static preset: a one-second delay before loading, a disk cache but no
     * memory cache, and the failed drawable for both empty URIs and errors.
     */
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_te_ic_image_loading) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.slp_te_ic_image_failed)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.slp_te_ic_image_failed)  //设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(false)  //设置图片在下载前是否重置，复位
            .delayBeforeLoading(1000)  //下载前的延迟时间
            .cacheInMemory(false)  //设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)  //设置图片以如何的编码方式显示
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    public ImageLoaderUtil() {
    }

    /**
     * 初始化ImageLoader组件
     */
    public static void init(Context context) {
        // The path is built by plain concatenation, so LOCAL_FILE_DIR must end with a separator
        // for "imagecache" to become a subfolder.
        File ImageCacheDir = new File(Constant.LOCAL_FILE_DIR + "imagecache/");
        if (!ImageCacheDir.exists()) {
            // The result of mkdirs is ignored, so a folder that can't be created is not reported
            // here.
            ImageCacheDir.mkdirs();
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
                .discCache(new UnlimitedDiscCache(ImageCacheDir))
                .discCacheSize(diskCacheSize)
                .discCacheFileCount(100)
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();

        // Applies the configuration to the process-wide ImageLoader singleton.
        ImageLoader.getInstance().init(config);
    }

    /**
     * A defaultImagId of -1 means use the built-in loading and failed drawables, and any other id
     * serves as both the placeholder and the error image.
     */
    public static void loadImage(Context context, ImageView iv, String url, int defaultImagId, boolean crop) {
        int loading_normal = R.drawable.slp_te_resource_loading;
        int failed_normal = R.drawable.slp_te_resource_failed;
        // A null or blank URL never reaches Glide and shows the fallback image at once.
        if (url == null || "".equals(url.trim())) {
            if (defaultImagId == -1) {
                iv.setImageResource(failed_normal);
            } else {
                iv.setImageResource(defaultImagId);
            }
            return;
        }
        DrawableTypeRequest<String> str = Glide.with(context).load(url);

        if (crop) {
            // Circle-cropped display.
            str.bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(defaultImagId == -1 ? loading_normal : defaultImagId)
                    .error(defaultImagId == -1 ? failed_normal : defaultImagId)
                    .into(iv);
        } else {
            // asBitmap decodes the source as a still bitmap.
            str.asBitmap()
                    .placeholder(defaultImagId == -1 ? loading_normal : defaultImagId)
                    .error(defaultImagId == -1 ? failed_normal : defaultImagId)
                    .into(iv);
        }
}
}
