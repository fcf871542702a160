/*
 * Formats the quiz progress label for a data-bound TextView from a zero-based quiz position: a
 * sub-quiz gets "n/total" plus a label with the number highlighted, and any other quiz gets a
 * formatted index string.
 */
package com.nd.slp.student.exam.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

public class BindingAdapterUtil {
    @BindingAdapter({"quizIsSub", "quizTotal", "curQuizPosition"})
    public static void setBarText(TextView textView, boolean isSub, int quizTotal, int curQuizPosition) {
        // Converts the zero-based position to the 1-based number shown, e.g. curQuizPosition 2
        // displays as 3.
        int positon = curQuizPosition + 1;
        Context context = textView.getContext();
        if (isSub) {
            StringBuilder sb = new StringBuilder();
            sb.append(positon)
                    .append("/")
                    .append(quizTotal)
                    .append(" ")
                    .append(context.getString(R.string.slp_sub_quiz_answer_area));
            SpannableString spannableString =  new SpannableString(sb.toString());
            // Only the leading position digits are colored: for position 12 of 20 the span covers
            // characters 0 to 2, leaving "/20" and the label plain.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.slp_color_40d1ad)),
                    0,
                    String.valueOf(positon).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(context.getString(R.string.slp_splice_quiz_index, positon));
        }
    }
}
