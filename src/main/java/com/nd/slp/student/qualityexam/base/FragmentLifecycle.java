/*
 * Declares two callbacks, each handed an Activity, for pausing and resuming a fragment.
 */
package com.nd.slp.student.qualityexam.base;

import android.app.Activity;

public interface FragmentLifecycle {
    void onPauseFragment(Activity activity);

    void onResumeFragment(Activity activity);
}
