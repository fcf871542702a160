/*
 * Generic wrapper that pairs a type string with a list of data items of type T.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 图片作答: 按类型给出的图片数据.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewImageAnswerInfo<T> implements Serializable {
    private String type;
    /**
     * T is erased at runtime, so Jackson fills this list with maps unless the caller passes the
     * full generic type, for example through a TypeReference.
     */
    private List<T> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
