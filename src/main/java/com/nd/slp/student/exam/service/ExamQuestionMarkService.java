/*
 * Stores question marks per test and per user in a private SharedPreferences file, one boolean
 * entry per mark. Each key joins the test id, the question id and the current user id. setMark,
 * removeMark and removeMarks change keys under a shared lock and save them asynchronously with
 * apply. isMarked and getAllMarks only read. Each key lookup fetches the user id from UserInfoBiz
 * at call time, so switching user changes which marks are seen.
 */
package com.nd.slp.student.exam.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.sdp.slp.sdk.biz.UserInfoBiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 题目标记服务
 *
 */
public class ExamQuestionMarkService {

    // SLP_<试题ID>_<作答id>_<用户ID>
    private static final String KEY_PREFIX_TAG = "SLP";
    private static final String KEY_SPLIT_TAG = "_";
    /**
     * Fills in the test id, question id and user id in that order; for example, test t1, question
     * q9 and user u5 give SLP_t1_q9_u5.
     */
    private final String MARKKEY_FORMAT = KEY_PREFIX_TAG + KEY_SPLIT_TAG + "%s" + KEY_SPLIT_TAG + "%s" + KEY_SPLIT_TAG + "%s";
    private static final String MARK_FILE = "slp_question_mark";
    private SharedPreferences mSharedPreferences;
    /**
     * Volatile, so the double-checked null test in getInstance sees a fully built instance.
     */
    private static volatile ExamQuestionMarkService mInstance;
    private final byte[] lock = new byte[0];

    private ExamQuestionMarkService(Context context) {
        mSharedPreferences = context.getSharedPreferences(MARK_FILE, Context.MODE_PRIVATE);
    }

    public static ExamQuestionMarkService getInstance(Context context) {
        if (mInstance == null) {
            synchronized(PostAnswerManager.class) {
                if (mInstance == null) {
                    mInstance = new ExamQuestionMarkService(context);
                }
            }
        }

        return mInstance;
    }

    public void setMark(String testId, String qId) {
        synchronized (lock) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(getMarkKey(testId, qId), true);
            editor.apply();
            lock.notify();
        }
    }

    public void removeMark(String testId, String qId) {
        synchronized (lock) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // isMarked reads a missing key as false, so removing a key unmarks the question.
            editor.remove(getMarkKey(testId, qId));
            editor.apply();
            lock.notify();
        }
    }

    public boolean isMarked(String testId, String qId) {
        return mSharedPreferences.getBoolean(getMarkKey(testId, qId), false);
    }

    public List<String> getAllMarks(String testId) {
        List<String> questions = new ArrayList<>();
        String uid = UserInfoBiz.getInstance().getUserInfo().getId();
        Map<String, ?> mapMarks = mSharedPreferences.getAll();
        Iterator<String> iteratorKeys = mapMarks.keySet().iterator();
        while (iteratorKeys.hasNext()) {
            String markKey = iteratorKeys.next();
            // Keeps only this test's keys that belong to the current user; the underscore after
            // the test id stops test t1 from matching keys of test t10.
            if (markKey.startsWith(KEY_PREFIX_TAG + KEY_SPLIT_TAG + testId + KEY_SPLIT_TAG)
                    && markKey.endsWith(KEY_SPLIT_TAG + uid)) {
                String[] keyVars = markKey.split(KEY_SPLIT_TAG);
                // SLP_t1_q9_u5 splits into SLP, t1, q9 and u5, so index 2 is the question id as
                // long as no id contains an underscore.
                questions.add(keyVars[2]);
            }
        }
        return questions;
    }

    public void removeMarks(String testId) {
        synchronized (lock) {
            Map<String, ?> mapMarks = mSharedPreferences.getAll();
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            Iterator<String> iteratorKeys = mapMarks.keySet().iterator();
            while (iteratorKeys.hasNext()) {
                String markKey = iteratorKeys.next();
                // Matches on the test prefix only, so this removes every user's marks for the
                // test, not just the current user's.
                if (markKey.startsWith(KEY_PREFIX_TAG + KEY_SPLIT_TAG + testId + KEY_SPLIT_TAG)) {
                    editor.remove(markKey);
                }
            }
            // All removals go through one editor and are saved with a single apply.
            editor.apply();
        }
    }

    private String getMarkKey(String testId, String qId) {
        String uid = UserInfoBiz.getInstance().getUserInfo().getId();
        return String.format(MARKKEY_FORMAT, testId, qId, uid);
    }
}
