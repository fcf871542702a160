/*
 * Answers the UC client's questions from the current account. It reports whether a user is logged
 * in and builds the signed MAC content for a request. It also gives the user agent and language,
 * asks the account manager to update server time, and forwards events to the app host.
 */
package com.nd.sdp.android.uc.client;

import com.nd.hy.android.commons.util.device.UserAgentUtils;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * UC REST client, written from its callers: answers from the sign-in stand-in. The MAC is
 * HMAC-SHA256 of "nonce\nMETHOD\nresource\nhost\n" with the token's MAC key; events go to the host.
 */
public class DefaultUcToolProxy implements UcToolProxy {

    @Override
    public boolean isLogin() {
        return UCManager.getInstance().getCurrentUser() != null;
    }

    @Override
    public String calculateMACContent(String method, String host, String resourceId, boolean isRefresh) {
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        JSONObject content = new JSONObject();
        // With no current user the result is an empty JSON object, "{}", rather than an error.
        if (user == null) {
            return content.toString();
        }
        MacToken token = user.getMacToken();
        // The nonce is the current milliseconds, a colon and the first 8 characters of a random
        // UUID, so two requests in the same millisecond still differ.
        String nonce = System.currentTimeMillis() + ":" + UUID.randomUUID().toString().substring(0, 8);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key bytes are the token's MAC key in UTF-8; the signature is Base64 with
            // NO_WRAP, so the result has no newline.
            mac.init(new SecretKeySpec(token.getMacKey().getBytes("UTF-8"), "HmacSHA256"));
            String signed = nonce + "\n" + method + "\n" + resourceId + "\n" + host + "\n";
            // The result is a JSON object with access_token, nonce and mac.
            content.put("access_token", token.getAccessToken()).put("nonce", nonce)
                    .put("mac", Base64.encodeToString(mac.doFinal(signed.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException | JSONException e) {
            // Crypto, encoding or JSON failures become an unchecked IllegalStateException, so the
            // caller never gets partly filled content.
            throw new IllegalStateException(e);
        }
        return content.toString();
    }

    @Override
    public String getUserAgent() {
        return UserAgentUtils.get();
    }

    @Override
    public String getLanguage() {
        // A locale such as "zh_CN" becomes "zh-CN", the hyphen form.
        return Locale.getDefault().toString().replace('_', '-');
    }

    /** The sign-in stand-in's tokens do not expire: there is no refresh token. */
    @Override
    public String getRefreshToken() {
        return "";
    }

    @Override
    public void refreshToken(String refreshToken) {
    }

    @Override
    public void updateServerTime() {
        try {
            UCManager.getInstance().updateServerTime();
        } catch (com.nd.smartcan.accountclient.core.AccountException e) {
            // The AccountException is logged and swallowed, so this implementation never throws,
            // although the interface declares it.
            android.util.Log.w("DefaultUcToolProxy", e.getMessage());
        }
    }

    @Override
    public void postEvent(String event, String message) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("message", message);
        // The message goes under the key "message", and the event is triggered on the application
        // context rather than on any activity.
        AppFactory.instance().triggerEvent(AppFactory.instance().getApplicationContext(), event, param);
    }
}
