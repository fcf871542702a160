package com.nd.slp.student.qualityexam.guidestep;

import com.nd.sdp.imapp.fix.Hack;

/**
 * <pre>
 * Title:指导节点的提示
 * Description:
 * </pre>
 *
 */
public class PartGuideStep extends BaseGuideStep<PartGuideProperty> {

    /**
     * Adds no fields of its own. Its payload is PartGuideProperty.
     */
    public PartGuideStep() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
