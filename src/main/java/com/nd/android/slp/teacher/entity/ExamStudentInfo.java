/*
 * Holds a student's id, name and score for a roster that is sorted and grouped by name. setName
 * uses jpinyin to derive two keys from the name: mLetter, the whole upper-case pinyin spelling
 * that compareTo sorts on, and mAlphabet, the one-character group label.
 */
package com.nd.android.slp.teacher.entity;

import android.text.TextUtils;
import android.util.Log;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.io.Serializable;

public class ExamStudentInfo implements Comparable<ExamStudentInfo>,Serializable {

    public static final String TAG = ExamStudentInfo.class.getSimpleName();
    private long mUid = 0;
    private String mName;
    /**
     * These defaults, "z" and "#", stay in place until setName runs.
     */
    private String mLetter = "z";
    private String mAlphabet = "#";
    private float mScore;
    private String mScoreText;

    public ExamStudentInfo() {
    }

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
        // A null name is stored as an empty string but skips the conversion, so mLetter keeps its
        // previous value; starting from the default "z", the steps below turn it into "Z" and the
        // group becomes "Z".
        this.mName = name == null ? "" : name;
        if(name != null){
            try {
                //get the pinyin, remove the space
                //get the first index, if it is a letter, then use, else replace with "#", at the last of the list
                mLetter = PinyinHelper.convertToPinyinString(name.trim(), "", PinyinFormat.WITHOUT_TONE);
            } catch (Exception e) {
                // If the conversion fails, mLetter keeps its previous value and the checks below
                // still run on it.
                Log.e(TAG, e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(mLetter)) {
            mLetter = mLetter.toUpperCase();
            char c = mLetter.charAt(0);
            // For example, pinyin "liming" becomes "LIMING" with group "L", while "2b" becomes
            // "2B", fails the A–Z test, turns into "z2B" and goes in group "#". A lower-case 'z'
            // sorts after every upper-case letter, so such names come after all A–Z names.
            if(c>='A' && c<='Z'){
                this.mAlphabet = String.valueOf(mLetter.charAt(0)).toUpperCase();
            }else{
                //not starting with a letter, put at the last
                this.mLetter = TextUtils.concat("z", mLetter).toString();
                this.mAlphabet = "#";   //Set alphabet to # for all
            }
        }else{
            // An empty spelling, such as from a name that is only spaces, also falls into the "#"
            // group.
            this.mLetter = "z";
            this.mAlphabet = "#";
        }
    }

    public String getLetter() {
        return mLetter;
    }

    /**
     * Overwrites the derived key directly, without the upper-casing and "z" prefix that setName
     * applies.
     */
    public void setLetter(String letter) {
        this.mLetter = letter;
    }

    public String getAlphabet() {
        return mAlphabet;
    }

    public void setAlphabet(String alphabet) {
        this.mAlphabet = alphabet;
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

    public void setScoreText(String scoreText) {
        this.mScoreText = scoreText;
    }

    @Override
    public int compareTo(ExamStudentInfo examStudentInfo) {
        // Orders by mLetter alone with case-sensitive String.compareTo, and returns 0 when this
        // key or the other object is null; the score plays no part.
        return (this.mLetter == null || examStudentInfo == null) ? 0
                : this.mLetter.compareTo(examStudentInfo.getLetter());
    }
}
