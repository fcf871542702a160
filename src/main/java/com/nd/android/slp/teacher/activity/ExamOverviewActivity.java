/*
 * Acts as a pass-through screen that never shows its own UI. It fires the synchronous app-factory
 * event "event_slp_activity_class" with type 1 and reads "activity_class" from the first result.
 * It then re-targets its incoming intent, extras included, to that class and starts it. It
 * finishes in every case, even if nothing was launched.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class ExamOverviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent == null){
            intent = new Intent();
        }

        MapScriptable<String, Object> extra = new MapScriptable<>();
        extra.put("type", 1);
        MapScriptable[] results = AppFactory.instance().getIApfEvent().triggerEventSync(this, "event_slp_activity_class", extra);
        if (results != null && results.length > 0) {
            // Only the first result is consulted; any further handler results are ignored.
            Class<?> clazz = (Class) results[0].get("activity_class");
            if (clazz != null) {
                intent.setClass(ExamOverviewActivity.this, clazz);
                startActivity(intent);
            }
        }
        finish();
    }
}
