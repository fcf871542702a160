/*
 * Asks the app event system, synchronously, for the activity class to open, then sends the
 * incoming intent with its extras to that class. It finishes itself either way, so if no class
 * comes back the screen just closes.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * @brief 教学-总控-我的考试-结束 调起的活动，通过事件取得实际的活动类后转发原Intent并结束自身
 */
public class NewQuestionMarkActivity extends Activity {
	public NewQuestionMarkActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent srcIntent = getIntent();
		if (srcIntent == null) {
			srcIntent = new Intent();
		}

		MapScriptable option = new MapScriptable<>();
		option.put("type", 2); // 1：思维桌面，2：云桌面
		MapScriptable[] result = AppFactory.instance().getIApfEvent().triggerEventSync(NewQuestionMarkActivity.this, "event_slp_activity_class", option);
		Class<Activity> activityClass = null;
		if (result != null && result.length > 0) {
			// Only the first event response is read; any later responses are ignored.
			activityClass = (Class<Activity>) result[0].get("activity_class");
		}
		if (activityClass != null) {
			srcIntent.setClass(this, activityClass);
			startActivity(srcIntent);
		}
		// Runs after startActivity too, so this activity never stays on the back stack.
		finish();
	}

}
