package com.common.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's common utilities): checks texts against the sensitive-word service before
 * they are sent. This app has no such service: every text passes.
 */
public class CensorUtils {

    public interface CensorListener {
        void onForbidden(List<List<int[]>> censorIndexArray);

        void onError();

        void onReplaceable(List<List<int[]>> censorIndexArray);

        void onPass();
    }

    public static void checkCensor(Context context, EditText[] editTexts, String[] texts, String type, boolean showLoading,
                                   CensorListener listener) {
        listener.onPass();
    }

    /** Where the mentions are in the text ({start, end} each), which may not be replaced. */
    public static List<int[]> getAtPicIndexes(EditText editText) {
        return new ArrayList<>();
    }

    /** Marks the words found ({start, end} each) in the text of the edit box. */
    public static void markCensorWords(List<List<int[]>> indexes, EditText editText, int selection, int which) {
        if (indexes == null || which >= indexes.size()) {
            return;
        }
        Spannable text = editText.getText();
        for (int[] range : indexes.get(which)) {
            if (range[0] >= 0 && range[1] <= text.length() && range[0] < range[1]) {
                text.setSpan(new BackgroundColorSpan(Color.YELLOW), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        editText.setSelection(Math.min(selection, text.length()));
    }
}
