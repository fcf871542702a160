package com.nd.sdp.android.uc.client.util;

import com.nd.sdp.android.uc.client.model.Error;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Request;

/**
 * Stand-in (maker's UC REST client): request and answer checks.
 */
public class HttpUtil {

    public static boolean isNeedBodyMethod(Request request) {
        String method = request.getMethod();
        return "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method);
    }

    public static boolean isEmptyBody(Request request) {
        return request.getBody() == null;
    }

    /** The error an answer's body names ({code, message}); empty when it names none. */
    public static Error getResponseCode(String body) {
        try {
            JSONObject json = new JSONObject(body);
            return new Error(json.optString("code"), json.optString("message"));
        } catch (JSONException e) {
            return new Error("", body);
        }
    }
}
