/*
 * Hosts a QuestionContainView inside a vertical scroll container and fills it with a question.
 * render() stores the question and optional marking info. updateWidget() then stops any playing
 * media, packs both with the current mode into a QuestionAndMarkInfo, and lets
 * QuestionDisplayFactory pick a display by question type that draws into the container. setMode()
 * only takes effect on the next render(), and onDestroy() forwards to the last display created.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.widget.new_question.IQuestionDisplay;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;
import com.nd.slp.exam.teacher.widget.new_question.QuestionDisplayFactory;

/**
 * QuestionScrollView. 可滚动的 QuestionView
 *
 */

public class QuestionScrollView extends ScrollView {

    private static final String TAG = "QuestionScrollView";

    private Context mContext;
    private QuestionContainView mQuestionView;
    /**
     * Passed as the current mode on every render; changing it does not redraw what is already
     * shown.
     */
    private int mMode = 1;
    private IQuestionDisplay mQuestionDisplay;

    // --------试题容器Eleans---------
    private QuestionInfo mQuestionInfo;

    private QuestionEleanMarkInfo mQuestionEleanMarkInfo;

    /**
     * Both constructors create the container that render(), showQuestionBody()
     * and hideQuestionBody() use.
     */
    public QuestionScrollView(Context context) {
        super(context);
        mContext = context;

        mQuestionView = new QuestionContainView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mQuestionView, params);
    }

    public QuestionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mQuestionView = new QuestionContainView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mQuestionView, params);
    }

    public void render(QuestionInfo questionInfo) {
        // Renders without marking info.
        render(questionInfo, null);
    }

    private void clearData() {
        mQuestionInfo = null;
        mQuestionEleanMarkInfo = null;
    }

    public void render(QuestionInfo questionInfo, QuestionEleanMarkInfo questionEleanMarkInfo) {
        // A null question is ignored and leaves the previous content and data in place.
        if (questionInfo == null) {
            return;
        }
        clearData();
        mQuestionInfo = questionInfo;

        mQuestionEleanMarkInfo = questionEleanMarkInfo;

        updateWidget();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * Stops audio still playing from the question shown before, then builds the new display.
     */
    private void updateWidget() {

        // 停止正在播放的声音
        MediaPlayHelper.getInstance().finish();

        // The question is always built as standalone rather than as part of a complex question.
        QuestionAndMarkInfo questionAndMarkInfo = new QuestionAndMarkInfo().withCurrentMode(mMode)
                .withBelongComplex(false)
                .withQuestionInfo(mQuestionInfo)
                .withQuestionEleanMarkInfo(mQuestionEleanMarkInfo);

        mQuestionDisplay = QuestionDisplayFactory.instance().create(questionAndMarkInfo, mQuestionInfo.getQuestion_type());
        // If the factory returns null for a type, the container is left as it was, but
        // mQuestionDisplay becomes null, so onDestroy() then does nothing.
        if (mQuestionDisplay != null) {
            mQuestionDisplay.display(mQuestionView);
        }
    }

    public void showQuestionBody() {
        mQuestionView.setShowQuestionBody(true);
    }

    public void hideQuestionBody() {
        mQuestionView.setShowQuestionBody(false);
    }

    public void onDestroy() {
        if (mQuestionDisplay != null) {
            mQuestionDisplay.onDestroy();
        }
    }
}
