package com.nd.hy.android.commons.bus;

import android.os.Handler;
import android.os.Looper;

import com.nd.hy.android.commons.bus.ann.ReceiveEvents;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's e-learning commons): named events delivered on the main thread to the
 * {@link ReceiveEvents} methods of registered receivers. A sticky event is kept and delivered
 * again to each receiver that registers later, until it is cleared.
 */
public class EventBus {
    private static final Object NONE = new Object();
    private static final List<Object> RECEIVERS = new ArrayList<Object>();
    private static final Map<String, Object> STICKY = new LinkedHashMap<String, Object>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void registerAnnotatedReceiver(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
            for (Map.Entry<String, Object> sticky : new ArrayList<Map.Entry<String, Object>>(STICKY.entrySet())) {
                deliver(receiver, sticky.getKey(), sticky.getValue());
            }
        }
    }

    public static synchronized void unregisterAnnotatedReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    public static void postEvent(String name) {
        postEvent(name, NONE);
    }

    public static void postEvent(final String name, final Object data) {
        run(new Runnable() {
            @Override
            public void run() {
                List<Object> receivers;
                synchronized (EventBus.class) {
                    receivers = new ArrayList<Object>(RECEIVERS);
                }
                for (Object receiver : receivers) {
                    deliver(receiver, name, data);
                }
            }
        });
    }

    public static void postEventSticky(String name) {
        postEventSticky(name, NONE);
    }

    public static void postEventSticky(String name, Object data) {
        synchronized (EventBus.class) {
            STICKY.put(name, data);
        }
        postEvent(name, data);
    }

    public static synchronized void clearStickyEvents(String... names) {
        for (String name : names) {
            STICKY.remove(name);
        }
    }

    private static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    private static void deliver(Object receiver, String name, Object data) {
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                ReceiveEvents events = method.getAnnotation(ReceiveEvents.class);
                if (events == null || !contains(events.name(), name)) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(receiver);
                    } else if (data != NONE) {
                        method.invoke(receiver, data);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }

    private static boolean contains(String[] names, String name) {
        for (String each : names) {
            if (each.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
