package com.nd.android.im.filecollection.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.ui.base.menu.IMenuItem;

import java.util.List;

/** Stand-in (maker's file collection UI): the menu of an entry; a choice runs on the entry. */
public class MenuDialog {
    private final AlertDialog dialog;

    public MenuDialog(final Context context, final ICSEntity entity, final List<IMenuItem> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).getLabel(context);
        }
        dialog = new AlertDialog.Builder(context).setTitle(entity.getName())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        items.get(which).onClick(context, entity);
                    }
                }).create();
    }

    public void show() {
        dialog.show();
    }
}
