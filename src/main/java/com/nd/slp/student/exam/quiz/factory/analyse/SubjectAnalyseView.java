/*
 * Shows the standard answer of a subjective question. If analysis data exists, it adds a header
 * and then the answer rendered as rich media below it. Without analysis data it adds nothing.
 */
package com.nd.slp.student.exam.quiz.factory.analyse;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.RenderUtil;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;

public class SubjectAnalyseView implements IViewCreator {

    public SubjectAnalyseView() {
    }

    @Override
    public void createView(ViewGroup vg, QuizDataConfig data) {
        ExamQuestionAnalysisSubBean analysisSubBean = data.getSubAnalyse();
        if (analysisSubBean != null) {
            // Attached directly to the container, so the header comes before the answer view added
            // below.
            LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_subject_standard_answer_tag,
                    vg);

            // The context must be a FragmentActivity for this cast to hold.
            View answerView = RenderUtil.getMediaRichView((FragmentActivity) data.getContext(), analysisSubBean
                    .getAnswer(), R.dimen.slp_text_size_mid, R.color.slp_black_text);
            vg.addView(answerView);
        }
    }

    @Override
    public void destroy() {
    }
}
