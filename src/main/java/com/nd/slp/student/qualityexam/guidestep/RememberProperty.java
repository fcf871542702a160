/*
 * Payload of a RememberGuideStep: the list of PairMemoryQuestion items, null until setItems is
 * called; the getter hands back the stored list itself, not a copy.
 */
package com.nd.slp.student.qualityexam.guidestep;

import com.nd.slp.student.qualityexam.question.PairMemoryQuestion;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * Title:记忆属性
 * Description:
 * </pre>
 *
 */
public class RememberProperty implements Serializable{

    private List<PairMemoryQuestion> items;

    public RememberProperty() {
    }

    public List<PairMemoryQuestion> getItems() {
        return items;
    }

    public void setItems(List<PairMemoryQuestion> items) {
        this.items = items;
    }
}
