/*
 * Callable that converts Chinese text to space-separated pinyin, trying the translate server first
 * and falling back to local conversion with the jpinyin library. The server path POSTs the
 * whitespace-stripped text as base64 and expects a JSON reply whose error.errno is 0 and whose
 * data.origin holds a JSON string with a pinyin array. It stores that parsed origin on the service
 * and joins the values. Any missing piece or exception sends the text to PinyinHelper instead.
 */
package com.lanvatia.core;

import android.util.Base64;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @file com/lanvatia/core/PinyinConvertTask.java
 * @brief chinese pinyin convert task.
 */
class PinyinConvertTask implements Callable {

    final CoreService service;
    final String text;

    PinyinConvertTask(CoreService service, String text) {
        this.service = service;
        this.text = text;
    }

    @Override
    public Object call() throws Exception {
        return toPinyin();
    }

    public String toPinyin() throws Exception {
        String pinyinText = this.text;
        HttpURLConnection connection = null;
        try {
            StringBuilder builder = new StringBuilder();
            // All whitespace is removed before sending or converting, e.g. "你 好" becomes "你好".
            pinyinText = this.text.replaceAll("\\s", "");
            String address = service.getConfig().getTranslateServer() + "/v2/cnword2pinyin";
            URL url = new URL(address);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            // The same configured value bounds both connecting and reading.
            connection.setConnectTimeout(service.getConfig().getTranslateTimeout());
            connection.setReadTimeout(service.getConfig().getTranslateTimeout());
            byte[] b = pinyinText.getBytes();
            // Base64 without line breaks, then URL-encoded, because base64 output can contain '+',
            // '/' and '=', which a form body would otherwise misread.
            String bString = Base64.encodeToString(b, Base64.NO_WRAP);
            String encoding = "utf-8";
            bString = String.format("word=%s&encode=%s", URLEncoder.encode(bString, "UTF-8"), encoding);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes(bString);
            out.flush();
            out.close();
            // Response lines are concatenated without separators and parsed as one JSON object; a
            // non-JSON body throws and ends in the outer catch.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject response = new JSONObject(builder.toString());
            if (response.has("error")) {
                try {
                    Object error = response.get("error");
                    if (error instanceof JSONObject) {
                        if (((JSONObject) error).getInt("errno") == 0) {
                            if (response.has("data")) {
                                JSONObject data = response.getJSONObject("data");
                                if (data.has("origin")) {
                                    // origin arrives as a string and is parsed a second time; it
                                    // is stored on the service even when it has no pinyin key.
                                    JSONObject origin = new JSONObject(data.getString("origin"));
                                    service.setLastCnWord(origin);
                                    if (origin.has("pinyin")) {
                                        JSONArray pinyins = origin.getJSONArray("pinyin");
                                        StringBuilder pinyinBuild = new StringBuilder();
                                        // Each array element is an object whose values are trimmed
                                        // and joined by spaces, with a space between elements,
                                        // e.g. [{"a":"ni3"},{"b":"hao3"}] gives "ni3 hao3".
                                        for (int i = 0; i < pinyins.length(); i++) {

                                            JSONObject textObject = pinyins.getJSONObject(i);
                                            JSONArray textKeys = textObject.names();
                                            for (int j = 0; j < textKeys.length(); j++) {
                                                String key = textKeys.getString(j);
                                                pinyinBuild.append(textObject.getString(key).trim());
                                                if (j < textKeys.length() - 1) {
                                                    pinyinBuild.append(" ");
                                                }
                                            }
                                            if (i < pinyins.length() - 1) {
                                                pinyinBuild.append(" ");
                                            }
                                        }
                                        pinyinText = pinyinBuild.toString().trim();
                                        return pinyinText;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // no usable server result, convert locally
            pinyinText = pinyinText.replaceAll("\\s", "");
            // Local fallback: one space between syllables, tones as trailing digits.
            pinyinText = PinyinHelper.convertToPinyinString(pinyinText, " ",
                    PinyinFormat.WITH_TONE_NUMBER);
        } catch (Exception e) {
            try {
                pinyinText = this.text.replaceAll("\\s", "");
                pinyinText = PinyinHelper.convertToPinyinString(pinyinText, " ",
                        PinyinFormat.WITH_TONE_NUMBER);
            } catch (PinyinException pinyinException) {
                pinyinException.printStackTrace();
            }
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
        return pinyinText;
    }

}
