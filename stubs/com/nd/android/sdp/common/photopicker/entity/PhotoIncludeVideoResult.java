package com.nd.android.sdp.common.photopicker.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's photo picker): the pictures and videos picked (extra {@link #EXTRA} of the
 * picker's result).
 */
public class PhotoIncludeVideoResult implements Serializable {
    public static final String EXTRA = "PHOTO_INCLUDE_VIDEO_RESULT";
    private final ArrayList<Item> items = new ArrayList<>();

    public List<IPickerData> getPickerDataList() {
        return new ArrayList<IPickerData>(items);
    }

    private static class Item implements IPickerData, Serializable {
        private final String path;
        private final MediaType type;

        Item(String path, MediaType type) {
            this.path = path;
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public MediaType getMediaType() {
            return type;
        }
    }
}
