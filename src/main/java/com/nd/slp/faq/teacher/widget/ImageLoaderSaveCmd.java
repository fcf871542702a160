package com.nd.slp.faq.teacher.widget;

import com.nd.sdp.imapp.fix.Hack;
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
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Void execute() throws Exception {
        // Runs synchronously in execute, using the given display options for the image URL and
        // target file.
        ImageLoader.getInstance().saveDiscCacheFile(options,imgUrl,toFile);
        return null;
    }
}
