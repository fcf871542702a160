package com.nd.android.smartcan.network;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's network library): a request as it was made: method (0 GET, 1 POST, 2 PUT,
 * 3 DELETE), address, headers and the body sent.
 */
public class NetworkRequest {
    private final int method;
    private final String url;
    private final String output;
    private final List<Header> headers = new ArrayList<Header>();

    public NetworkRequest(int method, String url, String output) {
        this.method = method;
        this.url = url;
        this.output = output;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getOutput() {
        return output;
    }

    public List<Header> getHeaders() {
        return headers;
    }
}
