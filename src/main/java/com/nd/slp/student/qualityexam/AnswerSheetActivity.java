/*
 * Hosts the answer sheet screen. A caller builds the launch intent with newIntent, and onCreate
 * sets the title and attaches one AnswerSheetFragment to the container. That fragment reads the
 * part title, question list and current position straight from the same intent extras. A tapped
 * question number goes back to the caller as a RESULT_OK result under KEY_PICK_POSITION, which the
 * fragment sets. setAnswerType passes the answer mode on to the fragment, which uses it to decide
 * whether jumping is allowed.
 */
package com.nd.slp.student.qualityexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.slp.student.qualityexam.question.BaseQuestion;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;

public class AnswerSheetActivity extends TitleActivity {

    /**
     * These are the answer modes passed to setAnswerType; in image-search mode the fragment
     * refuses to jump to a picked question.
     */
    public static final int TYPE_ANSWER_NORMAL = 0;
    public static final int TYPE_ANSWER_IMAGE_SEARCH = 1;

    private AnswerSheetFragment mAnswerSheetFragment;

    public static final String KEY_PART_TITLE = "key_part_title";
    public static final String KEY_QUESTION_LIST = "key_question_list";
    public static final String KEY_CURRENT_POSITION = "key_current_position";
    public static final String KEY_PICK_POSITION = "key_pick_position";


    private String mPartTitle;
    private ArrayList<BaseQuestion> questionList;
    private int mAnswerType = TYPE_ANSWER_NORMAL;

    public AnswerSheetActivity() {
    }

    /**
     * currentPosition is the zero-based index the sheet highlights as the question in progress;
     * KEY_PICK_POSITION is not set here because it only appears on the result intent.
     */
    public static Intent newIntent(Context cxt, String partTitle, int currentPosition, ArrayList<BaseQuestion> questionList) {
        Intent i = new Intent(cxt, AnswerSheetActivity.class);
        i.putExtra(KEY_PART_TITLE, partTitle);
        i.putExtra(KEY_QUESTION_LIST, questionList);
        i.putExtra(KEY_CURRENT_POSITION, currentPosition);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        setTitleText(R.string.quality_answer_sheet);
        initView();
        initData();

    }

    @Override
    protected void handleExtras(Bundle extras) {
        super.handleExtras(extras);
        mPartTitle = extras.getString(KEY_PART_TITLE);
        questionList = (ArrayList<BaseQuestion>) extras.getSerializable(KEY_QUESTION_LIST);
    }

    private void initData() {


    }

    private void initView() {

        // A recreated screen keeps the fragment restored from its saved state.
        mAnswerSheetFragment = (AnswerSheetFragment) getSupportFragmentManager().findFragmentById(R.id.rl_container);
        if (mAnswerSheetFragment == null) {
            mAnswerSheetFragment = new AnswerSheetFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rl_container, mAnswerSheetFragment).commit();
        }
    }


    /**
     * The type reaches the fragment only once initView has created it; a type set earlier stays in
     * mAnswerType, and the new fragment starts at TYPE_ANSWER_NORMAL.
     */
    public void setAnswerType(int type) {
        mAnswerType = type;
        if (mAnswerSheetFragment != null) {
            mAnswerSheetFragment.setAnswerType(type);
        }
    }
}
