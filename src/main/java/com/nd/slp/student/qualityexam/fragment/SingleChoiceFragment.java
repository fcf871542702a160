/*
 * Shows one single-choice question as a grid: the question body fills the first row, and each
 * option takes one cell below it. A factory method stores the question, and optionally an exam
 * type, in the arguments. initView creates the RecyclerView and its GridLayoutManager; initData
 * later reads the arguments and builds the adapter. initData then resets the column count from the
 * number of options, so initView must run first, because updateData reuses mGridLayoutMgr. The
 * "personality" exam type switches to one option per line and passes display flags to the adapter.
 */
package com.nd.slp.student.qualityexam.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.qualityexam.BaseDoQuestionFragment;
import com.nd.slp.student.qualityexam.adapter.RvSingleChoiceAdapter;
import com.nd.slp.student.qualityexam.network.QualityService;
import com.nd.slp.student.qualityexam.question.SingleChoiceQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类作为单选Fragment
 */
public class SingleChoiceFragment extends BaseDoQuestionFragment {
    private static final String TAG = "SingleChoice";
    public static final String QUALITY_TEST_TYPE = "quality_test_type";

    public static final String KEY_QOM_EXAM_TYPE = "key_qom_exam_type";
    public static final String ONE_OPTION_PER_LINE = "one_option_per_line";
    public static final String OPTION_INDEX_POSITION_UP = "option_index_position";
    public static final String SHOW_DEFAULT_OPTION_RECTANGLE = "show_default_option_rectangle";


    private RecyclerView mRvSingle;
    private RvSingleChoiceAdapter mAdapter;
    private GridLayoutManager mGridLayoutMgr;
    private boolean mOneOptionPerLine = false;

    private QualityService mClientService;

    public SingleChoiceFragment() {
        super();
    }

    public static SingleChoiceFragment newInstance(int type) {
        SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SingleChoiceFragment.QUALITY_TEST_TYPE, type);
        singleChoiceFragment.setArguments(bundle);
        return singleChoiceFragment;
    }

    /**
     * 创建带考试类型
     */
    public static SingleChoiceFragment newInstance(String qomExamType, SingleChoiceQuestion q) {
        SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(qomExamType)) {
            bundle.putString(KEY_QOM_EXAM_TYPE, qomExamType);
        }
        bundle.putSerializable("key_question_model", q);
        singleChoiceFragment.setArguments(bundle);
        return singleChoiceFragment;
    }

    /**
     * 生成
     */
    public static SingleChoiceFragment newInstance(SingleChoiceQuestion q) {
        SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_question_model", q);

        singleChoiceFragment.setArguments(bundle);
        return singleChoiceFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_signle_choice;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvSingle = (RecyclerView) findView(R.id.rv_single_choice);
        // The 4 columns are only a starting value; updateData replaces them once the option count
        // is known.
        mGridLayoutMgr = new GridLayoutManager(getActivity(), 4);
        mRvSingle.setLayoutManager(mGridLayoutMgr);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            String mQomExamType = bundle.getString(KEY_QOM_EXAM_TYPE);
            Bundle adapterData = new Bundle();
            // Only the exact value "personality" turns on these three adapter flags; any other
            // value leaves adapterData empty.
            if ("personality".equals(mQomExamType)) {
                mOneOptionPerLine = true;
                adapterData.putBoolean(ONE_OPTION_PER_LINE, mOneOptionPerLine);
                adapterData.putBoolean(OPTION_INDEX_POSITION_UP, true);
                adapterData.putBoolean(SHOW_DEFAULT_OPTION_RECTANGLE, true);
            }
            // The adapter is built here rather than in initView because its flags depend on the
            // arguments; it starts with no list, and updateData supplies the list.
            mAdapter = new RvSingleChoiceAdapter(getActivity(), null, adapterData);
            mRvSingle.setAdapter(mAdapter);

            // The key must match the one written by the newInstance overloads.
            SingleChoiceQuestion q = (SingleChoiceQuestion) bundle.getSerializable("key_question_model");
            setBaseQuestion(q);
            updateQuestion(q);

            // The adapter gets the question object itself as well as the text list built from it.
            mAdapter.setSingleChoiceQuestion(q);
        }
    }

    private void updateQuestion(SingleChoiceQuestion q) {
        List<String> dataList = new ArrayList<>();

        // The body must be at index 0, because the span lookup below gives index 0 the full row
        // width.
        dataList.add(q.getBody());
        List<String> itemList = q.getOptions();

        dataList.addAll(itemList);
        updateData(dataList);
    }

    private void updateData(List<String> dataList) {
        int spanCount;
        mAdapter.setData(dataList);

        // Half the list size, rounded down, becomes the column count; for example, a body plus 4
        // options gives 5/2 = 2 columns (options in two rows of two), and a body plus 5 options
        // gives 6/2 = 3 columns.
        spanCount = dataList.size()/2;
        if (mOneOptionPerLine) {
            spanCount = 1;
        }
        // The anonymous SpanSizeLookup below can only use an effectively final local, so the final
        // value is copied here.
        final int spanCount1 = spanCount;
        mGridLayoutMgr.setSpanCount(spanCount);
        // The adapter is given the same column count as the layout manager.
        mAdapter.setLineCount(spanCount);
        // 题干占满一整行，选项各占一格
        mGridLayoutMgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 0 ? spanCount1 : 1;
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }
}
