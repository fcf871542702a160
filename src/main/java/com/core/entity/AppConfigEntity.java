/*
 * Holds one string field and carries it across Android Parcel boundaries. writeToParcel writes the
 * field, and the Parcel constructor, reached through CREATOR, reads it back from the same
 * position, so the two must change together.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppConfigEntity implements Parcelable {
    private String baseic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseic);
    }

    public AppConfigEntity() {
    }

    protected AppConfigEntity(Parcel in) {
        this.baseic = in.readString();
    }

    /**
     * readParcelable in BasicUrlsEntity finds this CREATOR through the class loader to rebuild
     * nested instances.
     */
    public static final Parcelable.Creator<AppConfigEntity> CREATOR = new Parcelable.Creator<AppConfigEntity>() {
        {
        }

        @Override
        public AppConfigEntity createFromParcel(Parcel source) {
            return new AppConfigEntity(source);
        }

        @Override
        public AppConfigEntity[] newArray(int size) {
            return new AppConfigEntity[size];
        }
    };

    @Override
    public String toString() {
        return "AppConfigEntity{" +
                "baseic='" + baseic + '\'' +
                '}';
    }
}
