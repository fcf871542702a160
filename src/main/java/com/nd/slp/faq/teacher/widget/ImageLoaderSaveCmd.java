package com.nd.slp.faq.teacher.widget;

import com.nd.smartcan.frame.command.RequestCommand;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Command with no result value, so execute always returns null.
 */
public class ImageLoaderSaveCmd extends RequestCommand<Void>{

    private String imgUrl;
    private DisplayImageOptions options;
    private File toFile;

    public ImageLoaderSaveCmd(String imgUrl,DisplayImageOptions options,File toFile){
        this.imgUrl = imgUrl;
        this.options = options;
        this.toFile = toFile;
    }

    @Override
    public Void execute() throws Exception {
        // Runs synchronously in execute; the image loader served has no saveDiscCacheFile, so the
        // FAQ library's command does the save through the disc cache.
        return new com.nd.slp.faq.baselibrary.widget.ImageLoaderSaveCmd(imgUrl, options, toFile).execute();
    }
}
