/*
 * Picks the next question and student to mark, and carries that pair as a value that cannot change
 * after construction. getNeedMarkInfo walks the question ids in list order and looks up each
 * question's map of user id to mark result. It asks getUnmarkUser for a user whose result is 4,
 * the same code getMarkResult in QuestionEleanMarkInfo returns for unmarked. The first match ends
 * the search, and null means no pair was found.
 */
package com.nd.slp.exam.teacher.entity.question;

import android.text.TextUtils;

import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 待批阅题目及批阅人信息
 */
public class NeedMarkInfo {
	/** 题目Id */
	private String qid;
	/** 待批阅用户Id */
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
	 * 选择下一份需批阅的题目和用户id
	 * 
	 * @param qids
	 * @param markResultMap
	 * @return 待批阅的题目和用户<br/>
	 *         无法找到待批阅用户，则返回null
	 */
	public static NeedMarkInfo getNeedMarkInfo(List<String> qids,
			Map<String, Map<String, Integer>> markResultMap) {
		NeedMarkInfo needMarkInfo = null;
		// An empty id list or an empty result map leaves nothing to search, so null is returned at
		// once.
		if (EmptyUtil.isEmpty(qids) || EmptyUtil.isEmpty(markResultMap)) {
			return needMarkInfo;
		}

		for (int i = 0; i < qids.size(); i++) {
			String qid = qids.get(i);
			Map<String, Integer> questionMarkResultMap = markResultMap.get(qid);
			if (questionMarkResultMap == null) {
				// A question missing from the result map is skipped instead of stopping the
				// search.
				continue;
			}
			String userId = getUnmarkUser(questionMarkResultMap);
			// A user id that is null or empty counts as no match, and the loop moves on to the
			// next question.
			if (!TextUtils.isEmpty(userId)) {
				needMarkInfo = new NeedMarkInfo(qid, userId);
				break;
			}
		}

		return needMarkInfo;
	}

	/**
	 * 获取答案key为 userId 的未批阅用户
	 * 
	 * @param markResultMap
	 * @return 没有未批阅用户，则返回null
	 */
	private static String getUnmarkUser(Map<String, Integer> markResultMap) {
		String uid = null;
		// Which unmarked user is picked depends on the key iteration order of the map passed in.
		Iterator<String> iterator = markResultMap.keySet().iterator();
		while (iterator.hasNext()) {
			String user = iterator.next();
			int result = markResultMap.get(user);
			// 4 表示未批阅
			if (4 == result) {
				uid = user;
				break;
			}
		}

		return uid;
	}

}
