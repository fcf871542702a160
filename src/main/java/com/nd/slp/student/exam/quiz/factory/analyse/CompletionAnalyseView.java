/*
 * Shows the standard answers of a completion question, one row per blank. If analysis data exists,
 * it adds a header, then parses the answer JSON into completion beans and appends a numbered row
 * for each blank. Each row holds the first value of its blank, rendered as rich media.
 */
package com.nd.slp.student.exam.quiz.factory.analyse;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.network.bean.ExamAnswerSsCompletionBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.RenderUtil;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;
import com.nd.slp.student.exam.util.ExamUtil;
import com.nd.slp.student.exam.util.ViewGenerateIdSupport;

import java.util.List;

public class CompletionAnalyseView implements IViewCreator {

    public CompletionAnalyseView() {
    }

    @Override
    public void createView(ViewGroup vg, QuizDataConfig data) {
        ExamQuestionAnalysisSubBean analysisSubBean = data.getSubAnalyse();
        if (analysisSubBean != null) {
            // Attached directly to the container, so the header comes before every blank row.
            LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_subject_standard_answer_tag, vg);
            List<ExamAnswerSsCompletionBean> completionAnswerList = ExamUtil.convertJson2SsCompletionBean(analysisSubBean
                    .getAnswer());
            for (int i = 0; i < completionAnswerList.size(); i++) {
                // Inflated without attaching so the row can be added explicitly and then filled
                // in.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_completion_analyse,
                        vg, false);
                vg.addView(viewGroup);
                TextView tvCompletionIndex = (TextView) viewGroup.findViewById(R.id.tv_index);
                // Gives each row's index view a fresh id, so the rows added to the container do
                // not all share the tv_index id.
                tvCompletionIndex.setId(ViewGenerateIdSupport.generateViewId());
                // The label is the 1-based blank number between two bracket characters. For
                // example, i = 0 shows 1.
                tvCompletionIndex.setText("\u3010" + (i + 1) + "\u3011");
                if (completionAnswerList != null && i < completionAnswerList.size()) {
                    ExamAnswerSsCompletionBean completionBean = completionAnswerList.get(i);
                    // Only the first value of a blank is rendered. The context must be a
                    // FragmentActivity for the cast to hold.
                    if (completionBean != null && completionBean.getValue().size() > 0) {
                        viewGroup.addView(RenderUtil.getMediaRichView((FragmentActivity) data.getContext(), completionBean
                                .getValue().get
                                (0), R.dimen.slp_text_size_mid, R.color.slp_black_text));
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
    }
}
