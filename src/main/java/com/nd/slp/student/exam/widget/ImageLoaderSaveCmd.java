/*
 * A request command that synchronously loads an image with Universal Image Loader and writes it to
 * a file as a JPEG at quality 100. loadImageSync blocks until the image is ready, so execute
 * belongs off the main thread.
 */
package com.nd.slp.student.exam.widget;

import com.nd.smartcan.frame.command.RequestCommand;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        // The image comes from the loader's caches (or the network) and is written out as a JPEG.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(imgUrl, options);
        // The exception is thrown before the stream is opened, so toFile is neither created nor
        // overwritten when loading fails.
        if (bitmap == null) {
            throw new IOException("image not loaded: " + imgUrl);
        }
        FileOutputStream out = new FileOutputStream(toFile);
        try {
            // Quality 100 is the top of the 0 to 100 JPEG scale. JPEG keeps no alpha channel, so
            // any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closing in finally releases the file handle even when compress throws.
            out.close();
        }
        return null;
    }
}
