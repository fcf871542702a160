/*
 * Runtime-retained field annotation, so reflection can read name() while the program runs; it may
 * be placed on fields only.
 */
package com.nd.slp.exam.teacher.utils.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field filled from the map entry of the given name. */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectMap {
    String name();
}
