/*
 * Builds the recently played list as a flat sequence in which each date header model is followed
 * by its play records, and turns such a list back into plain beans. transfer groups beans by the
 * label from format2FriendlyDate. It reuses record and header models from the previous list,
 * matched by play record id or by date label, so those instances survive a refresh. It then links
 * each child to its header. transferBack keeps only the record entries, undoing the flattening.
 */
package com.nd.slp.res.helper;

import android.content.Context;

import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.slp.res.network.bean.ResourcePlayBean;
import com.nd.slp.res.vm.ResPlayHistoryItemModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 最近播放列表数据处理Helper
 */
public class ResPlayHistoryHelper {

    public ResPlayHistoryHelper() {
    }

    /**
     * Headers are skipped through isRecord, so the result holds only each record model's
     * ResourcePlayBean in list order; a null list yields an empty list.
     */
    public static List<ResourcePlayBean> transferBack(List<ResPlayHistoryItemModel> items) {
        List<ResourcePlayBean> resPlayBeans = new ArrayList<>();
        if (items != null) {
            for (ResPlayHistoryItemModel model : items) {
                if (model.isRecord()) {
                    resPlayBeans.add(model.getRecord());
                }
            }
        }
        return resPlayBeans;
    }

    /**
     * 将从接口获取到的数据封装为UI展示的数据
     *
     * @param playBeans 接口返回的数据
     * @return 结果
     */
    public static List<ResPlayHistoryItemModel> transfer(Context context, List<ResPlayHistoryItemModel> oldItems, List<ResourcePlayBean> playBeans) {
        List<ResPlayHistoryItemModel> result = new ArrayList<>();
        // LinkedHashMap keeps groups in the order each date first appears in playBeans. Records of
        // the same day that are not adjacent still merge under one header.
        Map<String, List<ResPlayHistoryItemModel>> recordsByDate = new LinkedHashMap<>();
        if (playBeans != null) {
            for (ResourcePlayBean bean : playBeans) {
                // This label is the grouping key, so any two beans played on the same calendar day
                // share one header.
                String playtime = format2FriendlyDate(bean.getPlay_time());
                List<ResPlayHistoryItemModel> childrecord = recordsByDate.get(playtime);
                if (childrecord == null) {
                    childrecord = new ArrayList<>();
                    recordsByDate.put(playtime, childrecord);
                }
                // Reusing the old model with the same play record id keeps that instance and
                // whatever state it holds across a reload; only unmatched beans get a new model.
                ResPlayHistoryItemModel oldModel = findOldPlayBeanModel(oldItems, bean.getPlay_record_id());
                if (oldModel == null) {
                    oldModel = new ResPlayHistoryItemModel(context, bean);
                }
                childrecord.add(oldModel);
            }

            for (String playTime : recordsByDate.keySet()) {
                List<ResPlayHistoryItemModel> childrecord = recordsByDate.get(playTime);
                if (childrecord != null && childrecord.size() > 0) {
                    // A reused header has its child list replaced with the newly built one, so
                    // children that were dropped from the new data disappear from it.
                    ResPlayHistoryItemModel timeModel = findOldPlayTimeModel(oldItems, playTime);
                    if (timeModel == null) {
                        timeModel = new ResPlayHistoryItemModel(context, playTime);
                    }
                    timeModel.setChildRecord(childrecord);
                    // The header goes first, then its children. For example, beans labelled today,
                    // yesterday, today yield [today header, rec1, rec3, yesterday header, rec2].
                    result.add(timeModel);
                    for (ResPlayHistoryItemModel c : childrecord) {
                        c.setParentModel(timeModel);
                        result.add(c);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Linear search over old record models for a matching play record id. It returns null when the
     * list or the id is null or nothing matches, so the caller builds a new model.
     */
    private static ResPlayHistoryItemModel findOldPlayBeanModel(List<ResPlayHistoryItemModel> models, String playId) {
        if (models != null && playId != null) {
            for (ResPlayHistoryItemModel model : models) {
                if (model.isRecord()) {
                    ResourcePlayBean bean = model.getRecord();
                    if (bean != null && playId.equals(bean.getPlay_record_id())) {
                        return model;
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Same search for header models, which are the entries whose isRecord is false, matched by
     * their date label through getPlayDate.
     */
    private static ResPlayHistoryItemModel findOldPlayTimeModel(List<ResPlayHistoryItemModel> models, String time) {
        if (models != null && time != null) {
            for (ResPlayHistoryItemModel model : models) {
                if (!model.isRecord() && time.equals(model.getPlayDate())) {
                    return model;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Labels the day of the server time relative to the device's current date. Today, tomorrow and
     * yesterday get a Chinese prefix before the yyyy-MM-dd date, and any other day gets the bare
     * date. For example, a time one day before now yields "昨天 " followed by its date.
     */
    public static String format2FriendlyDate(String serverTime) {
        // The pattern has no hour or minute, so every time on one day formats to the same string,
        // which lets transfer group records by it.
        SimpleDateFormat sdfMDHM = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date serverDate = DateUtil.format2Date(serverTime);
        // 服务器日期
        Calendar serverCalendar = Calendar.getInstance();
        serverCalendar.setTime(serverDate);
        Calendar currentCalendar = Calendar.getInstance();
        // 格式化时间
        String time = "";
        // 天
        if (serverCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                && serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
            time = "今天 " + sdfMDHM.format(serverDate);
        } else {
            // currentCalendar is shifted in place: +1 day for the tomorrow check, then -2 from
            // there to reach yesterday. Comparing YEAR along with DAY_OF_YEAR keeps this right
            // across a year boundary, since Calendar.add rolls the year over.
            currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
            if (serverCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                    && serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                time = "明天 " + sdfMDHM.format(serverDate);
            } else {
                currentCalendar.add(Calendar.DAY_OF_YEAR, -2);
                if (serverCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                        && serverCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                    time = "昨天 " + sdfMDHM.format(serverDate);
                } else {
                    time = sdfMDHM.format(serverDate);
                }
            }
        }
        return time;
    }

}
