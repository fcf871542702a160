/*
 * Prepares outgoing requests and interprets failed responses for a client that signs calls with UC
 * MAC credentials. convertToMafRequest copies the request's headers and appends an Authorization
 * header (only while the proxy reports a login), then Accept, User-Agent and Accept-Language.
 * getAuthHeader builds that header from the JSON that the proxy's calculateMACContent returns. For
 * responses with status 400 or above, checkResponse reads the body, extracts an error code,
 * rebuilds the consumed body, and hands off to handleError. handleError either re-signs and
 * retries once, starts a logout, or posts a project event through the proxy.
 */
package com.nd.sdp.android.uc.client;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.hy.android.commons.util.IOUtils;
import com.nd.sdp.android.uc.client.log.Logger;
import com.nd.sdp.android.uc.client.model.Error;
import com.nd.sdp.android.uc.client.util.EmptyOutput;
import com.nd.sdp.android.uc.client.util.HttpUtil;
import com.nd.sdp.android.uc.client.util.InputTypeUtil;
import com.nd.sdp.android.uc.client.util.UcMethodConverter;
import com.nd.sdp.android.uc.client.util.UrlUtil;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * uc client handler implement
 * 处理uc的异常和登陆信息
 */
public class UcClientHandlerImpl implements UcClientHandler {
    public static final String BIZ_NAME = "UC";
    /**
     * Codes parsed from a failing body; these four make handleError retry the request or start a
     * logout.
     */
    public static final String AUTH_TOKEN_EXPIRED = "UC/AUTH_TOKEN_EXPIRED";
    public static final String AUTH_INVALID_TOKEN = "UC/AUTH_INVALID_TOKEN";
    public static final String AUTH_INVALID_TIMESTAMP = "UC/AUTH_INVALID_TIMESTAMP";
    public static final String NONCE_INVALID = "UC/NONCE_INVALID";

    /**
     * These three codes are not retried; they only become events posted through the proxy.
     */
    public static final String ELE_PROJECT_NOT_AVAILABLE = "ELEARNING/PROJECT_NOT_AVAILABLE";
    public static final String ELE_APP_NEED_UPGRADE = "ELEARNING/APP_NEED_UPGRADE"; // 项目升级代码
    public static final String MAF_CLIENT_NOT_MATCH = "MAF/CLIENT_NOT_MATCH";

    /**
     * Event names passed to mUcProxy.postEvent for the project codes above.
     */
    private static final String EVENT_PROJECT_NOT_AVAILABLE= "EleProjectNotAvailable";
    private static final String EVENT_PROJECT_MUST_UPGRADE= "EleProjectMustUpgrade";

    /**
     * Supplies login state, MAC content, tokens, server time, user agent, language and event
     * posting; every constructor sets it.
     */
    private UcToolProxy mUcProxy;

    /**
     * Optional; when null, requests are signed exactly as given.
     */
    private UcRequestInterceptor mInterceptor;

    /**
     * Optional; while it is null, AUTH_INVALID_TOKEN never triggers the logout page.
     */
    private UcResponseErrorInterceptor mErrorInterceptor;

    public UcClientHandlerImpl() {
        mUcProxy = new DefaultUcToolProxy();
    }

    public UcClientHandlerImpl(UcToolProxy ucProxy) {
        mUcProxy = ucProxy;
    }

    public UcClientHandlerImpl(UcRequestInterceptor interceptor) {
        mUcProxy = new DefaultUcToolProxy();
        mInterceptor = interceptor;
    }

    public UcClientHandlerImpl(UcRequestInterceptor interceptor, UcResponseErrorInterceptor errorInterceptor) {
        // Delegating here also installs the default proxy.
        this(interceptor);
        mErrorInterceptor = errorInterceptor;
    }

    public UcClientHandlerImpl(UcToolProxy ucProxy, UcRequestInterceptor interceptor) {
        mUcProxy = ucProxy;
        mInterceptor = interceptor;
    }

