package com.nd.slp.favorites.util;

import com.nd.smartcan.frame.command.RequestCommand;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Command that saves the picture at imgUrl into toFile, through the image loader's disc cache. The
 * result type is Void, so execute always returns null.
 */
public class ImageLoaderSaveCmd extends RequestCommand<Void> {

    private String imgUrl;
    private DisplayImageOptions options;
    private File toFile;

    public ImageLoaderSaveCmd(String imgUrl, DisplayImageOptions options, File toFile) {
        this.imgUrl = imgUrl;
        this.options = options;
        this.toFile = toFile;
    }

    @Override
    public Void execute() throws Exception {
        // The image loader served has no saveDiscCacheFile: the picture is loaded into the disc cache
        // (the options cache on disc) unless it is there, and the cached file is copied.
        ImageLoader loader = ImageLoader.getInstance();
        File cached = loader.getDiscCache().get(imgUrl);
        if (!cached.exists()) {
            loader.loadImageSync(imgUrl, options);
        }
        InputStream in = new FileInputStream(cached);
        OutputStream out = new FileOutputStream(toFile);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return null;
    }
}
