/*
 * Builds a MAC authorization header value for the signed-in user. getMACContent reads the access
 * token, MAC key and token time from UCManager's current user. It forms a nonce from an estimated
 * server time plus eight random characters and signs nonce, method, uri and host with HMAC-SHA256
 * through encryptHMac256. It then joins id, nonce and signature into one string.
 */
package com.nd.android.slp.teacher.utils;

import android.os.SystemClock;
import android.util.Base64;

import com.nd.smartcan.accountclient.UCManager;

import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MACUtils {

    public MACUtils() {
    }

    private static String generateMixRandomCode(int sum) {
        String baseStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < sum; i++) {
            // 62 is the length of baseStr, so nextInt always gives a valid index from 0 to 61; a
            // sum of zero or less yields an empty string.
            int number = random.nextInt(62);
            sb.append(baseStr.charAt(number));
        }
        return sb.toString();
    }


    private static String encryptHMac256(String data, String key) {
        String resultString = "";
        try {
            SecretKey secretKey = new SecretKeySpec(key.getBytes(),"HmacSHA256");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            // Base64.DEFAULT ends its output with a newline, which trim removes so the signature
            // can sit inside quotes; if any step throws, the initial empty value is returned.
            resultString = Base64.encodeToString(mac.doFinal(data.getBytes()), Base64.DEFAULT).trim();
        } catch (Exception e) {
        }
        return resultString;
    }


    public static String getMACContent(String host, String method, String uri) {
        String id = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        String macKey = UCManager.getInstance().getCurrentUser().getMacToken().getMacKey();
        // loginTime is subtracted from elapsedRealtime, so it must have been taken on that same
        // clock; adding the token's time then gives the current time in the token's milliseconds.
        long elapseTime = SystemClock.elapsedRealtime()- UCManager.getInstance().getCurrentUser().getLoginTime();
        long currentTime = elapseTime + UCManager.getInstance().getCurrentUser().getMacToken().getCurrentTime().getTime();
        String nonce = currentTime + ":" + generateMixRandomCode(8);

        StringBuilder builder = new StringBuilder();
        builder.append(nonce);
        // The signed text ends every part with a newline, e.g. "1700:abcd1234\nGET\n/\nhost\n";
        // the method is upper-cased, so "get" and "GET" sign the same.
        builder.append("\n").append(method.toUpperCase()).append("\n")
                .append(uri).append("\n").append(host).append("\n");
        String signature = encryptHMac256(builder.toString(), macKey);
        builder = new StringBuilder();
        builder.append("MAC").append(" ");
        builder.append("id=\"").append(id).append("\",");
        builder.append("nonce=\"").append(nonce).append("\",");
        builder.append("mac=\"").append(signature).append("\"");
        return builder.toString();
    }
}
