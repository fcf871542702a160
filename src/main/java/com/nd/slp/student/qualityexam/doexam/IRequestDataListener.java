/*
 * Two callbacks for a request's outcome: one with the data and one with a failure message.
 */
package com.nd.slp.student.qualityexam.doexam;

/** The outcome of a quality exam data request. */
public interface IRequestDataListener<T> {
    void onSucess(T data);

    void onFail(String msg);
}
