/*
 * Declares an empty class with only a public no-argument constructor.
 */
package com.nd.android.slp.teacher.utils;

public class BindingAdapterUtil {

    public BindingAdapterUtil() {
    }
}
