package com.nd.slp.favorites.util;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Command that runs ImageLoader.saveDiscCacheFile for imgUrl into toFile. The result type is Void,
 * so execute always returns null.
 */
public class ImageLoaderSaveCmd extends RequestCommand<Void> {

    private String imgUrl;
    private DisplayImageOptions options;
    private File toFile;

    public ImageLoaderSaveCmd(String imgUrl, DisplayImageOptions options, File toFile) {
        this.imgUrl = imgUrl;
        this.options = options;
        this.toFile = toFile;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Void execute() throws Exception {
        ImageLoader.getInstance().saveDiscCacheFile(options, imgUrl, toFile);
        return null;
    }
}
