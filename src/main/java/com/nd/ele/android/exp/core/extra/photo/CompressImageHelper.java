/*
 * Re-encodes a picture as JPEG in the app's cache folder, lowering quality in steps of 10 until
 * the bytes fit maxBytes or the lowest quality tried has been written out, and returns the new
 * file's path.
 */
package com.nd.ele.android.exp.core.extra.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * E-learning exam player, written from its callers: a JPEG copy of a picture in the cache folder,
 * its quality lowered until it fits in maxBytes; null if the file is no picture.
 */
public class CompressImageHelper {
    /**
     * Returns null when the file cannot be decoded as a bitmap. Write errors surface as
     * IOException.
     */
    public static String CompressImage(Context context, String srcPath, int maxBytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Quality goes 90, 80 and so on down to 20. The loop stops when the output fits or when
        // the next value would be 10, so a picture still over maxBytes at quality 20 is written
        // anyway.
        do {
            // Reset drops the previous, larger attempt so that the buffer holds only the current
            // one.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 10);
        // Only the last extension is removed: "photo.png" becomes "exp_photo.jpg". Two sources
        // with the same base name write to the same cache file.
        File target = new File(context.getCacheDir(), "exp_" + new File(srcPath).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        FileOutputStream file = new FileOutputStream(target);
        // The stream is closed even when writing fails.
        try {
            out.writeTo(file);
        } finally {
            file.close();
        }
        return target.getAbsolutePath();
    }
}
