/*
 * Shows one hotspot FAQ question and its answers in a pull-to-refresh, paged list, acting as the
 * passive view for MicrocourseFaqAnswersPresenter. onCreate builds the list and then hands the
 * launch intent to the presenter, which calls back initQuestion, initQuestionAnswer, changeAnswers
 * and onLoadData to fill the screen. The question is drawn into a header view inflated here, and
 * the adapter is created with a header enabled. For that reason answer clicks subtract one from
 * the adapter position before reaching the presenter, and updateButtonUI adds one back. User
 * actions are forwarded to the presenter, and finish lets the presenter set the activity result
 * before closing.
 */
package com.nd.android.slp.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.AnnexAdapter;
import com.nd.android.slp.teacher.adapter.MicrocourseFaqAnswersAdapter;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.config.IntentRequestCode;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.MicrocourseQuestionInfo;
import com.nd.android.slp.teacher.entity.QuestionDetailInfo;
import com.nd.android.slp.teacher.entity.service.AnswerDetailInfo;
import com.nd.android.slp.teacher.presenter.MicrocourseFaqAnswersPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IMicrocourseFaqAnswersView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.recyclerview.ListItemDecoration;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayout;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayoutWithEmpty;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

import java.util.List;

/**
 * 模块名称：微辅导热点答疑-答案列表页面
 *
 */
