/*
 * Resolves and opens the screen for type 4 without ever showing itself. It triggers the
 * synchronous "event_slp_activity_class" event and takes "activity_class" from the first result.
 * It then forwards its own intent, extras included, to that class. It finishes immediately after,
 * whether or not anything started.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class ExamStudentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent == null){
            intent = new Intent();
        }

        MapScriptable<String, Object> extra = new MapScriptable<>();
        extra.put("type", 4);
        MapScriptable[] results = AppFactory.instance().getIApfEvent().triggerEventSync(this, "event_slp_activity_class", extra);
        // A null or empty result array means no handler answered; the activity then closes without
        // navigating anywhere.
        if (results != null && results.length > 0) {
            Class<?> clazz = (Class) results[0].get("activity_class");
            if (clazz != null) {
                intent.setClass(ExamStudentActivity.this, clazz);
                startActivity(intent);
            }
        }
        finish();
    }
}
