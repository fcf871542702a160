/*
 * Produces a downscaled, orientation-corrected JPEG copy of an image file. CompressImage asks
 * decodeSampledBitmapFromResource for a bitmap, then writes it at quality 80 to a new timestamped
 * file that createImageFile makes in the app's external pictures directory. Decoding reads the
 * EXIF rotation and measures the image bounds without loading pixels. It then picks an integer
 * sample size from the longer side as displayed, decodes, and rotates through reviewPicRotate.
 * computeInSampleSize stands apart and estimates a power-of-two sample from file length alone.
 */
package com.nd.android.slp.teacher.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CompressImageHelper {

    /**
     * Target for the longer displayed side, used as an integer divisor when choosing the sample
     * size.
     */
    private static final int IMAGE_SIZE = 1280;

    public CompressImageHelper() {
    }

    /**
     * Returns the written file's path, or null when decoding the source, creating or writing the
     * file fails. The output is JPEG quality 80 in a new file, and sampling is chosen by
     * decodeSampledBitmapFromResource.
     */
    public static String CompressImage(Context context, String srcPath, int inSample) {
        Bitmap bmp = decodeSampledBitmapFromResource(srcPath);
        if (bmp == null) {
            return null;
        }
        String path = null;
        try {
            File targetFile = CompressImageHelper.createImageFile(context);

            path = targetFile.getPath();
            boolean isSuccess = CompressImageHelper.saveBitmapToFile(bmp, path, 80);
            if (!isSuccess) {
                path = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }

    /**
     * 计算图片的采样率
     * @param file 照片文件
     * @param maxSize 图片文件的最大值
     * @return inSampleSize
     */
    public static int computeInSampleSize(File file, long maxSize) {
        // Stays 0 when the file is missing or smaller than maxSize, so callers must handle 0;
        // maxSize must be positive or the division throws.
        int inSampleSize = 0;
        if (file.exists()) {
            long imageFileLength = file.length();
            if (imageFileLength >= maxSize) {
                long roundOutByteSize = imageFileLength / maxSize;
                int factor = (int) roundOutByteSize;
                int index = 1;
                while (index < factor) {
                    index = index << 1;
                }
                // Quarters the smallest power of two at least factor, e.g. 10 MB over 1 MB gives
                // factor 10, index 16, then 4; factor 1 gives 0, raised to 1.
                index = index >> 2;
                inSampleSize = Math.max(1, index);
            }
        }
        return inSampleSize;
    }

    private static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File[] dirs = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES);
        File storageDir = null;
        // The first entry is primary external storage; if it is null, createTempFile falls back to
        // the system temp directory.
        if (dirs.length > 0) {
            storageDir = dirs[0];
        }
        if (storageDir != null) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    public static Bitmap decodeSampledBitmapFromResource(String path) {
        Bitmap resultBitmap = null;
        int imageDegree = CompressImageHelper.readPictureDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight, so huge images can be measured without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int w;
        int h;
        // For 90 or 270 degrees the quotient is odd, so width and height swap to describe the
        // image as it will be shown.
        if (imageDegree / 90 % 2 == 0) {
            w = options.outWidth;
            h = options.outHeight;
        } else {
            w = options.outHeight;
            h = options.outWidth;
        }
        int max = w >= h ? w : h;
        // E.g. 4000x3000 gives 4000/1280 = 3, so every third pixel is kept; images under 1280
        // decode at full size.
        options.inSampleSize = max / IMAGE_SIZE == 0 ? 1 : max / IMAGE_SIZE;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        // reviewPicRotate reads the EXIF tag again itself rather than reusing imageDegree.
        if (imageDegree != 0 && bm != null) {
            bm = CompressImageHelper.reviewPicRotate(bm, path);
        }
        resultBitmap = bm;
        return resultBitmap;
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path, int quality)
            throws IOException {
        boolean ret = false;

        // A null or empty path returns false without touching the disk.
        if (path != null && !TextUtils.isEmpty(path)) {

            // prepare dest file
            File destFile = new File(path);
            FileOutputStream outputStream = null;
            try {
                // An existing file at the path is overwritten.
                if (destFile.exists() || destFile.createNewFile()) {

                    outputStream = new FileOutputStream(destFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();

                    ret = true;
                } else {
                    Log.e("TakePhoto", "can not create file:" + destFile.getAbsolutePath());
                }
            } catch (IOException e) {
                // Errors while opening or writing are only printed and yield false, but a failing
                // close in finally reaches the caller as IOException.
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }

        return ret;
    }


    public static Bitmap reviewPicRotate(Bitmap bitmap, String phototPath) {
        Bitmap bm = bitmap;
        int degree = readPictureDegree(phototPath);
        if (degree != 0) {
            Matrix m = new Matrix();

            m.postRotate(degree);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Builds a new rotated bitmap; filtering smooths pixels during the transform.
            bm = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        }
        return bm;
    }


    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            // Mirrored and transposed orientations, a missing tag, or an unreadable file all leave
            // the degree at 0.
            default:
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }
}
