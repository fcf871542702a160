/*
 * Shows why this device cannot be used once the device limit is reached, and lets the user either
 * acknowledge it or go and unbind a device. onCreate starts an Rx chain that fetches the app's
 * device config on the network executor and maps it to an admin-contact string. It then shows one
 * of two non-cancelable dialogs on the main thread. A result from the security-center page is
 * stored under a lock in onActivityResult. The overridden finish() reports that stored result to
 * PageManager before closing, so every exit path reports through it.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.uc.PageManager;
import com.nd.sdp.uc.model.device.DeviceConfig;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.uc.auth2.Auth2Manager;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UcDeviceUpperLimitedActivity extends AppCompatActivity {

    private static final String TAG = "UcDeviceUpperLimitedActivity";
    /**
     * Request code passed to goPageForResult; onActivityResult acts only on results that carry
     * this same code.
     */
    private static final int REQUEST_CODE = 10;

    /**
     * Result reported by finish(). It stays 0 and null unless the security-center page returns
     * through onActivityResult, and it is written and read only while holding the activity's
     * monitor.
     */
    int mResultCode = 0;
    Intent mResultData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set; the only UI this activity shows is the dialog built once the
        // config arrives.
        getDeviceConfig();
    }

    private void getDeviceConfig(){
        // The callable and the map run on the network executor (subscribeOn), and the subscriber
        // runs on the main thread (observeOn), so the dialogs are built on the UI thread.
        Observable.fromCallable(new Callable<DeviceConfig>() {
            @Override
            public DeviceConfig call() throws Exception {
                // The "${sdp_app_id}" placeholder in the path is filled by bindArgument on the
                // next line before get() sends the request.
                ClientResource cr = new ClientResource(Auth2Manager.getInstance().getBaseUrl() + "auth2/device/sdp_app_ids/${sdp_app_id}/config");
                cr.bindArgument("sdp_app_id", Auth2Manager.getInstance().getAppId());
                return cr.get(DeviceConfig.class);
            }
        }).map(new Func1<DeviceConfig, String>() {
            @Override
            public String call(DeviceConfig deviceConfig) {
                String adminStr = "";
                // Only unbind type 0 builds an admin string; any other type returns "" and leads
                // to the self-unbind dialog. For example, nickname "N" and contact "C" give
                // "N(C)".
                if (deviceConfig.getUnbindType() == 0) {
                    try {
                        User user = UCManager.getInstance().getUserById(deviceConfig.getCreateUserId(), null);
                        adminStr = user.getNickName();
                    } catch (DaoException e) {
                        // If the user lookup fails, adminStr stays "" but the contact is still
                        // appended, giving "(C)". That result is non-empty, so the admin dialog is
                        // still chosen.
                        Logger.w(TAG, "getUserById:" + e.getMessage());
                    }
                    adminStr = adminStr
                            + "(" + deviceConfig.getAdminContact() + ")";
                }
                return adminStr;
            }
        }).subscribeOn(Schedulers.from(ExecutorsHelper.instance().getNetworkExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<String>() {
            @Override
            public void call(final String o) {
                // A non-empty string means an admin must unbind, so the message is the admin text
                // followed by the name and contact. An empty string offers the user the
                // self-unbind path.
                if(!TextUtils.isEmpty(o)){
                    String msg = getResources().getString(R.string.uc_component_device_upper_limited_admin_unbind);
                    msg += o;
                    // The dialog cannot be cancelled, so its single button is the only way out,
                    // and that button closes the activity.
                    AlertDialog aliasDialog = new AlertDialog.Builder(UcDeviceUpperLimitedActivity.this)
                            .setMessage(msg)
                            .setPositiveButton(R.string.uc_component_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .create();
                    aliasDialog.show();
                }else {
                    AlertDialog aliasDialog = new AlertDialog.Builder(UcDeviceUpperLimitedActivity.this)
                            .setMessage(R.string.uc_component_device_upper_limited_self_unbind)
                            .setPositiveButton(R.string.uc_component_go_to_unbind, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The activity stays open behind the security-center page; it
                                    // closes in onActivityResult when that page returns.
                                    UcDeviceUpperLimitedActivity.this.goSecurityCenterPage();
                                }
                            })
                            .setNegativeButton(R.string.uc_component_close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .create();
                    aliasDialog.show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any failure in the request or the mapping closes the activity at once, and
                // finish() reports the default result of 0 and null.
                finish();
            }
        });
    }

    private void goSecurityCenterPage() {
        // The page URL is the configured base plus a fixed path and app_id query. If
        // "ProtocolUpdateUrl" is unset, the URL starts at "/h5/securityCenter.html".
        String baseUrl = UcComponentUtils.getServiceProperty("ProtocolUpdateUrl", "");
        baseUrl = baseUrl  + "/h5/securityCenter.html" + "?app_id=" + UcComponentUtils.getCaptchaAppId();
        PageUri uri = new PageUri(baseUrl);
        // The listener supplies REQUEST_CODE and this activity as the context, so the page's
        // result comes back to onActivityResult here.
        AppFactory.instance().getIApfPage().goPageForResult(uri, new ICallBackListener() {
            @Override
            public int getRequestCode() {
                return REQUEST_CODE;
            }

            @Override
            public Activity getActivityContext() {
                return UcDeviceUpperLimitedActivity.this;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page-start event here is paired with the page-end event sent in onPause.
        UcComponentUtils.sentDataAnalyticsEvent(this, "onPageStart", this.getClass().getSimpleName());
        UcComponentUtils.sentDataAnalyticsEvent(this, "onresume", null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        UcComponentUtils.sentDataAnalyticsEvent(this, "onPageEnd", this.getClass().getSimpleName());
        UcComponentUtils.sentDataAnalyticsEvent(this, "onpause", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are ignored, and the activity stays open.
        if (requestCode == REQUEST_CODE){
            setPageResult(resultCode, data);
            finish();
        }
    }

    /**
     * Synchronized on the same monitor as the block in finish(), so finish() never sees a code and
     * data pair from two different results.
     */
    private final synchronized void setPageResult(int resultCode, final Intent data) {
        this.mResultCode = resultCode;
        this.mResultData = data;
    }

    @Override
    public void finish() {
        int resultCode;
        Intent data;
        synchronized (this) {
            resultCode = mResultCode;
            data = mResultData;
        }
        // PageManager receives the result keyed by this class's full name, and this must happen
        // before super.finish().
        PageManager.getInstance().onActivityResult(this.getClass().getName(), resultCode, data);
        super.finish();
    }
}
