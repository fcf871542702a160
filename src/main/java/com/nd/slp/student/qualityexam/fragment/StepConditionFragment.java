/*
 * Shows a condition step: the step's content text as the first list row, followed by its condition
 * options. The start button requires at least one selected option. It then gets the next guide
 * step from the shared ExamAction singleton and, if that is a test step, copies the selections
 * into it and opens the exam activity. The report button is enabled only when the exam paper in
 * ExamAction is marked. onCreate has to read the step from the arguments before initView builds
 * the list from it.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.PromptManager;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.view.adapter.ViewBindAdapter;
import com.nd.slp.student.qualityexam.BaseGuideStepFragment;
import com.nd.slp.student.qualityexam.QualityDoExamActivity;
import com.nd.slp.student.qualityexam.QualityReportActivity;
import com.nd.slp.student.qualityexam.adapter.StepConditionBodyIView;
import com.nd.slp.student.qualityexam.adapter.StepConditionOptionIView;
import com.nd.slp.student.qualityexam.doexam.ExamAction;
import com.nd.slp.student.qualityexam.guidestep.BaseGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ConditionGuideStep;
import com.nd.slp.student.qualityexam.guidestep.PartConditionOption;
import com.nd.slp.student.qualityexam.guidestep.TestGuideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条件Fragment
 */
public class StepConditionFragment extends BaseGuideStepFragment {
    private static final String TAG = "StepContentFragment";

    private static final String KEY_CONTENT_GUIDE = "key_content_guide";

    /**
     * The list is untyped because it mixes the content at index 0 with PartConditionOption items
     * after it.
     */
    private List mData = new ArrayList<>();
    private ConditionGuideStep mConditionGuideStep;
    private View btnOpenReport;
    private View btnStartTest;


    public StepConditionFragment() {
        super();
    }

    public static StepConditionFragment newInstance(ConditionGuideStep guideStep) {
        StepConditionFragment contentFragment = new StepConditionFragment();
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
        // the step is ready when initView runs.
        mConditionGuideStep = (ConditionGuideStep)bundle.getSerializable(KEY_CONTENT_GUIDE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_condition_step;
    }

    @Override
    protected void initView() {
        btnOpenReport = findView(R.id.btn_open_report);
        btnStartTest = findView(R.id.btn_start_test);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // With no step, mData stays empty and the adapter shows no rows.
        if (null != mConditionGuideStep) {
            mData.add(mConditionGuideStep.getProperty().getContent());
            List<PartConditionOption> items = mConditionGuideStep.getConditionOptions();
            if (null != items) {
                mData.addAll(items);
            }
        }

        ViewBindAdapter conditionAdapter = new ViewBindAdapter(mData) {
            @Override
            protected int getViewType(int i) {
                // View type 0 renders the content row at index 0 and type 1 renders each option;
                // these numbers must match the two buildCustonTypeItemView registrations below.
                return i == 0 ? 0 : 1 ;
            }
        };
        conditionAdapter.buildCustonTypeItemView(0, new StepConditionBodyIView(getActivity()));
        // The option view gets the same step object whose getSelectOptions the start button
        // checks.
        conditionAdapter.buildCustonTypeItemView(1, new StepConditionOptionIView(mConditionGuideStep));

        recyclerView.setAdapter(conditionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The button stays visible but can only be clicked once the paper is marked.
        if (ExamAction.getInstance().getExamPaper().isHasMarked()) {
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
                if (null != mConditionGuideStep) {
                    // A null selection list is treated the same as an empty one, and both only
                    // show a toast.
                    if (null == mConditionGuideStep.getSelectOptions()
                            || (mConditionGuideStep.getSelectOptions().size() < 1)) {
                        PromptManager.showLongToast(getActivity(),
                                getString(R.string.quality_condition_not_select));

                    } else {
                        // The next step is requested only after the selection check passes.
                        BaseGuideStep nextStep = ExamAction.getInstance().nextGuideStep();
                        if (nextStep instanceof TestGuideStep) {
                            TestGuideStep testStep = (TestGuideStep) nextStep;
                            // The selected conditions are passed on to the test step before it
                            // goes into the intent.
                            testStep.setSelectOptions(mConditionGuideStep.getSelectOptions());
                            Intent intent = QualityDoExamActivity.getIntent(getActivity(), (TestGuideStep) nextStep);
                            startActivity(intent);
                            // Finishing the activity means pressing back from the exam does not
                            // return to this guide screen.
                            getActivity().finish();
                        } else {
                            // Any other kind of next step only logs, and the user stays on this
                            // screen.
                            Log.d(TAG, "ContentGuideStep的下一个节点不是TestGuideStep,开始测试点击无效");
                        }
                    }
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
