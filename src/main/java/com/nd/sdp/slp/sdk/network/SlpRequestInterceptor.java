/*
 * OkHttp interceptor that adds signed headers to each outgoing request and hands failed responses
 * to the error handler. It turns the request URL into its java.net.URI string form and sets it
 * back on the builder. SdpAuthorization then adds headers for that same string, and the request
 * proceeds. For any status of 400 or more, it tries to parse the body as an ErrorResponseBean with
 * Gson and passes the result, possibly null, to SlpRequestErrorHandler. The response is returned
 * to the caller in every case.
 */
package com.nd.sdp.slp.sdk.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nd.sdp.slp.sdk.network.okhttp.ResponseBodyUtil;
import com.nd.slp.sdk.networkx.ErrorResponseBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

@Deprecated
public class SlpRequestInterceptor implements Interceptor {
    private static final String TAG = SlpRequestInterceptor.class.getName();

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String SDP_MEDIA_TYPE = "application";
    private static final String SDP_MEDIA_SUB_TYPE = "json";

    public SlpRequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request.Builder builder = originalRequest.newBuilder();
        String url = originalRequest.url().toString();
        HttpUrl parsedHttpUrl = HttpUrl.parse(url);
        // The same string is signed and sent, so the path in the MAC always matches the path of
        // the request.
        url = parsedHttpUrl.uri().toString();
        builder = builder.url(url);

        String method = originalRequest.method();
        // Headers must be added before build(), because they go onto the builder, not the built
        // request.
        SdpAuthorization.addAuthorization(url, method, builder);

        Request request = builder.build();
        Response response = chain.proceed(request);

        //请求出错时交给错误处理
        if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            ErrorResponseBean errorResponseBody = null;
            // Bodies with a Content-Encoding other than identity, such as gzip, are not read,
            // because compressed bytes would not parse as JSON.
            if (HttpHeaders.hasBody(response) && !bodyEncoded(response.headers())) {
                String bodyContent = ResponseBodyUtil.getResponseBodyContent(response.body());
                if (bodyContent != null) {
                    try {
                        Gson gson = new Gson();
                        errorResponseBody = gson.fromJson(bodyContent, ErrorResponseBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
            SlpRequestErrorHandler.handleErrorResponse(url, response.code(), errorResponseBody);
        }
        return response;
    }

    /**
     * A missing header or "identity" (in any letter case) counts as not encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
