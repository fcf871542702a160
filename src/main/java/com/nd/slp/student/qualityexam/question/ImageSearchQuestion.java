/*
 * Image search question made of a picture description and formal-round options. Both nested beans
 * are serializable, so the whole question can pass through Java serialization. PictureBean carries
 * texture, shape and colour name lists, a flat list of image items and a three-level ImageItem
 * array. FormalOptionsBean carries a question count and a time limit.
 */
package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;
import java.util.List;

/**
 * 图像搜索
 */

public class ImageSearchQuestion extends BaseQuestion<ImageSearchAnswer> implements Serializable{
    /**
     * Both fields start null and the getters return them as stored, so callers must handle a
     * missing picture or missing options.
     */
    private PictureBean picture;
    private FormalOptionsBean formal_options;

    public ImageSearchQuestion() {
    }

    public PictureBean getPicture() {
        return picture;
    }

    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    public FormalOptionsBean getFormal_options() {
        return formal_options;
    }

    public void setFormal_options(FormalOptionsBean formal_options) {
        this.formal_options = formal_options;
    }

    /**
     * Every field starts null until its setter runs, and no getter supplies a default.
     */
    public static class PictureBean implements Serializable {
        /**
         * The three nested array levels are not sized or checked here; whoever sets the array
         * decides its shape.
         */
        private ImageItem[][][] pictureFeatureArray;
        private List<String> textures;
        private List<String> shapes;
        private List<String> colors;
        private List<ImageItem> items;

        public PictureBean() {
        }

        public ImageItem[][][] getPictureFeatureArray() {
            return pictureFeatureArray;
        }

        public void setPictureFeatureArray(ImageItem[][][] pictureFeatureArray) {
            this.pictureFeatureArray = pictureFeatureArray;
        }

        public List<String> getTextures() {
            return textures;
        }

        public void setTextures(List<String> textures) {
            this.textures = textures;
        }

        public List<String> getShapes() {
            return shapes;
        }

        public void setShapes(List<String> shapes) {
            this.shapes = shapes;
        }

        public List<String> getColors() {
            return colors;
        }

        public void setColors(List<String> colors) {
            this.colors = colors;
        }

        public List<ImageItem> getItems() {
            return items;
        }

        public void setItems(List<ImageItem> items) {
            this.items = items;
        }
    }

    /**
     * Both values default to 0 when never set.
     */
    public static class FormalOptionsBean implements Serializable {

        private int question_count;
        /**
         * Held as a plain int with no unit conversion, unlike the 1000 scaling in
         * ImageSearchAnswer.
         */
        private int time_limit;

        public FormalOptionsBean() {
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(int time_limit) {
            this.time_limit = time_limit;
        }
    }
}
