/*
 * Redirects to the real error-prone-question student list. It asks the platform event
 * "event_slp_activity_class" with type 10 for the activity class and starts it with the incoming
 * intent, so its extras carry over. Then it finishes itself in every case.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 易错题学生列表集合
 */
public class WrongQuestionStudentListActivity extends Activity {

    public WrongQuestionStudentListActivity() {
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
        mapScriptable.put("type", 10);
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
