package com.nd.ele.android.exp.wq.catalogue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.nd.ele.android.exp.data.model.wq.TagParam;
import com.nd.hy.android.commons.bus.EventBus;

/**
 * Stand-in (maker's e-learning wrong-question book): chooses the chapter of a teaching material
 * to list the wrong questions of. The catalogue service is not here: the choice is the whole
 * material or the chapter chosen before.
 */
public class WqCatalogueDialog extends DialogFragment {
    public static final String TAG = "WqCatalogueDialog";

    public static WqCatalogueDialog newInstance(TagParam material, TagParam selected) {
        WqCatalogueDialog dialog = new WqCatalogueDialog();
        Bundle args = new Bundle();
        args.putSerializable("material", material);
        args.putSerializable("selected", selected);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final TagParam selected = (TagParam) getArguments().getSerializable("selected");
        String[] choices = selected == null ? new String[]{"全部章节"} : new String[]{"全部章节", selected.getValue()};
        return new AlertDialog.Builder(getActivity()).setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.postEvent("ele_exp_wq_event_refresh_filter_catalogue", which == 0 ? new TagParam() : selected);
            }
        }).create();
    }
}
