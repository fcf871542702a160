/*
 * Hosts wrong-question detail pages in a ViewPager and acts as the view side of
 * WqDetailContainerContract, driven by WqDetailContainerPresenter. newInstance stores a
 * serializable config under CONFIG, which is read back into mWqDetailContainerConfig. That config
 * supplies the initial question list, current index, total, component and user id. afterCreate
 * builds the views and listeners, then creates and starts the presenter. The presenter drives the
 * loading view, the progress dialog, the pages, the header counter and the current page through
 * the View methods. Page changes from swiping or from the answer card event are passed to the
 * presenter. Dragging past the last loaded page asks the presenter for more, until the config
 * total is reached.
 */
package com.nd.ele.android.exp.wq.detail;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.nd.ele.android.exp.common.utils.ExamPlayerViewUtil;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.wq.adapter.WqPagerAdapter;
import com.nd.ele.android.exp.wq.adapter.WqTabItem;
import com.nd.ele.android.exp.wq.base.BaseWqFragment;
import com.nd.ele.android.exp.wq.detail.fragment.WqDetailFragment;
import com.nd.ele.android.exp.wq.widget.ProgressDialog;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题Fragment
 */
public class WqDetailContainerFragment extends BaseWqFragment implements WqDetailContainerContract.View {

    private static final String CONFIG = "config";

    private LoadingAndTipView mViewLoadingAndTip;

    private ViewPager mVpQuestionDetail;
    private WqPagerAdapter mWqPagerAdapter;

    private WqDetailContainerPresenter mPresenter;

    private TextView mBtnHeaderLeft;
    private TextView mBtnHeaderRight;

    private ProgressDialog mProgressDialog;
    /**
     * Zero-based index of the shown question. It is seeded from the config, updated by setCardView
     * and handed to the answer card to mark its cell.
     */
    private int mCurrentIndex;

    @Restore(CONFIG)
    private WqDetailContainerConfig mWqDetailContainerConfig;

    public WqDetailContainerFragment() {
    }

