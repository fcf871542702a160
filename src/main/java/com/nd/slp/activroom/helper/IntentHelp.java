/*
 * Opens the live classroom history screen from any given context through an explicit intent that
 * carries no extras.
 */
package com.nd.slp.activroom.helper;

import android.content.Context;
import android.content.Intent;

import com.nd.slp.activroom.SlpLiveClassroomHisActivity;

/***
 *  后台交互界面跳转 跳转类
 *
 */
public class IntentHelp {
    public IntentHelp() {
    }

    public static void toLiveClassroomHisActivity(Context context){
        Intent intent = new Intent(context, SlpLiveClassroomHisActivity.class);
        context.startActivity(intent);
    }
}
