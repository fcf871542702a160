/*
 * Shrinks photos before use. CompressImage decodes the file at reduced resolution through
 * decodeSampledBitmapFromResource, which reads the EXIF orientation with readPictureDegree and
 * turns the pixels upright with reviewPicRotate. It then writes the bitmap as a quality-80 JPEG
 * into a new file from createImageFile, using saveBitmapToFile. Failures along this path come back
 * as a null bitmap or null path instead of an exception. computeInSampleSize stands apart and
 * derives a power-of-two factor from file length alone.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.nd.sdp.slp.common.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CompressImageHelper {
    private static final int IMAGE_SIZE = 1280;

    //压缩相片
    public static String CompressImage(Context context, String srcPath,
                                       int maxSize) {
        // A null bitmap means the source could not be decoded, so there is nothing to save and
        // null is returned.
        Bitmap bitmap = decodeSampledBitmapFromResource(srcPath);
        if (bitmap == null) {
            return null;
        }
        String path = null;
        try {
            File path_file = createImageFile(context);
            path = path_file.getPath();
            // A false return or an IOException both give null. Callers can therefore treat any
            // non-null result as a written file.
            if (!saveBitmapToFile(bitmap, path, 80)) {
                path = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        }

        return path;
    }

    //计算sample
    public static int computeInSampleSize(File file, long maxSize) {

        // Returns 0 for a missing file, and also for a file smaller than maxSize. A maxSize of 0
        // makes the division below throw ArithmeticException.
        if (!file.exists()) return 0;

        int size = 1;
        long length = file.length();

        if (length >= maxSize) {

            int ratio = (int) (length / maxSize);

            // Example: a length of 5,000,000 and maxSize of 1,000,000 give ratio 5. The size
            // doubles 1, 2, 4, 8, then >>2 yields 2. A ratio of 2 gives 2, then 0, which the final
            // line lifts to 1.
            while (size < ratio) {

                size = size << 1;

            }

            size = size >> 2;
        } else {
            return 0;
        }

        return size != 0 ? size : 1;
    }

    private static File createImageFile(Context context) throws IOException {

        // The millisecond timestamp keeps prefixes distinct, and createTempFile appends further
        // random characters, so names do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format
                (new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imagePath = null;
        File[] list = ContextCompat.getExternalFilesDirs(context,
                Environment.DIRECTORY_PICTURES);
        // Uses the first app-specific Pictures directory. If there is none, imagePath stays null
        // and createTempFile falls back to the default temporary directory.
        if (list.length > 0) {
            imagePath = list[0];
        }
        //先建立文件夹

        if (imagePath != null) {
            imagePath.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                imagePath
        );
        return image;
    }

    //减少分辨率
    public static Bitmap decodeSampledBitmapFromResource(String pathName) {

        int digree = readPictureDegree(pathName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;

        int longestSide;
        if ((digree / (90)) % 2 == 0) {
            longestSide = Math.max(options.outWidth, options.outHeight);
        } else {
            longestSide = Math.max(options.outHeight, options.outWidth);
        }

        // Example: a 4000x3000 photo gives 4000/1280 = 3. Anything whose longest side is under
        // 1280, or a failed bounds read, gives 0 and so 1, meaning no downsampling.
        options.inSampleSize = longestSide / IMAGE_SIZE != 0 ? longestSide / IMAGE_SIZE :
                1;

        bitmap = BitmapFactory.decodeFile(pathName, options);

        // EXIF orientation is not applied by BitmapFactory, so the pixels are rotated here to
        // match it.
        if (digree != 0 && bitmap != null) {
            bitmap = reviewPicRotate(bitmap, pathName);
        }

        return bitmap;
    }

    //保存图片
    public static boolean saveBitmapToFile(Bitmap bmp, String fileName, int
            quality)
            throws IOException {
        boolean result = false;
        // Returns false without touching the disk when no file name is given.
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            return result;
        }

        File file = new File(fileName);

        FileOutputStream fos = null;

        try {
            if (!file.exists()) {
                boolean createSuccess = file.createNewFile();
                if (!createSuccess) {
                    Log.e("TakePhoto", "can not create " +
                            "file:" +
                            file
                                    .getAbsolutePath());
                    return result;
                }
            }
            // The stream is closed in finally. An IOException from close itself is not caught and
            // propagates to the caller.
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

        return result;
    }

    public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
        int degree = readPictureDegree(path);

        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // With filter set to true the rotation is smoothed. A 90 or 270 degree turn swaps
            // width and height in the new bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                    height,
                    matrix, true);

        }

        return bitmap;
    }

    //读取图片的旋转的角度
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface
                    .TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees. A missing tag, any other orientation
            // value, or a read IOException all leave 0.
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
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

}
