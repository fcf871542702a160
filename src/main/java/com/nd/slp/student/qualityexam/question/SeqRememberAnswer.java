/*
 * Answer uploaded for a sequence memory question: a nested bean with the last memory span and a
 * score, both strings, plus a time cost that defaults to 0.
 */
package com.nd.slp.student.qualityexam.question;

/**
 * 记录提交给 SerialMemory 时上传的 answer
 */

public class SeqRememberAnswer extends BaseAnswer{
    /**
     * Starts null; getAnswer returns null until setAnswer has been called.
     */
    private AnswerBean answer;
    private long time_consuming = 0;

    public SeqRememberAnswer() {
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public long getTime_consuming() {
        return time_consuming;
    }

    public void setTime_consuming(long time_consuming) {
        this.time_consuming = time_consuming;
    }

    /**
     * Both values are stored as strings, so a numeric span or score must be formatted by the
     * caller before it is set.
     */
    public static class AnswerBean {
        private String last_memory_span;
        private String score;

        public AnswerBean() {
        }

        public String getLast_memory_span() {
            return last_memory_span;
        }

        public void setLast_memory_span(String last_memory_span) {
            this.last_memory_span = last_memory_span;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
