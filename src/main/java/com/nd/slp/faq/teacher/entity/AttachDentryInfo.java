package com.nd.slp.faq.teacher.entity;

/**
 * The content service entry of an uploaded file; the same fields as the student side's.
 */
public class AttachDentryInfo extends com.nd.slp.faq.baselibrary.model.AttachDentryInfo {
}
