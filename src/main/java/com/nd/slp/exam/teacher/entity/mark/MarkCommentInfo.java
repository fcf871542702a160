package com.nd.slp.exam.teacher.entity.mark;

import java.io.Serializable;

public class MarkCommentInfo implements Serializable {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
