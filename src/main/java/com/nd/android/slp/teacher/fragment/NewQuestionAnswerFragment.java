/*
 * Displays one question together with a student's marking info in a QuestionScrollView, with a
 * presenter holding the data. newInstance stores the display mode, the show-body flag, the
 * question and the mark info in the arguments bundle, and afterCreateView passes that bundle to
 * the presenter's init. render is the view-side entry point that applies the mode and draws the
 * question. update and onViewStateRestored both redraw through the presenter's updateUI. The
 * question-body visibility flag lives in the presenter and is applied to the view on every render
 * and on every setQuestionBodyShow call.
 */
package com.nd.android.slp.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.intf.IQuestionDisplayUpdate;
import com.nd.android.slp.teacher.presenter.NewQuestionAnswerPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.INewQuestionAnswerView;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.widget.QuestionScrollView;
import com.nd.sdp.android.cmp.slp.teacher.R;

public class NewQuestionAnswerFragment extends BaseFragment<INewQuestionAnswerView, NewQuestionAnswerPresenter> implements INewQuestionAnswerView, IQuestionDisplayUpdate {

    private QuestionScrollView mQslQuestion;

    /**
     * The bundle keys written here must stay identical to those rewritten in replaceArgumentData
     * and read by the presenter from getArguments. The question and mark objects are stored as
     * Serializable, so they can be rebuilt along with the fragment.
     */
    public static NewQuestionAnswerFragment newInstance(int questionDisplayMode, QuestionInfo quesionInfo, QuestionEleanMarkInfo questionEleanStuMarkInfo, boolean isShowQuestionBody) {
        NewQuestionAnswerFragment fragment = new NewQuestionAnswerFragment();
        Bundle args = new Bundle();
        args.putInt("question_display_mode", questionDisplayMode);
        args.putBoolean("question_show_body", isShowQuestionBody);
        args.putSerializable("question_info", quesionInfo);
        args.putSerializable("question_stu_mark_info", questionEleanStuMarkInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NewQuestionAnswerPresenter createPresenter() {
        return new NewQuestionAnswerPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_question_answer;
    }

    @Override
    protected void afterCreateView(View contentView) {
        super.afterCreateView(contentView);
        // The view is looked up before the presenter is initialised, so render and
        // updateQuestionBodyShow have a view to act on.
        mQslQuestion = (QuestionScrollView) contentView.findViewById(R.id.qsl_question);
        mPresenter.init(this.getArguments());
    }

    @Override
    public void render(int questionDisplayMode, QuestionInfo questionInfo, QuestionEleanMarkInfo eleanStuMarkInfo) {
        // Visibility is reapplied from the presenter's flag first, so a redraw keeps the choice
        // last made through setQuestionBodyShow.
        updateQuestionBodyShow();
        mQslQuestion.setMode(questionDisplayMode);
        mQslQuestion.render(questionInfo, eleanStuMarkInfo);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
        // Once the view state is restored, the presenter redraws from the data it holds, and the
        // content view is then made visible.
        mPresenter.updateUI();
        showContentView();
    }

    /**
     * 更新传递给 fragment 的 初始数据
     * @param questionDisplayMode
     * @param questionInfo
     * @param questionEleanStuMarkInfo
     */
    public void replaceArgumentData(int questionDisplayMode, QuestionInfo questionInfo
            , QuestionEleanMarkInfo questionEleanStuMarkInfo, boolean isShowQuestionBody) {
        // This only rewrites an existing arguments bundle; without one, nothing is stored. Nothing
        // is redrawn here; the new values matter only when the arguments are read again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("question_display_mode", questionDisplayMode);
            bundle.putBoolean("question_show_body", isShowQuestionBody);
            bundle.putSerializable("question_info", questionInfo);
            bundle.putSerializable("question_stu_mark_info", questionEleanStuMarkInfo);
        }
    }

    @Override
    public void update(QuestionInfo questionInfo, QuestionEleanMarkInfo questionEleanStuMarkInfo) {
        // The data is replaced before updateUI runs, so the redraw shows the new question.
        mPresenter.updateData(questionInfo, questionEleanStuMarkInfo);
        mPresenter.updateUI();
    }

    @Override
    public void setQuestionBodyShow(boolean isShow) {
        // The flag is stored in the presenter before it is applied, so later renders keep it.
        mPresenter.setShowQuestionBody(isShow);
        updateQuestionBodyShow();
    }

    private void updateQuestionBodyShow() {
        // The null check covers calls made before afterCreateView has found the view.
        if (mQslQuestion != null) {
            if (mPresenter.isShowQuestionBody()) {
                mQslQuestion.showQuestionBody();
            } else {
                mQslQuestion.hideQuestionBody();
            }
        }
    }

}
