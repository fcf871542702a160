/*
 * Answer for an emotion question: a time cost plus an array of integer scores. The answer counts
 * as correct only when the scores sum to exactly 10.
 */
package com.nd.slp.student.qualityexam.question;

public class EmotionAnswer extends BaseAnswer {
    private static final int TOTAL_SCORE = 10;
    private long time_consuming = 0;
    private int[] answers = new int[]{};;

    public EmotionAnswer() {
    }

    public long getTime_consuming() {
        return time_consuming;
    }

    public void setTime_consuming(long time_consuming) {
        this.time_consuming = time_consuming;
    }

    public int[] getAnswers() {
        return answers;
    }

    public void setAnswers(int[] answers) {
        this.answers = answers;
    }

    /**
     * 判断有没有提交正确答案
     */
    public boolean hasCorrectSubmitAnswer() {
        // Sums every score. For example, {3,3,4} gives 10 and returns true, {5,6} gives 11 and
        // returns false, and the default empty array gives 0.
        int totalSocr = 0;
        for (int socre : getAnswers()) {
            totalSocr += socre;
        }
        return totalSocr == TOTAL_SCORE;
    }
}
