/*
 * Exposes permission names as string constants, so code can use them without retyping the literal
 * names.
 */
package com.nd.smartcan.appfactory.demo;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public permission() {
        }

        /**
         * These two share an app-specific prefix; READ_EXTERNAL_STORAGE is the standard Android
         * permission.
         */
        public static final String CORE_SERVICE = "com.nd.app.factory.slp.teacher.permission.CORE_SERVICE";
        public static final String NOTIFY_SERVICE = "com.nd.app.factory.slp.teacher.permission.NOTIFY_SERVICE";
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    }
}
