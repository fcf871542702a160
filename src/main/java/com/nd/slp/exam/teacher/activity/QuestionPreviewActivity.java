/*
 * Previews exam questions. A top pager holds one fragment per question, and a bottom
 * score-standard pane has its own pager and a drag handle to resize it. onCreate binds the views
 * and hands the intent to the presenter. The presenter calls back initComponent with title, start
 * index and total to build both adapters, and switchQuestion each time a question is shown.
 * Selecting a question page posts "mark_activity_on_pause" on the event bus and asks the presenter
 * to go to that question, and each question fragment gets its QuestionInfo from presenter.refresh.
 * The question-body checkbox shows or hides the body in every live fragment through weak
 * references held by the inner adapter.
 */
package com.nd.slp.exam.teacher.activity;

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
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.fragment.NewQuestionAnswerFragment;
import com.nd.slp.exam.teacher.intf.IQuestionDisplayUpdate;
import com.nd.slp.exam.teacher.intf.StandardScoreSizeChangeTouchListener;
import com.nd.slp.exam.teacher.presenter.QuestionPreviewPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IQuestionPreviewView;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.new_question.QuestionUtils;

import java.lang.ref.WeakReference;

/**
 * 题目预览界面
 */
public class QuestionPreviewActivity extends BasePActivity<IQuestionPreviewView, QuestionPreviewPresenter> implements IQuestionPreviewView
{
    private RelativeLayout mRlytQuestionTitlebar;
    private RelativeLayout mRlytScore;
    private TextView mTvQuestionIndex;
    private TextView mTvScorePageIndex;
    private ViewPager mVpQuestion;
    private ViewPager mVpScore;
    private QuestionViewPagerAdapter mQuestionPagerAdapter;
    private ScoreViewPagerAdapter mScorePagerAdapter;
    private Button mBtnStandardAnswer;
    private Button mBtnTypicalFault;
    private CheckBox mCbQuestionBody;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_question_preview);
        initComponent();
        // Views are bound first because the presenter's callbacks, initComponent and
        // switchQuestion, use them.
        mPresenter.init(getIntent());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Posts the same event the question pager sends on page change, so listeners also hear it
        // when the activity leaves the foreground.
        EventBus.postEvent("mark_activity_on_pause");
    }

    private void initComponent()
    {
        mRlytQuestionTitlebar = (RelativeLayout) findViewById(R.id.rlyt_question_titlebar);
        mRlytScore = (RelativeLayout) findViewById(R.id.rlyt_score);

        PaperInfo paperInfo = ExamDataBiz.instance().getPaperInfo();
        // Daily tests never show the score pane; switchQuestion repeats this check because it sets
        // the pane's visibility again for every question.
        if (paperInfo != null && "DAILYTEST".equals(paperInfo.getTest_type()))
        {
            mRlytScore.setVisibility(View.GONE);
        }
        mTvQuestionIndex = (TextView) mRlytQuestionTitlebar.findViewById(R.id.tv_question_index);
        mCbQuestionBody = (CheckBox) mRlytQuestionTitlebar.findViewById(R.id.cb_question_body);

        RelativeLayout rlytScoreTitlebar = (RelativeLayout) findViewById(R.id.rlyt_scorestandard_titlebar);
        mTvScorePageIndex = (TextView) rlytScoreTitlebar.findViewById(R.id.tv_score_standard_index);
        mBtnStandardAnswer = (Button) rlytScoreTitlebar.findViewById(R.id.btn_standard_answer);
        mBtnTypicalFault = (Button) rlytScoreTitlebar.findViewById(R.id.btn_typical_fault);
        // Both score title bar buttons are hidden here and are not shown anywhere in this
        // activity.
        mBtnStandardAnswer.setVisibility(View.GONE);
        mBtnTypicalFault.setVisibility(View.GONE);


        mVpQuestion = (ViewPager) findViewById(R.id.vp_question);
        mVpScore = (ViewPager) mRlytScore.findViewById(R.id.vp_score);

        View vSlider = mRlytScore.findViewById(R.id.v_slider);
        int rlytScoreMaxHeight = getResources().getDimensionPixelOffset(R.dimen.slp_score_standard_area_max_height);
        // The minimum is the slider height plus the score title bar height; the listener resizes
        // mRlytScore between this and the maximum dimension.
        int rlytScoreMinHeight = getResources().getDimensionPixelOffset(R.dimen.slp_scorestandard_slider_height)
                + getResources().getDimensionPixelOffset(R.dimen.slp_scorestandard_titlebar_height);
        vSlider.setOnTouchListener(new StandardScoreSizeChangeTouchListener(mRlytScore, rlytScoreMaxHeight, rlytScoreMinHeight));

        mCbQuestionBody.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected QuestionPreviewPresenter createPresenter()
    {
        return new QuestionPreviewPresenter();
    }

    // ================================ 初始化数据 =================================

    @Override
    public void initComponent(String titleName, int currentQuestionIndex, int questionTotal)
    {
        // Called back by the presenter after init. The question adapter gets mode 1 and shows the
        // body only while the checkbox is unchecked.
        setTitleText(titleName);

        mQuestionPagerAdapter = new QuestionViewPagerAdapter(
                getSupportFragmentManager(),
                1,
                !mCbQuestionBody.isChecked(),
                questionTotal);
        mVpQuestion.addOnPageChangeListener(mQuestionPageChangeListener);
        mVpQuestion.setAdapter(mQuestionPagerAdapter);

        mScorePagerAdapter = new ScoreViewPagerAdapter(
                getSupportFragmentManager(),
                1);
        mVpScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                updateScorePageIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Keeps every score page alive instead of recreating pages as the user swipes.
        mVpScore.setOffscreenPageLimit(Integer.MAX_VALUE);
        mVpScore.setAdapter(mScorePagerAdapter);

        // When the pager already sits at the target index, setCurrentItem fires no page selection,
        // so goQuestion is called directly. Otherwise the selection listener calls it.
        if (mVpQuestion.getCurrentItem() == currentQuestionIndex)
        {
            mPresenter.goQuestion(currentQuestionIndex);
        }
        else
        {
            mVpQuestion.setCurrentItem(currentQuestionIndex);
        }
    }

    @Override
    public void switchQuestion(int questionIndex, int questionIndexFromAll, QuestionInfo questionInfo)
    {
        // The displayed number is one-based, e.g. questionIndexFromAll 4 shows as 5.
        mTvQuestionIndex.setText(getString(R.string.slp_te_splice_question_index, questionIndexFromAll + 1));   // 题型Index

        // The score page counter is shown only for complex question types.
        if (QuestionUtils.isComplexQuestion(questionInfo.getQuestion_type()))
        {
            mTvScorePageIndex.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvScorePageIndex.setVisibility(View.GONE);
        }

        // 是否含有主观题
        if (QuestionUtils.hasContainSubjectiveQuestion(questionInfo))
        {
            PaperInfo paperInfo = ExamDataBiz.instance().getPaperInfo();
            if (paperInfo != null && "DAILYTEST".equals(paperInfo.getTest_type()))
            {
                mRlytScore.setVisibility(View.GONE);
            }
            else
            {
                mRlytScore.setVisibility(View.VISIBLE);
            }
            // The score pages are rebuilt for every question, then the pager returns to page 0. If
            // it is already there no selection event fires, so the counter is updated directly.
            mScorePagerAdapter.notifyDataSetChanged(questionInfo, null);  // 每次设置都重新刷新
            if (mVpScore.getCurrentItem() == 0)
            {
                updateScorePageIndex(mVpScore.getCurrentItem());
            }
            else
            {
                mVpScore.setCurrentItem(0);
            }
        }
        else
        {
            mRlytScore.setVisibility(View.GONE);
        }
    }

    /**
     * curIndex is zero-based. On page index 1 of 3 the values passed are 2 and 3, giving a display
     * such as "2/3". Html.fromHtml lets the string resource carry markup.
     */
    private void updateScorePageIndex(int curIndex)
    {
        // 更新显示"如：2/3"
        String pageIndexFormat = getString(R.string.slp_te_splice_score_page_index, curIndex + 1, mScorePagerAdapter.getCount());
        mTvScorePageIndex.setText(Html.fromHtml(pageIndexFormat));
    }

    // ================================ 监听事件 响应 =================================

    private ViewPager.OnPageChangeListener mQuestionPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            LogUtil.d(TAG, "question onPageSelected position="+position);
            // Posted before goQuestion, so listeners hear of the page change before the new
            // question is loaded.
            EventBus.postEvent("mark_activity_on_pause");  // 事件：滑动更换时通知Fragment
            mPresenter.goQuestion(position);    // 切换题目
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    };

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            LogUtil.e(TAG, "onCheckedChanged isChecked="+isChecked);
            // A checked box hides the question body.
            mQuestionPagerAdapter.setQuestionBodyShow(!isChecked);
        }
    };

    // ================================ 内部实体类 =================================

    private class QuestionViewPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Passed unchanged to every fragment the adapter creates.
         */
        private final int mMode;
        private boolean mShowQuestionBody;

        private int questionCount;
        /**
         * Keyed by page position. Weak references let the adapter reach live fragments without
         * keeping destroyed ones in memory.
         */
        private SparseArray<WeakReference<IQuestionDisplayUpdate>> questionDisplayUpdates;

        public QuestionViewPagerAdapter(FragmentManager fm, int mode, boolean showQuestionBody, int questionCount)
        {
            super(fm);
            mMode = mode;
            mShowQuestionBody = showQuestionBody;
            this.questionCount = questionCount;
            this.questionDisplayUpdates = new SparseArray<WeakReference<IQuestionDisplayUpdate>>();
        }

        public void setQuestionBodyShow(boolean isShow)
        {
            // Stored so fragments created later by getItem start in the new state. The loop then
            // updates existing ones, skipping positions that were never created or whose fragment
            // is gone.
            mShowQuestionBody = isShow;
            for (int i=0; i<getCount(); i++)
            {
                WeakReference<IQuestionDisplayUpdate> weakReference = questionDisplayUpdates.get(i);
                if (weakReference != null && weakReference.get() != null)
                {
                    weakReference.get().setQuestionBodyShow(isShow);
                }
            }
        }

        @Override
        public Fragment getItem(int position)
        {
            LogUtil.e("QuestionViewPagerAdapter", "getItem position="+position);
            // Each page's data comes from the presenter at creation time.
            QuestionInfo questionInfo = mPresenter.refresh(position);
            NewQuestionAnswerFragment fragment = NewQuestionAnswerFragment.newInstance(mMode,
                    questionInfo, null, mShowQuestionBody);
            // Registered so later checkbox toggles reach this fragment.
            questionDisplayUpdates.put(position, new WeakReference<IQuestionDisplayUpdate>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.e("QuestionViewPagerAdapter", "destroyItem position=" + position);
            super.destroyItem(container, position, object);
            // Dropping the entry keeps toggles from reaching a destroyed page.
            questionDisplayUpdates.remove(position);
        }

        @Override
        public int getCount()
        {
            // Fixed at construction from the presenter's question total.
            return questionCount;
        }
    }

}
