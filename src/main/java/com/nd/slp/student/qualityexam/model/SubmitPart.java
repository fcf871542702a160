/*
 * Submission entry carrying only a part index, which is fixed at construction and can be changed
 * later through setPart_index.
 */
package com.nd.slp.student.qualityexam.model;

import com.nd.sdp.slp.common.KeepRpoInterface;

/**
 * 提交的parts结构
 */

public class SubmitPart implements KeepRpoInterface {
    private int part_index;

    public SubmitPart(int partIndex) {
        part_index = partIndex;
    }

    public int getPart_index() {
        return part_index;
    }

    public void setPart_index(int part_index) {
        this.part_index = part_index;
    }
}
