package com.nd.sdp.android.common.urlfactory.image;

import com.nd.smartcan.content.CsManager;

/**
 * Stand-in (maker's URL factory): the smallest content-service size that covers a width.
 */
public class Utils {
    public static CsManager.CS_FILE_SIZE getSizeFromWidth(int width) {
        for (CsManager.CS_FILE_SIZE size : CsManager.CS_FILE_SIZE.values()) {
            if (size.getSize() >= width) {
                return size;
            }
        }
        return CsManager.CS_FILE_SIZE.SIZE_960;
    }
}
