/*
 * Payload of a PartGuideStep holding a part index, 0 until set; nothing here keeps it in step with
 * BaseGuideStep's own partIndex.
 */
package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

/**
 * <pre>
 * Title:部分提示属性
 * Description:
 * </pre>
 *
 */
public class PartGuideProperty implements Serializable{

    private int part_index;

    public PartGuideProperty() {
    }

    public int getPart_index() {
        return part_index;
    }

    public void setPart_index(int part_index) {
        this.part_index = part_index;
    }
}
