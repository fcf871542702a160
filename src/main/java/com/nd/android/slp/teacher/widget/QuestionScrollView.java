/*
 * Shows one question inside a ScrollView: each render stops media playback, bundles the question
 * and optional mark info with the current mode, and asks QuestionDisplayFactory for a display
 * object chosen by question type. That object then draws into the QuestionContainView made in the
 * constructors. A mode change from setMode only shows after the next render.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.widget.new_question.IQuestionDisplay;
import com.nd.android.slp.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.android.slp.teacher.widget.new_question.QuestionContainView;
import com.nd.android.slp.teacher.widget.new_question.QuestionDisplayFactory;
import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;

/**
 * 单题显示界面
 */
public class QuestionScrollView extends ScrollView {
  private static final String TAG = "QuestionScrollView";

  /**
   * Passed as the current mode on every render. Changing it alone does not redraw.
   */
  private int mMode = 1;

  private Context mContext;

  private QuestionContainView mQuestionView;

  private QuestionInfo mQuestionInfo;

  private QuestionEleanMarkInfo mQuestionEleanMarkInfo;


  /**
   * Like the two-argument constructor, this one creates mQuestionView.
   */
  public QuestionScrollView(Context context) {
    super(context);
    mContext = context;
    mQuestionView = new QuestionContainView(mContext);
    addView(mQuestionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                        FrameLayout.LayoutParams.MATCH_PARENT));
  }


  public QuestionScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    mQuestionView = new QuestionContainView(mContext);
    addView(mQuestionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                        FrameLayout.LayoutParams.MATCH_PARENT));
  }

  /**
   * Renders without mark info, so the display receives null mark data.
   */
  public void render(QuestionInfo questionInfo) {
    render(questionInfo, null);
  }//end render(final QuestionInfo questionInfo)

  private void clearData() {
    mQuestionInfo = null;
    mQuestionEleanMarkInfo = null;
  }//end clearData()

  /**
   * A null question is ignored, and whatever was shown before stays on screen.
   */
  public void render(QuestionInfo questionInfo, QuestionEleanMarkInfo questionEleanMarkInfo) {
    if (questionInfo != null) {
      clearData();
      mQuestionInfo = questionInfo;
      mQuestionEleanMarkInfo = questionEleanMarkInfo;
      updateWidget();
    }
  }

  public void setMode(int mode) {
    mMode = mode;
  }


  private void updateWidget() {

    // Stops media left playing by the previous question before its view is replaced.
    MediaPlayHelper.getInstance().finish();

    // Marks the question as standalone rather than part of a complex question.
    QuestionAndMarkInfo questionAndMarkInfo = new QuestionAndMarkInfo().withCurrentMode(mMode)
                                                                       .withBelongComplex(false)
                                                                       .withQuestionInfo(mQuestionInfo)
                                                                       .withQuestionEleanMarkInfo(mQuestionEleanMarkInfo);
    IQuestionDisplay questionDisplay = QuestionDisplayFactory.instance()
                                                             .create(questionAndMarkInfo, mQuestionInfo.getQuestion_type());

    // The factory can return null. The container is then not redrawn and keeps its previous
    // content.
    if (questionDisplay != null) {
      questionDisplay.display(mQuestionView);
    }

  }//end updateWidget()

  /**
   * Both toggles need mQuestionView, which both constructors create.
   */
  public void showQuestionBody() {
    mQuestionView.setShowQuestionBody(true);
  }//end showQuestionBody()

  public void hideQuestionBody() {
    mQuestionView.setShowQuestionBody(false);
  }//end hideQuestionBody()

}
