/*
 * Holds cloud server connection settings: address, transport protocol, optional server list and
 * two timeouts. All constructor overloads chain into the six-argument one, which also marks the
 * block enabled. toJsonObject requires a server and leaves out protocol or serverList when they
 * are null.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: Cloud
 */

public class Cloud {


    private boolean enable;
    private String server;
    private Protocol protocol;
    private String serverList;
    private int connectTimeout;
    private int serverTimeout;


    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public String getServerList() {
        return serverList;
    }

    public void setServerList(String serverList) {
        this.serverList = serverList;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getServerTimeout() {
        return serverTimeout;
    }

    public void setServerTimeout(int serverTimeout) {
        this.serverTimeout = serverTimeout;
    }

    public Cloud(String server) {
        // Through the next overload this also gives timeouts 20 and 60 and an empty server list.
        this(server, Protocol.WEBSOCKET);
    }

    public Cloud(String server, Protocol protocol) {
        this(server, protocol, 20, 60);
    }

    public Cloud(String server, int connTimeout, int serverTimeout) {
        // Chains through the serverList overload, so the protocol becomes WEBSOCKET.
        this(server, "", connTimeout, serverTimeout);
    }

    public Cloud(String server, Protocol protocol, int connTimeout, int serverTimeout) {
        this(server, protocol, "", connTimeout, serverTimeout);
    }

    public Cloud(String server, String serverList, int connTimeout, int serverTimeout) {
        this(server, Protocol.WEBSOCKET, serverList, connTimeout, serverTimeout);
    }

    /**
     * Every constructor ends here, so enable is true after construction; only setEnable can clear
     * it.
     */
    public Cloud(String server, Protocol protocol, String serverList, int connTimeout, int serverTimeout) {
        setEnable(true);
        setServer(server);
        setProtocol(protocol);
        setServerList(serverList);
        setConnectTimeout(connTimeout);
        setServerTimeout(serverTimeout);
    }

    public  JSONObject toJsonObject()  throws JSONException{
        final JSONObject cloudJsonObject = new JSONObject();
        // enable is written as 1 or 0 rather than a JSON boolean.
        cloudJsonObject.put("enable", isEnable() ? 1 : 0);
        // A null server fails serialization with JSONException, and toString() then falls back to
        // the default object string.
        if (getServer() == null) {
            throw new JSONException("cloud server is null.");
        }
        cloudJsonObject.put("server", getServer());
        // The protocol is written as its numeric code, e.g. WEBSOCKET becomes 1 and HTTP_CHUNKED
        // 3; a null protocol leaves the key out.
        if (getProtocol()!= null) {
            cloudJsonObject.put("protocol", getProtocol().getValue());
        }
        // The empty string set by the shorter constructors is not null, so serverList is still
        // written as ""; only an explicit null omits it.
        if (getServerList() != null) {
            cloudJsonObject.put("serverList", getServerList());
        }
        // Timeouts are written as the plain ints given, with no unit conversion.
        cloudJsonObject.put("connectTimeout", getConnectTimeout());
        cloudJsonObject.put("serverTimeout", getServerTimeout());
        return cloudJsonObject;
    }

    @Override
    public String toString() {
        String ret = null;
        try {
            ret = toJsonObject().toString();
        } catch (Exception e) {
            ret = super.toString();
        }
        return ret;
    }
}
