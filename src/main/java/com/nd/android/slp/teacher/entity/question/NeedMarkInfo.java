/*
 * Scans questions in the caller's order and returns the first question that has a user whose mark
 * result is 4, paired with that user's id, or null if there is none.
 */
package com.nd.android.slp.teacher.entity.question;

import android.text.TextUtils;

import com.nd.android.slp.teacher.utils.EmptyUtil;

import java.util.List;
import java.util.Map;

public class NeedMarkInfo {

    private String qid;
    private String uid;

    public NeedMarkInfo(String qid, String uid) {
        this.qid = qid;
        this.uid = uid;
    }

    public String getQid() {
        return qid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * 按题目顺序获取第一个需要批改的题目及用户
     */
    public static NeedMarkInfo getNeedMarkInfo(List<String> qids, Map<String, Map<String, Integer>> markResultMap) {
        // Returns null when EmptyUtil reports either input as empty, before any lookup is made.
        if (EmptyUtil.isEmpty(qids) || EmptyUtil.isEmpty(markResultMap)) {
            return null;
        }

        // The question order decides the result: for qids [a, b], if every user on a has a result
        // other than 4 and b has one user with 4, the method returns (b, that user).
        for (int i = 0; i < qids.size(); i++) {
            String qid = qids.get(i);
            // Every qid in the list needs an entry in markResultMap, because getUnmarkUser
            // iterates the returned map without a null check.
            Map<String, Integer> questionMarkResultMap = markResultMap.get(qid);
            String userId = getUnmarkUser(questionMarkResultMap);
            if (!TextUtils.isEmpty(userId)) {
                return new NeedMarkInfo(qid, userId);
            }
        }

        return null;
    }

    /**
     * 获取未进行批改的用户
     */
    private static String getUnmarkUser(Map<String, Integer> questionMarkResultMap) {
        // When several users have result 4, the one returned is the first in the map's own
        // iteration order.
        for (String userId : questionMarkResultMap.keySet()) {
            // Each value is unboxed to int, so every user in the map needs a non-null result.
            int markResult = questionMarkResultMap.get(userId);
            // 4 is the same code that QuestionEleanMarkInfo.getMarkResult returns for any status
            // it does not list.
            if (4 == markResult) {//未批改
                return userId;
            }
        }
        return null;
    }
}
