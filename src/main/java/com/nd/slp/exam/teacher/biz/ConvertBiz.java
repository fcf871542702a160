/*
 * Turns JSON strings from the exam service into entity objects with the shared Jackson mapper in
 * Constant, and flattens attachment lists into URL lists. Every method is static and keeps no
 * state. Empty input yields null rather than an exception, and so do most parse failures, which
 * are logged under TAG. Callers must null-check the result.
 */
package com.nd.slp.exam.teacher.biz;

import com.fasterxml.jackson.databind.JavaType;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.entity.AttachInfo;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.AnswerInfo;
import com.nd.slp.exam.teacher.entity.question.ImageAnswerItemInfo;
import com.nd.slp.exam.teacher.entity.question.NewImageAnswerInfo;
import com.nd.slp.exam.teacher.entity.question.SubImageAnswerInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertBiz {
    public static final String TAG = ConvertBiz.class.getSimpleName();

    public ConvertBiz()
    {
    }

    /**
     * Parses a JSON array into MarkRemarkItemInfo objects. Returns null for null or empty input
     * and for any parse error; the error is logged, not thrown.
     */
    public static List<MarkRemarkItemInfo> convert2Obj_MarkRemark(String mark_remark)
    {
        List<MarkRemarkItemInfo> markRemarkItemInfos = null;
        if(!StringUtils.isEmpty(mark_remark))
        {
            // A collection JavaType keeps the element type that List.class alone loses to erasure.
            // Without it, Jackson would build maps instead of MarkRemarkItemInfo objects.
            JavaType type = Constant.mapper.getTypeFactory().constructCollectionType(List.class, MarkRemarkItemInfo.class);
            try {
                markRemarkItemInfos = Constant.mapper.readValue(mark_remark, type);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }catch(Exception e){
                Log.e(TAG,e.getMessage());
            }
        }
        return markRemarkItemInfos;
    }

    /**
     * Reads the answer's "type" field to pick a shape. "cs_sub_image" is already grouped per
     * sub-question. "cs_image" holds one flat item list that is handed to every sub-question. Any
     * other type, a missing type field or empty input gives null.
     */
    public static NewImageAnswerInfo<SubImageAnswerInfo> convert2Obj_ImageAnswerInfo(String answer, int subCount)
    {
        NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo = null;
        if(!StringUtils.isEmpty(answer))
        {
            try {
                JSONObject jsonObject = new JSONObject(answer);
                String type = jsonObject.getString("type");
                if(type.equals("cs_sub_image"))
                {
                    JavaType javaType = Constant.mapper.getTypeFactory().constructParametricType(NewImageAnswerInfo.class, SubImageAnswerInfo.class);
                    imageAnswerInfo = Constant.mapper.readValue(answer, javaType);
                }else if(type.equals("cs_image")){
                    // The result object exists before the flat form is parsed. If that parse
                    // fails, this data-less object is returned rather than null.
                    imageAnswerInfo = new NewImageAnswerInfo<>();
                    JavaType javaType = Constant.mapper.getTypeFactory().constructParametricType(NewImageAnswerInfo.class, ImageAnswerItemInfo.class);
                    NewImageAnswerInfo<ImageAnswerItemInfo> answerInfo = Constant.mapper.readValue(answer, javaType);
                    List<SubImageAnswerInfo> subDatas = new ArrayList<>();
                    // Builds subCount entries numbered from 1, each given the list returned by
                    // getData(). For example, subCount 3 yields q values 1, 2 and 3; subCount 0 or
                    // less yields an empty data list.
                    for(int i = 0; i < subCount; i++)
                    {
                        SubImageAnswerInfo subImageAnswerInfo = new SubImageAnswerInfo();
                        subImageAnswerInfo.setQ(i + 1);
                        subImageAnswerInfo.setSub_data(answerInfo.getData());
                        subDatas.add(subImageAnswerInfo);
                    }
                    imageAnswerInfo.setData(subDatas);
                }
            }catch(JSONException e)
            {
                Log.e(TAG, e.getMessage());
            }catch(IOException e){
                Log.e(TAG, e.getMessage());
            }catch(NullPointerException e){
                Log.e(TAG, e.getMessage());
            }catch(Exception e){
                Log.e(TAG, e.getMessage());
            }
        }
        return imageAnswerInfo;
    }

    /**
     * Parses a JSON array of AnswerInfo and returns null on empty input or on a Jackson read
     * error. Only IOException is caught here, so other runtime errors reach the caller.
     */
    public static List<AnswerInfo> convert2Obj_CompletionAnswer(String answer)
    {
        List<AnswerInfo> answerInfos = null;
        if(!StringUtils.isEmpty(answer))
        {
            JavaType type = Constant.mapper.getTypeFactory().constructCollectionType(List.class, AnswerInfo.class);
            try {
                answerInfos = Constant.mapper.readValue(answer, type);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return answerInfos;
    }

    /**
     * Maps each attachment to its URL in list order. A null or empty input gives null, not an
     * empty list.
     */
    public static ArrayList<String> toStringArrayList(List<AttachInfo> urls)
    {
        ArrayList<String> images = null;
        if (EmptyUtil.isEmpty(urls)) {
            images = null;
        } else {
            images = new ArrayList<String>();
            for (AttachInfo info : urls) {
                images.add(info.getUrl());
            }
        }
        return images;

    }
}
