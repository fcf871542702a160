package com.nd.sdp.android.common.ui.timepicker.view;

import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;

/**
 * Stand-in (maker's common UI time picker): the wheels of a picker and what they show.
 */
public interface IWheelView {
    TimePickerResult getDateResult();
}
