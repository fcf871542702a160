/*
 * Guide step whose payload is a RememberProperty; it adds nothing to BaseGuideStep.
 */
package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

/**
 * <pre>
 * Title:记忆指导节点
 * Description:
 * </pre>
 *
 */
public class RememberGuideStep extends BaseGuideStep<RememberProperty> implements Serializable {

    public RememberGuideStep() {
    }

}
