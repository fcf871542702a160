package com.nd.android.sdp.common.photopicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in (maker's photo picker): the photos picked, as file paths (extra "SELECTED_PHOTOS_V2"
 * of the picker's result).
 */
public class PhotoPickerResult implements Parcelable {
    private final ArrayList<String> pathList;

    public PhotoPickerResult(ArrayList<String> pathList) {
        this.pathList = pathList;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(pathList);
    }

    public static final Creator<PhotoPickerResult> CREATOR = new Creator<PhotoPickerResult>() {
        @Override
        public PhotoPickerResult createFromParcel(Parcel source) {
            return new PhotoPickerResult(source.createStringArrayList());
        }

        @Override
        public PhotoPickerResult[] newArray(int size) {
            return new PhotoPickerResult[size];
        }
    };
}
