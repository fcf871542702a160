/*
 * Guide step whose payload is a ContentProperty; it adds no fields or behaviour to BaseGuideStep.
 */
package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

/**
 * <pre>
 * Title: 文字内容类
 * Description:
 * </pre>
 *
 */
public class ContentGuideStep extends BaseGuideStep<ContentProperty> implements Serializable {
    public ContentGuideStep() {
    }
}
