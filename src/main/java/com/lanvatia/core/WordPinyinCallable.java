/*
 * Converts a word to tone-numbered pinyin, preferring a remote translate service and falling back
 * to the jpinyin library. call delegates to convertWordToPinyin, which POSTs the
 * whitespace-stripped word to the configured server and parses the JSON reply. On success it
 * records the returned Chinese word on the service and returns the server's pinyin. Any other
 * outcome converts the original word locally, and the connection is disconnected on every path.
 */
package com.lanvatia.core;

import android.util.Base64;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONObject;

class WordPinyinCallable implements Callable {
    final CoreService service;
    final String word;

    WordPinyinCallable(CoreService service, String word) {
        this.service = service;
        this.word = word;
    }

    @Override
    public Object call() throws Exception {
        return convertWordToPinyin();
    }

    public String convertWordToPinyin() throws Exception {
        String result = word;
        HttpURLConnection conn = null;
        try {
            // Whitespace is removed before sending; the fallback paths strip it again from the
            // original word.
            String strippedWord = word.replaceAll("\\s" , "");
            URL url = new URL(service.getConfig().getTranslateServer() + "/v1/cnword2pinyin");
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            // One configured timeout bounds both connecting and reading.
            conn.setConnectTimeout(service.getConfig().getTranslateTimeout());
            conn.setReadTimeout(service.getConfig().getTranslateTimeout());
            byte[] bword = strippedWord.getBytes();
            // The word's bytes in the platform default charset are Base64-encoded, then
            // URL-encoded, because Base64 output can contain +, / and =.
            String content = String.format("word=%s&encode=utf-8", URLEncoder.encode(Base64.encodeToString(bword, 2), "UTF-8"));
            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            os.writeBytes(content);
            os.flush();
            os.close();
            InputStream in = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                builder.append(tmp);
            }
            JSONObject resultJson = new JSONObject(builder.toString());
            // Only an error object whose errno is 0 counts as success. A missing error key, a
            // non-object error, a nonzero errno, or a missing data or cn field leaves result as
            // the original word for local conversion.
            if (resultJson.has("error")) {
                try {
                    Object errorObj = resultJson.get("error");
                    if (errorObj instanceof JSONObject) {
                        int errno = ((JSONObject) errorObj).getInt("errno");
                        if (errno != 0) {
                            result = word;
                        } else {
                            String cnWord = resultJson.getJSONObject("data").getString("cn");
                            if (cnWord != null && !"".equals(cnWord)) {
                                service.setLastCnWord(cnWord);
                            }
                            result = resultJson.getJSONObject("data").getString("pinyin");
                            // Returning here skips local conversion; the finally block still
                            // disconnects.
                            return result;
                        }
                    } else {
                        result = word;
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    result = word;
                }
            }
            result = result.replaceAll("\\s" , "");
            // Syllables are joined with spaces, each followed by its tone number, so 你好 becomes
            // ni3 hao3.
            result = PinyinHelper.convertToPinyinString(result, " ", PinyinFormat.WITH_TONE_NUMBER);
        } catch (Exception e1) {
            // Fall back to local pinyin conversion
            result = word;
            // Reached on network, I/O, JSON or pinyin errors; if local conversion also fails, the
            // caller gets the whitespace-stripped word unchanged.
            result = result.replaceAll("\\s" , "");
            try {
                result = PinyinHelper.convertToPinyinString(result, " ", PinyinFormat.WITH_TONE_NUMBER);
            } catch (PinyinException e2) {
                ThrowableExtension.printStackTrace(e2);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

}
