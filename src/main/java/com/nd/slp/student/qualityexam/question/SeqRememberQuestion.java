/*
 * Settings of a sequence memory question: grid rows and columns, a light interval, attempt and
 * pass counts, a training-round memory span, and a formal-round start and maximum span. Every
 * value is held as a String, so any arithmetic needs parsing, and the caller must handle null or
 * non-numeric text. Both nested beans stay null until set.
 */
package com.nd.slp.student.qualityexam.question;

/**
 * SeqRememberQuestion
 */

public class SeqRememberQuestion extends BaseQuestion<SeqRememberAnswer> {
    /**
     * Grid size and timing values all start null, and no setter validates its input.
     */
    private String rows;// "rows"

    private String cols;// "cols"

    private String light_interval;// "light_interval"

    private String attempt_times;// "attempt_times"

    private String pass_times;// "pass_times"

    /**
     * Training and formal settings sit in separate beans: training has a single memory span, while
     * formal has a start and a maximum.
     */
    private TrainingOptionsBean training_options;

    private FormalOptionsBean formal_options;

    public SeqRememberQuestion() {
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getCols() {
        return cols;
    }

    public void setCols(String cols) {
        this.cols = cols;
    }

    public String getLight_interval() {
        return light_interval;
    }

    public void setLight_interval(String light_interval) {
        this.light_interval = light_interval;
    }

    public String getAttempt_times() {
        return attempt_times;
    }

    public void setAttempt_times(String attempt_times) {
        this.attempt_times = attempt_times;
    }

    public String getPass_times() {
        return pass_times;
    }

    public void setPass_times(String pass_times) {
        this.pass_times = pass_times;
    }

    public TrainingOptionsBean getTraining_options() {
        return training_options;
    }

    public void setTraining_options(TrainingOptionsBean training_options) {
        this.training_options = training_options;
    }

    public FormalOptionsBean getFormal_options() {
        return formal_options;
    }

    public void setFormal_options(FormalOptionsBean formal_options) {
        this.formal_options = formal_options;
    }

    /**
     * Holds only the training memory span, as a string that starts null.
     */
    public static class TrainingOptionsBean {

        private String memory_span;

        public TrainingOptionsBean() {
        }

        public String getMemory_span() {
            return memory_span;
        }

        public void setMemory_span(String memory_span) {
            this.memory_span = memory_span;
        }
    }

    /**
     * Start and maximum are stored independently as strings, and nothing here relates one to the
     * other.
     */
    public static class FormalOptionsBean {

        private String memory_span_start;
        private String memory_span_max;

        public FormalOptionsBean() {
        }

        public String getMemory_span_start() {
            return memory_span_start;
        }

        public void setMemory_span_start(String memory_span_start) {
            this.memory_span_start = memory_span_start;
        }

        public String getMemory_span_max() {
            return memory_span_max;
        }

        public void setMemory_span_max(String memory_span_max) {
            this.memory_span_max = memory_span_max;
        }
    }
}
