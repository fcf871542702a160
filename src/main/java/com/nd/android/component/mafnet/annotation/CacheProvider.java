/*
 * Runtime type annotation that pairs a cache switch with a lifetime in milliseconds.
 */
package com.nd.android.component.mafnet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否缓存请求结果，及缓存有效期（毫秒）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CacheProvider {
	boolean cache();

	int validLength();
}
