/*
 * Kept at runtime on types, so the request type can be read by reflection.
 */
package com.nd.android.component.mafnet.annotation;

import com.nd.android.component.mafnet.constant.HttpType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP请求类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiProvider {
	HttpType type();
}
