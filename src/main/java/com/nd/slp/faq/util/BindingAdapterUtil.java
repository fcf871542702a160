/*
 * Data-binding adapters that turn model values into widget state: one maps a visible-range code to
 * a localized label on a TextView, the other fills a Spinner from a QuestionStatusModel's names
 * and selects its stored position. Both are static and are invoked by the binding framework
 * through the attribute names in their annotations.
 */
package com.nd.slp.faq.util;

import android.databinding.BindingAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpArrayAdapter;
import com.nd.slp.faq.vm.QuestionStatusModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定适配类
 */
public class BindingAdapterUtil {

    public BindingAdapterUtil() {
    }

    /**
     * 显示需要发送给老师的范围类型文字
     * @param textView       文字显示的控件
     * @param visibleRange   可见范围
     */
    @BindingAdapter("visibleRangeText")
    public static void setVisibleRangeText(TextView textView, String visibleRange){
        int stringId;
        // visibleRange must be non-null, since a switch on a null String throws; any code other
        // than the two listed, such as "all", falls to the all-users label.
        switch (visibleRange){
            case "teacher_visible":
                stringId = R.string.slp_faq_submit_range_teacher;
                break;
            case "student_visible":
                stringId = R.string.slp_faq_submit_range_student;
                break;
            default:
                stringId = R.string.slp_faq_submit_range_all;
                break;
        }

        textView.setText(stringId);
    }

    /**
     * 设置问题状态Spinner
     *
     * @param spinner                 Spinner控件
     * @param statusModel             问题状态Model
     */
    @BindingAdapter("setFaqCenterQuestionStatusSpinner")
    public static void setFaqCenterQuestionStatusSpinner(Spinner spinner, QuestionStatusModel statusModel){
        SlpArrayAdapter<String> adapter;
        int selectPosition = 0;

        // A missing model or name list still gets a fresh empty adapter and position 0, so the
        // Spinner's previous entries are cleared rather than left in place.
        if(null == statusModel
                || null == statusModel.getStatusNames()) {
            adapter = new SlpArrayAdapter<>(spinner.getContext(), new ArrayList<>());
        } else {
            List<String> statuses = statusModel.getStatusNames();
            selectPosition = statusModel.getSelectPosition();
            adapter = new SlpArrayAdapter<>(spinner.getContext(), statuses);
        }

        adapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectPosition);
    }
}
