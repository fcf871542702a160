/*
 * Forwards the caller's intent to whichever activity class answers a synchronous app-factory query
 * for type 11, then closes. Only the first reply's "activity_class" counts. An empty or null reply
 * means no screen opens.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 通过事件获取推荐单元测试页并跳转
 */
public class RecommendUnittestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }

        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put("type",11);
        // triggerEventSync returns the replies directly, so the target is known before this method
        // continues.
        MapScriptable[] results = AppFactory.instance().getIApfEvent().triggerEventSync(this, "event_slp_activity_class", mapScriptable);
        Class cls = null;
        if(results != null && results.length > 0) {
            cls = (Class) results[0].get("activity_class");
        }

        if (cls != null) {
            // setClass keeps the intent's extras and points it at the resolved class, so the
            // target receives exactly what was sent here.
            intent.setClass(this, cls);
            startActivity(intent);

        }

        // finish runs on both paths, so going back from the target skips this forwarding screen.
        finish();
    }

}
