/*
 * Wraps two image libraries. Universal Image Loader is configured once through init and shares a
 * full-size display option set, while loadImage uses Glide directly for one ImageView. init must
 * run before the ImageLoader singleton is used elsewhere; loadImage needs no setup. In loadImage,
 * a defaultRes of -1 means the caller supplied no drawable, so built-in loading and failure
 * drawables are used. A null or blank URL skips loading and sets the image at once.
 */
package com.nd.android.slp.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 图片加载辅助类（UniversalImageLoader 与 Glide）.
 **/
public class ImageLoaderUtil {
    /**
     * All members are static, so instances carry no state.
     */
    public ImageLoaderUtil() {
    }

    //浏览图片候显示的大图
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.slp_ic_image_loading)
            .showImageForEmptyUri(R.drawable.slp_ic_image_failed)
            .showImageOnFail(R.drawable.slp_ic_image_failed)
            .resetViewBeforeLoading(false)
            .delayBeforeLoading(1000) //1000毫秒后加载
            .cacheInMemory(false) //缓存到内存
            .cacheOnDisc(true) //缓存到disc
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) //图片2倍缩放
            .bitmapConfig(Bitmap.Config.ARGB_8888) //图片质量控制
            .build();

    /**
     * UniversalImageLoader.
     *
     * @param context context.
     */
    public static void init(Context context) {
        // LOCAL_FILE_DIR is concatenated directly, so it must end with a path separator for the
        // cache to land in an imagecache subfolder.
        File cacheDir = new File(Constant.LOCAL_FILE_DIR + "imagecache/");
        // Creates the directory and any missing parents only when it does not exist yet.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Memory cache is 2 * 1024 * 1024 = 2,097,152 bytes. Disk cache is 50 * 1024 * 1024 =
        // 52,428,800 bytes; with the cache given, the 100-file count is not applied. Thread
        // priority is NORM_PRIORITY - 2 = 3.
        final ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context)
                        .threadPoolSize(3) // 缓存线程池大小
                        .threadPriority(Thread.NORM_PRIORITY - 2) // 缓存线程优先级
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                        .memoryCacheSize(2 * 1024 * 1024)
                        .memoryCacheSizePercentage(13)
                        .discCache(new TotalSizeLimitedDiscCache(cacheDir, 50 * 1024 * 1024))
                        .discCacheSize(50 * 1024 * 1024)
                        .discCacheFileCount(100) // 缓存文件数量  删除数量过多的缓存文件
                        .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                        .imageDownloader(new BaseImageDownloader(context))
                        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                        .writeDebugLogs()
                        .build();
        // Configures the process-wide ImageLoader singleton, the same instance that
        // ImageLoaderUtils.init configures.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 展示
     *
     * @param context           context
     * @param imageView         ImageView
     * @param url               图片地址
     * @param defaultRes        默认drawable id
     * @param needHalfTransform 是否需要圆形裁切
     **/
    public static void loadImage(Context context, ImageView imageView, String url, int defaultRes, boolean needHalfTransform) {
        // These two fallbacks apply only when defaultRes is -1.
        int loadingResId = R.drawable.slp_resource_loading;
        int loadErrorResId = R.drawable.slp_resource_failed;

        // Null, empty or whitespace-only URLs, e.g. "  ", never reach Glide; the view is set
        // synchronously.
        if (url == null || "".equals(url.trim())) {
            // -1 is the marker for no caller-supplied drawable.
            if (defaultRes == -1) {
                imageView.setImageResource(R.drawable.slp_resource_failed);
            } else {
                imageView.setImageResource(defaultRes);
            }
        } else {
            // Glide.with(context) ties the request to that context's lifecycle.
            DrawableTypeRequest<String> drawableTypeRequest = Glide.with(context).load(url);
            // When true, the image is cropped into a circle and the request stays a drawable
            // request.
            if (needHalfTransform) {
                // Example: defaultRes = R.drawable.avatar gives avatar as both placeholder and
                // error; defaultRes = -1 gives slp_resource_loading, then slp_resource_failed on
                // error.
                drawableTypeRequest
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(defaultRes != -1 ? defaultRes : loadingResId)
                        .error(defaultRes == -1 ? R.drawable.slp_resource_failed : defaultRes)
                        .into(imageView);
            } else {
                // asBitmap decodes a static bitmap, so an animated GIF shows one frame; the error
                // ternary is written differently from the circle branch but picks the same
                // drawables.
                drawableTypeRequest
                        .asBitmap()
                        .placeholder(defaultRes != -1 ? defaultRes : loadingResId)
                        .error(defaultRes != -1 ? defaultRes : loadErrorResId)
                        .into(imageView);
            }
        }
    }
}
