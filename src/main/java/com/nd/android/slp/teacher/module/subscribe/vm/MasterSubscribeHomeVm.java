/*
 * Holds observable state for the subscription home page: the list of ranges a bound layout can
 * show, the binding variable ids for its item layouts, and a formatter that fills a
 * caller-supplied format resource with a range's start and end times.
 */
package com.nd.android.slp.teacher.module.subscribe.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.module.subscribe.MasterSubscribeHomeFragment;
import com.nd.sdp.android.cmp.slp.teacher.BR;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;

/**
 * 约课主页-Vm
 *
 */
public class MasterSubscribeHomeVm extends BaseViewModel<MasterSubscribeHomeFragment> {

    public final ObservableList<MasterSubscribeRangeBean> allSubscribes = new ObservableArrayList<>();
    public final ObservableField<Integer> itemBRId = new ObservableField<>(BR.model);
    public final ObservableField<Integer> flowItemBRId = new ObservableField<>(BR.model);

    public MasterSubscribeHomeVm() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    /**
     * 显示当前想要约课的时间段
     *
     * @param timePeriod
     * @param patternId
     * @return
     */
    public String showTimePeriod(MasterSubscribeRangeBean.Range timePeriod, int patternId) {
        // A null range or a resource id of 0 yields an empty string, so the format resource is
        // never looked up; with a pattern like "%s-%s", the times 08:00 and 09:00 give
        // "08:00-09:00".
        if (timePeriod != null && patternId != 0) {
            return String.format(getView().getResString(patternId), timePeriod.getStart_time(), timePeriod.getEnd_time());
        }
        return "";
    }

}
