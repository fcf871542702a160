/*
 * Answer record for a condition question: a time cost plus a string-to-string map of selections.
 * ConditionQuestion compares the size of this map against its option list to decide whether the
 * answer is complete.
 */
package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 记录ConditionQuestion的答案
 */

public class ConditionAnswer extends BaseAnswer {
    private long time_consuming;

    private HashMap<String,String> answer;
    {
        answer = new HashMap<>();
    }

    public ConditionAnswer() {
    }

    public long getTime_consuming() {
        return time_consuming;
    }

    public void setTime_consuming(long time_consuming) {
        this.time_consuming = time_consuming;
    }

    public HashMap<String, String> getAnswerMap() {
        return answer;
    }

    public void setAnswerMap(HashMap<String, String> answerMap) {
        this.answer = answerMap;
    }

    public static class AnswerBean implements Serializable {
        private int selectIndex;//在用户选择中，选了这个选项对应的位置，包括dummy项
        private String code;//这个选项对应的传给后台的值

        public AnswerBean() {
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }





}
