/*
 * Shows a pie chart of why questions were answered wrongly, with a hint naming the leading reason
 * and its percentage. newInstance packs the filters, title and user id into the arguments Bundle,
 * and the @Restore fields read them back under the same keys. afterCreate binds the views, then
 * builds a presenter from a WrongQuestionStatParam made out of those fields and starts it. The
 * presenter then drives the screen through the View callbacks: loading, empty, failure with retry,
 * chart data and hint text.
 */
package com.nd.ele.android.exp.wq.reason;

import android.os.Bundle;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.data.model.wq.TagParam;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionStatParam;
import com.nd.ele.android.exp.wq.base.BaseWqFragment;
import com.nd.ele.android.exp.wq.model.PieData;
import com.nd.ele.android.exp.wq.widget.PieChartView;
import com.nd.hy.android.commons.data.Restore;

import java.util.ArrayList;
import java.util.List;

/**
 * 错因分析页面
 */
public class ReasonAnalysisFragment extends BaseWqFragment implements ReasonAnalysisContract.View {

    private static final String TAG = ReasonAnalysisFragment.class.getName();

    public static final String USER_ID = "user_id";
    private static final String TITLE = "title";
    private static final String ID_PARAM = "idParam";
    private static final String QUESTION_TYPE_TAGS = "questionTypeTags";
    private static final String WRONG_REASON_TAGS = "wrongReasonTags";
    private static final String IS_MASTERED = "isMastered";
    private static final String IS_MARK_KEY = "isMarkKey";
    private static final String CHAPTER_TAG_PARAM = "chapter_tag_param";

    @Restore(USER_ID)
    private String mUserId;

    @Restore(TITLE)
    private String mTitle;

    @Restore(ID_PARAM)
    private ArrayList<TagParam> mIdParam;

    @Restore(QUESTION_TYPE_TAGS)
    private ArrayList<TagParam> mQuestionTypeParam;

    @Restore(WRONG_REASON_TAGS)
    private ArrayList<TagParam> mWrongReasonParam;

    /**
     * A null master or mark-key tag means that filter is not set. createWrongQuestionStatParam
     * then passes null instead of false.
     */
    @Restore(IS_MASTERED)
    private TagParam mMasterParam;

    @Restore(IS_MARK_KEY)
    private TagParam mMarkKeyParam;

    @Restore(CHAPTER_TAG_PARAM)
    private TagParam mChapterParam;

    private ReasonAnalysisPresenter mPresenter;
    private PieChartView mPieChartView;
    private TextView mTvHint1;
    private TextView mTvWrongReasonMost;
    private LoadingAndTipView mViewLoadingAndTip;

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_wq_fragment_reason;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Views are bound before the presenter starts, so any view callback that start() triggers
        // finds its fields set.
        super.afterCreate(savedInstanceState);
        initViews();
        initPresenter();
    }

    private void initViews() {
        ExpComSimpleHeader expComSimpleHeader = (ExpComSimpleHeader) findView(R.id.esh_header);
        expComSimpleHeader.setCenterText(getString(R.string.ele_exp_wq_title_reason));
        expComSimpleHeader.bindBackAction(getActivity());
        mPieChartView = (PieChartView) findView(R.id.pcv_reason);
        mPieChartView.setCenterTitle(mTitle);
        mTvHint1 = (TextView) findView(R.id.tv_hint1);
        mTvWrongReasonMost = (TextView) findView(R.id.tv_wrong_reason_most);
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
    }

    private void initPresenter() {
        mPresenter = new ReasonAnalysisPresenter(getDataLayer(), createWrongQuestionStatParam(), this);
        mPresenter.start();
    }

    private WrongQuestionStatParam createWrongQuestionStatParam() {
        // Boolean.valueOf(String) gives true only for "true" in any case. For example, "TRUE"
        // becomes true, while "1" or a null value becomes false.
        Boolean currentIsMastered = null;
        Boolean currentIsMarkKey = null;
        if (mMasterParam != null) {
            currentIsMastered = Boolean.valueOf(mMasterParam.getValue());
        }
        if (mMarkKeyParam != null) {
            currentIsMarkKey = Boolean.valueOf(mMarkKeyParam.getValue());
        }

        // 合并题目ID参数和章节参数
        final List<TagParam> questionIdParams = new ArrayList<TagParam>();
        // Id tags come first and the chapter tag is appended last. Two id tags plus a chapter tag
        // give a list of three. With neither present, the list is empty, not null.
        if (mIdParam != null) {
            questionIdParams.addAll(mIdParam);
        }
        if (mChapterParam != null) {
            questionIdParams.add(mChapterParam);
        }

        // Question types are null when no type tags were given. Wrong-reason tags are passed
        // through unchanged.
        WrongQuestionStatParam param = new WrongQuestionStatParam(mUserId, currentIsMastered, currentIsMarkKey,
                getQuestionTypes(mQuestionTypeParam), mWrongReasonParam, questionIdParams);
        return param;
    }

    /**
     * Returns null for a null or empty list, so "no filter" stays different from an empty result.
     * Values that fail to parse are logged and skipped: "1", "x", "3" gives [1, 3]. If every value
     * fails, the result is an empty list.
     */
    private List<Integer> getQuestionTypes(List<TagParam> tagParams) {
        List<Integer> questionTypes = null;
        if (tagParams != null && !tagParams.isEmpty()) {
            questionTypes = new ArrayList<Integer>(tagParams.size());
            for (TagParam tagParam : tagParams) {
                try {
                    questionTypes.add(Integer.valueOf(tagParam.getValue()));
                } catch (NumberFormatException e) {
                    ExpLog.e(TAG, e.toString());
                }
            }
        }
        return questionTypes;
    }

    @Override
    public void showReasonPieChart(List<PieData> pieDatas) {
        mPieChartView.setPieDataList(pieDatas);
    }

    @Override
    public void showHint(String percent, String reason) {
        // The percent is formatted into the hint resource. The reason text is shown as given.
        mTvHint1.setText(getString(R.string.ele_exp_wq_reason_hint1, percent));
        mTvWrongReasonMost.setText(reason);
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
        // Retry calls start() again on the same presenter, so it repeats the same query.
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void setEmptyViewVisible(boolean active) {
        if (active) {
            mViewLoadingAndTip.showEmpty();
        } else {
            // Hiding the empty state uses the same dismiss call as hiding the loading view.
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public boolean isAddedFragment() {
        // Tells the presenter whether the fragment is still attached to its activity.
        return isAdded();
    }

    /**
     * Lists go in as Parcelable array lists and single tags as Serializable, so TagParam has to
     * satisfy both Bundle calls. Any argument may be null, and the fragment then treats that
     * filter as absent.
     */
    public static ReasonAnalysisFragment newInstance(ArrayList<TagParam> idParam,
                                                     ArrayList<TagParam> questionTypeParam,
                                                     ArrayList<TagParam> wrongReasonParam,
                                                     TagParam masterParam, TagParam markKeyParam,
                                                     TagParam chapterParam,
                                                     String title, String userId) {
        ReasonAnalysisFragment fragment = new ReasonAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ID_PARAM, idParam);
        bundle.putParcelableArrayList(QUESTION_TYPE_TAGS, questionTypeParam);
        bundle.putParcelableArrayList(WRONG_REASON_TAGS, wrongReasonParam);
        bundle.putSerializable(IS_MASTERED, masterParam);
        bundle.putSerializable(IS_MARK_KEY, markKeyParam);
        bundle.putSerializable(CHAPTER_TAG_PARAM, chapterParam);
        bundle.putString(TITLE, title);
        bundle.putString(USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
