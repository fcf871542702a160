/*
 * An image-loader processor that crops a video thumbnail to its top-left corner, one tenth of its
 * width and height.
 */
package com.nd.android.slp.teacher.biz;

import android.graphics.Bitmap;

import com.nd.android.slp.teacher.utils.LogUtil;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class VideoBitmapProcessor implements BitmapProcessor {
    @Override
    public Bitmap process( Bitmap bitmap )
    {
        //截取视频缩略图左上角宽高各十分之一的区域
        LogUtil.e("DisplayImageOptions", "bitmap width=" + bitmap.getWidth()+",height="+bitmap.getHeight());
        // For a 640x360 frame the crop is 64x36 at the origin. A frame of 10 pixels or less on
        // either side comes back unchanged.
        int i = 10;
        if( bitmap.getWidth() > i && bitmap.getHeight() > i ) {
            Bitmap bitmap1 = Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth() / i, bitmap.getHeight() / i );
            // The crop is a new, smaller bitmap, so the source is recycled and must not be used
            // afterwards.
            bitmap.recycle();
            return bitmap1;
        }
        return bitmap;
    }
}
