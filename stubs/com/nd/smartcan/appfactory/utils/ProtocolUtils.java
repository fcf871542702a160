package com.nd.smartcan.appfactory.utils;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Stand-in (app-factory host): URI parameter coding and the environment key.
 */
public class ProtocolUtils {
    public static String UriDecode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static String UriEncode(String value) {
        return URLEncoder(value);
    }

    public static String URLEncoder(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The environment of a key; an unknown key is the formal one. */
    public static ProtocolConstant.ENV_TYPE getEnvByKey(int key) {
        for (ProtocolConstant.ENV_TYPE type : ProtocolConstant.ENV_TYPE.values()) {
            if (type.key == key) {
                return type;
            }
        }
        return ProtocolConstant.ENV_TYPE.FORMAL;
    }
}
