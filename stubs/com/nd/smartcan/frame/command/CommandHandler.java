package com.nd.smartcan.frame.command;

import android.os.Handler;
import android.os.Looper;

import com.nd.smartcan.commons.util.helper.ExecutorsHelper;

/**
 * Stand-in (maker's app frame): runs a command on the network executor and hands its result or
 * its exception to the callback on the main thread.
 */
public class CommandHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void postCommand(final RequestCommand<T> command, final CommandCallback<T> callback) {
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Exception failure = null;
                try {
                    result = command.execute();
                } catch (Exception e) {
                    failure = e;
                }
                final T r = result;
                final Exception f = failure;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (f == null) {
                            callback.onSuccess(r);
                        } else {
                            callback.onFail(f);
                        }
                    }
                });
            }
        });
    }
}
