package com.nd.hy.android.image.viewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's image viewer): the pictures to show, which one first (counted from 1) and
 * whether they may be deleted; the viewer hands it back with the deleted ones marked.
 */
public class ImageConfig implements Serializable {
    private final ArrayList<Image> images = new ArrayList<>();
    private int currentIndex = 1;
    private boolean deletable;

    public enum ImageState {
        NORMAL, DELETED
    }

    public static class Image implements Serializable {
        private final String url;
        private ImageState imageState = ImageState.NORMAL;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public ImageState getImageState() {
            return imageState;
        }

        public void setImageState(ImageState imageState) {
            this.imageState = imageState;
        }
    }

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder addImages(List<Image> images) {
            config.images.addAll(images);
            return this;
        }

        public Builder setCurrentIndex(int index) {
            config.currentIndex = index;
            return this;
        }

        public Builder setDeletable(boolean deletable) {
            config.deletable = deletable;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }

    public List<Image> getImages() {
        return images;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean isDeletable() {
        return deletable;
    }
}
