package com.nd.smartcan.core.restful;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (maker's REST client): a JSON resource at an address whose ${name} arguments are
 * bound before the call.
 */
public class ClientResource {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final String uri;
    private final Map<String, String> arguments = new LinkedHashMap<String, String>();

    public ClientResource(String uri) {
        this.uri = uri;
    }

    public void bindArgument(String name, Object value) {
        arguments.put(name, String.valueOf(value));
    }

    public String getURI() {
        String bound = uri;
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            bound = bound.replace("${" + argument.getKey() + "}", argument.getValue());
        }
        return bound;
    }

    /** GETs the resource and reads its JSON body as the type given. */
    public <T> T get(Class<T> type) throws ResourceException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getURI()).openConnection();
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
                if (status >= 300) {
                    throw new ResourceException(status, new ExtraErrorInfo("HTTP/" + status, out.toString("UTF-8")));
                }
                return MAPPER.readValue(out.toByteArray(), type);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new ResourceException(0, new ExtraErrorInfo("REST/IO", e.getMessage()));
        }
    }
}