public class MicrocourseFaqAnswersActivity extends BasePActivity<IMicrocourseFaqAnswersView, MicrocourseFaqAnswersPresenter>
        implements IMicrocourseFaqAnswersView {
    private SwipePullLayoutWithEmpty mSplAnswer;// 下拉、分页加载列表
    private MicrocourseFaqAnswersAdapter mAdapter; // 答案列表适配器
    private TextView mTvAnswers; // 答案数量
    private View mHeadView; // 头布局
    // 下拉刷新跟分页加载的监听器
    private SwipePullLayout.OnSwipePullListener onSwipePullListener = new SwipePullLayout.OnSwipePullListener() {
        {
        }

        // Neither callback passes a page number, so which page comes next is decided in the
        // presenter rather than in this listener.
        @Override
        public void onRefresh() {
            mPresenter.refresh();
        }

        @Override
        public void onLoad() {
            mPresenter.loadMore();
        }
    };
    // 详情附件点击监听器
    private AdapterView.OnItemClickListener annexItemClickListener = new AdapterView.OnItemClickListener() {
        {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.d(TAG, "detail onItemClick position=" + position);
            // The position indexes the question's attachment grid, which is backed by
            // questionInfo.getAttachments() in initQuestion.
            mPresenter.clickDetailAnnex(position);
        }
    };
    // 答案列表条目点击监听器
    private MicrocourseFaqAnswersAdapter.ItemClickListener customClickListener = new MicrocourseFaqAnswersAdapter.ItemClickListener() {
        {
        }

        @Override
        public void onSupportClick(int position, AnswerDetailInfo answerDetailInfo) {
            // With the header row enabled, the first answer sits at adapter position 1, so
            // subtracting one gives its index 0 in the presenter's answer list; the other vote
            // callbacks below use the same shift.
            mPresenter.support(position - 1, answerDetailInfo);
        }

        @Override
        public void onCancelSupportClick(int position, AnswerDetailInfo answerDetailInfo) {
            mPresenter.cancelSupport(position - 1, answerDetailInfo);
        }

        @Override
        public void onOpposeClick(int position, AnswerDetailInfo answerDetailInfo) {
            mPresenter.oppose(position - 1, answerDetailInfo);
        }

        @Override
        public void onCancelOpposeClick(int position, AnswerDetailInfo answerDetailInfo) {
            mPresenter.cancelOppose(position - 1, answerDetailInfo);
        }

        @Override
        public void onUserClick(int position, AnswerDetailInfo answerDetailInfo) {
            // The position is unused here; only the answer author's id and name identify whom to
            // open.
            mPresenter.clickUser(answerDetailInfo.getAnswer_user_id()
                    , answerDetailInfo.getAnswer_user_name());
        }

        @Override
        public void onAnnexClick(int oneLevelPosition, int twoLevelPosition, List<AttachInfo> attachInfos) {
            // Only the index inside the clicked answer's attachment list is used; the answer's own
            // position is ignored because the list itself is passed along.
            mPresenter.clickAnswerAnnex(twoLevelPosition, attachInfos);
        }
    };
    // 提问者头像、姓名点击监听器
    private OnPartRepeatClickListener clickListener = new OnPartRepeatClickListener() {
        {
        }

        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_user_icon || viewId == R.id.tv_name) {
                // The view's tag must hold a QuestionDetailInfo: any other type makes the cast
                // throw ClassCastException, and a null tag throws NullPointerException on the next
                // line.
                QuestionDetailInfo questionDetailInfo = (QuestionDetailInfo) v.getTag();
                mPresenter.clickUser(questionDetailInfo.getAsk_user_id()
                        , questionDetailInfo.getAsk_user_name());
            }
        }
    };

    public MicrocourseFaqAnswersActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_course_faqdetail);
        // The views must exist before init runs, because the presenter's callbacks write into
        // mSplAnswer and mHeadView.
        initComponent();

        mPresenter.init(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and among successful ones only the
        // answer-question request is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IntentRequestCode.TO_ANSWER_QUESTION:
                    mPresenter.answerForOkResult();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.d(TAG, "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public void finish() {
        LogUtil.d(TAG, "finish()");
        // The presenter sets the result before super.finish(), so the caller receives it; both
        // back presses and finishActivity() pass through here.
        mPresenter.setResult();
        super.finish();
    }

    private void initComponent() {
        setTitleText(R.string.slp_teacher_micro_course);

        mSplAnswer = (SwipePullLayoutWithEmpty) findViewById(R.id.spl_answer);
        // The parent is given only so the header gets proper layout params; attachToRoot is false,
        // so the view is not added to the list here.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.view_micro_course_faqdetail_header, mSplAnswer, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSplAnswer.setLayoutManager(layoutManager);
        // 添加分隔线
        ListItemDecoration listItemDecoration = new ListItemDecoration(this)
                .withOrientation(LinearLayoutManager.VERTICAL)
                .withDividerUnit(1)
                .withDividerColor(getResources().getColor(R.color.slp_color_ededed))
                .withFooter(true);
        mSplAnswer.addItemDecoration(listItemDecoration);
        mSplAnswer.setSwipePullListener(onSwipePullListener);
        // This text is shown when the answer list has no data.
        mSplAnswer.setNodataTipId(R.string.slp_prompt_no_data_answer);
    }

    public View getHeadView() {
        return mHeadView;
    }

    @Override
    protected MicrocourseFaqAnswersPresenter createPresenter() {
        return new MicrocourseFaqAnswersPresenter();
    }

    @Override
    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateButtonUI(int position) {
        // Converts the presenter's data index into an adapter position past the header row, e.g.
        // data index 2 refreshes adapter row 3.
        mAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void initQuestionDetail(QuestionDetailInfo questionDetailInfo) {
    }

    @Override
    public void initQuestion(MicrocourseQuestionInfo questionInfo) {
        // Every header view is looked up inside the question block. mTvAnswers is kept for
        // changeAnswers, so that method relies on this one having run first.
        ViewGroup vgQuestionDetail = (ViewGroup) mHeadView.findViewById(R.id.vg_question_detail);
        TextView tvTitle = (TextView) vgQuestionDetail.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) vgQuestionDetail.findViewById(R.id.tv_question_content);
        mTvAnswers = (TextView) vgQuestionDetail.findViewById(R.id.tv_answers);
        GridView gvAnnex = (GridView) vgQuestionDetail.findViewById(R.id.gv_annex);

        // Lets long question text scroll inside its own TextView instead of growing the header.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitle.setText(questionInfo.getTitle());
        tvContent.setText(questionInfo.getContent());

        // A question with no attachments hides the grid entirely.
        if (EmptyUtil.isEmpty(questionInfo.getAttachments())) {
            gvAnnex.setVisibility(View.GONE);
        } else {
            gvAnnex.setVisibility(View.VISIBLE);
            int marginLeft = getResources().getDimensionPixelOffset(R.dimen.slp_question_detail_layout_hol_padding);
            int marginRight = getResources().getDimensionPixelOffset(R.dimen.slp_question_detail_layout_ver_padding);
            gvAnnex.setAdapter(new AnnexAdapter(this, questionInfo.getAttachments(), marginLeft, marginRight));
            // Guards against attaching the listener again when initQuestion runs more than once.
            if (gvAnnex.getOnItemClickListener() == null) {
                gvAnnex.setOnItemClickListener(annexItemClickListener);
            }
        }
    }

    @Override
    public void changeAnswers(int answers) {
        // The count is inserted into a format string resource.
        mTvAnswers.setText(getString(R.string.slp_splice_faq_answer_count, answers));
    }

    @Override
    public void initQuestionAnswer(List<AnswerDetailInfo> answers) {
        // The first call creates the adapter with a header and a load-more footer and attaches it
        // to the list; later calls, such as after a refresh, only swap in the new data, so the
        // existing adapter and its listener stay in place.
        if (mAdapter == null) {
            mAdapter = new MicrocourseFaqAnswersAdapter(getViewActivity(), answers, customClickListener);
            mAdapter.setHeader(true);
            mAdapter.setLoadMore(true);
            mSplAnswer.setAdapter(mAdapter);
        } else {
            mAdapter.resetDatas(answers);
        }
    }

    @Override
    public void onLoadData(ELoadDataStatus status, boolean hasMoreData) {
        // Passes the load result and whether more pages exist on to the list widget.
        mSplAnswer.onLoadData(status, hasMoreData);
    }

    @Override
    public void showLoading(int resId) {
        showDefaultDialog(resId);
    }

    @Override
    public void showLoading(String msg) {
        showDefaultDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissDefaultDialog();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showToast(int resId) {
        ToastManager.getInstance().showToast(this, resId);
    }

    @Override
    public void showToast(String message) {
        ToastManager.getInstance().showToast(this, message);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
