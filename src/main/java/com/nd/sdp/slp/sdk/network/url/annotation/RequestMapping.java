/*
 * Runtime-retained annotation holding request path values; AnnotationLooker reads only the first
 * one.
 */
package com.nd.sdp.slp.sdk.network.url.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *请求路径注解
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestMapping {
    String[] value();
}
