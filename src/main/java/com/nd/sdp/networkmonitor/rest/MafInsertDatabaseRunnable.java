/*
 * Turns one finished network request into a NetworkMonitorCell row and passes it to
 * NetMonitorCache.save. The constructor captures the request, the optional response or
 * ResourceException, and the start and finish times. doSave reads only those captured fields, plus
 * device and app details from AppUtils and the context, so nothing about the call is measured
 * again later. A null request makes doSave record nothing.
 */
package com.nd.sdp.networkmonitor.rest;

import android.content.Context;

import com.mars.smartbaseutils.utils.ListUtils;
import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.apm.utils.AppUtils;
import com.nd.sdp.networkmonitor.Utils;
import com.nd.sdp.networkmonitor.base.BaseInsertDatabaseRunnable;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class MafInsertDatabaseRunnable extends BaseInsertDatabaseRunnable {

    private NetworkRequest request;
    /**
     * Either the response or the exception may be null; doSave then falls back to status -999 and
     * no inbound size.
     */
    private HttpResponse response;
    private ResourceException exception;
    private long startMillis;
    private long finishMillis;
    private String mUid;

    public MafInsertDatabaseRunnable(Context context, String uid, NetworkRequest request, HttpResponse response, ResourceException exception, long startMillis, long finishMills) {
        super(context);
        this.request = request;
        this.response = response;
        this.exception = exception;
        this.startMillis = startMillis;
        this.finishMillis = finishMills;
        this.mUid = uid;
    }

    @Override
    protected void doSave(){
        if (request != null) {

            NetworkMonitorCell cell = new NetworkMonitorCell();
            cell.setSystem_version(AppUtils.getSystemVersion());
            cell.setApp_version(AppUtils.getAppVersionName(context));
            cell.setBuild_version(AppUtils.getAppVersion(context));
            cell.setUid(mUid);
            cell.setMethod(MafMethod.getString(request.getMethod()));
            // Elapsed is the gap between the two captured times, e.g. start 1200 and finish 1500
            // give 300, while startMillis alone becomes the timestamp below.
            cell.setElapsed(finishMillis - startMillis);
            cell.setNetwork_type(AppUtils.isWifi(context) ? "Wifi" : "Mobile");
            String[] temp = request.getUrl().split("[?]");


            // 获取域名
            cell.setHostname(Utils.getHost(request.getUrl()));
            // 请求参数
            if (request.getMethod() == 0) {    // GET
                cell.setParams((temp != null && temp.length > 1) ? temp[1] : "");
            } else if (request.getMethod() == 1) {  // POST
                cell.setParams(request.getOutput() != null ? request.getOutput().toString() : "");
            }

            long inFlow = 0;
            long outFlow = 0;
            if (request.getOutput() != null)
                outFlow = request.getOutput().length();
            if (response != null && response.getEntity() != null)
                inFlow = response.getEntity().getContentLength();
            long size = inFlow + outFlow;
            // An entity of unknown length reports -1, so with no request body the sum is -1 and is
            // clamped to 0; with a 10-character body it still counts as 9.
            if (size < 0) size = 0;
            cell.setSize(size);
            // 返回状态码，-999状态码为出现异常时的不正常返回。
            int statusCode = -999;
            // An exception takes priority over the response; if the exception carries no status,
            // or the response has no status line, the -999 default stays.
            if (exception != null) {
                // 网络出现异常的话， get ResourceException
                if (exception.getStatus() != null)
                    statusCode = exception.getStatus().getCode();
            } else if (response != null && response.getStatusLine() != null) {
                statusCode = response.getStatusLine().getStatusCode();
            }
            cell.setStatus_code(statusCode);
            cell.setTimestamp(startMillis);
            cell.setUrl(request.getUrl());
            List<Header> headers = request.getHeaders();
            if (!ListUtils.isEmpty(headers)) {
                JSONObject jsonHeaders = new JSONObject();
                for (Header header : headers
                        ) {
                    try {
                        // A repeated header name overwrites the earlier value, so only the last
                        // one is kept; a null or empty header list leaves the headers field unset.
                        jsonHeaders.put(header.getName(), header.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                cell.setHeaders(jsonHeaders.toString());
            }
            cell.setStack(Utils.convertExceptionStack(exception));

            NetMonitorCache.save(context, cell);
        }
    }
}
