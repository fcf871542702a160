package com.nd.slp.exam.teacher.entity.question;

import java.io.Serializable;
import java.util.List;

/**
 * A photographed answer: its type ("cs_image" for one set of images, "cs_sub_image" for images per
 * sub-question) and the items of data.
 */
public class NewImageAnswerInfo<T> implements Serializable {
    private String type;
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