    public static WqDetailContainerFragment newInstance(WqDetailContainerConfig config){
        WqDetailContainerFragment fragment = new WqDetailContainerFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.nd.app.factory.slp.teacher.R.layout.ele_exp_wq_activity_wq_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Listeners are registered before the presenter exists. They only dereference mPresenter
        // when a click or page event later fires.
        initViews();
        initEvents();
        //根据传入的questionid  加载数据
        mCurrentIndex = mWqDetailContainerConfig.getCurrentIndex();
        mPresenter = new WqDetailContainerPresenter(getDataLayer(), this, SchedulerProvider.getInstance(),
                mWqDetailContainerConfig);
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guarded because the presenter is only assigned in afterCreate.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void initViews() {
        initHeaderViews();
        mVpQuestionDetail = (ViewPager) findView(com.nd.app.factory.slp.teacher.R.id.vp_question_detail);

        List<WrongQuestion> wrongQuestions = new ArrayList<>();
        int total = 0;
        // With a null config or question list, the pager starts with no pages and a total of 0.
        if (mWqDetailContainerConfig != null){
            wrongQuestions = mWqDetailContainerConfig.getWrongQuestions();
            if (wrongQuestions != null){
                total = wrongQuestions.size();
            }
        }
        mWqPagerAdapter = new WqPagerAdapter(getContext(), getChildFragmentManager(),
                createTabItem(wrongQuestions, total));
        mVpQuestionDetail.setAdapter(mWqPagerAdapter);

        mViewLoadingAndTip = (LoadingAndTipView) findView(com.nd.app.factory.slp.teacher.R.id.view_loading_and_tip);
        // Created once here and reused every time setProgressDialogVisible shows or dismisses it.
        mProgressDialog = ProgressDialog.newInstance(getString(com.nd.app.factory.slp.teacher.R.string
                .ele_exp_wq_load_more));
    }

    private void initHeaderViews() {
        mBtnHeaderLeft = (TextView) findView(com.nd.app.factory.slp.teacher.R.id.btn_header_left);
        mBtnHeaderRight = (TextView) findView(com.nd.app.factory.slp.teacher.R.id.btn_header_right);
    }

    private void initEvents() {
        mBtnHeaderLeft.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        mVpQuestionDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // True only between a user drag and the next settle. For example, dragging on the last
            // page with nothing beyond goes DRAGGING then IDLE, so loading is triggered. A drag
            // that flips to another page passes through SETTLING first and clears the flag.
            boolean dragging = false;

            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.onCurrentWqChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if ((mVpQuestionDetail.getCurrentItem() == mWqPagerAdapter.getCount() - 1) && dragging) {
                            // Compares loaded pages with the config total. With 10 loaded and a
                            // total of 10 a message is shown; with a total of 25 more are
                            // requested.
                            if (mWqPagerAdapter.getCount() >= mWqDetailContainerConfig.getTotal()) {
                                showMessage(com.nd.app.factory.slp.teacher.R.string.ele_exp_wq_no_more_wrong_question);
                                return;
                            }
                            mPresenter.loadMoreData();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        dragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        dragging = false;
                    // SETTLING falls through to default, which only breaks.
                    default:
                        break;
                }
            }
        });

        mBtnHeaderRight.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                mPresenter.handleAnswerCardClick();
            }
        });
    }

    /**
     * Builds one WqDetailFragment tab per question, each with its own argument bundle. An empty or
     * null list yields an empty list of tabs.
     */
    private List<WqTabItem> createTabItem(List<WrongQuestion> wrongQuestions, int total) {
        List<WqTabItem> list = new ArrayList<>();
        if (wrongQuestions != null && !wrongQuestions.isEmpty()) {

            for (WrongQuestion wrongQuestion : wrongQuestions) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(WqDetailFragment.WRONG_QUESTION_ID, wrongQuestion.getWrongQuestionId());
                // An empty component is used when the config is null.
                bundle.putString(WqDetailFragment.COMPONENT, mWqDetailContainerConfig == null ? "" :
                        mWqDetailContainerConfig.getComponent());
                // total here is whatever the caller passed, which is the list size in both call
                // sites rather than the config total.
                bundle.putInt(WqDetailFragment.TOTAL, total);
                bundle.putString(WqDetailFragment.USER_ID, mWqDetailContainerConfig.getUserId());

                WqTabItem wrongQuestionDetailItem = new WqTabItem(com.nd.app.factory.slp.teacher.R.string
                        .ele_exp_wq_question_detail, WqDetailFragment.class, bundle);

                list.add(wrongQuestionDetailItem);
            }
        }
        return list;
    }

    @Override
    public void showDetailFragment(List<WrongQuestion> wrongQuestions) {
        //将新增的fragment加入ViewPager的Adapter中
        mWqPagerAdapter.setTabItems(createTabItem(wrongQuestions, wrongQuestions == null ? 0 : wrongQuestions.size()));
        mWqPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProgressDialogVisible(boolean visible) {
        if (visible) {
            // The builder returns the single reused mProgressDialog, which is shown through the
            // activity's fragment manager under ProgressDialog.TAG.
            ExamPlayerViewUtil.safeShowDialogFragment(getActivity().getSupportFragmentManager(), new ExamPlayerViewUtil
                    .IDialogBuilder<DialogFragment>() {
                {
                }

                @Override
                public DialogFragment build() {
                    return mProgressDialog;
                }
            }, ProgressDialog.TAG);
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showAnswerCard() {
        // Passes the config total rather than the loaded page count, so the card also lists
        // questions not yet loaded.
        WqAnswerCardDialogFragment.showDialog(getChildFragmentManager(), mCurrentIndex,
                mWqDetailContainerConfig.getTotal());
    }

    @Override
    public void setCardView(int currentIndex) {
        // Stored so that a later answer card marks this question.
        mCurrentIndex = currentIndex;
        if (mBtnHeaderRight != null) {
            String showString = AppContextUtil.getString(com.nd.app.factory.slp.teacher.R
                    .string
                    .ele_exp_wq_current_position, currentIndex + 1, mWqDetailContainerConfig.getTotal());
            SpannableString spannable = new SpannableString(showString);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppContextUtil.getColor
                    (com.nd.app.factory.slp.teacher.R.color.ele_exp_color7));
            // The spans assume the formatted text begins with the one-based index. For
            // currentIndex 4 and total 20, "5" has length 1, so characters [0,1) get the
            // current-position color and [1,end) get ele_exp_color7.
            spannable.setSpan(foregroundColorSpan, String.valueOf(currentIndex + 1).length(), showString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppContextUtil.getColor(com.nd.app.factory.slp
                    .teacher.R.color.ele_exp_wq_cur_position));
            spannable.setSpan(colorSpan, 0, String.valueOf(currentIndex + 1).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBtnHeaderRight.setText(spannable);
            // Gives screen readers the same index and total as plain strings.
            mBtnHeaderRight.setContentDescription(getString(com.nd.app.factory.slp.teacher.R.string
                    .ele_exp_core_title_question_index_answer_card,
                    String.valueOf(currentIndex + 1), String.valueOf(mWqDetailContainerConfig.getTotal())));
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {
        if (mVpQuestionDetail != null) {
            // The second argument true makes the pager scroll smoothly to the page.
            mVpQuestionDetail.setCurrentItem(currentPage, true);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(String msg) {
        // Retry restarts the presenter from scratch through start.
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            {
            }

            @Override
            public void onRetry() {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    /**
     * Receives the zero-based position posted by WqAnswerCardDialogFragment and treats it like a
     * page selected by swiping.
     */
    @ReceiveEvents(name = "ele.exp.core.CHANGE_QUIZ_POSITION")
    private void changeQuizPositionEvent(int currentIndex) {
        mPresenter.onCurrentWqChanged(currentIndex);
    }

}
