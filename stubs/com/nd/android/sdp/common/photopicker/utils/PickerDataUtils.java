package com.nd.android.sdp.common.photopicker.utils;

import com.nd.android.sdp.common.photopicker.entity.IPickerData;
import com.nd.android.sdp.common.photopicker.entity.MediaType;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (maker's photo picker): the picked items of one kind. */
public class PickerDataUtils {
    public static List<IPickerData> selectPickerDataList(List<IPickerData> list, MediaType type) {
        List<IPickerData> found = new ArrayList<>();
        if (list != null) {
            for (IPickerData data : list) {
                if (data.getMediaType() == type) {
                    found.add(data);
                }
            }
        }
        return found;
    }
}
