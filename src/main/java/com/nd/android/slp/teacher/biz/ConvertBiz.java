/*
 * Turns JSON strings for marking remarks and answers into entity objects through the shared
 * Jackson mapper Constant.mapper, and flattens attachment lists into URL lists. Each converter
 * returns null for null or empty input. When parsing fails, the converter logs the message and
 * returns whatever it built so far. Image answers are first parsed with org.json to read their
 * "type" field, which decides the generic element type that Jackson binds to.
 */
package com.nd.android.slp.teacher.biz;

import com.fasterxml.jackson.databind.JavaType;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.android.slp.teacher.entity.question.AnswerInfo;
import com.nd.android.slp.teacher.entity.question.ImageAnswerItemInfo;
import com.nd.android.slp.teacher.entity.question.NewImageAnswerInfo;
import com.nd.android.slp.teacher.entity.question.SubImageAnswerInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertBiz {

    public static final String TAG = ConvertBiz.class.getSimpleName();

    public ConvertBiz() {
    }

    /**
     * Reads a JSON array of remark items. Any exception is logged and the result stays null.
     */
    public static List<MarkRemarkItemInfo> convert2Obj_MarkRemark(String mark_remark) {
        List<MarkRemarkItemInfo> obj = null;

        if (!StringUtils.isEmpty(mark_remark)) {
            // The element type has to be given explicitly, because without it Jackson would fill
            // the list with maps instead of MarkRemarkItemInfo objects.
            JavaType javaType = Constant.mapper.getTypeFactory().constructCollectionType(List.class, MarkRemarkItemInfo.class);

            try {
                obj = (List<MarkRemarkItemInfo>)Constant.mapper.readValue(mark_remark, javaType);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return obj;
    }

    /**
     * Returns answers grouped per sub-question. A "cs_sub_image" answer is bound directly. A
     * "cs_image" answer holds one flat image list, which is copied into subCount sub-answers.
     */
    public static NewImageAnswerInfo<SubImageAnswerInfo> convert2Obj_ImageAnswerInfo(String answer, int subCount) {
        NewImageAnswerInfo<SubImageAnswerInfo> obj = null;
        if (!StringUtils.isEmpty(answer)) {
            try {
                JSONObject jArray = new JSONObject(answer);
                // getString throws JSONException when "type" is absent; it is caught below and the
                // method returns null.
                String type = jArray.getString("type");
                if (type.equals("cs_sub_image")) {
                    JavaType javaType = Constant.mapper.getTypeFactory().constructParametricType(NewImageAnswerInfo.class, SubImageAnswerInfo.class);
                    obj = (NewImageAnswerInfo<SubImageAnswerInfo>)Constant.mapper.readValue(answer, javaType);
                }
                else if(type.equals("cs_image")) {
                    // obj is created before the read, so if readValue throws, the caller gets a
                    // non-null wrapper with no data rather than null.
                    obj = new NewImageAnswerInfo<>();

                    JavaType javaType = Constant.mapper.getTypeFactory().constructParametricType(NewImageAnswerInfo.class, ImageAnswerItemInfo.class);
                    NewImageAnswerInfo<ImageAnswerItemInfo> complexAnswerInfo = (NewImageAnswerInfo<ImageAnswerItemInfo>) Constant.mapper.readValue(answer, javaType);
                    List<SubImageAnswerInfo> subDatas = new ArrayList<>();
                    // For example, subCount 3 gives sub-answers with q 1, 2 and 3, each set from
                    // complexAnswerInfo.getData(). A subCount of zero or less gives an empty list.
                    for(int i = 0; i < subCount; i++) {
                        SubImageAnswerInfo subdata = new SubImageAnswerInfo();
                        subdata.setQ(i+1);
                        subdata.setSub_data(complexAnswerInfo.getData());
                        subDatas.add(subdata);
                    }
                    obj.setData(subDatas);
                } else {
                    // Any other type value returns null without logging.
                    return null;
                }

            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (NullPointerException e) {
                Log.e(TAG, e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        }

        return obj;
    }

    /**
     * Only IOException is caught here, so other runtime exceptions from the mapper reach the
     * caller.
     */
    public static List<AnswerInfo> convert2Obj_CompletionAnswer(String answer) {
        List<AnswerInfo> obj = null;

        if (!StringUtils.isEmpty(answer)) {
            JavaType javaType = Constant.mapper.getTypeFactory().constructCollectionType(List.class, AnswerInfo.class);

            try {
                obj = (List<AnswerInfo>) Constant.mapper.readValue(answer, javaType);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return obj;
    }

    /**
     * 将List<AttachInfo>对象转换成List<String>
     */
    public static ArrayList<String> toStringArrayList(List<AttachInfo> attachInfos) {
        // Both null and empty input give null, not an empty list.
        if (EmptyUtil.isEmpty(attachInfos)) {
            return null;
        }

        ArrayList<String> imgContentDatas = new ArrayList<>();
        for (AttachInfo attach: attachInfos) {
            imgContentDatas.add(attach.getUrl());
        }
        return imgContentDatas;
    }
}
