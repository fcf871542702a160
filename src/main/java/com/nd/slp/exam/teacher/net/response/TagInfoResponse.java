package com.nd.slp.exam.teacher.net.response;

import java.io.Serializable;
import java.util.List;

public class TagInfoResponse implements Serializable {
    private List<com.nd.slp.exam.teacher.entity.tag.TagItemInfo> children;

    public List<com.nd.slp.exam.teacher.entity.tag.TagItemInfo> getChildren() {
        return children;
    }

    public void setChildren(List<com.nd.slp.exam.teacher.entity.tag.TagItemInfo> children) {
        this.children = children;
    }

}
