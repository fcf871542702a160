package com.nd.slp.student.exam.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.SlpExamConstant;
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
 *  Image Loader
 */

public class ImageLoaderUtils {

    /**
     * Used for browsing pictures. The view keeps its previous image while the next one loads, and
     * images are cached on disk only, never in memory.
     */
    public static DisplayImageOptions OPTION_PICTURE_EXPLORER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_image_loading)        //Display Options: When loading is default.
            .showImageForEmptyUri(R.drawable.ic_image_failed)         // Display Options: The placeholder image when the Uri link address is empty
            .showImageOnFail(R.drawable.ic_image_failed)              // Display Options: if url is wrong, show this.
            .resetViewBeforeLoading(false)            //Set whether the ImageView is to be returned to its original state before being loaded
            .cacheInMemory(false)                    //Set whether the loaded image is cached in memory
            .cacheOnDisc(true)                       // Set whether the loaded image is cached to SD card
            .considerExifParams(true)                //set whether JPEG image loading should take into account EXIF information, such as image rotation
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//Set image size for image processing to be reduced step by 1/n
            .bitmapConfig(Bitmap.Config.ARGB_8888)   //Set the default Bitmap. For A4.4, please select ALPHA_8
            .build();

    /**
     * Same as OPTION_PICTURE_EXPLORER except the view is reset before each load, so the old image
     * is not left showing while the new one loads.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_image_loading)        //Display Options: When loading is default.
            .showImageForEmptyUri(R.drawable.ic_image_failed)         // Display Options: The placeholder image when the Uri link address is empty
            .showImageOnFail(R.drawable.ic_image_failed)              // Display Options: if url is wrong, show this.
            .resetViewBeforeLoading(true)            //Set whether the ImageView is to be returned to its original state before being loaded
            .cacheInMemory(false)                    //Set whether the loaded image is cached in memory
            .cacheOnDisc(true)                       // Set whether the loaded image is cached to SD card
            .considerExifParams(true)                //set whether JPEG image loading should take into account EXIF information, such as image rotation
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//Set image size for image processing to be reduced step by 1/n
            .bitmapConfig(Bitmap.Config.ARGB_8888)   //Set the default Bitmap. For A4.4, please select ALPHA_8
            .build();

    /**
     * Waits 1000 * 4 = 4000 ms before each load starts, and the view is not reset first.
     */
    public static DisplayImageOptions OPTION_PHOTO_PICKER_DELAY = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_image_loading)        //Display Options: When loading is default.
            .showImageForEmptyUri(R.drawable.ic_image_failed)         // Display Options: The placeholder image when the Uri link address is empty
            .showImageOnFail(R.drawable.ic_image_failed)              // Display Options: if url is wrong, show this.
            .cacheInMemory(false)                    //Set whether the loaded image is cached in memory
            .cacheOnDisc(true)                       // Set whether the loaded image is cached to SD card
            .considerExifParams(true)                //set whether JPEG image loading should take into account EXIF information, such as image rotation
            .delayBeforeLoading(1000 * 4)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//Set image size for image processing to be reduced step by 1/n
            .bitmapConfig(Bitmap.Config.ARGB_8888)   //Set the default Bitmap. For A4.4, please select ALPHA_8
            .build();


    /**
     * Must run before any ImageLoader display call. Both directories are created first because the
     * disc cache writes into dir.
     */
    public static void init(Context context) {
        File dir = new File(SlpExamConstant.LOCAL_FILE_DIR);
        File cacheDir = new File(SlpExamConstant.IMAGE_FILE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // Memory cache is 2 * 1024 * 1024 = 2,097,152 bytes. The disk limit is 50 * 1024 * 1024 =
        // 52,428,800 bytes and 100 files. Loader threads run at NORM_PRIORITY - 2 = 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)//default : 3  Sets the number of threads within a thread pool to load images.
                .threadPriority(Thread.NORM_PRIORITY - 2)//default : Thread.NORM_PRIORITY - 2  Sets the relative priority of threads by which images are loaded.
                .tasksProcessingOrder(QueueProcessingType.FIFO)// default : FIFO .Sets the type of queue processing for tasks that load images.
                .denyCacheImageMultipleSizesInMemory()//Sets whether each image is also cached in memory after it has been loaded and scaled down but before resized for a View
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024)) //Sets memory cache for no scaling images
                .memoryCacheSize(2 * 1024 * 1024)                    //不能与.memoryCache(new WeakMemoryCache())同时使用。
                .memoryCacheSizePercentage(13)                        //不能与.memoryCacheSize同时使用。This value specifies the percentage usage of the total memory.
                .discCache(new UnlimitedDiscCache(dir))
                .discCacheSize(50 * 1024 * 1024)//This value specifies the size of all downloaded cache to SD card.
                .discCacheFileCount(100)//You can specify the number of files for cached images
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())//Set the policy for generating the cached file name
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()//Enable writing log info for development purpose.
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    public ImageLoaderUtils(){}

    /**
     *  When you pass part urls by default loading Picture or just default values, the local images are not loaded.
     *  This method can solve this problem.
     * @param uriString original url
     * @return decoded url
     */
    public static String getDecodeUrl(String uriString){
        File file=new File(uriString);
        Uri uri=Uri.fromFile(file);
        return Uri.decode(uri.toString());
    }

}
