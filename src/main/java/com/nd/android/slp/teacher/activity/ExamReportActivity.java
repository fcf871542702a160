/*
 * Forwards to another activity with a type of 5 instead of displaying anything. It asks the
 * "event_slp_activity_class" event for an activity class and relaunches the received intent, with
 * its extras, against that class. It finishes itself whether or not a class was returned.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class ExamReportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent is replaced with an empty one, so the forward still happens, just
        // without extras.
        if(intent == null){
            intent = new Intent();
        }

        MapScriptable<String, Object> extra = new MapScriptable<>();
        extra.put("type", 5);
        MapScriptable[] results = AppFactory.instance().getIApfEvent().triggerEventSync(this, "event_slp_activity_class", extra);
        if (results != null && results.length > 0) {
            Class<?> clazz = (Class) results[0].get("activity_class");
            if (clazz != null) {
                intent.setClass(ExamReportActivity.this, clazz);
                startActivity(intent);
            }
        }
        // Finishing here removes this screen from the back stack, so Back skips past it.
        finish();
    }
}
