/*
 * Component registered with the app framework for voice evaluation. On init it passes its
 * translateServer property to AIConfig, and it serves a single page name, sample, which maps to
 * WebSampleActivity; SpeechLoaderProxy uses the two component ids to load engine configuration.
 */
package com.nd.pptshell.ai.speech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 口语评测组件
 *
 */
public class VoiceEvaluationComponent extends ComponentBase {

    public static final String KEY_CS_COMPONENT = "com.nd.sdp.component.voiceevaluation.lanvatia.voiceevaluation-lanvatia";
    public static final String KEY_XS_COMPONENT = "com.nd.sdp.component.voiceevaluation.singsound.voiceevaluation-singsound";

    private static final String PAGE_SAMPLE = "sample";
    private final static String TAG = VoiceEvaluationComponent.class.getSimpleName();

    @Override
    public void onInit() {
        Log.d(TAG, "onInit");
        // 汉字转拼音服务的地址；未配置时只做本地转换
        AIConfig.getInstance().setTranslateServer(getProperty("translateServer"));
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void afterInit() {
        Log.d(TAG, "afterInit");
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        // Any other page name yields null.
        if (PAGE_SAMPLE.equals(pageName)) {
            return new PageWrapper(WebSampleActivity.class.getName(), pageUri);
        }
        return null;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {

        String pageName = pageUri.getPageName();
        if (PAGE_SAMPLE.equals(pageName)) {
            Intent intent = new Intent(context, WebSampleActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * No page is returned for results, and the listener is never called.
     */
    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

}
