package com.nd.hy.android.problem.util.ui;

/**
 * Stand-in (maker's problem player): tells a second click within half a second (on the same view,
 * when its id is given) from a real one.
 */
public class FastClickUtil {
    private static final long GAP_MS = 500;
    private static long lastTime;
    private static int lastId;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(0);
    }

    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastId && now - lastTime < GAP_MS;
        lastTime = now;
        lastId = viewId;
        return fast;
    }
}