    @Override
    public Request putEmptyBodyIfNecessary(Request request) {
        // The body is replaced only for methods HttpUtil reports as needing one and whose body is
        // empty; method, URL and headers are kept.
        if (HttpUtil.isNeedBodyMethod(request) && HttpUtil.isEmptyBody(request)) {
            request = new Request(request.getMethod(), request.getUrl(), request.getHeaders(), EmptyOutput.INSTANCE);
        }
        return request;
    }

    @Override
    public Request convertToMafRequest(@NonNull Request request) {
        // The interceptor runs first, so the MAC below is computed from the URL and method of the
        // request it returns.
        if (mInterceptor != null) {
            request = mInterceptor.interceptUcRequest(request);
        }
        // Headers are added to a copy, so the incoming request's header list is left unchanged.
        List<Header> headers = new ArrayList<>(request.getHeaders());
        // 当前登录可用时，添加 Authorization 头
        if (mUcProxy.isLogin()) {
            headers.add(new Header("Authorization", getAuthHeader(request)));
        }
        headers.add(new Header("Accept", "application/sdp+json"));
        headers.add(new Header("User-Agent", mUcProxy.getUserAgent()));
        headers.add(new Header("Accept-Language", mUcProxy.getLanguage()));
        return new Request(request.getMethod(), request.getUrl(), headers, request.getBody());
    }

    @Override
    public void handleResourceException(Client client, Request request, ResourceException error) throws IOException{
        if (error == null) {
            return;
        }
        // Statuses below 400 fall through and the method returns without throwing.
        int status = error.getStatus().getCode();
        if (status >= 400) {
            ExtraErrorInfo eei = error.getExtraErrorInfo();
            // With no extra info the caller gets IOException("StatusCode: 404") for a 404;
            // otherwise handleProjectError either posts an event and returns normally or throws.
            if (eei == null || !handleProjectError(new Error(eei.getCode(), eei.getMessage()))) {
                throw new IOException("StatusCode: " + status);
            }
        }
    }


    /**
     * Returns true for the two project codes it knows and throws IOException carrying the server
     * message for any other code, so it never returns false. Unlike handleError,
     * ELE_APP_NEED_UPGRADE lands in the default branch here.
     */
    @CheckResult
    private boolean handleProjectError(Error error) throws IOException {
        switch (error.getCode()) {
            case ELE_PROJECT_NOT_AVAILABLE:
                mUcProxy.postEvent(EVENT_PROJECT_NOT_AVAILABLE, error.getMessage());
                break;
            case MAF_CLIENT_NOT_MATCH:
                mUcProxy.postEvent(EVENT_PROJECT_MUST_UPGRADE, error.getMessage());
                break;
            default:
                // unknown error, then normal deal error
                throw new IOException(error.getMessage());
        }
        return true;
    }

    @Override
    public Response checkResponse(Client client, Response response, Request request) {
        // A null response or one below 400 is returned untouched.
        if (response != null && response.getStatus() >= 400) {
            try {
                // read body as string
                String body = IOUtils.readToString(response.getBody().in());
                Error error = HttpUtil.getResponseCode(body);
                if (!TextUtils.isEmpty(error.getCode())) {
                    // rebuild response
                    InputStream newInput = new ByteArrayInputStream(body.getBytes());
                    TypedInput newBody = InputTypeUtil.create(response.getBody().mimeType(),
                            response.getBody().length(), newInput);
                    response = new Response(response.getUrl(), response.getStatus(), response.getReason(),
                            response.getHeaders(), newBody);
                    // May be replaced by the response of a retried request.
                    response = handleError(client, error, response, request);
                }
            } catch (IOException e) {
                Logger.e(e);
            }
        }

        return response;
    }

