/*
 * A generic envelope; a new instance has code 0 and null data, so it reads as success until the
 * code is set.
 */
package com.nd.sdp.courseware.exercise.oral.bean;

/**
 * 回给 H5 的事件数据：返回码（0 成功，-1 失败）与数据
 */
public class CallbackData<D> {
    private int code;
    private D data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
