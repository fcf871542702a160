/*
 * Redirects to the real student-list screen. It asks the platform event "event_slp_activity_class"
 * with type 9 which activity class to use and starts that class with the incoming intent, so its
 * extras carry over. Then it finishes itself in every case.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 学生列表（通过平台事件跳转到实际页面）
 */
public class UtsStudentListActivity extends Activity {

    public UtsStudentListActivity() {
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
        mapScriptable.put("type", 9);
        MapScriptable[] results = AppFactory
                .instance().getIApfEvent()
                .triggerEventSync(this, "event_slp_activity_class", mapScriptable);
                Class<?> cls = null;
                // Only the first result's "activity_class" is used; with no answer nothing starts
                // and the screen just closes.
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
