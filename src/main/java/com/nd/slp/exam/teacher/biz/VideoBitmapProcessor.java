/*
 * Crops each image the loader decodes to its top-left region, one tenth as wide and as tall
 * (1000x500 becomes 100x50), and recycles the original. Images of 10 pixels or less on either side
 * are returned unchanged.
 */
package com.nd.slp.exam.teacher.biz;

import android.graphics.Bitmap;

import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class VideoBitmapProcessor implements BitmapProcessor {
    @Override
    public Bitmap process(Bitmap source) {

        Bitmap destBitmap = source;
        int SCALE_FACTOR = 10;
        LogUtil.e("DisplayImageOptions", "bitmap width="+source.getWidth()+",height="+source.getHeight()
        );

        if (source.getWidth() > SCALE_FACTOR && source.getHeight() > SCALE_FACTOR) {
            // 截取图片左上角长和宽各为原来1/10的区域
            destBitmap = Bitmap.createBitmap(source, 0, 0,
                    source.getWidth() / SCALE_FACTOR,
                    source.getHeight() / SCALE_FACTOR);
            source.recycle();
        }
        return destBitmap;
    }
}
