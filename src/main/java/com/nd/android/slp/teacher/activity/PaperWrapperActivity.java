/*
 * Forwards to an activity class chosen at runtime. It sends a synchronous app-factory event with
 * type 0, starts the returned class with this activity's own intent, and then closes. Only the
 * first result's "activity_class" is used. If nothing answers, nothing is launched.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class PaperWrapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The fallback makes sure there is always an intent to re-target. When one exists, its
        // extras are passed on to the resolved activity.
        if (intent == null) {
            intent = new Intent();
        }

        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put("type", 0);
        MapScriptable[] results = AppFactory.instance().getIApfEvent().triggerEventSync(this, "event_slp_activity_class", mapScriptable);
        Class cls = null;
        if(results != null && results.length > 0) {
            cls = (Class) results[0].get("activity_class");
        }

        if (cls != null) {
            intent.setClass(this, cls);
            startActivity(intent);

        }

        // This activity finishes in every case, so it never stays on the back stack, even when no
        // class was resolved.
        finish();
    }
}
