package com.nd.smartcan.content;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's content service): the download addresses of stored files and of avatars.
 * The service's address is the environment setting "cs_base_url".
 */
public class CsManager {

    /** The image sizes the content service scales to. */
    public enum CS_FILE_SIZE {
        SIZE_80(80), SIZE_120(120), SIZE_160(160), SIZE_240(240), SIZE_320(320), SIZE_480(480), SIZE_640(640), SIZE_960(960);

        private final int size;

        CS_FILE_SIZE(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }

    public static String base() {
        return AppFactory.instance().getEnvironment("cs_base_url", "");
    }

    /** The download address of a stored file, by its dentry id. */
    public static String getDownCsUrlByRangeDen(String dentryId) {
        return base() + "/download?dentryId=" + dentryId;
    }

    /** The avatar of a user at a size; realm null is the default realm. */
    public static String getRealAvatar(long uid, String realm, int size) {
        return base() + "/avatar/" + uid + "/" + uid + ".jpg?size=" + size + (realm == null ? "" : "&realm=" + realm);
    }
}
