/*
 * Shows a pair-memory question as a vertical list. initView creates the RecyclerView, a
 * LinearLayoutManager and an RvPairMemoryAdapter with no data. initData then reads the
 * PairMemoryQuestion from the arguments and gives it to the base class through setBaseQuestion.
 * The question is stored in the arguments under the same key that initData reads.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.qualityexam.BaseDoQuestionFragment;
import com.nd.slp.student.qualityexam.adapter.RvPairMemoryAdapter;
import com.nd.slp.student.qualityexam.question.PairMemoryQuestion;

import java.util.ArrayList;

/**
 * 此类作为配对Fragment
 */
public class StepRememberFragment extends BaseDoQuestionFragment {

    private RecyclerView mRvPair;
    private RvPairMemoryAdapter mAdapter;

    public StepRememberFragment() {
        super();
    }

    public static StepRememberFragment newInstance(PairMemoryQuestion question) {

        StepRememberFragment fragment = new StepRememberFragment();

        Bundle bundle = new Bundle();
        // initData reads the question back under this key.
        bundle.putSerializable("key_question_model", question);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pair_memory;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvPair = (RecyclerView) findView(R.id.rv_pair_memory);

        FragmentActivity activity = getActivity();
        mRvPair.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));

        // The adapter starts with a null list.
        mAdapter = new RvPairMemoryAdapter(activity, null);
        mRvPair.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getArguments();
        // Without arguments no question is handed to the base class.
        if (null != bundle) {
            PairMemoryQuestion question =
                    (PairMemoryQuestion) bundle.getSerializable("key_question_model");
            setBaseQuestion(question);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    private void initTestData() {
        ArrayList<PairMemoryQuestion> pairMemoryQuestionsList = new ArrayList<PairMemoryQuestion>();
        for (int i = 0; i < 30; i++) {
            PairMemoryQuestion temp = new PairMemoryQuestion();

            temp.tempLeft = "mo " + i;
            temp.tempRight = "mo " + i;

            pairMemoryQuestionsList.add(temp);
        }
        mAdapter.setData(pairMemoryQuestionsList);
    }
}
