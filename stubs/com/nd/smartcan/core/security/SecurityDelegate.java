package com.nd.smartcan.core.security;

import android.util.Base64;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.MacToken;

import org.json.JSONObject;

import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in (maker's security library): signs a request with the signed-in user's MAC token;
 * answers {"access_token", "nonce", "mac"} as JSON, or "" when nobody is signed in.
 */
public class SecurityDelegate {
    private static final SecurityDelegate INSTANCE = new SecurityDelegate();
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    public static SecurityDelegate getInstance() {
        return INSTANCE;
    }

    /** @param method 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE; -1 signs as GET */
    public String calculateMACContent(int method, String host, String uri, boolean refresh) {
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        if (user == null || user.getMacToken() == null) {
            return "";
        }
        MacToken token = user.getMacToken();
        String nonce = System.currentTimeMillis() + ":" + Long.toHexString(new SecureRandom().nextLong());
        String text = nonce + "\n" + METHODS[Math.max(method, 0)] + "\n" + uri + "\n" + host + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.getMacKey().getBytes("UTF-8"), "HmacSHA256"));
            String signature = Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
            return new JSONObject().put("access_token", token.getAccessToken()).put("nonce", nonce)
                    .put("mac", signature).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
