/*
 * Base for guide steps: each holds a part index, a typed property payload and a link to the
 * following step, so steps form a singly linked chain ended by a null nextStep.
 */
package com.nd.slp.student.qualityexam.guidestep;

import com.nd.sdp.slp.common.KeepRpoInterface;

import java.io.Serializable;

/**
 * <pre>
 * Title:节点基类
 * Description:
 * </pre>
 *
 */
public class BaseGuideStep <T> implements KeepRpoInterface, Serializable{
    private int partIndex;
    /**
     * Raw-typed, so any step subclass can follow any other; serializing one step also serializes
     * every step reachable after it.
     */
    private BaseGuideStep nextStep;
    private T property;

    public BaseGuideStep() {
    }

    public int getPartIndex() {
        return partIndex;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public BaseGuideStep getNextStep() {
        return nextStep;
    }

    public void setNextStep(BaseGuideStep nextStep) {
        this.nextStep = nextStep;
    }

    public T getProperty() {
        return property;
    }

    public void setProperty(T property) {
        this.property = property;
    }
}
