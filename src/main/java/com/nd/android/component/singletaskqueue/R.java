package com.nd.android.component.singletaskqueue;

public final class R {
    public static final class string {
        public static final int app_name=0x7f080222;
    }
}
