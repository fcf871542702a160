/*
 * Holds the string keys for two collection types, standard answer and typical fault.
 */
package com.nd.slp.exam.teacher.constant.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CollectionTypeConfig {


    /**
     * 标准答案
     */
    public static final String CT_STANDARD_ANSWER = "standard_answer";
    /**
     * 典型错误
     */
    public static final String CT_TYPICAL_FAULT = "typical_fault";

    public CollectionTypeConfig() {
    }

    /**
     * Source retention drops this marker at compile time, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectionType {
    }
}
