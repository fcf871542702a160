/*
 * Reads an OkHttp response body into a String without consuming it. The whole body is buffered, a
 * charset is picked from the content type, and a copy of the buffer is decoded. Returns null when
 * the declared length is zero or reading fails.
 */
package com.nd.sdp.slp.sdk.network.okhttp;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 处理 okHttp 库不方便直接拿到的response信息
 *
 */
@Deprecated
public class ResponseBodyUtil {
    private static final String TAG = ResponseBodyUtil.class.getName();
    @Deprecated
    private static final Charset UTF8 = Charset.forName("UTF-8");
    @Deprecated
    private static final String SDP_MEDIA_TYPE = "application";
    @Deprecated
    private static final String SDP_MEDIA_SUB_TYPE = "json";

    public ResponseBodyUtil() {
    }

    @Deprecated
    public static String getResponseBodyContent(@NonNull ResponseBody responseBody) {
        String strBody = null;
        try {
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Pulls the entire body into the source's buffer; an IOException here skips the decode
            // and returns null.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // Responses without a content type, and any type other than application/json, are
            // always decoded as UTF-8.
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null && SDP_MEDIA_TYPE.equalsIgnoreCase(contentType.type())
                    && SDP_MEDIA_SUB_TYPE.equalsIgnoreCase(contentType.subtype())) {
                // json 类型时按其声明的字符集解码，字符集不可用则保留 UTF-8
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    Logger.getLogger(TAG).info("");
                    Logger.getLogger(TAG).info("Couldn't decode the response body; charset is likely malformed.");
                    Logger.getLogger(TAG).info("<-- END HTTP by ResponseBodyUtil");
                }
            }

            // Only a declared length of zero is skipped; an unknown length (OkHttp reports -1)
            // still decodes the buffered bytes.
            if (contentLength != 0) {
                // Reading from the clone leaves the body's own buffer full, so later readers of
                // the same body still see every byte.
                Buffer clone = buffer.clone();
                strBody = clone.readString(charset);
            }

        } catch (IOException e) {
        }

        return strBody;
    }

}
