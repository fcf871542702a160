package com.nd.ele.android.exp.core.extra.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): the answer card as a dialog; it closes when a quiz
 * is chosen on it.
 */
public class AnswerCardDialogFragment extends DialogFragment {
    static final String TAG = "AnswerCardDialogFragment";

    public static void showDialog(FragmentManager fm, final ProblemContext problemContext, final int currentPosition,
                                  final boolean dismissSubmitPaperBtn) {
        DialogUtils.safeShowDialogFragment(fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                AnswerCardDialogFragment dialog = new AnswerCardDialogFragment();
                Bundle args = new Bundle();
                args.putSerializable("problem_context", problemContext);
                args.putInt("quiz_current_position", currentPosition);
                args.putBoolean("dismiss_submit_paper_btn", dismissSubmitPaperBtn);
                dialog.setArguments(args);
                return dialog;
            }
        }, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        root.setId(android.R.id.content + 2);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            getChildFragmentManager().beginTransaction().add(android.R.id.content + 2,
                    AnswerCardFragment.newInstance((ProblemContext) args.getSerializable("problem_context"),
                            args.getInt("quiz_current_position"), args.getBoolean("dismiss_submit_paper_btn"))).commitNow();
        }
        EventBus.registerAnnotatedReceiver(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterAnnotatedReceiver(this);
        super.onDestroyView();
    }

    @ReceiveEvents(name = "ele.exp.core.CLOSE_ANSWER_CARD_DIALOG")
    private void close() {
        dismissAllowingStateLoss();
    }
}
