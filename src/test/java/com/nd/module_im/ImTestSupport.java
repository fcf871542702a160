/*
 * Shared fixture for the IM tests. reset puts the IM manager, the group store, the signed-in
 * account and the user contact cache into a known state. await, idleUntil and waitFor block the
 * test by repeatedly idling the Robolectric main looper until an asynchronous result or condition
 * appears. await turns the first value into a return and an error into an AssertionError. All
 * waiting gives up after 5 seconds.
 */
package com.nd.module_im;

import android.os.Looper;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.smartcan.accountclient.UCManager;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.MyGroups;
import rx.Observable;
import rx.functions.Action1;

import static org.robolectric.Shadows.shadowOf;

/** What the IM tests share: a signed-in user 1000 with known contacts, and waiting for a value. */
public final class ImTestSupport {
    private ImTestSupport() {
    }

    /** Signs in 1000; 2000 is 张三 and 3000 is 李四; no conversations or groups. */
    public static void reset() {
        // Conversations and groups are cleared before login, so state left by an earlier test does
        // not leak into this one.
        _IMManager.instance.clear();
        MyGroups.INSTANCE.clear();
        UCManager.getInstance().login("1000", "secret");
        // The user cache is emptied before the two names are put, so any other id, such as 4000,
        // has no cached name. The notice tests rely on that.
        ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.USER).clear();
        ContactCacheManagerProxy.getInstance().put(ContactCacheType.USER, "2000", "张三");
        ContactCacheManagerProxy.getInstance().put(ContactCacheType.USER, "3000", "李四");
    }

    /** Runs the main looper until something (the first value, else the error) has arrived. */
    public static <T> T await(Observable<T> observable) {
        final List<Object> got = new ArrayList<>();
        // first() keeps only the first item, or signals an error if the observable completes
        // empty, so got receives exactly one entry either way.
        observable.first().subscribe(new Action1<T>() {
            @Override
            public void call(T t) {
                // A null value is stored as the string "null" so that the list still becomes
                // non-empty. The marker is mapped back to null below.
                got.add(t == null ? "null" : t);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                got.add(e);
            }
        });
        idleUntil(got);
        if (got.get(0) instanceof Throwable) {
            // An error is rethrown as an AssertionError, so the test fails with the original cause
            // attached.
            throw new AssertionError((Throwable) got.get(0));
        }
        @SuppressWarnings("unchecked") T t = "null".equals(got.get(0)) ? null : (T) got.get(0);
        return t;
    }

    /** Runs the main looper until the list is not empty (5 s at most). */
    public static void idleUntil(final List<?> list) {
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !list.isEmpty();
            }
        });
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) {
        // Deadline 5000 ms from now. Each pass idles and then sleeps 10 ms, giving background
        // threads time to post work to the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle after the loop, so work posted just before the deadline still runs before
        // the final check.
        shadowOf(Looper.getMainLooper()).idle();
        if (!holds(condition)) {
            throw new AssertionError("nothing arrived");
        }
    }

    /**
     * Any exception thrown by the condition fails the test instead of being read as false.
     */
    private static boolean holds(java.util.concurrent.Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
