/*
 * Runs the screen where a teacher marks one question across many students' answers, under the
 * presenter, which calls back into the view methods such as switchQuestion, switchStudent and
 * updateSwitchQuestionButton. The upper pager holds one answer page per student for the current
 * question, and the lower pager holds the scoring pages for that answer. A user swipe or a pick
 * from the student popup posts "mark_activity_on_pause" so the current marks are cached, then asks
 * the presenter to go to that student. Page moves made by the code detach that listener first, so
 * they neither save nor navigate a second time. The title opens the marked/unmarked student popup,
 * and the right button moves to the next question or finishes marking.
 */
package com.nd.slp.exam.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.adapter.ScoreViewPagerAdapter;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.entity.CollectionItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.fragment.NewQuestionAnswerFragment;
import com.nd.slp.exam.teacher.intf.IQuestionDisplayUpdate;
import com.nd.slp.exam.teacher.intf.IScoreStandardOperate;
import com.nd.slp.exam.teacher.intf.OnGlobalRepeatClickListener;
import com.nd.slp.exam.teacher.intf.StandardScoreSizeChangeTouchListener;
import com.nd.slp.exam.teacher.presenter.NewQuestionMarkPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.INewQuestionMarkView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;
import com.nd.slp.exam.teacher.widget.MarkStudentsPopupView;
import com.nd.slp.exam.teacher.widget.dialog.CommonConfirmDialog;
import com.nd.slp.exam.teacher.widget.dialog.CompleteMarkTipDialog;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;
import com.nd.slp.exam.teacher.widget.score.OnItemChangeListener;
import com.nd.slp.exam.teacher.widget.score.bean.MarkRemarkSubItem;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Description : 批阅答题界面
 */
