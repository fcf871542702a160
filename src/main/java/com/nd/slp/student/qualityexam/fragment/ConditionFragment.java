/*
 * Shows a condition questionnaire item: the question body is rendered as HTML text with image
 * support above a two-column grid filled by RvFamilyAdapter. The question is read from the
 * fragment arguments under "key_question_model", the same key newInstance writes. initData
 * installs a span lookup on mGridLayout and binds the adapter, so it relies on initView having
 * created the grid manager and found the views first.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.htmltext.HtmlTextHelper;
import com.nd.slp.student.qualityexam.BaseDoQuestionFragment;
import com.nd.slp.student.qualityexam.adapter.RvFamilyAdapter;
import com.nd.slp.student.qualityexam.question.ConditionQuestion;
import com.nd.slp.student.qualityexam.question.PairMemoryQuestion;

import java.util.ArrayList;

/**
 * 条件题
 */
public class ConditionFragment extends BaseDoQuestionFragment {
    private static final String TAG = "ConditionFragment";
    private TextView mTvBody;
    private RecyclerView mRvFamily;

    private RecyclerView mRvPair;
    private GridLayoutManager mGridLayout;
    private FragmentActivity mHostActivity;

    public static ConditionFragment newInstance(ConditionQuestion question) {
        ConditionFragment fragment = new ConditionFragment();
        Bundle bundle = new Bundle();
        // The question must be Serializable to travel in the Bundle; initData reads it back under
        // this same key.
        bundle.putSerializable("key_question_model", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family;
    }

    @Override
    protected void initView() {
        super.initView();
        mHostActivity = getActivity();
        mTvBody = (TextView) findView(R.id.tv_body);
        mRvFamily = (RecyclerView) findView(R.id.rv_family);

        mGridLayout = new GridLayoutManager(mHostActivity,2);
        mRvFamily.setLayoutManager(mGridLayout);
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle args = getArguments();
        // Without arguments nothing is bound and the grid and body stay empty.
        if(args != null) {
            final ConditionQuestion conditionQuestion =
                    (ConditionQuestion) args.getSerializable("key_question_model");

            setBaseQuestion(conditionQuestion);
            mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // With n options, positions 0, n+1, 2(n+1) and so on span both columns and the
                    // rest take one. For example, n = 3 makes positions 0, 4 and 8 full width.
                    // With no options the divisor is 1, so every position is full width.
                    return i % (conditionQuestion.getOptions().size() +1 ) == 0? 2 : 1;
                }
            });

            RvFamilyAdapter rvFamilyAdapter = new RvFamilyAdapter(getActivity(),
                    conditionQuestion);

            mRvFamily.setAdapter(rvFamilyAdapter);

            HtmlTextHelper.setHtmlTextAndImageLightBox(mTvBody, 0,
                    conditionQuestion.getBody(),mHostActivity);

        }


    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }



    private void initTestData(){
        ArrayList<PairMemoryQuestion> data = new ArrayList<>();
        for(int i = 0;i< 30;i++) {
            PairMemoryQuestion model = new PairMemoryQuestion();
            model.tempLeft = "mo "+i;
            model.tempRight = "mo "+i;
            data.add(model);
        }
    }
}
