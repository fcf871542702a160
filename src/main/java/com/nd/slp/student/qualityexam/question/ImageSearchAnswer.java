/*
 * Answer for an image search question: overall and per-item reaction times, total time consumed,
 * and counts of correct and completed items. Some inputs are scaled by TIME_UNIT while others are
 * stored as given, so callers must know which setter they use.
 */
package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ImageSearchQuestion的答案
 */

public class ImageSearchAnswer extends BaseAnswer {
    private static final int TIME_UNIT = 1000;
    private long reaction_time = 0;
    private long time_consuming = 0;
    private int correct_count = 0;
    private int completed_count = 0;
    private List<ItemsBean> items;

    public ImageSearchAnswer() {
    }

    public long getTime_consuming() {
        return time_consuming;
    }

    public void setTime_consuming(long time_consuming) {
        // Multiplies by 1000, so 12 is stored as 12000; by contrast, setReaction_time stores its
        // argument unscaled.
        this.time_consuming = time_consuming*TIME_UNIT;
    }

    public long getReaction_time() {
        return reaction_time;
    }

    public void setReaction_time(long reaction_time) {
        this.reaction_time = reaction_time;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public int getCompleted_count() {
        return completed_count;
    }

    public void setCompleted_count(int completed_count) {
        this.completed_count = completed_count;
    }

    /**
     * Adds one per call; completed_count changes only through its setter.
     */
    public void addCorrectCout(){
        correct_count++;
    }

    public List<ItemsBean> getItems() {
        // Created lazily, so items can be appended directly through the returned list.
        if (items == null){
            items = new ArrayList<>();//保证不空
        }
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        private long reaction_time;

        /**
         * Scales by TIME_UNIT like setTime_consuming, so 2 becomes 2000, but setReaction_time on
         * the item stores its argument as given.
         */
        public ItemsBean(long reactiontime) {
            this.reaction_time = reactiontime*TIME_UNIT;
        }

        public long getReaction_time() {
            return reaction_time;
        }

        public void setReaction_time(long reaction_time) {
            this.reaction_time = reaction_time;
        }
    }
}
