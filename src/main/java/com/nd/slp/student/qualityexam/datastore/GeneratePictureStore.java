/*
 * Builds a shape × texture × color grid of ImageItem from a PictureBean and draws random sets of
 * images for an image-search question. The constructor indexes each item by the positions of its
 * shape, texture and color in the bean's lists and caches the grid on the bean. generateImage
 * picks a random target and returns 18 entries: the target first, then pairs that differ from it
 * in one feature, then distractors that share one feature with it, repeated 2, 3 and 6 times. The
 * target stays in tarImageItem so callers can tell it apart.
 */
package com.nd.slp.student.qualityexam.datastore;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.qualityexam.question.ImageItem;
import com.nd.slp.student.qualityexam.question.ImageSearchQuestion;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Title:GeneratePictureStore.java
 * Description: 生成图片存储类
 */

public class GeneratePictureStore {
    private static final String TAG = "GeneratePictureStore";
    private ImageSearchQuestion.PictureBean mPictureBean;
    /**
     * Indexed [shape][texture][color]; a cell stays null when no item has that combination.
     */
    private ImageItem[][][] pictureFeatureArray;  // 存放每个图片的在shape、color、texture三位数组中的值
    private Random ran = new Random();
    /**
     * The shapeLen, textureLen and colorLen fields stay 0 when any of the three lists is null, and
     * the getDiff* helpers use them as bounds.
     */
    private int shapeLen;
    private int textureLen;
    private int colorLen;
    private ImageItem tarImageItem;

    public GeneratePictureStore(ImageSearchQuestion.PictureBean pictureBean) {
        mPictureBean = pictureBean;
        if (mPictureBean != null) {
            buildDataSource();
        }
    }

    /**
     * 初始化图片信息
     */
    private void buildDataSource() {
        List<String> shapes = mPictureBean.getShapes();
        List<String> textures = mPictureBean.getTextures();
        List<String> colors = mPictureBean.getColors();
        // Leaving the grid null makes generateImage return null.
        if (shapes == null || textures == null || colors == null) {
            return;
        }
        shapeLen = shapes.size();
        textureLen = textures.size();
        colorLen = colors.size();
        // Every store built from the same bean reuses the cached grid, so items are indexed only
        // once per bean.
        if (mPictureBean.getPictureFeatureArray() != null) {
            pictureFeatureArray = mPictureBean.getPictureFeatureArray();

        } else {
            int[] dimensions = {shapeLen, textureLen, colorLen};
            pictureFeatureArray = (ImageItem[][][]) Array.newInstance(ImageItem.class, dimensions);
            for (ImageItem imageItemsBean : mPictureBean.getItems()) {
                // indexOf gives the first match. A feature missing from its list gives -1, and
                // indexing with it throws ArrayIndexOutOfBoundsException.
                int shapeIndex = shapes.indexOf(imageItemsBean.getShape());
                int textureIndex = textures.indexOf(imageItemsBean.getTexture());
                int colorIndex = colors.indexOf(imageItemsBean.getColor());
                // Two items with the same three features share a cell; the later one wins.
                pictureFeatureArray[shapeIndex][textureIndex][colorIndex] = imageItemsBean;
            }
            mPictureBean.setPictureFeatureArray(pictureFeatureArray);
        }
    }

    /**
     * 获取一个随机数，只是不能为diffValue
     *
     * @param diffValue
     * @param max
     * @return
     */
    private int getRandomDiffValue(int diffValue, int max) {
        // Collects every index in 0..max-1 except diffValue and picks one uniformly. Example:
        // diffValue 2, max 4 gives [0, 1, 3], and nextInt(3) selects from these. If diffValue is
        // out of range, the loop writes one slot past the end; if max is 1, nextInt(0) throws.
        int[] selectValue = new int[max - 1];
        for (int i = 0, tt = 0; i < max; i++) {
            if (diffValue != i) {
                selectValue[tt++] = i;
            }
        }

        int value = ran.nextInt(selectValue.length);

        return selectValue[value];
    }

