/*
 * Shows the answer sheet grid inside AnswerSheetActivity and returns the user's choice. initView
 * binds the title and grid views. initData builds an AnswerSheetAdapter from the question list and
 * current position in the activity's launch intent, and onViewCreated fills the part title from
 * the same intent. Tapping a cell finishes the activity with the tapped index under
 * KEY_PICK_POSITION, unless the answer type is image search, in which case a toast blocks the
 * jump.
 */
package com.nd.slp.student.qualityexam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.BaseFragment;
import com.nd.slp.student.qualityexam.question.BaseQuestion;

import java.util.ArrayList;

public class AnswerSheetFragment extends BaseFragment {

    private static final String TAG = "AnswerSheetFragment";
    public static final String CATEGORY_TITLE = "category_title";

    private TextView mTvCategoryTitle;
    private GridView mGvSheet;

    private int mCurrentPostion;

    private int mAnswerType = AnswerSheetActivity.TYPE_ANSWER_NORMAL;

    public AnswerSheetFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_sheet;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is read from the activity's launch intent, not from fragment arguments, so
        // this works only under an intent carrying AnswerSheetActivity's keys; mTvCategoryTitle
        // must already be bound by initView.
        String mCategoryTitle = getActivity().getIntent().getExtras().getString(AnswerSheetActivity.KEY_PART_TITLE);
        mTvCategoryTitle.setText(mCategoryTitle);
    }

    @Override
    protected void initData() {
        super.initData();

        ArrayList<BaseQuestion> mData = (ArrayList<BaseQuestion>) getActivity().getIntent().getExtras().getSerializable(AnswerSheetActivity.KEY_QUESTION_LIST);
        int currentPos = getActivity().getIntent().getExtras().getInt(AnswerSheetActivity.KEY_CURRENT_POSITION);
        AnswerSheetAdapter mAdapter = new AnswerSheetAdapter(getActivity(),mData);
        mAdapter.setmCurrentPosition(currentPos);
        mGvSheet.setAdapter(mAdapter);
        mGvSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In image-search mode the sheet is view-only: a toast is shown, and the activity
                // stays open with no result set.
                if(mAnswerType == AnswerSheetActivity.TYPE_ANSWER_IMAGE_SEARCH){
                    Toast.makeText(getActivity(),R.string.quality_answer_sheet_forbidden_jump,Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                // position is the zero-based grid index, matching the currentPosition the caller
                // passed into newIntent.
                data.putExtra(AnswerSheetActivity.KEY_PICK_POSITION, position);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });

    }

    /**
     * 0:普通答题；
     * 1：搜题试题详情
     * @param type
     */
    public void setAnswerType(int type) {
        mAnswerType = type;

    }

    @Override
    protected void initView() {
        super.initView();

        mTvCategoryTitle = (TextView) findView(R.id.tv_category_title);
        mGvSheet = (GridView) findView(R.id.gv_answer_sheet);
        // A transparent selector hides the grid's default press and selection highlight, so only
        // the adapter's cell backgrounds show.
        mGvSheet.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }
}
