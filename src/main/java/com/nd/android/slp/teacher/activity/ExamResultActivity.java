/*
 * Redirects to the activity class returned for type 6 by the synchronous
 * "event_slp_activity_class" event. The original intent keeps its extras and is only re-targeted
 * to the new class. If the event yields no result, or a null class, the screen just closes. It
 * finishes after the lookup in all cases.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class ExamResultActivity extends Activity {
    private TextView mEmptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent == null){
            intent = new Intent();
        }

        MapScriptable<String, Object> extra = new MapScriptable<>();
        extra.put("type", 6);
        MapScriptable[] results = AppFactory.instance().getIApfEvent().triggerEventSync(this, "event_slp_activity_class", extra);
        if (results != null && results.length > 0) {
            // The cast is unchecked; a non-Class value stored under "activity_class" would throw
            // ClassCastException here.
            Class<?> clazz = (Class) results[0].get("activity_class");
            if (clazz != null) {
                intent.setClass(ExamResultActivity.this, clazz);
                startActivity(intent);
            }
        }
        finish();
    }
}
