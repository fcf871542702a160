/*
 * Copies an image into a given file. Execute looks the url up in Universal Image Loader's disc
 * cache, loads the image synchronously when that file is missing, then copies the cached file to
 * the target in 8 KB blocks. It returns no value; any failure leaves execute as an exception.
 */
package com.nd.android.slp.teacher.widget;

import com.nd.smartcan.frame.command.RequestCommand;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the picture at a url into a file, through the image loader's disc cache.
 */
public class ImageLoaderSaveCmd extends RequestCommand<Void> {

    private final String mImgUrl;
    private final DisplayImageOptions mOptions;
    private final File mToFile;

    public ImageLoaderSaveCmd(String imgUrl, DisplayImageOptions options, File toFile) {
        mImgUrl = imgUrl;
        mOptions = options;
        mToFile = toFile;
    }

    @Override
    public Void execute() throws Exception {
        ImageLoader loader = ImageLoader.getInstance();
        File cached = loader.getDiscCache().get(mImgUrl);
        // A synchronous load is used to fill the cache file named above before the copy reads it;
        // if that file is still absent, the FileInputStream throws.
        if (!cached.exists()) {
            loader.loadImageSync(mImgUrl, mOptions);
        }
        InputStream in = new FileInputStream(cached);
        OutputStream out = new FileOutputStream(mToFile);
        // Both streams are closed in finally even when a read or write fails, and the exception
        // still leaves execute.
        try {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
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
