package com.nd.android.commons.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's commons event bus): named events in the process. A receiver registered for
 * an event name gets each event posted under that name, on the main thread (at once when posted
 * from it), until it is unregistered.
 */
public final class EventBus {
    private static final Map<String, List<EventReceiver>> RECEIVERS = new LinkedHashMap<String, List<EventReceiver>>();

    private EventBus() {
    }

    public static synchronized void registerReceiver(EventReceiver receiver, String... eventNames) {
        for (String name : eventNames) {
            List<EventReceiver> list = RECEIVERS.get(name);
            if (list == null) {
                list = new ArrayList<EventReceiver>();
                RECEIVERS.put(name, list);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    public static synchronized void unregisterReceiver(EventReceiver receiver) {
        for (List<EventReceiver> list : RECEIVERS.values()) {
            list.remove(receiver);
        }
    }

    public static void postEvent(String eventName) {
        postEvent(eventName, null);
    }

    @SuppressWarnings("unchecked")
    public static void postEvent(final String eventName, final Object data) {
        final List<EventReceiver> targets;
        synchronized (EventBus.class) {
            List<EventReceiver> list = RECEIVERS.get(eventName);
            targets = list == null ? new ArrayList<EventReceiver>() : new ArrayList<EventReceiver>(list);
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (EventReceiver receiver : targets) {
                    receiver.onEvent(eventName, data);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
