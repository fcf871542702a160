package com.nd.smartcan.datalayer.network;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in (maker's data layer): a JSON resource at a URL, read over HTTP.
 */
public class ClientResource {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final String uri;

    public ClientResource(String uri) {
        this.uri = uri;
    }

    /** GETs the resource and reads its JSON body as the type given. */
    public <T> T get(Class<T> type) throws ResourceException {
        String body = get();
        try {
            return MAPPER.readValue(body, type);
        } catch (IOException e) {
            throw new ResourceException(0, new ExtraErrorInfo("DATA_LAYER/BAD_JSON", e.getMessage()));
        }
    }

    /** GETs the resource; a status other than 2xx is a ResourceException with the error body. */
    public String get() throws ResourceException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            try {
                int status = connection.getResponseCode();
                InputStream in = status < 300 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                }
                String body = out.toString("UTF-8");
                if (status >= 300) {
                    throw new ResourceException(status, new ExtraErrorInfo("HTTP/" + status, body));
                }
                return body;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new ResourceException(0, new ExtraErrorInfo("DATA_LAYER/IO", e.getMessage()));
        }
    }
}
