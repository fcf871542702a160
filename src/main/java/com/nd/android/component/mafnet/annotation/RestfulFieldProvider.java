/*
 * Runtime annotation on fields. By default a field is sent as FIELD, is included in the request
 * and is not the whole body.
 */
package com.nd.android.component.mafnet.annotation;

import com.nd.android.component.mafnet.constant.FieldType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求字段：type 为其传递方式；ignoreField 不参与请求；completeField 为整个请求体
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RestfulFieldProvider {
	FieldType type() default FieldType.FIELD;

	boolean ignoreField() default false;

	boolean completeField() default false;
}
