package com.nd.social.rbac.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in (maker's role-based access library): marks a method after which the user's rights in
 * the components are fetched again (woven in by an aspect, which this build does not have).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RbacUpdate {
    String[] componentIds();
}
