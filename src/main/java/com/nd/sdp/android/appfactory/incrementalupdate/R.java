package com.nd.sdp.android.appfactory.incrementalupdate;

public final class R {
    public R(){}public static final class id {
        public id(){}public static final int wb_content = 0x7f0f0293;
    }
    public static final class string {
        public string(){}public static final int app_name = 0x7f080222;
    }
}
