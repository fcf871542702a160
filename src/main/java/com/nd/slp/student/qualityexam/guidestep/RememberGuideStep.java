package com.nd.slp.student.qualityexam.guidestep;

import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;

/**
 * <pre>
 * Title:记忆指导节点
 * Description:
 * </pre>
 *
 */
public class RememberGuideStep extends BaseGuideStep<RememberProperty> implements Serializable {

    /**
     * Payload is RememberProperty. This is one of the two next-step types StepContentFragment acts
     * on.
     */
    public RememberGuideStep() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
