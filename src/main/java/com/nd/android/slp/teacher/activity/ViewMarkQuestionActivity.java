/*
 * Redirects to the real marked-question screen. It asks the platform event
 * "event_slp_activity_class" with type 7 which activity class to open and starts that class with
 * the incoming intent, keeping its extras. Then it finishes itself whether or not a class was
 * found.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 查看标记题
 */

public class ViewMarkQuestionActivity extends Activity {

    public ViewMarkQuestionActivity() {
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A blank intent is used when none came in, so setClass always has a target.
        if(intent==null){
            intent = new Intent();
        }
        // 依据平台触发事件获得要跳转的Activity
        MapScriptable mapScriptable = new MapScriptable<String, Object>();
        mapScriptable.put("type", 7);
        MapScriptable[] results = AppFactory
                .instance().getIApfEvent()
                .triggerEventSync(this, "event_slp_activity_class", mapScriptable);
                Class<?> cls = null;
                // Only the first result's "activity_class" counts; with no answer nothing is
                // started.
                if (results != null && results.length > 0) {
                    cls = (Class<?>) results[0].get("activity_class");
                }
                if (cls != null) {
                    intent.setClass(this, cls);
                    startActivity(intent);
                }
        finish();
	}

}
