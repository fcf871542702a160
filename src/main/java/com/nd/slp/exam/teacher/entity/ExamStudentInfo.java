/*
 * Holds one student's exam result and derives a sort key from the student's name. setName turns
 * the name into toneless pinyin, upper-cases it and keeps its first letter as the index letter.
 * Keys that don't start with A–Z get a lowercase "z" prefix and the "#" index letter. compareTo
 * orders students by that key alone, so lettered names come first in A–Z order and all others
 * follow.
 */
package com.nd.slp.exam.teacher.entity;

import android.text.TextUtils;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.nd.sdp.slp.common.utils.Log;

import java.io.Serializable;

public class ExamStudentInfo implements Comparable<ExamStudentInfo>,Serializable {
    public static final String TAG = ExamStudentInfo.class.getSimpleName();
    private long mUid = 0;                  // 用户ID
    private String mName;                   // 中文名称
    private String mLetter = "z";           // 中文拼音(首字母排序增加"z"字符是为了放到最后)
    private String mAlphabet = "#";         // 首字母
    private float mScore;                   // 学生总分
    private String mScoreText;

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name == null ? "" : name;
        if (name != null) {
            try {
                // If the conversion throws, the error is logged and mLetter keeps its earlier
                // value, which the steps below then process.
                mLetter = PinyinHelper.convertToPinyinString(name.trim(), "", PinyinFormat.WITHOUT_TONE);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(mLetter)) {
            mLetter = mLetter.toUpperCase();
            char firstChar = mLetter.charAt(0);
            // Example: the key "WANGFANG" gives the index letter "W". A key starting with '3'
            // becomes "z3…" with "#"; since lowercase 'z' is above every upper-case letter in char
            // order, it sorts after all lettered keys.
            if(firstChar >= 'A' && firstChar <= 'Z'){
                mAlphabet = String.valueOf(mLetter.charAt(0));
            }
            else{
                mLetter = TextUtils.concat("z", mLetter).toString();
                mAlphabet = "#";
            }
        } else {
            mLetter = "z";
            mAlphabet = "#";
        }
    }

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(String letter) {
        mLetter = letter;
    }

    public String getAlphabet() {
        return mAlphabet;
    }

    public void setAlphabet(String alphabet) {
        mAlphabet = alphabet;
    }

    public float getScore() {
        return mScore;
    }

    public void setScore(float score) {
        this.mScore = score;
    }

    public String getScoreText() {
        return mScoreText;
    }

    public void setScoreText(String mScoreText) {
        this.mScoreText = mScoreText;
    }

    public ExamStudentInfo() {
    }

    @Override
    public int compareTo(ExamStudentInfo examStudentInfo) {
        // A null key or a null other student counts as equal and returns 0.
        if (mLetter != null && examStudentInfo != null) {
            return mLetter.compareTo(examStudentInfo.getLetter());
        } else {
            return 0;
        }
    }
}
