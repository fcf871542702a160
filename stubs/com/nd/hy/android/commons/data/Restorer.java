package com.nd.hy.android.commons.data;

import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * Stand-in (maker's e-learning commons): fills the {@link Restore} fields of a screen, of its
 * class and superclasses, from a bundle. A key the bundle lacks leaves the field as it is.
 */
public class Restorer {

    public static void restore(Object target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                if (restore != null && bundle.containsKey(restore.value())) {
                    field.setAccessible(true);
                    try {
                        field.set(target, bundle.get(restore.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
