package com.nd.smartcan.appfactory.keying;

/**
 * Stand-in (app-factory host): environment and badge kinds.
 */
public class ProtocolConstant {
    /** The app's environments, by the numeric key that the "env" setting holds. */
    public enum ENV_TYPE {
        DEV(1), TEST(2), PRE_FORMAL(5), FORMAL(8);

        public final int key;

        ENV_TYPE(int key) {
            this.key = key;
        }
    }

    public enum TYPE_BADGET {
        NONE, HAVE_MSG, NUMBER
    }
}
