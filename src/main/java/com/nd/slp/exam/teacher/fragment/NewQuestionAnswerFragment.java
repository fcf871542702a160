/*
 * Shows the answer view of one question inside a QuestionScrollView, with the big question's stem
 * shown or hidden. newInstance packs the display mode, stem flag, question and mark info into the
 * arguments, and afterCreateView hands them to the presenter. render is the view callback that
 * pushes the mode, the data and the stem visibility into the scroll view. update and
 * setQuestionBodyShow let the host change the data or the stem flag without creating a new
 * fragment.
 */
package com.nd.slp.exam.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.intf.IQuestionDisplayUpdate;
import com.nd.slp.exam.teacher.presenter.NewQuestionAnswerPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.INewQuestionAnswerView;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.QuestionScrollView;

/**
 * 答案
 */
public class NewQuestionAnswerFragment extends BaseFragment<INewQuestionAnswerView, NewQuestionAnswerPresenter> implements INewQuestionAnswerView, IQuestionDisplayUpdate {

    /**
     * Set only in afterCreateView, so it is null until the view exists; updateQuestionBodyShow
     * checks for that.
     */
    private QuestionScrollView mQslQuestion;

    public NewQuestionAnswerFragment() {
    }

    /**
     * The four keys written here are the same ones replaceArgumentData overwrites, so both must
     * stay in step.
     */
    public static NewQuestionAnswerFragment newInstance(int questionDisplayMode, QuestionInfo questionInfo, QuestionEleanMarkInfo eleanInfo,
                                                        boolean isShowQuestionBody) {
        NewQuestionAnswerFragment fragment = new NewQuestionAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("question_display_mode", questionDisplayMode);
        bundle.putBoolean("question_show_body", isShowQuestionBody);
        bundle.putSerializable("question_info", questionInfo);
        bundle.putSerializable("question_stu_mark_info", eleanInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewQuestionAnswerPresenter createPresenter() {
        return new NewQuestionAnswerPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.slp_te_fragment_new_question_answer;
    }

    @Override
    protected void afterCreateView(View view) {
        super.afterCreateView(view);
        mQslQuestion = (QuestionScrollView) view.findViewById(R.id.qsl_question);
        // The presenter reads the arguments only after the scroll view has been looked up, so a
        // render triggered from init already has a target view.
        mPresenter.init(getArguments());
    }

    @Override
    public void render(int questionDisplayMode, QuestionInfo questionInfo, QuestionEleanMarkInfo eleanInfo) {
        //设置大题题干显示
        updateQuestionBodyShow();
        mQslQuestion.setMode(questionDisplayMode);
        mQslQuestion.render(questionInfo, eleanInfo);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
        // Redraws from the presenter's current data after the framework restores view state, then
        // leaves the loading state.
        mPresenter.updateUI();
        showContentView();
    }

    /**
     * Overwrites the stored arguments in place and does nothing when the fragment has none. It
     * neither calls the presenter nor redraws; in the shown code the arguments are read only by
     * mPresenter.init in afterCreateView.
     */
    public void replaceArgumentData(int questionDisplayMode, QuestionInfo questionInfo, QuestionEleanMarkInfo eleanInfo,
                                    boolean isShowQuestionBody) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("question_display_mode", questionDisplayMode);
            bundle.putBoolean("question_show_body", isShowQuestionBody);
            bundle.putSerializable("question_info", questionInfo);
            bundle.putSerializable("question_stu_mark_info", eleanInfo);
        }
    }


    @Override
    public void update(QuestionInfo questionInfo, QuestionEleanMarkInfo eleanInfo) {
        // Data is stored in the presenter first and then drawn, so the presenter stays the single
        // holder of what is shown.
        mPresenter.updateData(questionInfo, eleanInfo);
        mPresenter.updateUI();

    }

    @Override
    public void setQuestionBodyShow(boolean isShow) {
        // The flag is kept in the presenter, so it survives while mQslQuestion is still null and
        // is applied by the next render.
        mPresenter.setShowQuestionBody(isShow);
        updateQuestionBodyShow();
    }

    private void updateQuestionBodyShow() {
        if (mQslQuestion != null) {
            if (mPresenter.isShowQuestionBody()) {
                mQslQuestion.showQuestionBody();
            } else {
                mQslQuestion.hideQuestionBody();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mQslQuestion.onDestroy();
    }
}
