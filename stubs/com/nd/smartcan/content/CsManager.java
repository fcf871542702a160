package com.nd.smartcan.content;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (content service SDK, CsManager): the download addresses of avatars and of stored
 * files. The content service is the server stand-in: its address is the environment setting
 * "cs_server" of settings.json.
 */
public class CsManager {

    /** The picture sizes that the content service serves. */
    public enum CS_FILE_SIZE {
        SIZE_80(80), SIZE_120(120), SIZE_160(160), SIZE_240(240), SIZE_320(320), SIZE_640(640);

        private final int size;

        CS_FILE_SIZE(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }

    /** The address of the content service, without a trailing slash. */
    public static String getServer() {
        return AppFactory.instance().getEnvironment("cs_server", "");
    }

    public static String getRealAvatar(long uid, String realm, int size) {
        return getServer() + "/avatar/" + uid + "?size=" + size;
    }

    public static String getDownCsUrlByRangeDen(String dentryId) {
        return getServer() + "/download?dentryId=" + dentryId;
    }
}
