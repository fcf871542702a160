/*
 * Shows a question answer card in a dialog placed near the top of the screen. newInstance packs
 * exam status, current question id, the combined response bean and x and y offsets into the
 * argument bundle, and onCreate reads them back. onResume sets window placement and size, and
 * onCreateView places a QuestionCardFrag built from the same arguments into the dialog layout.
 * Dismissal is forwarded to a listener taken from the host activity.
 */
package com.nd.slp.student.exam.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.fragment.QuestionCardFrag;
import com.nd.slp.student.exam.network.CombineResponseBean;

public class AnswerCardDialogFragment extends DialogFragment {

    private static final String ARG_COMBINE_RESPONSE_BEAN = "exam_combine_response_bean";
    private static final String ARG_EXAM_STATUS = "exam_status";
    private static final String ARG_CURRENT_QUESTION_ID = "current_question_id";
    private static final String ARG_POSITION_X = "position_x";
    private static final String ARG_POSITION_Y = "position_y";

    private String mCurQid;
    private String mExamStatus;
    private CombineResponseBean mCombineResponseBean;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private int mY;
    private int mX;

    public AnswerCardDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new mInstance of
     * this fragment using the provided parameters.
     *
     * @param examStatus       考试状态
     * @param curQid           当前所在题的qid
     * @param responseBean     {@link CombineResponseBean}实例；
     * @param xOffset          对话框显示位置的x坐标
     * @param yOffset          对话框显示位置的y坐标
     * @return A new mInstance of fragment AnswerCardDialogFragment.
     */
    public static AnswerCardDialogFragment newInstance(String examStatus, String curQid, CombineResponseBean responseBean, int xOffset, int yOffset) {
        // Arguments go in the bundle rather than fields, so a fragment recreated through the empty
        // constructor still gets them in onCreate.
        AnswerCardDialogFragment fragment = new AnswerCardDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EXAM_STATUS, examStatus);
        args.putString(ARG_CURRENT_QUESTION_ID, curQid);
        args.putSerializable(ARG_COMBINE_RESPONSE_BEAN, responseBean);
        args.putInt(ARG_POSITION_X, xOffset);
        args.putInt(ARG_POSITION_Y, yOffset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate and sets the listener when the activity implements it;
        // otherwise the activity is cast here directly.
        if (mOnDismissListener == null) {
            mOnDismissListener = (DialogInterface.OnDismissListener) getActivity();
        }
        mExamStatus = getArguments().getString(ARG_EXAM_STATUS);
        mCurQid = getArguments().getString(ARG_CURRENT_QUESTION_ID);
        mCombineResponseBean = (CombineResponseBean) getArguments().getSerializable(ARG_COMBINE_RESPONSE_BEAN);
        // Missing offsets default to 0.
        mX = getArguments().getInt(ARG_POSITION_X,0);
        mY = getArguments().getInt(ARG_POSITION_Y,0);

        setStyle(STYLE_NORMAL, R.style.AnswerCardDialog);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assigns the listener only when the context implements OnDismissListener.
        onAttachToContext(activity);
    }

    protected void onAttachToContext(Context context) {
        if (context instanceof DialogInterface.OnDismissListener) {
            mOnDismissListener = (DialogInterface.OnDismissListener) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are set here because the dialog and its window exist by onResume. The
        // dialog is pinned to the top with the argument offsets, fills the width and wraps its
        // content height.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.x = mX;
        lp.y = mY;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View v = inflater.inflate(R.layout.slp_dialog_answer_card, container, false);
        // 防止被销毁后重建时，生成两份fragment
        FragmentTransaction ftx = getChildFragmentManager().beginTransaction();
        QuestionCardFrag frag = QuestionCardFrag.newInstance(mExamStatus, mCombineResponseBean, mCurQid);
        // replace rather than add keeps one card fragment in fl_container when the view is
        // rebuilt; commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        ftx.replace(R.id.fl_container, frag);
        ftx.commitAllowingStateLoss();
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismiss to the activity listener, when there is one, after the default
        // handling.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
