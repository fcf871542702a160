/*
 * Extends the base student marking record with the student's per-question answers, a mark count
 * and an ability level, read from JSON with unknown keys skipped.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StuMarkInfo extends BaseStuMarkInfo {
    private List<QuestionEleanMarkInfo> answers;
    /**
     * Primitive, so it is 0 when absent.
     */
    private int mark_count;
    private String ability_level;

    public StuMarkInfo() {
    }

    public int getMark_count() {
        return mark_count;
    }

    public void setMark_count(int mark_count) {
        this.mark_count = mark_count;
    }

    public List<QuestionEleanMarkInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionEleanMarkInfo> answers) {
        this.answers = answers;
    }

    /**
     * Overrides the base accessors, so reads and writes made through a BaseStuMarkInfo reference
     * use this class's own ability_level field.
     */
    @Override
    public String getAbility_level() {
        return ability_level;
    }

    @Override
    public void setAbility_level(String ability_level) {
        this.ability_level = ability_level;
    }
}
