/*
 * Only calls Throwable.printStackTrace; the desugar runtime also prints the suppressed exceptions
 * it tracks itself on older platforms.
 */
package com.google.devtools.build.android.desugar.runtime;

/**
 * Stand-in for the helper that Android's desugaring tool writes into a build: prints a
 * throwable's stack trace.
 */
public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
