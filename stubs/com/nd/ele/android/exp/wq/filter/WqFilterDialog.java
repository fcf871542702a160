package com.nd.ele.android.exp.wq.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.nd.ele.android.exp.data.model.wq.TagStat;
import com.nd.ele.android.exp.wq.model.FilterConditions;
import com.nd.hy.android.commons.bus.EventBus;

import java.util.ArrayList;

/**
 * Stand-in (maker's e-learning wrong-question book): filters the list by mastered and key marks;
 * the other conditions given are kept as they are.
 */
public class WqFilterDialog extends DialogFragment {
    public static final String TAG = "WqFilterDialog";

    public static WqFilterDialog newInstance(Boolean mastered, Boolean markKey, ArrayList<TagStat> questionTypes,
                                             ArrayList<TagStat> wrongReasons, String component, String startTime,
                                             String endTime, String userId) {
        WqFilterDialog dialog = new WqFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("mastered", Boolean.TRUE.equals(mastered));
        args.putBoolean("mark_key", Boolean.TRUE.equals(markKey));
        args.putSerializable("question_types", questionTypes);
        args.putSerializable("wrong_reasons", wrongReasons);
        args.putString("start_time", startTime);
        args.putString("end_time", endTime);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final boolean[] checked = {args.getBoolean("mastered"), args.getBoolean("mark_key")};
        return new AlertDialog.Builder(getActivity())
                .setMultiChoiceItems(new String[]{"已掌握", "重点"}, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.postEvent("ele_exp_wq_event_refresh_filter_condition", new FilterConditions(checked[0],
                                checked[1] ? Boolean.TRUE : null, (ArrayList<TagStat>) args.getSerializable("question_types"),
                                (ArrayList<TagStat>) args.getSerializable("wrong_reasons"), args.getString("start_time"),
                                args.getString("end_time")));
                    }
                }).create();
    }
}
