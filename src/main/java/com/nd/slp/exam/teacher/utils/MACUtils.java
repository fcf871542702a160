/*
 * Builds an Authorization value in the MAC scheme for the logged-in user. getMACContent reads the
 * access token and MAC key from UCManager, forms a timestamp and a random nonce, and signs a
 * newline-joined request string with HmacSHA256. It returns the id, nonce and signature fields.
 */
package com.nd.slp.exam.teacher.utils;

import android.os.SystemClock;
import android.util.Base64;

import com.nd.smartcan.accountclient.UCManager;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MACUtils {
    /**
     * 生成随机数
     */
    private static String generateMixRandomCode(int count) {

        // 可选字符
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        //字符串拼接
        StringBuilder sb = new StringBuilder();
        Random rand = new SecureRandom();  //调用随机函数
        for (int j = 0; j < count; j++) {

            // nextInt(62) yields 0 to 61, which covers exactly the 62 characters of str, so every
            // character can be chosen; a count of 0 gives an empty string.
            int num = rand.nextInt(62);
            sb.append(str.charAt(num));
        }

        //返回随机数字符串
        return sb.toString();
    }

    private static String encryptHMac256(String encryptString, String encrptKey) {
        String resultString = "";
        try {
            SecretKey key = new SecretKeySpec(encrptKey.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);
            // Base64.DEFAULT ends its output with a newline, which trim removes. Any exception
            // leaves the result as the empty string.
            resultString =  Base64.encodeToString(mac.doFinal(encryptString.getBytes()), Base64.DEFAULT).trim();
        } catch (Exception e) {
        }
        return resultString;
    }

    /**
     * 根据当前用户登录信息获取对应的MAC内容
     */
    public static String getMACContent(String host, String method, String uri) {
        String id = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        String mac_key = UCManager.getInstance().getCurrentUser().getMacToken().getMacKey();
        long lastTime = SystemClock.elapsedRealtime() - UCManager.getInstance().getCurrentUser().getLoginTime();
        // The timestamp is the token's current time plus the elapsedRealtime difference from the
        // login time. For example, a token time of 1000000 and a difference of 5000 gives 1005000.
        long timeStart = UCManager.getInstance().getCurrentUser().getMacToken().getCurrentTime().getTime() + lastTime;
        String nonce = generateMixRandomCode(8);
        String temp = timeStart + ":" + nonce;
        String str = temp + "\n" + method.toUpperCase() + "\n" +
                uri + "\n" + host + "\n";
        String mac = encryptHMac256(str, mac_key);
        return "MAC " + "id=\"" + id + "\"," + "nonce=\"" + temp + "\"," + "mac=\"" + mac + "\"";
    }
}
