/*
 * Backs the screen for setting subscription time slots: it holds the time limit, the list of
 * ranges, the selected range and its position, and the visibility of the left and right paging
 * arrows. showSubscribeDetail joins a slot's time period with a status line into HTML-styled text.
 * dp converts density-independent values to pixels through the hosting fragment.
 */
package com.nd.android.slp.teacher.module.subscribe.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.Html;
import android.text.Spanned;

import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeTimeLimitBean;
import com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeFragment;
import com.nd.android.slp.teacher.utils.DisplayUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.BR;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;

import java.io.Serializable;

/**
 * 设置约课时间Vm
 *
 */
public class SetMasterSubscribeTimeVm extends BaseViewModel<SetMasterSubscribeTimeFragment> implements Serializable {

    public final ObservableField<MasterSubscribeTimeLimitBean> subscribeLimit = new ObservableField<>();
    public final ObservableList<MasterSubscribeRangeBean> allSubscribes = new ObservableArrayList<>();
    public final ObservableField<MasterSubscribeRangeBean> currentSubscribe = new ObservableField<>();

    // 左翻页箭头
    public final ObservableField<Boolean> isDisplayLeftArrow = new ObservableField<>(true);

    // 右翻页箭头
    public final ObservableField<Boolean> isDisplayRightArrow = new ObservableField<>(true);

    public final ObservableField<Integer> flowItemBRId = new ObservableField<>(BR.model);

    /**
     * Starts at -1, before any position has been assigned.
     */
    public int curentPos = -1;

    public SetMasterSubscribeTimeVm() {
    }

    /**
     * @return 数据所在 viewModel 变量
     */
    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public Spanned showSubscribeDetail(MasterSubscribeRangeBean.Range subscribeRange) {
        StringBuffer sb = new StringBuffer();
        if (subscribeRange != null) {
            // The time line is added only when both start and end are present.
            if (subscribeRange.getStart_time() != null && subscribeRange.getEnd_time() != null) {
                String timePeriod = String.format(getView().getString(R.string.slp_teacher_master_subscribe_time_pattern), subscribeRange.getStart_time(), subscribeRange.getEnd_time());
                sb.append(timePeriod);
            }

            // 各状态显示的文字为：可约, 已约
            String info;
            // An enabled, set slot that is not yet subscribed gets the available text, and an
            // enabled subscribed slot gets the student's name; any other combination, such as a
            // disabled slot, gets no status line.
            if (subscribeRange.isEnable() && !subscribeRange.isSubscribed() && subscribeRange.isSet()) {
                info = getView().getString(R.string.slp_master_subscribe_enable);
                sb.append("<br/>").append(info);
            } else if (subscribeRange.isEnable() && subscribeRange.isSubscribed()) {
                String studentName = "";
                if (subscribeRange.getStudent_real_name() != null) {
                    studentName = subscribeRange.getStudent_real_name();
                    // Names longer than four characters keep their first four plus "...", so a
                    // six-character name loses its last two; a null name becomes empty.
                    if (studentName.length() > 4) {
                        studentName = studentName.substring(0, 4) + "...";
                    }
                }
                info = String.format(getView().getString(R.string.slp_master_student_subscribed), studentName);
                sb.append("<br/>").append(info);
            }
        }
        // Parsing as HTML turns the "<br/>" separators into line breaks, and an empty buffer gives
        // empty text.
        return Html.fromHtml(sb.toString());
    }

    public int dp(int dpValue) {
        // With no attached view there is no context to read the density from, so 0 is returned.
        if (getView() != null) {
            return DisplayUtil.dip2px(getView().getContext(), dpValue);
        }
        return 0;
    }
}
