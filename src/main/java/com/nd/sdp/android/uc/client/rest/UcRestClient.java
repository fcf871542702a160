/*
 * A Retrofit Client that sends each request through SimpleRestDao under a component name, falling
 * back to UcSupportClient when the DAO throws UnSupportException. A ResourceException is first
 * given to the client handler; if the handler does not throw, a response carrying the exception's
 * status and no body is returned. Creating any instance runs a one-time, process-wide setup that
 * adds products to the User-Agent from manifest meta-data. The handler and the support client are
 * created lazily on first use.
 */
package com.nd.sdp.android.uc.client.rest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.hy.android.commons.util.device.UserAgentUtils;
import com.nd.hy.android.hermes.frame.base.HermesLogger;
import com.nd.sdp.android.uc.client.UcClientHandler;
import com.nd.sdp.android.uc.client.UcClientHandlerImpl;
import com.nd.sdp.android.uc.client.UcSupportClient;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * 执行请求
 * 不支持新协议时，使用 getSupportClient() 方法返回的client执行请求
 */
public abstract class UcRestClient implements Client {

    /**
     * Guarded by the synchronized appendProducts; it is set before any work, so a failure part-way
     * still prevents a second attempt.
     */
    private static boolean sHasModifyUserAgent = false;

    private Client mSupportClient;
    private UcClientHandler mClientHandler;
    private String mComponentName;

    /**
     * @param componentName 组件名
     */
    public UcRestClient(@NonNull String componentName) {
        // Passed to dao.request with every request.
        mComponentName = componentName;
        // Every instance calls this, but only the first call in the process does any work.
        appendProducts();
    }

    /**
     * 向 user-agent 追加必要的产品信息，只执行一次
     */
    private static synchronized void appendProducts() {
        if (!sHasModifyUserAgent) {
            sHasModifyUserAgent = true;
            HermesLogger.D.print("UserAgent", "Start");
            Context ctx = AppContextUtils.getContext();

            /** 追加 E101 产品类型 */
            try {
                ApplicationInfo appInfo = getAppInfoForMetaData(ctx);
                // metaData is null when the manifest declares no meta-data, which skips this
                // block.
                String buildDate = appInfo.metaData == null ? null : appInfo.metaData.getString("build-date");
                if (!TextUtils.isEmpty(buildDate)) {
                    buildDate = buildDate.trim();
                    HermesLogger.D.print("UserAgent", "build-data:" + buildDate);
                    // buildDate 规定必须以D开头，其他为不合法
                    if (buildDate.startsWith("D")) {
                        //格式为 Product/product-version (comment)
                        StringBuilder commentSB = new StringBuilder();
                        commentSB.append("(")
                                .append(AppContextUtils.getContext().getPackageName())
                                .append(";")
                                .append("Android")
                                .append(Build.VERSION.RELEASE)
                                .append(")");
                        UserAgentUtils.putProduct(new UserAgentUtils
                                .Product("E101", buildDate.substring(1), commentSB.toString()));
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                HermesLogger.E.print(e);
            }


            /** 追加 E101 产品有关的扩展字符串 **/
            try {
                // The info is fetched again so that a NameNotFoundException here is independent of
                // the block above.
                ApplicationInfo appInfo = getAppInfoForMetaData(ctx);
                String appName = appInfo.metaData == null ? null : appInfo.metaData.getString("e101-ua-ext");
                if (!TextUtils.isEmpty(appName)) {
                    appName = appName.trim();
                    HermesLogger.D.print("UserAgent", "e101-ua-ext:" + appName);
                    // Uses the single-argument Product form with the trimmed meta-data value.
                    UserAgentUtils.putProduct(new UserAgentUtils.Product(appName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                HermesLogger.E.print(e);
            }

            HermesLogger.D.print("UserAgent", "End");
        }
    }

    private static ApplicationInfo getAppInfoForMetaData(Context ctx) throws PackageManager.NameNotFoundException {
        PackageManager pm = ctx.getPackageManager();
        // GET_META_DATA is required for appInfo.metaData to be populated.
        ApplicationInfo appInfo =
                pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        return appInfo;
    }

    @Override
    public Response execute(@NonNull Request request) throws IOException {
        // An empty first argument with the full request URL.
        SimpleRestDao dao = new SimpleRestDao("", request.getUrl());
        Response response;
        try {
            response = dao.request(request, mComponentName);
        } catch (ResourceException e) {
            // 业务异常
            getClientHandler().handleResourceException(this, request, e);
            // The handler throws IOException for unknown codes, which propagates out of execute;
            // otherwise the caller gets this status with empty headers and a null body.
            response = new Response(request.getUrl(), e.getStatus().getCode(),
                    e.getStatus().getDescription(), new ArrayList<>(), null);
        } catch (UnSupportException e) {
            // 不支持新协议，使用普通请求
            response = normalRequest(request);
        }
        return response;
    }

    /**
     * 不兼容新的maf新的网络请求协议的情况下，
     * 使用uc client执行请求
     */
    private Response normalRequest(Request request) throws IOException {
        // The raw result goes through checkResponse, which may swap it for the response of a
        // retried request.
        Response result = getSupportClient().execute(request);
        // check response body
        return getClientHandler().checkResponse(this, result, request);
    }

    /**
     * Synchronized lazy creation; the handler is the default implementation with the default proxy
     * and no interceptors.
     */
    private synchronized UcClientHandler getClientHandler () {
        if (mClientHandler == null) {
            mClientHandler = new UcClientHandlerImpl();
        }
        return mClientHandler;
    }

    private synchronized Client getSupportClient() {
        if (mSupportClient == null) {
            mSupportClient = new UcSupportClient();
        }
        return mSupportClient;
    }
}
