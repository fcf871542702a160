/*
 * React Native module, registered under the name CmpSupportModule, that lets script code check
 * whether an app-factory component exists, open a page URL and trigger a component event. A
 * component counts as existing when AppFactory returns a non-null component for its id.
 * triggerEvent uses that check to either fire the event with parsed query-string parameters or
 * optionally show a toast. canOverrideExistingModule returning true lets this module replace
 * another with the same name.
 */
package com.nd.sdp.android.ele.rncommon.react.cmp;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.frame.EleAppFactory;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class CmpSupportModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;
    private final String MODULE_NAME = "CmpSupportModule";

    public CmpSupportModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void componentExist(String cmpId, Callback callback) {
        // The callback receives a single boolean argument.
        boolean result = isComponentExist(cmpId);
        callback.invoke(result);
    }

    @ReactMethod
    public void goPage(String pageUrl,String toastTest){
        Activity currentActivity = getCurrentActivity();
        // With no foreground activity, the page is opened from the React application context
        // instead; both branches log the same message.
        if(currentActivity == null){
            Log.d( "CmpSupportModule","currentActivity-url:"+pageUrl);
            EleAppFactory.getInstance().goPage(mContext,pageUrl,toastTest);
        }else {
            Log.d( "CmpSupportModule","currentActivity-url:"+pageUrl);
            EleAppFactory.getInstance().goPage(currentActivity, pageUrl, toastTest);
        }
    }

    @ReactMethod
    public void triggerEvent(String cmpId,String key,String params,boolean isToastRemind,String toastText){
        // The event fires only when the component exists; otherwise nothing happens unless
        // isToastRemind is true.
        if(isComponentExist(cmpId)){
            AppFactory.instance().getIApfEvent().triggerEvent(mContext,key,getParams(params));
        }else if(isToastRemind){
            showToast(toastText);
        }
    }

    private boolean isComponentExist(String componentId) {
        ComponentBase component = AppFactory.instance().getComponent(componentId);
        if (component != null) {
            return true;
        }
        return false;
    }

    private MapScriptable getParams(String params){
        MapScriptable<String, String> mapScriptable = new MapScriptable<>();
        // Turns a query string such as "a=1&b=2" into {a:1, b:2}. Because split drops trailing
        // empty strings, "c=" yields one element and is skipped like a bare "c". "d=1=2" keeps
        // only "1", and a later duplicate key overwrites an earlier one.
        String[] queryStringSplit = params.split("&");
        for (String s : queryStringSplit) {
            String[] queryStringParam = s.split("=");
            if(queryStringParam.length>=2){
                mapScriptable.put(queryStringParam[0],queryStringParam[1]);
            }
        }
        return mapScriptable;
    }

    private void showToast(String toastTest){
        // A null or empty toast text falls back to the string resource for a missing component.
        if (TextUtils.isEmpty(toastTest)) {
            toastTest = mContext.getApplicationContext().getString(R.string.ele_rncommon_component_not_exist);
        }
        Toast.makeText(mContext.getApplicationContext(),toastTest, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }
}
