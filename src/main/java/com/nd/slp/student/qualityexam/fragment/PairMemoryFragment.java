/*
 * Shows a pair memory exercise as a vertical list of PairMemoryQuestion rows built by
 * RvPairMemoryAdapter. newInstance stores an ArrayList of questions in the arguments. onCreate
 * copies that list into mDatas, and initView hands mDatas to the adapter. Submitting an answer is
 * overridden with an empty method, so it does nothing for this question type.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.qualityexam.BaseDoQuestionFragment;
import com.nd.slp.student.qualityexam.adapter.RvPairMemoryAdapter;
import com.nd.slp.student.qualityexam.question.PairMemoryQuestion;

import java.util.ArrayList;

/**
 * 成对记忆
 */
public class PairMemoryFragment extends BaseDoQuestionFragment {

    /**
     * Starts as an empty list, so the adapter still gets a non-null list when the arguments carry
     * none.
     */
    private ArrayList<PairMemoryQuestion> mDatas = new ArrayList<>();

    public static PairMemoryFragment newInstance(ArrayList<PairMemoryQuestion> questionLists) {
        PairMemoryFragment fragment = new PairMemoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_question_model", questionLists);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast is unchecked: the Bundle holds only a Serializable, and a list of another
            // element type would fail later, on element access.
            final ArrayList<PairMemoryQuestion> questioList =
                    (ArrayList<PairMemoryQuestion>) getArguments().getSerializable("key_question_model");

            if (questioList != null) {
                // Clearing before copying keeps a repeated onCreate from duplicating entries.
                mDatas.clear();
                mDatas.addAll(questioList);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pair_memory;
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView mRvPair = (RecyclerView) findView(R.id.rv_pair_memory);
        FragmentActivity mHostActivity = getActivity();
        mRvPair.setLayoutManager(new LinearLayoutManager(mHostActivity, LinearLayoutManager.VERTICAL, false));
        RvPairMemoryAdapter adapter = new RvPairMemoryAdapter(mHostActivity, mDatas);
        mRvPair.setAdapter(adapter);
    }

    /**
     * Empty override: submitting does nothing for this question type.
     */
    @Override
    protected void submitAnswer() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

}
