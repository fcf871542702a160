package com.nd.anroid.im.groupshare.ui.move.activity;

import android.app.Activity;

/**
 * Stand-in (maker's group share UI): the screen that moves entries to another folder; the group
 * share's screens are not in this app.
 */
public class GSMoveActivity extends Activity {
}
