package com.nd.smartcan.core.restful;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.appfactory.AppFactory;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (maker's REST client): one HTTP call on an address template. "${name}" in the address
 * is filled by bindArgument, else by the app's environment setting of that name. The field is the
 * JSON body (a String is sent as it is); the answer is read as JSON into the class asked for (a
 * String answer is the text itself). A status of 400 or more throws a ResourceException with the
 * server's {"code", "message"}; no answer throws one with status 1001 (1002 on a timeout).
 */
public class ClientResource {
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final Pattern ARGUMENT = Pattern.compile("\\$\\{([^}]+)\\}");

    private final String uri;
    private final Map<String, Object> arguments = new HashMap<String, Object>();
    private final List<Header> headers = new ArrayList<Header>();
    private Object field;
    private int readTimeout = 30 * 1000;

    public ClientResource(String uri) {
        this.uri = uri;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    public List<Header> getHeader() {
        return headers;
    }

    public void bindArgument(String name, Object value) {
        arguments.put(name, value);
    }

    public void bindArgument(Map<String, Object> values) {
        arguments.putAll(values);
    }

    public ClientResource addField(Object field) {
        this.field = field;
        return this;
    }

    public String getURI() {
        Matcher matcher = ARGUMENT.matcher(uri);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            Object value = arguments.containsKey(name) ? arguments.get(name)
                    : AppFactory.instance().getEnvironment(name);
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? matcher.group() : String.valueOf(value)));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    public <T> T get(Class<T> resultClass) throws ResourceException {
        return call("GET", resultClass);
    }

    public <T> T post(Class<T> resultClass) throws ResourceException {
        return call("POST", resultClass);
    }

    public <T> T put(Class<T> resultClass) throws ResourceException {
        return call("PUT", resultClass);
    }

    public String put() throws ResourceException {
        return call("PUT", String.class);
    }

    public <T> T delete(Class<T> resultClass) throws ResourceException {
        return call("DELETE", resultClass);
    }

    private <T> T call(String method, Class<T> resultClass) throws ResourceException {
        String body;
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getURI()).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(readTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("Accept", "application/json");
            for (Header header : headers) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
            if (field != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write((field instanceof String ? (String) field : MAPPER.writeValueAsString(field)).getBytes("UTF-8"));
                out.close();
            }
            status = connection.getResponseCode();
            body = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
        } catch (SocketTimeoutException e) {
            throw new ResourceException(1002, null, e);
        } catch (IOException e) {
            throw new ResourceException(1001, null, e);
        }
        if (status >= 400) {
            ExtraErrorInfo info = null;
            try {
                JSONObject error = new JSONObject(body);
                info = new ExtraErrorInfo(error.optString("code"), error.optString("message"));
            } catch (Exception notJson) {
                // no error body from the server
            }
            throw new ResourceException(status, info, new IOException("HTTP " + status + " " + getURI()));
        }
        if (resultClass == String.class) {
            return resultClass.cast(body);
        }
        if (body.isEmpty() || resultClass == Void.class) {
            return null;
        }
        try {
            return MAPPER.readValue(body, resultClass);
        } catch (IOException e) {
            throw new ResourceException(status, null, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
