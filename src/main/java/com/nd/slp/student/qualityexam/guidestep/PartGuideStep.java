/*
 * Guide step whose payload is a PartGuideProperty, with no extra members.
 */
package com.nd.slp.student.qualityexam.guidestep;

/**
 * <pre>
 * Title:指导节点的提示
 * Description:
 * </pre>
 *
 */
public class PartGuideStep extends BaseGuideStep<PartGuideProperty> {

    public PartGuideStep() {
    }

}
