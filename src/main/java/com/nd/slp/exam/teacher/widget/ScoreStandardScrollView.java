/*
 * Shows one question and its score standards in a vertical scroll view. Each constructor adds a
 * single QuestionContainView as the only child, and every render draws into it. render stores the
 * question and optional mark info, then updateWidget first finishes the shared MediaPlayHelper. It
 * next asks ScoreStandardDisplayFactory for a display that matches the question type and hands it
 * the display rule, sub-question index, score view list and change listener held in fields. The
 * setters only change those fields, so they must be called before render to have any effect. In
 * mode 0 a list of ScoreStandardView is handed to the display, and callers read it through
 * getScoreStandardViewList.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;
import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;
import com.nd.slp.exam.teacher.widget.new_scorestandard.BaseScoreStandardDisplay;
import com.nd.slp.exam.teacher.widget.new_scorestandard.BaseScoreStandardDisplay.EDisplayRule;
import com.nd.slp.exam.teacher.widget.new_scorestandard.ScoreStandardDisplayFactory;
import com.nd.slp.exam.teacher.widget.score.OnItemChangeListener;
import com.nd.slp.exam.teacher.widget.score.ScoreStandardView;
import com.nd.hy.android.ele.exam.media.helper.MediaPlayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单题显示界面
 */
public class ScoreStandardScrollView extends ScrollView {
  private static final String TAG = "ScoreStandardScrollView";

  /**
   * Mode 0 is edit mode; only that mode creates the list of score views.
   */
  private int mDisplayMode = 1;

  private Context mContext;

  /**
   * The only child of this scroll view. It is created once per instance and reused by every
   * render.
   */
  private QuestionContainView mScoreStandardView;

  private QuestionInfo mQuestionInfo;

  private QuestionEleanMarkInfo mQuestionEleanMarkInfo;
  /**
   * Taken from getSubs() of the mark info. It is null whenever render was given no mark info.
   */
  private List<QuestionMarkItemInfo> mMarkItemList;
  /**
   * displaySingle() and displayAll() only set fields and take effect on the next render().
   * mSubIndex is passed even under All.
   */
  private EDisplayRule mScoreDisplayRule = EDisplayRule.All; //渲染分数显示模式
  private int mSubIndex;//渲染哪一小问的分数

  /**
   * Stays null until a render runs in mode 0, so in other modes the display receives null.
   */
  private List<ScoreStandardView> mScoreStandardViewList;
  /**
   * Passed on to each display in updateWidget.
   */
  private OnItemChangeListener mItemChangeListener;

  public ScoreStandardScrollView(Context context) {
    super(context);
    mContext = context;
    mScoreStandardView = new QuestionContainView(mContext);
    addView(mScoreStandardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
  }


  /**
   * Like the single-argument constructor, this creates the container that render() draws into.
   */
  public ScoreStandardScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    mScoreStandardView = new QuestionContainView(mContext);
    addView(mScoreStandardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
  }

  /**
   * Renders without mark info, so mQuestionEleanMarkInfo and mMarkItemList both end up null.
   */
  public void render(QuestionInfo questionInfo) {
    render(questionInfo, null);
  }//end render(final QuestionInfo questionInfo)

  private void clearData() {
    mQuestionInfo = null;
    mQuestionEleanMarkInfo = null;
    mMarkItemList = null;
  }//end clearData()

  /**
   * A null question is ignored and the previous content stays.
   */
  public void render(QuestionInfo questionInfo, QuestionEleanMarkInfo questionEleanMarkInfo) {
    if (questionInfo != null) {
      // Clearing first keeps a mark item list from an earlier render from surviving when this call
      // brings no mark info.
      clearData();
      mQuestionInfo = questionInfo;
      mQuestionEleanMarkInfo = questionEleanMarkInfo;
      if (questionEleanMarkInfo != null) {
        mMarkItemList = questionEleanMarkInfo.getSubs();
      }//end if

      updateWidget();
    }
  }//end render()


  /**
   * 设置显示模式
   *
   * @param mode
   */
  public void setDisplayMode(int mode) {
    mDisplayMode = mode;
  }//end setDisplayMode()

  public void displaySingle(int subIndex) {
    mScoreDisplayRule = EDisplayRule.Single;
    mSubIndex = subIndex;
  }//end displaySingle()

  public void displayAll() {
    mScoreDisplayRule = EDisplayRule.All;
  }//end displayAll()


  /**
   * Needs mQuestionInfo to be non-null. This always holds because only render calls it, and render
   * does so after its null check.
   */
  private void updateWidget() {

    MediaPlayHelper.getInstance().finish();

    // Cleared in place rather than replaced, so a list already returned by
    // getScoreStandardViewList() sees the reset.
    if (mScoreStandardViewList != null) {
      mScoreStandardViewList.clear();
    }//end if

    // Bundles the current mode and both pieces of question data into the object the factory builds
    // its display from.
    QuestionAndMarkInfo questionAndMarkInfo = new QuestionAndMarkInfo().withCurrentMode(mDisplayMode)
                                                                        .withBelongComplex(false)
                                                                        .withQuestionInfo(mQuestionInfo)
                                                                        .withQuestionEleanMarkInfo(mQuestionEleanMarkInfo);

    // The question type picks the display. A null result skips drawing and the scroll, so the
    // container keeps whatever it showed before.
    BaseScoreStandardDisplay scoreStandardDisplay = ScoreStandardDisplayFactory.instance()
                                                                               .create(questionAndMarkInfo,
                                                                                      mQuestionInfo.getQuestion_type());

    if (scoreStandardDisplay != null) {
      // 编辑模式下收集评分视图
      if (mDisplayMode == 0 && mScoreStandardViewList == null) {
        // Created only once and then kept. If the mode later changes away from 0, the same list,
        // cleared above, is still handed to the display.
        mScoreStandardViewList = new ArrayList<>();
      }//end if

      scoreStandardDisplay.setDisplayRule(mScoreDisplayRule);
      scoreStandardDisplay.setSubQuestionIndex(mSubIndex);
      scoreStandardDisplay.setScoreStandardViewList(mScoreStandardViewList);
      scoreStandardDisplay.setItemChangeListener(mItemChangeListener);
      // Draws into the single container created by the constructor.
      scoreStandardDisplay.display(mScoreStandardView);

      // Posted with a 100 ms delay so the scroll to the top runs after this call returns and the
      // new content can lay out.
      postDelayed(new Runnable() {
        {
        }

        @Override
        public void run() {
          // Scrolls to the top, so each newly rendered question starts at its beginning.
          smoothScrollTo(0, 0);
        }
      }, 100);

    }

  }//end updateWidget()


  /**
   * Null until an edit-mode render. The same instance is reused across renders.
   */
  public List<ScoreStandardView> getScoreStandardViewList() {
    return mScoreStandardViewList;
  }//end getScoreStandardViewList()

  /**
   * Read during render(), so set it before calling render().
   */
  public void setOnscoreChangeListener(OnItemChangeListener listener) {
    mItemChangeListener = listener;
  }

}
