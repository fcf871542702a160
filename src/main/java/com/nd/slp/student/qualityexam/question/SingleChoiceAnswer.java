/*
 * Answer bean for a single choice question, storing the chosen letter and a time spent.
 */
package com.nd.slp.student.qualityexam.question;

/**
 * The answer to a single choice question: the letter chosen and the time spent.
 */
public class SingleChoiceAnswer extends BaseAnswer {
    /**
     * Starts at 0; this class does not fix its unit.
     */
    private long time_consuming;
    private String answer;

    public long getTime_consuming() {
        return time_consuming;
    }

    public void setTime_consuming(long time_consuming) {
        this.time_consuming = time_consuming;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
