/*
 * Shows an answer card as a pager of tabs, each page a sticky-header grid of quiz groups, and lets
 * the user jump to a quiz or submit. afterCreate wires the views, loads one of three cached group
 * lists chosen by problem type, then calls initTabData, which builds mAnswerCardTabInfos and
 * installs AnswerCardPagerAdapter. Each page then builds its grid from one tab's list. The
 * REFRESH_ANSWER_CARD event reruns initTabData on the list loaded in afterCreate, so the tabs are
 * rebuilt from the current user answers.
 */
package com.nd.ele.android.exp.core.extra.card;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.core.base.BaseCoreFragment;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardFragment extends BaseCoreFragment {

    public static final String TAG = "AnswerCardFragment";

    private static final String DISMISS_SUBMIT_PAPER_BTN = "dismiss_submit_paper_btn";

    @Restore("problem_context")
    private ProblemContext mProblemContext;
    @Restore("quiz_current_position")
    private int mCurrentPosition;
    @Restore(DISMISS_SUBMIT_PAPER_BTN)
    private boolean mDismissSubmitPaperBtn;

    private TabLayout mTlIndicator;
    private ViewPager mViewPager;
    private TextView mTvTip;
    private Button mTvSubmit;

    /**
     * Source quiz groups, each a title plus quiz indexes; afterCreate makes sure this is never
     * null before the tabs are built.
     */
    private List<AnswerCardInfo> mAnswerCardInfoList;
    /**
     * Tabs shown by the pager, each a name plus its own group list; initTabData replaces the whole
     * list on every call.
     */
    private List<AnswerCardTabInfo> mAnswerCardTabInfos;

    public static AnswerCardFragment newInstance(ProblemContext problemContext,
                                                 int currentPosition,
                                                 boolean dismissSubmitPaperBtn) {

        return (AnswerCardFragment) FragmentBuilder.create(new AnswerCardFragment())
                .putSerializable("problem_context", problemContext)
                .putSerializable("quiz_current_position", currentPosition)
                .putBoolean(DISMISS_SUBMIT_PAPER_BTN, dismissSubmitPaperBtn)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_fragment_answer_card;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();

        // Type 16 reads the error list, type 20 reads the done list, and every other type reads
        // the general list; the same type values decide the tab layout in initTabData.
        if(mProblemContext.getProblemType() == 16) {
            mAnswerCardInfoList = ExpCacheManager.getInstance().getErrorAnswerCardInfoList();
        } else if (mProblemContext.getProblemType() == 20) {
            mAnswerCardInfoList = ExpCacheManager.getInstance().getDoneAnswerCardInfoList();
        } else {
            mAnswerCardInfoList = ExpCacheManager.getInstance().getAnswerCardInfoList();
        }
        // An empty list stands in for a missing cache entry, so the tab builders and their loops
        // work without null checks.
        if (mAnswerCardInfoList == null) {
            mAnswerCardInfoList = new ArrayList<>();
        }
        initTabData();
    }

    private void initView() {
        mTlIndicator = (TabLayout) findView(R.id.tl_answer_card_indicator);
        mViewPager = (ViewPager) findView(R.id.vp_answer_card);

        // The submit button and the tip stay in their layout state unless showSubmit passes; the
        // tip is shown only in the drag-rule case.
        if (showSubmit()) {
            if (mProblemContext.isDragRuleResponseType()) {
                // 提示信息
                mTvTip = (TextView) mRootView.findViewById(R.id.tv_tip);
                mTvTip.setVisibility(View.VISIBLE);
            }

            mTvSubmit = (Button) mRootView.findViewById(R.id.tv_submit);
            mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleSubmitClick();
                }
            });
            mTvSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the caller did not ask to hide the button and the context is the normal
     * response type, problem type 3, or the drag-rule response type.
     */
    private boolean showSubmit() {
        return !mDismissSubmitPaperBtn &&
                (mProblemContext.isNormalResponseType() || mProblemContext.getProblemType() == 3 || mProblemContext.isDragRuleResponseType());
    }

    /**
     * Also runs on each REFRESH_ANSWER_CARD event, so the done, undone and marked tabs follow
     * answer changes made after the card opened.
     */
    @ReceiveEvents(name = "ele.exp.core.REFRESH_ANSWER_CARD")
    private void initTabData() {
        ExpLog.d(TAG, "initTabData");
        if(mProblemContext.getProblemType() == 17 ||
                mProblemContext.getProblemType() == 18 ||
                mProblemContext.getProblemType() == 19 ||
                mProblemContext.getProblemType() == 20) {
            // Types 17 to 20 get one tab labelled "all" and type 16 gets one tab labelled "error";
            // both show the loaded list unsplit.
            initAnalyseAllTabData(R.string.ele_exp_core_card_tab_all); // 解析(全部，答错，已做)
        } else if (mProblemContext.getProblemType() == 16) {
            initAnalyseAllTabData(R.string.ele_exp_core_card_tab_error); // 解析(全部，答错，已做)
        } else {
            initProblemTabData();
        }
        // With a single tab the indicator row is hidden; in the four-tab case it keeps its current
        // visibility.
        if(mAnswerCardTabInfos.size() == 1) {
            mTlIndicator.setVisibility(View.GONE);
        }

        setupViewPager();
    }
    private void initAnalyseAllTabData(int titleId) {
        AnswerCardTabInfo cardTabInfo = new AnswerCardTabInfo(getString(titleId), mAnswerCardInfoList);
        mAnswerCardTabInfos = new ArrayList<>();
        mAnswerCardTabInfos.add(cardTabInfo);
    }
    /**
     * Builds four tabs in a fixed order: all, done, undone, marked. Each source group is split per
     * tab, and every split group keeps its source title.
     */
    private void initProblemTabData() {
        mAnswerCardTabInfos = new ArrayList<>();
        AnswerCardTabInfo allTabInfo = new AnswerCardTabInfo(getString(R.string.ele_exp_core_card_tab_all), mAnswerCardInfoList);
        mAnswerCardTabInfos.add(allTabInfo);

        List<AnswerCardInfo> doneAnswerCardInfoList = null;  // 完成
        List<AnswerCardInfo> undoAnswerCardInfoList = null;  // 未完成
        List<AnswerCardInfo> markAnswerCardInfoList = null;  // 标记

        AnswerCardInfo doneAnswerCardInfo;
        AnswerCardInfo undoAnswerCardInfo;
        AnswerCardInfo markAnswerCardInfo;
        List<Integer> doneQuizIndexes;
        List<Integer> undoQuizIndexes;
        List<Integer> markQuizIndexes;
        List<Integer> quizIndexes;
        Answer userAnswer;
        // Example: a group "A" with indexes [0,1,2], where answer 0 is done and marked, answer 1
        // is not done, and answer 2 is null, gives done [0], undone [1,2] and marked [0].
        for (AnswerCardInfo answerCardInfo : mAnswerCardInfoList) {
            doneQuizIndexes =  new ArrayList<>();
            undoQuizIndexes =  new ArrayList<>();
            markQuizIndexes =  new ArrayList<>();
            quizIndexes = answerCardInfo.getQuizIndexes();
            for (int quizIndex : quizIndexes) {
                userAnswer = mProblemContext.getUserAnswerByIndex(quizIndex);
                // A quiz with no user answer counts as undone and is never marked.
                if (userAnswer != null) {
                    if (userAnswer.isDone()) {
                        doneQuizIndexes.add(quizIndex);
                    } else {
                        undoQuizIndexes.add(quizIndex);
                    }

                    // Marking does not depend on done state, so a quiz can appear both in the
                    // marked tab and in the done or undone tab.
                    if (userAnswer.isMark()) {
                        markQuizIndexes.add(quizIndex);
                    }
                } else {
                    undoQuizIndexes.add(quizIndex);
                }
            }

            // A group with no quizzes in a category is left out of that tab rather than shown with
            // an empty header.
            if (doneQuizIndexes.size() > 0) {
                doneAnswerCardInfo = new AnswerCardInfo();
                doneAnswerCardInfo.setTitle(answerCardInfo.getTitle());
                doneAnswerCardInfo.setQuizIndexes(doneQuizIndexes);
                if (doneAnswerCardInfoList == null) {
                    doneAnswerCardInfoList = new ArrayList<>();
                }
                doneAnswerCardInfoList.add(doneAnswerCardInfo);
            }

            if (undoQuizIndexes.size() > 0) {
                undoAnswerCardInfo = new AnswerCardInfo();
                undoAnswerCardInfo.setTitle(answerCardInfo.getTitle());
                undoAnswerCardInfo.setQuizIndexes(undoQuizIndexes);
                if (undoAnswerCardInfoList == null) {
                    undoAnswerCardInfoList = new ArrayList<>();
                }
                undoAnswerCardInfoList.add(undoAnswerCardInfo);
            }

            if (markQuizIndexes.size() > 0) {
                markAnswerCardInfo = new AnswerCardInfo();
                markAnswerCardInfo.setTitle(answerCardInfo.getTitle());
                markAnswerCardInfo.setQuizIndexes(markQuizIndexes);
                if (markAnswerCardInfoList == null) {
                    markAnswerCardInfoList = new ArrayList<>();
                }
                markAnswerCardInfoList.add(markAnswerCardInfo);
            }
        }

        // Each result list stays null until a group is added to it, so an empty list is passed
        // when no group qualified; a tab is therefore always present even when empty.
        AnswerCardTabInfo doneTabInfo = new AnswerCardTabInfo(getString(R.string.ele_exp_core_card_tab_done),
                doneAnswerCardInfoList == null ? new ArrayList<AnswerCardInfo>() : doneAnswerCardInfoList);
        mAnswerCardTabInfos.add(doneTabInfo);

        AnswerCardTabInfo undoTabInfo = new AnswerCardTabInfo(getString(R.string.ele_exp_core_card_tab_undo),
                undoAnswerCardInfoList == null ? new ArrayList<AnswerCardInfo>() : undoAnswerCardInfoList);
        mAnswerCardTabInfos.add(undoTabInfo);

        AnswerCardTabInfo markTabInfo = new AnswerCardTabInfo(getString(R.string.ele_exp_core_card_tab_marked),
                markAnswerCardInfoList == null ? new ArrayList<AnswerCardInfo>() : markAnswerCardInfoList);
        mAnswerCardTabInfos.add(markTabInfo);
    }

    private void setupViewPager() {
        // A new adapter is set on each refresh, which makes the pager recreate its pages from the
        // rebuilt tab list.
        mViewPager.setAdapter(new AnswerCardPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The tab labels come from AnswerCardPagerAdapter.getPageTitle, so the tab names stay in
        // step with mAnswerCardTabInfos.
        mTlIndicator.setupWithViewPager(mViewPager);
    }


    private void setupGrid(StickyGridHeadersGridView gvAnswerCard, List<AnswerCardInfo> answerCardInfos) {
        // When the current quiz count is zero or less, no adapter is set and the grid stays empty.
        int size = mProblemContext.getCurrentQuizCount();
        if (size > 0) {
            AnswerCardAdapter answerCardAdapter = getAnswerCardAdapter(answerCardInfos);
            gvAnswerCard.setAdapter(answerCardAdapter);
        }
    }



    private class AnswerCardPagerAdapter extends PagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            return mAnswerCardTabInfos.get(position).getTabName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with no parent and added to the container by hand below, and it
            // is returned as the key that isViewFromObject compares against.
            View v = mInflater.inflate(R.layout.ele_exp_core_answer_card_grid, null);

            StickyGridHeadersGridView gvAnswerCard = (StickyGridHeadersGridView) v.findViewById(R.id.gv_answer_card);

            setupGrid(gvAnswerCard, mAnswerCardTabInfos.get(position).getAnswerCardInfoList());

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, so pages dropped by the pager
            // do not stay attached.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mAnswerCardTabInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private AnswerCardAdapter getAnswerCardAdapter(List<AnswerCardInfo> answerCardInfos) {
        // The adapter gets mCurrentPosition along with the context and the groups, and every grid
        // cell shares one click listener.
        return new AnswerCardAdapter(getContext(),
                mProblemContext,
                mCurrentPosition,
                answerCardInfos,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(v);
                    }
                });
    }

    private void handleItemClick(View v) {
        // The clicked cell's tag is unboxed to an int and used as the quiz position, so the
        // adapter has to tag each cell with an Integer.
        int position = (int) v.getTag();
        ExpExtraEventProvider.postChangePosition(position);
        // The position change is posted before the close request, so listeners move to the chosen
        // quiz and then the dialog holding this card closes.
        EventBus.postEvent("ele.exp.core.CLOSE_ANSWER_CARD_DIALOG");
    }

    private void handleSubmitClick() {
        // Only posts the manual submit request; the card itself stays open.
        ExpExtraEventProvider.postManualSubmit();
    }

}
