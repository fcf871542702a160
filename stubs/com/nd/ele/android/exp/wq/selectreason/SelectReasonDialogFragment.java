package com.nd.ele.android.exp.wq.selectreason;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.nd.ele.android.exp.data.model.wq.UserTag;
import com.nd.ele.android.exp.data.model.wq.WqReasonProperty;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.view.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Stand-in (maker's e-learning wrong-question book): chooses the wrong reasons of a question
 * among those it has (the reason catalogue is not here); the choice is sent as a sticky event.
 */
public class SelectReasonDialogFragment extends DialogFragment {
    static final String TAG = "SelectReasonDialogFragment";

    public static void showDialog(final FragmentManager fm, final String wrongQuestionId, final List<UserTag> reasons,
                                  Observable<String> questionId) {
        questionId.subscribe(new Action1<String>() {
            @Override
            public void call(final String id) {
                DialogUtils.safeShowDialogFragment(fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
                    @Override
                    public DialogFragment build() {
                        SelectReasonDialogFragment dialog = new SelectReasonDialogFragment();
                        Bundle args = new Bundle();
                        args.putString("wrong_question_id", wrongQuestionId);
                        args.putString("question_id", id);
                        args.putSerializable("reasons", new ArrayList<UserTag>(reasons));
                        dialog.setArguments(args);
                        return dialog;
                    }
                }, TAG);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<UserTag> reasons = (ArrayList<UserTag>) getArguments().getSerializable("reasons");
        final boolean[] checked = new boolean[reasons.size()];
        String[] names = new String[reasons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasons.get(i).getValue();
            checked[i] = true;
        }
        return new AlertDialog.Builder(getActivity())
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<UserTag> chosen = new ArrayList<UserTag>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                chosen.add(reasons.get(i));
                            }
                        }
                        EventBus.postEventSticky("ele_exp_wq_event_refresh_wrong_reasons", new WqReasonProperty(
                                getArguments().getString("question_id"), getArguments().getString("wrong_question_id"), chosen));
                    }
                }).create();
    }
}
