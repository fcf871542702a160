/*
 * Shows an introduction step: its content rendered as HTML, with a start button and a report
 * button. The step comes from the arguments in onCreate, before initView uses it. The report
 * button is hidden for any part after the first and enabled only when the exam paper in the
 * ExamAction singleton is marked. The start button gets the next guide step from ExamAction; a
 * test step or a remember step opens the exam activity and closes this one, and any other step
 * only logs.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.htmltext.HtmlTextHelper;
import com.nd.slp.student.qualityexam.BaseGuideStepFragment;
import com.nd.slp.student.qualityexam.QualityDoExamActivity;
import com.nd.slp.student.qualityexam.QualityReportActivity;
import com.nd.slp.student.qualityexam.doexam.ExamAction;
import com.nd.slp.student.qualityexam.doexam.ExamPaper;
import com.nd.slp.student.qualityexam.guidestep.BaseGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ContentGuideStep;
import com.nd.slp.student.qualityexam.guidestep.RememberGuideStep;
import com.nd.slp.student.qualityexam.guidestep.TestGuideStep;

/**
 * 介绍类型界面
 */
public class StepContentFragment extends BaseGuideStepFragment {
    private static final String TAG = "StepContentFragment";

    private static final String KEY_CONTENT_GUIDE = "key_content_guide";

    private ContentGuideStep mContentStep;
    private View btnOpenReport;
    private View btnStartTest;


    public StepContentFragment() {
        super();
    }

    public static StepContentFragment newInstance(ContentGuideStep guideStep) {
        StepContentFragment contentFragment = new StepContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CONTENT_GUIDE, guideStep);
        contentFragment.setArguments(bundle);

        return contentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are read in onCreate, which a fragment runs before its view is created, so
        // the step is set when initView runs.
        mContentStep = (ContentGuideStep)bundle.getSerializable(KEY_CONTENT_GUIDE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content_step;
    }

    @Override
    protected void initView() {

        TextView tvContent = (TextView) findView(R.id.tv_content);
        // With no step or no property, the text view keeps its layout content.
        if ((null != mContentStep) && (mContentStep.getProperty() != null)) {
            HtmlTextHelper.setHtmlTextAndImageLightBox(tvContent, 0, mContentStep.getProperty().getContent(),
                                                        getActivity());
        }

        btnOpenReport = findView(R.id.btn_open_report);
        btnStartTest = findView(R.id.btn_start_test);
        // 非第一节时隐藏成绩按钮
        ExamPaper examPaper = ExamAction.getInstance().getExamPaper();
        if ((null != mContentStep) && (null != examPaper)) {
            // Part index 0 keeps the report button; for example, index 2 sets it to GONE. It is
            // hidden only when the paper is also present.
            int partIndexs = mContentStep.getPartIndex();
            if (partIndexs > 0) {
                btnOpenReport.setVisibility(View.GONE);
            }
        }

        // A missing paper counts as unmarked, so the button is disabled.
        if ((null != examPaper) && examPaper.isHasMarked()) {
            btnOpenReport.setEnabled(true);
        } else {
            btnOpenReport.setEnabled(false);
        }
    }

    @Override
    protected void initEvent() {
        btnStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               BaseGuideStep nextStep = ExamAction.getInstance().nextGuideStep();
               Log.d(TAG, "ContentGuideStep的下一个节点 :" + nextStep.getClass().getSimpleName());
                // Each branch casts to its own step type, which picks the matching
                // QualityDoExamActivity.getIntent overload.
                if (nextStep instanceof TestGuideStep) {
                        Intent intent = QualityDoExamActivity.getIntent(getActivity(), (TestGuideStep) nextStep);
                        startActivity(intent);
                        // Finishing the activity means pressing back from the exam does not return
                        // to this introduction.
                        getActivity().finish();
                } else if (nextStep instanceof RememberGuideStep) {
                        Intent intent = QualityDoExamActivity.getIntent(getActivity(), (RememberGuideStep) nextStep);
                        startActivity(intent);
                        getActivity().finish();
                } else {
                    Log.d(TAG, "ContentGuideStep的下一个节点不是TestGuideStep,开始测试点击无效");
                }
            }
        });

        btnOpenReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report is opened with the paper's name as the title and its exam id as the
                // result id.
                String title =  ExamAction.getInstance().getExamPaper().getName();
                String resultId = ExamAction.getInstance().getExamPaper().getExamId();
                startActivity(QualityReportActivity.getReportIntent(getActivity(),
                                                                    resultId,
                                                                    title));

            }
        });
    }
}