public class NewQuestionMarkActivity extends BasePActivity<INewQuestionMarkView,
        NewQuestionMarkPresenter> implements INewQuestionMarkView, OnItemChangeListener {

    /**
     * Request code for the comment screen; onActivityResult matches it to pass the returned
     * comment to the presenter.
     */
    public static final int REQUEST_CODE_COMMENT = 11;

    private RelativeLayout  mRlytScore;            // 评分区域
    private Button          mBtnStandardAnswer;    // 标准答案
    private Button          mBtnTypicalFault;      // 典型错误
    private Button          mBtnComment;           // 评语
    private TextView        mTvQuestionIndex;      // 题目索引
    private CheckBox        mCbQuestionBody;       // 题目题干
    private TextView        mTvTitle;              // 标题
    private TextView        mTvScorePageIndex;     // 评分区域，页索引
    private ViewPager       mVpQuestion;           // 题目内容
    private ViewPager       mVpScore;              // 评分内容（包括评分表和评语）
    /** 已批阅/未批阅学生列表 */
    private MarkStudentsPopupView mMarkStudentPw;

    /**
     * Both adapters are created once in initComponent; new question or student data is pushed into
     * them later rather than replacing them.
     */
    private QuestionViewPagerAdapter mQuestionPagerAdapter;
    private ScoreViewPagerAdapter    mScorePagerAdapter;

    /** 题目切换页码变化 */
    private ViewPager.OnPageChangeListener mQuestionPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // This runs for user swipes and for picks in the student popup; presenter-driven moves
            // go through setCurrentPageWithoutChangeListener and never reach it. The save event is
            // posted before gotoStudent so the outgoing student's marks are cached before the
            // presenter moves on.
            LogUtil.d(TAG, "question onPageSelected position=" + position);
            // 页面即将切换时，需要保存当前学生（及题目）的评分结果
            EventBus.postEvent("mark_activity_on_pause");
            // 切换到指定位置
            mPresenter.gotoStudent(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /** 点击事件集 */
    private OnGlobalRepeatClickListener clickListener = new OnGlobalRepeatClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Standard answer and typical fault share one branch; the tag set in initComponent
            // ("standard_answer" or "typical_fault") tells the presenter which collection was
            // clicked.
            if (v == mTvTitle) {
                mPresenter.clickTitle();
            } else if (v.getId() == R.id.btn_standard_answer || v.getId() == R.id.btn_typical_fault) {
                String type = (String) v.getTag();
                mPresenter.clickCollect(type);
            } else if (v == mBtnComment) {
                //增加跳转写评语页面
                mPresenter.addOrEditComment();
            }
        }
    };

    /**
     * A checked box means the question body is hidden, so the adapter receives the inverse and
     * forwards it to every live answer fragment.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LogUtil.e(TAG, "onCheckedChanged isChecked=" + isChecked);
            // 选中时，隐藏题干
            mQuestionPagerAdapter.setQuestionBodyShow(!isChecked);
        }
    };


    /**
     * 评语代码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The comment is taken only for request code 11 with result code exactly 200 and non-null
        // data; any other result, including a cancelled screen, leaves the comment cache
        // untouched.
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == 200 && data != null) {
            String comment = data.getStringExtra("KEY_RETURN_COMMENT");
            // 增加评语
            mPresenter.updateCommentCache(comment);
        }
    }

    @Override
    protected NewQuestionMarkPresenter createPresenter() {
        return new NewQuestionMarkPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_new_question_mark);
        // Views and adapters must exist before the presenter is initialised, because its callbacks
        // such as switchQuestion use them at once.
        initComponent();
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the presenter; the default handling that would close the
        // screen is not called here.
        mPresenter.back();
    }

    @Override
    public void switchTitleRightDrawable(boolean expandItem) {
        // The up arrow marks the student popup as open, the down arrow as closed.
        if (expandItem) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getResources().getDrawable(R.drawable.slp_te_ic_arrow_up_white), null);
        } else {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getResources().getDrawable(R.drawable.slp_te_ic_arrow_down_white), null);
        }
    }

    /**
     * 更新评分区域页索引
     *
     * @param curIndex 当前索引
     */
    private void updateScorePageIndex(int curIndex) {
        // The index is shown 1-based; on the first of three pages, curIndex 0 gives the arguments
        // 1 and 3. The formatted string is parsed as HTML before display.
        String pageIndexFormat = getString(R.string.slp_te_splice_score_page_index,
                (curIndex + 1), mScorePagerAdapter.getCount());
        mTvScorePageIndex.setText(Html.fromHtml(pageIndexFormat));
    }

    private void initComponent() {
        mTvTitle = getTitleTextView();
        if (NetWorkUtil.checkNetWork(false)) {
            // The down arrow is added only when the network check passes; otherwise the title
            // starts without an arrow.
            switchTitleRightDrawable(false);
        }
        mTvTitle.setOnClickListener(clickListener);
        mRlytScore = (RelativeLayout) findViewById(R.id.rlyt_score);
        mTvQuestionIndex = (TextView) findViewById(R.id.tv_question_index);
        mCbQuestionBody = (CheckBox) findViewById(R.id.cb_question_body);

        RelativeLayout rlytScoreTitlebar = (RelativeLayout) findViewById(R.id.rlyt_scorestandard_titlebar);
        // The page index and the three buttons are looked up inside the score title bar, not the
        // whole layout.
        mTvScorePageIndex = (TextView) rlytScoreTitlebar.findViewById(R.id.tv_score_standard_index);
        mBtnStandardAnswer = (Button) rlytScoreTitlebar.findViewById(R.id.btn_standard_answer);
        mBtnTypicalFault = (Button) rlytScoreTitlebar.findViewById(R.id.btn_typical_fault);
        mBtnComment = (Button) rlytScoreTitlebar.findViewById(R.id.btn_comment);

        mBtnStandardAnswer.setTag("standard_answer");
        mBtnTypicalFault.setTag("typical_fault");
        mBtnStandardAnswer.setOnClickListener(clickListener);
        mBtnTypicalFault.setOnClickListener(clickListener);
        mBtnComment.setOnClickListener(clickListener);

        mVpQuestion = (ViewPager) findViewById(R.id.vp_question);
        mVpScore = (ViewPager) mRlytScore.findViewById(R.id.vp_score);

        // 评分区域高度
        View vSlider = mRlytScore.findViewById(R.id.v_slider);
        // Dragging the slider resizes the score area between this maximum and a minimum equal to
        // the slider height plus the title bar height, so the title bar stays reachable when
        // collapsed.
        int rlytScoreMaxHeight = getResources().getDimensionPixelOffset(R.dimen.slp_score_standard_area_max_height);
        int rlytScoreMinHeight = getResources().getDimensionPixelOffset(R.dimen.slp_scorestandard_slider_height) + getResources().getDimensionPixelOffset(R.dimen.slp_scorestandard_titlebar_height);
        vSlider.setOnTouchListener(new StandardScoreSizeChangeTouchListener(mRlytScore, rlytScoreMaxHeight, rlytScoreMinHeight));
        // The starting body visibility is the inverse of the checkbox, matching the rule in
        // onCheckedChangeListener.
        mQuestionPagerAdapter = new QuestionViewPagerAdapter(getSupportFragmentManager(), !mCbQuestionBody.isChecked());
        mScorePagerAdapter = new ScoreViewPagerAdapter(getSupportFragmentManager(), 0);
        mVpQuestion.addOnPageChangeListener(mQuestionPageChangeListener);
        mVpScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateScorePageIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The question adapter has no list yet, so it reports zero pages until switchQuestion
        // supplies data.
        mVpQuestion.setAdapter(mQuestionPagerAdapter);
        // 所有评分界面都应加载，需要保存其内容
        mVpScore.setOffscreenPageLimit(Integer.MAX_VALUE);
        mVpScore.setAdapter(mScorePagerAdapter);
        // Attached last because the listener uses mQuestionPagerAdapter, which is only assigned
        // above.
        mCbQuestionBody.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 显示评语按钮
     */
    @Override
    public void showCommentBtn(int textId) {
        // Only this text id gets the grey normal style; any other text id gets the orange
        // highlighted style. The button is made visible in both cases.
        if (R.string.slp_te_mark_comment_btn_text1 == textId) {
            mBtnComment.setTextColor(0xFF999999);
            mBtnComment.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);
        } else {
            mBtnComment.setTextColor(0xFFFFAB37);
            mBtnComment.setBackgroundResource(R.drawable.slp_te_shape_bg_btn_mark_comment);
        }

        mBtnComment.setText(textId);
        mBtnComment.setVisibility(Button.VISIBLE);
    }

    @Override
    protected void onLeftFuncButtonClick() {
        mPresenter.prevQuestion();
    }

    @Override
    protected void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onRightButtonClick() {
        // The button's role is read back from the text that updateSwitchQuestionButton last set on
        // it.
        if (getRightButton().getText().toString().equals(getString(R.string.slp_te_complete_mark))) {
            mPresenter.clikcCompleteMark();
        } else {
            mPresenter.nextQuestion();
        }
    }

    /**
     * The listener is removed around setCurrentItem so a presenter-driven move neither posts the
     * save event nor calls gotoStudent again. Nothing happens when the pager is already on the
     * index.
     */
    private void setCurrentPageWithoutChangeListener(int index) {
        if (mVpQuestion.getCurrentItem() != index) {
            mVpQuestion.removeOnPageChangeListener(mQuestionPageChangeListener);
            mVpQuestion.setCurrentItem(index);
            mVpQuestion.addOnPageChangeListener(mQuestionPageChangeListener);
        }
    }

    @Override
    public void switchQuestion(QuestionInfo questionInfo, int questionIndexFromAll,
                               String stuUid, int stuIndex, List<QuestionEleanMarkInfo> stuQuestionMarkInfos) {
        LogUtil.d(TAG, "switchQuestion curPage=" + mVpQuestion.getCurrentItem());
        // The count comes from the incoming list, before the adapter holds it.
        int newQuestionPageCount = mQuestionPagerAdapter.getCount(stuQuestionMarkInfos);
        // 超出索引时，先切换至指定位置
        if (mVpQuestion.getCurrentItem() > newQuestionPageCount - 1) {
            setCurrentPageWithoutChangeListener(stuIndex);
            mQuestionPagerAdapter.notifyDataSetChanged(questionInfo, stuQuestionMarkInfos);
        } else {
            mQuestionPagerAdapter.notifyDataSetChanged(questionInfo, stuQuestionMarkInfos);
            setCurrentPageWithoutChangeListener(stuIndex);
        }
        // Mark info is null here; switchStudent later fills the score pages with the student's
        // actual marks through updateData.
        mScorePagerAdapter.notifyDataSetChanged(questionInfo, null);
        updateScorePageIndex(mVpScore.getCurrentItem());
        // The page index is shown only for complex questions, whose scoring standard spans several
        // pages.
        if (QuestionUtils.isComplexQuestion(questionInfo.getQuestion_type())) {
            //复合题的评分标准分页
            mTvScorePageIndex.setVisibility(View.VISIBLE);
        } else {
            //其他单小题的评分区域不分页
            mTvScorePageIndex.setVisibility(View.GONE);
        }

        // 切换到指定位置
        mPresenter.gotoStudent(stuIndex, false);

        // The question index is shown 1-based.
        mTvQuestionIndex.setText(getString(R.string.slp_te_splice_question_index, questionIndexFromAll + 1));
    }

    @Override
    public void switchStudent(QuestionInfo questionInfo, String stuUid,
                              QuestionEleanMarkInfo questionMarkInfo, boolean isRandomMark) {
        LogUtil.e(TAG, "switchStudent questionInfo.qid=" + questionInfo.getId());
        // Term and unit tests always take the random-mark title path, whatever isRandomMark says.
        if (mPresenter.isTermOrUnitTest()) {
            // 期中或单元测试时
            revertTitle(true, stuUid);
        } else {
            revertTitle(isRandomMark, stuUid);
        }

        // With no mark info the score defaults to 0; changeScore only logs it.
        float score = 0.0f;
        if (questionMarkInfo != null) {
            score = questionMarkInfo.getScore();
        }
        // The score pager is moved back to its first page before new data arrives, so each student
        // starts on the first scoring page.
        changeScore(score);
        // 切换至评分第一页
        mVpScore.setCurrentItem(0);
        mScorePagerAdapter.updateData(questionInfo, questionMarkInfo);
    }

    @Override
    public void updateSwitchQuestionButton(int studentIndex, int studentTotal, int questionIndex, int questionTotal) {
        // Example: student index 4 of 5 on question index 2 of 3 gives "complete mark" plus a
        // toast; student 4 of 5 on question 0 of 3 gives "next question"; any earlier student
        // hides the button.
        if ((studentIndex == studentTotal - 1) && (questionIndex != questionTotal - 1)) {
            showRightTextButton(getString(R.string.slp_te_next_question));
        } else if ((studentIndex == studentTotal - 1) && (questionIndex == questionTotal - 1)) {
            showRightTextButton(getString(R.string.slp_te_complete_mark));
            ToastManager.getInstance().showToast(getViewActivity(), R.string.slp_te_mark_last_question);
        } else {
            hideRightButton();
        }
    }

    @Override
    public void initCollectionInfo(CollectionItemInfo collectionItemInfo) {
        // 收藏标准答案和典型错误
        if (collectionItemInfo == null) {
            // 标准答案
            mBtnStandardAnswer.setTextColor(getResources().getColor(R.color.slp_color_999999));
            mBtnStandardAnswer.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);

            // 典型错误
            mBtnTypicalFault.setTextColor(getResources().getColor(R.color.slp_color_999999));
            mBtnTypicalFault.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);
        } else {
            if (collectionItemInfo.getType().equals("standard_answer")) {
                // 标准答案
                mBtnStandardAnswer.setTextColor(getResources().getColor(R.color.slp_color_40d0ad));
                mBtnStandardAnswer.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_standard_answer);

                // 典型错误
                mBtnTypicalFault.setTextColor(getResources().getColor(R.color.slp_color_999999));
                mBtnTypicalFault.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);
            } else {
                // 标准答案
                mBtnStandardAnswer.setTextColor(getResources().getColor(R.color.slp_color_999999));
                mBtnStandardAnswer.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_normal);

                // 典型错误
                mBtnTypicalFault.setTextColor(getResources().getColor(R.color.slp_color_ff6666));
                mBtnTypicalFault.setBackgroundResource(R.drawable.slp_te_shape_bg_collect_typical_fault);
            }
        }
    }

    @Override
    public void initCollectButtonEnable(boolean enable) {
        // 设置收藏按钮是否可用
        mBtnStandardAnswer.setClickable(enable);
        mBtnTypicalFault.setClickable(enable);
    }

    @Override
    public void completeMark() {
        getViewActivity().finish();
    }

    @Override
    public void changeScore(float score) {
        // Nothing is shown on screen; the score is only formatted and logged.
        LogUtil.i(TAG, "changeScore " + CommonBiz.getScoreFormat(score) + "分");
    }

    @Override
    public void changeIndex(int studentIndex, int questionIndex) {
        // do nothing
    }

    @Override
    public void initTotal(int totalStudent, int totalQuestion) {
        // do nothing
    }

    @Override
    public SparseArray<WeakReference<IScoreStandardOperate>> getScoreStandardOperates() {
        // Gives the presenter the score adapter's map of scoring pages, so it can read or set
        // marks on them.
        return mScorePagerAdapter.getScoreStandardOperates();
    }

    @Override
    public void showMarkStudentList(List<QuestionEleanMarkInfo> markedStudentDatas,
                                    List<QuestionEleanMarkInfo> unmarkStudentDatas,
                                    boolean isRandowMark, Map<String, String> randomMarkStudentNameMap,
                                    long curMarkStudentUid, final int questionIndexFromAll) {
        // 显示已批|未批阅学生列表
        if (EmptyUtil.isEmpty(markedStudentDatas) && EmptyUtil.isEmpty(unmarkStudentDatas)) {
            mTvTitle.setText("");
        } else {
            // The popup is created once and reused; its item listener is set only at creation.
            if (mMarkStudentPw == null) {
                mMarkStudentPw = new MarkStudentsPopupView(getViewActivity());
                mMarkStudentPw.setOnItemClickListener(new MarkStudentsPopupView.OnItemClickListener() {
                    @Override
                    public void onClick(MarkStudentsPopupView view, QuestionEleanMarkInfo questionEleanMarkInfo) {
                        // 切换到指定位置
                        mVpQuestion.setCurrentItem(mPresenter.getStudentIndex(String.valueOf(questionEleanMarkInfo.getUser_id())));
                        mMarkStudentPw.dismiss();
                    }
                });
            }
            mMarkStudentPw.setData(markedStudentDatas, unmarkStudentDatas, isRandowMark,
                    randomMarkStudentNameMap, curMarkStudentUid);
            // When the arrow animation ends, an open popup shows the 1-based question index and
            // the up arrow in the title, and a closed one lets the presenter restore the title.
            mMarkStudentPw.showAsDropDown(getTitlebar(), mTvTitle, new MarkStudentsPopupView.ReverseCallBack() {
                @Override
                public void onReverseEnd(View rotateView, boolean isShowing) {
                    if (rotateView != null && rotateView instanceof TextView) {
                        if (isShowing) {
                            mTvTitle.setText(getString(R.string.slp_te_splice_mark_question_index,
                                    questionIndexFromAll + 1));
                            switchTitleRightDrawable(true);
                        } else {
                            mPresenter.dismissStudentListPopupWindow();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void revertTitle(boolean isRandomMark, String curMarkUid) {
        // Random marking shows an identifier from the presenter instead of a name, with "unknown"
        // when none is found.
        if (isRandomMark) {
            // 随机批阅，显示识别号
            String name = mPresenter.getRandomMarkStudentIndex(curMarkUid);
            if (name == null) {
                name = "unknown";
            }
            mTvTitle.setText(name);
        } else {
            // The title is cleared first so the previous student's name does not stay while
            // CommonBiz fills in the new one.
            mTvTitle.setText("");
            CommonBiz.displayUserName(getViewActivity(), curMarkUid, mTvTitle);
        }
        switchTitleRightDrawable(false);
    }

    @Override
    public void confirmToMarkQuestion(final String questionId, final String userId) {
        // Only OK navigates to the given question and user; cancel leaves the current position as
        // it is.
        final CompleteMarkTipDialog completeMarkTipDialog = new CompleteMarkTipDialog(getViewActivity(),
                new CompleteMarkTipDialog.CompleteMarkListener() {
                    @Override
                    public void onOk() {
                        mPresenter.gotoQuestion(questionId, userId);
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                });
        completeMarkTipDialog.show();
    }

    @Override
    public void confirmToMarkQuestion() {
        // Only OK asks the presenter to complete marking; cancel leaves the screen open. The
        // button texts and message are set after show().
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(this, new CommonConfirmDialog.CommonConfirmListener() {
            @Override
            public void onOk() {
                mPresenter.completeMark();
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        });
        commonConfirmDialog.show();
        commonConfirmDialog.setOkButtonText(getString(R.string.slp_te_mark_confirm_btn_ok));
        commonConfirmDialog.setCancelButtonText(getString(R.string.slp_te_mark_confirm_btn_cancel));
        commonConfirmDialog.setMessage(R.string.slp_te_mark_confirm_mesg);
    }

    @Override
    public String getRandomMarkStudentName(int index) {
        // Index is 0-based, so index 0 yields the argument 1 in the random name.
        return getResources().getString(R.string.slp_te_mark_student_random_name, index + 1);
    }

    @Override
    public void onScoreStandardItemChange(float totalScore, MarkRemarkSubItem markRemarkSubItem) {
        // The total and the changed item are ignored; the presenter is only told that a score
        // changed.
        mPresenter.scoreChange();
    }

    @Override
    public void onPause() {
        // Posting the same event as a page change means marks are cached whenever the screen is
        // paused, not only when the student changes.
        super.onPause();
        // 将结果立即缓存
        EventBus.postEvent("mark_activity_on_pause");
    }

    /**
     * Description : 题目滑动适配器
     */
    private class QuestionViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Mode 0 is passed to every answer fragment, both when it is created and when its data is
         * replaced.
         */
        private final int                mMode = 0;
        private List<QuestionEleanMarkInfo> stuQuestionMarkInfos;
        private QuestionInfo             questionInfo;
        private boolean                  mShowQuestionBody;
        /**
         * Live answer fragments are kept by page position under weak references, so the body
         * toggle can reach them without keeping collected fragments alive.
         */
        private SparseArray<WeakReference<IQuestionDisplayUpdate>> questionDisplayUpdates;

        public QuestionViewPagerAdapter(FragmentManager fm, boolean showQuestionBody) {
            super(fm);
            mShowQuestionBody = showQuestionBody;
            questionDisplayUpdates = new SparseArray<WeakReference<IQuestionDisplayUpdate>>();
        }

        /**
         * The question and the per-student list are replaced before notifying; because
         * getItemPosition always answers POSITION_NONE, every page is rebuilt from the new data.
         */
        public void notifyDataSetChanged(QuestionInfo questionInfo, List<QuestionEleanMarkInfo> stuQuestionMarkInfos) {
            this.questionInfo = questionInfo;
            this.stuQuestionMarkInfos = stuQuestionMarkInfos;
            notifyDataSetChanged();
        }

        public void setQuestionBodyShow(boolean isShow) {
            mShowQuestionBody = isShow;
            // Only positions whose fragment is registered and not yet collected are updated; pages
            // created later read mShowQuestionBody or the checkbox.
            for (int i = 0; i < getCount(); i++) {
                WeakReference<IQuestionDisplayUpdate> reference = questionDisplayUpdates.get(i);
                if (reference != null && reference.get() != null) {
                    reference.get().setQuestionBodyShow(isShow);
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a fragment it keeps or a new one from getItem. A
            // detached fragment is not rebuilt by getItem, so the current data and body setting
            // are pushed into it through replaceArgumentData.
            NewQuestionAnswerFragment fragment = (NewQuestionAnswerFragment) super.instantiateItem(container, position);
            questionDisplayUpdates.put(position, new WeakReference<IQuestionDisplayUpdate>(fragment));
            LogUtil.e(TAG, "score instantiateItem position=" + position + ", isAdded=" + fragment.isAdded() + ", isDetached=" + fragment.isDetached());
            if (fragment.isDetached()) {
                fragment.replaceArgumentData(mMode, questionInfo, stuQuestionMarkInfos.get(position), mShowQuestionBody);
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            int position = super.getItemPosition(object);
            LogUtil.e(TAG, "score getItemPosition position=" + position);
            // The superclass result is only logged; answering POSITION_NONE makes every
            // notifyDataSetChanged destroy and recreate all pages.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // The body flag is read from the checkbox directly; it always equals mShowQuestionBody
            // because both are set as the inverse of the checked state.
            return NewQuestionAnswerFragment.newInstance(mMode, questionInfo, stuQuestionMarkInfos.get(position), !mCbQuestionBody.isChecked());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The weak reference is dropped with the page, so later body toggles skip that
            // position.
            questionDisplayUpdates.remove(position);
        }

        @Override
        public int getCount() {
            return getCount(stuQuestionMarkInfos);
        }

        public int getCount(List<QuestionEleanMarkInfo> stuQuestionMarkInfos) {
            // A null or empty list counts as zero pages.
            return EmptyUtil.isEmpty(stuQuestionMarkInfos) ? 0 : stuQuestionMarkInfos.size();
        }
    }
}
