/*
 * The list is typed to the base record, so one body can carry page records and play-span records
 * side by side. Each subclass adds its own range to the shared start and end times. The list stays
 * null until setLearning_records is called, and the values are only written here, never read back.
 */
package com.nd.sdp.slp.datastore.bean;

import java.util.List;

/**
 * The body that reports what was learned in a session: pages read of a document, or the span
 * played of a video or audio, each with its start and end time.
 */
public class UpdateLearnBody {
    private List<LearningRecordsBean> learning_records;

    public void setLearning_records(List<LearningRecordsBean> learning_records) {
        this.learning_records = learning_records;
    }

    public static class LearningRecordsBean {
        private String time_start;
        private String time_end;

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public void setTime_end(String time_end) {
            this.time_end = time_end;
        }
    }

    /**
     * Adds the first and last page read, as ints, beside the inherited times.
     */
    public static class PptRecordeBean extends LearningRecordsBean {
        private int page_start;
        private int page_end;

        public void setPage_start(int page_start) {
            this.page_start = page_start;
        }

        public void setPage_end(int page_end) {
            this.page_end = page_end;
        }
    }

    /**
     * Adds the start and end playback positions, as ints, beside the inherited times.
     */
    public static class VideoRecordeBean extends LearningRecordsBean {
        private int position_start;
        private int position_end;

        public void setPosition_start(int position_start) {
            this.position_start = position_start;
        }

        public void setPosition_end(int position_end) {
            this.position_end = position_end;
        }
    }
}
