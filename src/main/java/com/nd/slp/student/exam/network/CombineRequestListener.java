/*
 * Callback contract through which a combined exam request reports its data, its end or its
 * failure.
 */
package com.nd.slp.student.exam.network;

/**
 * Hears the outcome of a combined exam request: onNext with the combined data, then onCompleted;
 * or onError alone.
 */
public interface CombineRequestListener {
    void onCompleted();

    void onError(Throwable throwable);

    void onNext(CombineResponseBean combine);
}
