package com.product.android.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's product UI): asks whether the sensitive words found may be replaced by "*";
 * on yes, gives the texts with them replaced (mentions kept).
 */
public class CensorReplaceDialog {
    private final Context context;
    private final List<List<int[]>> censorIndexes;
    private final List<Editable> texts;
    private OnReplaceListener listener;

    public interface OnReplaceListener {
        void onReplace(List<Editable> resultList);
    }

    public CensorReplaceDialog(Context context, List<List<int[]>> censorIndexes, List<List<int[]>> atIndexes, List<Editable> texts) {
        this.context = context;
        this.censorIndexes = censorIndexes;
        this.texts = texts;
    }

    public void setOnReplaceListener(OnReplaceListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage("内容含有敏感词，是否替换为 * 后发送？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onReplace(replaced());
                        }
                    }
                }).show();
    }

    private List<Editable> replaced() {
        List<Editable> result = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            SpannableStringBuilder text = new SpannableStringBuilder(texts.get(i));
            if (i < censorIndexes.size()) {
                for (int[] range : censorIndexes.get(i)) {
                    for (int at = range[0]; at < range[1] && at < text.length(); at++) {
                        text.replace(at, at + 1, "*");
                    }
                }
            }
            result.add(text);
        }
        return result;
    }
}
