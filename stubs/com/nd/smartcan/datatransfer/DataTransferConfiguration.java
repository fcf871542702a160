package com.nd.smartcan.datatransfer;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in (maker's data transfer): the context and the handler transfers report on.
 */
public class DataTransferConfiguration {
    final Context context;
    final Handler handler;

    private DataTransferConfiguration(Builder builder) {
        context = builder.context;
        handler = builder.handler;
    }

    public static class Builder {
        private final Context context;
        private Handler handler;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public DataTransferConfiguration build() {
            return new DataTransferConfiguration(this);
        }
    }
}