    @Override
    public boolean isNewRequest(Request request) {
        // The header name must match "Authorization" exactly (case-sensitive); true means no such
        // header is present.
        List<Header> headers =request.getHeaders();
        for (Header header : headers) {
            if (header.getName().equals("Authorization")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Produces a value such as ` MAC id="<access_token>",nonce="<nonce>",mac="<mac>"`, including
     * the leading space. Keys missing from the JSON become empty strings via optString.
     */
    private String getAuthHeader(Request request) {
        StringBuilder builder = new StringBuilder();
        String requestUrl = request.getUrl();
        URI uri = URI.create(requestUrl);
        // The authority includes the port when the URL has one, for example "host:8080".
        String host = uri.getAuthority();
        String uriString = uri.toString();
        String resourceId = UrlUtil.getResourceId(host, uriString);
        String result = mUcProxy.calculateMACContent(UcMethodConverter.convertToUcMethod(request.getMethod()),
                host, resourceId, false);
        try {
            // If the proxy's result is not valid JSON, the error is logged and an empty string is
            // returned as the header value.
            JSONObject jsonObject = new JSONObject(result);

            builder.append(" MAC ");
            builder.append("id").append("=\"").append(jsonObject.optString("access_token")).append("\",");
            builder.append("nonce").append("=\"").append(jsonObject.optString("nonce")).append("\",");
            builder.append("mac").append("=\"").append(jsonObject.optString("mac")).append('"');
        } catch (JSONException e) {
            Logger.e(e);
        }
        return builder.toString();
    }

    /**
     * Dispatches on the parsed error code. Every failure inside a branch is logged, and the
     * response passed in (with its rebuilt body) is returned in that case.
     */
    private Response handleError(Client client, Error error, Response response, Request request) {
        switch (error.getCode()) {
            case AUTH_TOKEN_EXPIRED:
                String refreshToken = mUcProxy.getRefreshToken();
                try {
                    mUcProxy.refreshToken(refreshToken);
                    // The retry is executed once and its response is returned without being
                    // checked again.
                    response = client.execute(refreshAuthorization(request));
                } catch (AccountException | IOException e) {
                    Logger.e(e);
                }
                break;
            case AUTH_INVALID_TOKEN:
                // Logout happens only when an error interceptor exists and its onAuthInvalidToken
                // returns false. The response itself is returned unchanged.
                if (mErrorInterceptor != null && !mErrorInterceptor.onAuthInvalidToken()) {
                    // A zero-second timer observed on the Android main thread moves the page
                    // navigation onto that thread.
                    Observable.timer(0, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                {
                                }

                                @Override
                                public void call(Long aLong) {
                                    AppFactory.instance().goPage(AppContextUtils.getContext(),
                                            "cmp://com.nd.sdp.uc_component/logout");
                                }
                            }, new Action1<Throwable>() {
                                {
                                }

                                @Override
                                public void call(Throwable throwable) {
                                    Logger.e(throwable);
                                }
                            });
                }
                break;
            case AUTH_INVALID_TIMESTAMP:
                try {
                    // Syncing the server time first lets the re-signed MAC carry a corrected
                    // timestamp.
                    mUcProxy.updateServerTime();
                    response = client.execute(refreshAuthorization(request));
                } catch (AccountException | IOException e) {
                    Logger.e(e);
                }
                break;
            case NONCE_INVALID:
                try {
                    // Nothing is refreshed here; the request is only signed again and re-sent.
                    response = client.execute(refreshAuthorization(request));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case ELE_PROJECT_NOT_AVAILABLE:
                mUcProxy.postEvent(EVENT_PROJECT_NOT_AVAILABLE, error.getMessage());
                break;
            case MAF_CLIENT_NOT_MATCH:
            case ELE_APP_NEED_UPGRADE:
                mUcProxy.postEvent(EVENT_PROJECT_MUST_UPGRADE, error.getMessage());
                break;
            default:
                break;
        }
        return response;
    }

    /**
     * Removes the first Authorization header by index, then appends a freshly computed one.
     * Breaking right after the remove keeps the for-each iterator from advancing over the modified
     * list.
     */
    public Request refreshAuthorization(Request request){
        List<Header> headers = new ArrayList<>(request.getHeaders());
        int i = 0;
        for (Header header : headers) {
            if (header.getName().equals("Authorization")) {
                headers.remove(i);
                break;
            }
            i++;
        }
        //移除旧的 Authorization 头后重新添加
        headers.add(new Header("Authorization", getAuthHeader(request)));
        return new Request(request.getMethod(), request.getUrl(), headers, request.getBody());
    }
}
