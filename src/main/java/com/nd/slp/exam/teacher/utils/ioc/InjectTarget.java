/*
 * Runtime-retained, type-only annotation whose value is a raw Class, readable by reflection while
 * the program runs.
 */
package com.nd.slp.exam.teacher.utils.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the class that InjectionHelper creates for the annotated type. */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectTarget {
    Class value();
}