    /**
     * 产生图片
     */
    public List<ImageItem> generateImage() {
        List<ImageItem> imageItemList = null;
        if (pictureFeatureArray == null) {
            Log.d(TAG, "pictureFeatureArray 的值为空无法无法生成数据");
        } else {
            imageItemList = new ArrayList<>();
            // 随机设置目标图片在三位数组中的值
            int shapeLen = pictureFeatureArray.length;
            int tarShapeIndex = ran.nextInt(shapeLen);
            int tarTextureIndex = ran.nextInt(pictureFeatureArray[tarShapeIndex].length);
            int tarColorIndex = ran.nextInt(pictureFeatureArray[tarShapeIndex][tarTextureIndex].length);
            // Kept in the field so getTarImageItem can identify the correct answer after the list
            // is built.
            tarImageItem = pictureFeatureArray[tarShapeIndex][tarTextureIndex][tarColorIndex];
            imageItemList.add(tarImageItem);
            Log.d(TAG, "tarImageItem getColor:" + tarImageItem.getShape());
            Log.d(TAG, "tarImageItem getTexture:" + tarImageItem.getTexture());
            Log.d(TAG, "tarImageItem getColor:" + tarImageItem.getColor());

            // 生成2个形状不同的图片，纹理和颜色与目标图片一致
            int diffShapeIndex = getDiffShape(tarShapeIndex);
            // Both entries of each pair are the same object reference, with one random differing
            // index per pair.
            ImageItem diffShapeItem = pictureFeatureArray[diffShapeIndex][tarTextureIndex][tarColorIndex];
            imageItemList.add(diffShapeItem);
            imageItemList.add(diffShapeItem);

            // 生成2个纹理不同的图片
            int diffTextureIndex = getDiffTexture(tarTextureIndex);
            diffShapeItem = pictureFeatureArray[tarShapeIndex][diffTextureIndex][tarColorIndex];
            imageItemList.add(diffShapeItem);
            imageItemList.add(diffShapeItem);

            // 生成2个不同颜色的图片
            int diffColorIndex = getDiffColor(tarColorIndex);
            diffShapeItem = pictureFeatureArray[tarShapeIndex][tarTextureIndex][diffColorIndex];
            imageItemList.add(diffShapeItem);
            imageItemList.add(diffShapeItem);

            // 生成3个只有一位特征与目标图片相同的干扰图片
            List<ImageItem> tempFeatureList = buildTempList(tarShapeIndex, tarTextureIndex, tarColorIndex);
            imageItemList.add(tempFeatureList.get(0));
            imageItemList.add(tempFeatureList.get(0));
            imageItemList.add(tempFeatureList.get(1));
            imageItemList.add(tempFeatureList.get(1));
            imageItemList.add(tempFeatureList.get(1));
            imageItemList.add(tempFeatureList.get(2));
            imageItemList.add(tempFeatureList.get(2));
            imageItemList.add(tempFeatureList.get(2));
            imageItemList.add(tempFeatureList.get(2));
            imageItemList.add(tempFeatureList.get(2));
            imageItemList.add(tempFeatureList.get(2));
        }

        return imageItemList;
    }

    public ImageItem getTarImageItem() {
        return tarImageItem;
    }

    public void setTarImageItem(ImageItem tarImageItem) {
        this.tarImageItem = tarImageItem;
    }

    /**
     * 找到颜色不同的值
     *
     * @return
     */
    private int getDiffColor(int tarIndex) {
        return getRandomDiffValue(tarIndex, colorLen);
    }

    /**
     * 找到纹理不同的值
     *
     * @return
     */
    private int getDiffTexture(int tarIndex) {
        return getRandomDiffValue(tarIndex, textureLen);
    }

    /**
     * 找到形状不同的值
     *
     * @return
     */
    private int getDiffShape(int tarIndex) {
        return getRandomDiffValue(tarIndex, shapeLen);
    }

    /**
     * 构建只有一个条件相同的干扰项
     *
     * @return
     */
    private List<ImageItem> buildTempList(int shapeIndex, int textureIndex, int colorIndex) {
        List<ImageItem> tempList = new ArrayList<>();
        // Each getDiff* call draws a new random index, so the three distractors are chosen
        // independently. Each one keeps exactly one of the target's features.
        ImageItem diffShapeItem = pictureFeatureArray[shapeIndex][getDiffTexture(textureIndex)][getDiffColor(colorIndex)];
        tempList.add(diffShapeItem);
        diffShapeItem = pictureFeatureArray[getDiffShape(shapeIndex)][textureIndex][getDiffColor(colorIndex)];
        tempList.add(diffShapeItem);
        diffShapeItem = pictureFeatureArray[getDiffShape(shapeIndex)][getDiffTexture(textureIndex)][colorIndex];
        tempList.add(diffShapeItem);
        Collections.shuffle(tempList);//重新排序这三个数
        return tempList;
    }
}
