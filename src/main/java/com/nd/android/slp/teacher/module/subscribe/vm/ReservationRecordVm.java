/*
 * Backs the reservation-record screen, holding the observable history records, whether the status
 * filter is expanded, the fixed status codes offered as filter choices and the chosen code. Two
 * switches map each status code to a colour resource and a text resource. Other helpers trim and
 * test reason text, toggle a record's expanded state and open attachment images in a picture
 * browser, resolving strings and context through the activity returned by getView().
 */
package com.nd.android.slp.teacher.module.subscribe.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBody;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory;
import com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.BR;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;

import java.util.ArrayList;

/**
 * 约课记录Vm
 */

public class ReservationRecordVm extends BaseViewModel<ReservationRecordActivity> {

    public final ObservableList<MasterSubscribeHistory> allRecords = new ObservableArrayList<>();
    public final ObservableField<Boolean> isExpandFilter = new ObservableField<>(false);
    public final ObservableList<String> statusCodes = new ObservableArrayList<>();
    public final ObservableField<String> currentStatusCode = new ObservableField<>();
    /**
     * Item, flow and filter layouts all receive their row data through the same BR.model variable.
     */
    public final int itemBRId = BR.model;
    public final int flowItemBRId = BR.model;
    public final int filterItemBRId = BR.model;

    public ReservationRecordVm() {
        super();

        // The first entry, "all", is what the constructor selects as the starting filter, so it
        // has to stay at index 0.
        statusCodes.add("all");
        statusCodes.add("under_way");
        statusCodes.add("not_start");
        statusCodes.add("end");
        statusCodes.add("student_cancel");
        statusCodes.add("teacher_cancel");
        statusCodes.add("student_nonperformance");
        statusCodes.add("teacher_nonperformance");

        currentStatusCode.set(statusCodes.get(0));
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public int getStatusColor(String statusCode) {
        // Unknown codes, including "all", fall back to the default text colour; a null code makes
        // the string switch throw NullPointerException.
        int colorResId = R.color.slp_def_text;
        switch (statusCode) {
            case "under_way":
                colorResId = R.color.slp_teacher_subscribe_under_way;
                break;
            case "not_start":
                colorResId = R.color.slp_teacher_subscribe_not_start;
                break;
            case "end":
                colorResId = R.color.slp_teacher_subscribe_end;
                break;
            case "student_cancel":
                colorResId = R.color.slp_teacher_subscribe_student_cancel;
                break;
            case "teacher_cancel":
                colorResId = R.color.slp_teacher_subscribe_teacher_cancel;
                break;
            case "student_nonperformance":
                colorResId = R.color.slp_teacher_subscribe_student_nonperformance;
                break;
            case "teacher_nonperformance":
                colorResId = R.color.slp_teacher_subscribe_teacher_nonperformance;
                break;
            default:break;
        }

        return colorResId;
    }

    public String getStatusStr(String statusCode) {
        // Unlike getStatusColor, "all" has its own label here, while any unknown code gives an
        // empty string.
        String status = "";
        switch (statusCode) {
            case "all":
                status = getView().getString(R.string.slp_teacher_text_all);
                break;
            case "under_way":
                status = getView().getString(R.string.slp_teacher_text_under_way);
                break;
            case "not_start":
                status = getView().getString(R.string.slp_teacher_text_no_start);
                break;
            case "end":
                status = getView().getString(R.string.slp_teacher_text_end);
                break;
            case "student_cancel":
                status = getView().getString(R.string.slp_teacher_text_stu_cancel);
                break;
            case "teacher_cancel":
                status = getView().getString(R.string.slp_teacher_text_tea_cancel);
                break;
            case "student_nonperformance":
                status = getView().getString(R.string.slp_teacher_text_stu_nonperformance);
                break;
            case "teacher_nonperformance":
                status = getView().getString(R.string.slp_teacher_text_tea_nonperformance);
                break;
            default:break;
        }

        return status;
    }

    public String trimReason(String desc) {
        if (desc != null) {
            // Null passes through unchanged, and only non-null text loses its leading and trailing
            // whitespace.
            desc = desc.trim();
        }
        return desc;
    }

    public boolean isReasonEmpty(String desc) {
        // Whitespace-only reasons count as empty, because "  " trims to "".
        return desc == null || "".equals(desc.toString().trim());
    }

    public boolean isEmpty(MasterSubscribeBody detail) {
        if (detail == null) {
            return true;
        } else {
            // A detail is empty only when its reason is blank and it has no attachments, where a
            // null attachment list counts as none.
            return isReasonEmpty(detail.getSubscribe_reason())
                    && (detail.getAttachments() == null || detail.getAttachments().size() == 0);
        }
    }

    public void expand(MasterSubscribeBody detail) {
        if (detail != null) {
            // The flag is flipped before notifyChange so that bindings observing the detail
            // re-read it; without the notify, the layout keeps showing the old expanded state.
            detail.setExpand(!detail.isExpand());
            detail.notifyChange();
        }
    }

    /**
     * 显示当前想要约课的时间段
     *
     * @param timePeriod
     * @param patternId
     * @return
     */
    public String showTimePeriod(MasterSubscribeBody timePeriod, int patternId) {
        if (timePeriod != null && patternId != 0) {
            return String.format(getView().getResString(patternId), timePeriod.getStart_time(), timePeriod.getEnd_time());
        }
        return "";
    }

    public void toPhotosView(AttachInfo clickedAttach) {
        if (clickedAttach != null && clickedAttach.getAttachInfos() != null) {
            // The clicked attachment carries the whole list it belongs to, and its position there
            // becomes the browser's starting page; if the attachment is not in that list, nothing
            // opens.
            int index = clickedAttach.getAttachInfos().indexOf(clickedAttach);
            if (index != -1) {
                ArrayList<String> photos = new ArrayList<>();
                // URLs are collected in list order, so index still points at the clicked image.
                for (int i = 0; i < clickedAttach.getAttachInfos().size(); i++) {
                    photos.add(clickedAttach.getAttachInfos().get(i).getUrl());
                }
                IntentHelp.toPictureBrowse(getView(), photos, index);
            }
        }
    }

    public RecyclerView.LayoutManager getPicLayoutMananger() {
        // A fresh instance is built on every call, because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        return new LinearLayoutManager(getView(), LinearLayoutManager.HORIZONTAL, false);
    }

}
