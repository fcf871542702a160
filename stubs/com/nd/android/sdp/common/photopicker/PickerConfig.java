package com.nd.android.sdp.common.photopicker;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in (maker's photo picker): what the picker offers: how many photos, those already
 * chosen, and the text of its done button.
 */
public class PickerConfig implements Serializable {
    int maxCount = 9;
    ArrayList<String> chooseImages = new ArrayList<String>();
    boolean showCamera;
    boolean video;
    boolean needOriginal;
    boolean selectImagesOriginal;
    int doneTextRes;

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setChooseImages(ArrayList<String> images) {
            config.chooseImages = images == null ? new ArrayList<String>() : new ArrayList<String>(images);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setVideo(boolean video) {
            config.video = video;
            return this;
        }

        public Builder setNeedOriginal(boolean needOriginal) {
            config.needOriginal = needOriginal;
            return this;
        }

        public Builder setSelectImagesOriginal(boolean original) {
            config.selectImagesOriginal = original;
            return this;
        }

        public Builder setDoneTextRes(int doneTextRes) {
            config.doneTextRes = doneTextRes;
            return this;
        }

        public PickerConfig build() {
            return config;
        }
    }
}
