/*
 * On creation it asks the app event bus for the activity class registered for type 8. It restarts
 * the incoming intent, extras included, against that class. It then always finishes itself, found
 * or not.
 */
package com.nd.android.slp.teacher.module.mark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 批注 activity
 * Forwards the intent to the activity class returned by the "event_slp_activity_class" event.
 */
public class MarkCommentActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        // A missing intent is replaced with an empty one, so setClass and startActivity still have
        // an object to work on.
        if (it == null) {
            it = new Intent();
        }
        MapScriptable param = new MapScriptable();
        param.put("type", 8);
        MapScriptable[] ret = AppFactory.instance()
                .getIApfEvent()
                .triggerEventSync(this, "event_slp_activity_class", param);

        Class<?> cls = null;
        // Only the first result is read; a null or empty result leaves cls null, so nothing is
        // started.
        if (ret != null && ret.length > 0) {
            cls = (Class<?>) ret[0].get("activity_class");
        }

        if (cls != null) {
            it.setClass(this, cls);
            startActivity(it);
        }

        // Runs on every path, so this activity never stays on screen.
        finish();
    }
}
