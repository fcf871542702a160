package com.nd.sdp.anrmonitor.dao;

import android.content.Context;

import com.nd.apm.PlutoApmConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Stand-in (maker's block monitor): posts a report to {server host}/block_monitors.
 */
public class BlockMonitorDao {
    private final PlutoApmConfig config;

    public BlockMonitorDao(Context context, PlutoApmConfig config) {
        this.config = config;
    }

    public Observable<BlockMonitorResp> getObservable(final BlockMonitorReq req) {
        return Observable.fromCallable(new Callable<BlockMonitorResp>() {
            @Override
            public BlockMonitorResp call() throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(config.getServerHost() + "/block_monitors").openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    out.write(req.getBody().getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    if (status >= 300) {
                        throw new IOException("HTTP " + status);
                    }
                    return new BlockMonitorResp(status);
                } finally {
                    connection.disconnect();
                }
            }
        });
    }
}
