package com.nd.slp.student.exam.widget;

import com.nd.smartcan.frame.command.RequestCommand;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ImageLoaderSaveCmd extends RequestCommand<Void> {

    private String imgUrl;
    private DisplayImageOptions options;
    private File toFile;

    public ImageLoaderSaveCmd(String imgUrl, DisplayImageOptions options, File toFile) {
        this.imgUrl = imgUrl;
        this.options = options;
        this.toFile = toFile;
    }

    /**
     * Returns null because the result type is Void; failures propagate as thrown exceptions.
     */
    @Override
    public Void execute() throws Exception {
        ImageLoader.getInstance().saveDiscCacheFile(options, imgUrl, toFile);
        return null;
    }
}
