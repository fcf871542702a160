/*
 * String keys for the two collection types, each equal to the internal value quoted in the comment
 * beside it.
 */
package com.nd.android.slp.teacher.constant.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 改错收藏 类型 CT开头
 */
public class CollectionTypeConfig {
    //    {"internal":"standard_answer","name":"标准答案"}
    public static final String CT_STANDARD_ANSWER = "standard_answer";

    //    {"internal":"typical_fault","name":"典型错误"}
    public static final String CT_TYPICAL_FAULT = "typical_fault";

    public CollectionTypeConfig() {
    }

    /**
     * CollectionType is kept only in source and declares no elements, so the compiler drops it and
     * it cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectionType {
    }
}
