/*
 * Extracts a server error code from a failed Retrofit call. getErrorResponseBean reads the error
 * body of an RxJava-adapter HttpException and parses it as JSON with Gson into an
 * ErrorResponseBean. getSdpNativeCode builds on it and falls back to UNKNOWN. The string constants
 * name error codes that callers can compare the result against.
 */
package com.nd.sdp.slp.sdk.network.utils;

import com.google.gson.Gson;
import com.nd.slp.sdk.networkx.ErrorResponseBean;
import com.nd.sdp.slp.sdk.network.okhttp.ResponseBodyUtil;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

@Deprecated
public final class SdpErrorCodeUtil {
    @Deprecated
    public static final String UNKNOWN = "UNKNOWN";
    @Deprecated
    public static final String ACCESS_DENIED = "WAF/ACCESS_DENIED";
    @Deprecated
    public static final String URI_NOT_FOUND = "WAF/URI_NOT_FOUND";
    @Deprecated
    public static final String QUESTION_NOT_EXIST = "FEP/QUESTION_NOT_EXIST";
    @Deprecated
    public static final String UC_INVALID_TOKEN = "UC/AUTH_INVALID_TOKEN";
    @Deprecated
    public static final String UC_TOKEN_EXPIRED = "UC/AUTH_TOKEN_EXPIRED";
    @Deprecated
    public static final String UC_NONCE_INVALID = "UC/NONCE_INVALID";
    @Deprecated
    public static final String UC_INVALID_TIMESTAMP = "UC/AUTH_INVALID_TIMESTAMP";

    /**
     * Throws so the utility class cannot be instantiated, even through reflection.
     */
    private SdpErrorCodeUtil() {
        throw new IllegalAccessError("Can not access this method.");
    }

    @Deprecated
    public static String getSdpNativeCode(Throwable t) {
        String errorCode = UNKNOWN;

        // Null when t is not an HttpException, carries no response, or has an error body that
        // cannot be read or parsed.
        ErrorResponseBean error = getErrorResponseBean(t);

        if (null != error) {
            errorCode = error.getCode();

        }
        return errorCode;
    }

    @Deprecated
    public static ErrorResponseBean getErrorResponseBean(Throwable t) {

        ErrorResponseBean error = null;
        // Any failure while reading or parsing, such as malformed JSON, is caught and reported as
        // null rather than thrown.
        try {
            if (t instanceof HttpException) {
                HttpException exception = (HttpException) t;

                Response response = exception.response();
                if (response != null) {
                    ResponseBody body = response.errorBody();
                    String bodyContent = ResponseBodyUtil.getResponseBodyContent(body);
                    error = new Gson().fromJson(bodyContent, ErrorResponseBean.class);

                }
            }
        } catch (Exception e) {
            error = null;

        }

        return error;
    }
}
