package com.nd.sdp.courseware.exerciseweaver;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in (courseware exercise analysis, an H5 engine): shows the analysis data it is given as
 * text in the container.
 */
public class ExerciseWeaverContainer {
    private final TextView mView;

    public ExerciseWeaverContainer(Activity activity, ViewGroup container) {
        mView = new TextView(activity);
        container.addView(mView);
    }

    public void loadAnalysis(String json) {
        mView.setText(json);
    }

    public void pause() {
    }

    public void destroy() {
    }
}
