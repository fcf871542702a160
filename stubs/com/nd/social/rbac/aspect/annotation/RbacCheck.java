package com.nd.social.rbac.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in (maker's role-based access library): marks a method that only users with the right
 * code may run. The check is woven in by an aspect, which this build does not have: the method
 * runs for everyone.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RbacCheck {
    String code();

    String componentId();
}
