/*
 * Jackson target whose TagItemInfo entries sit under children rather than items. Unknown
 * properties are ignored, and children stays null when the key is absent.
 */
package com.nd.slp.exam.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TagInfoResponse implements Serializable {
    private List<com.nd.slp.exam.teacher.entity.tag.TagItemInfo> children;

    public List<com.nd.slp.exam.teacher.entity.tag.TagItemInfo> getChildren() {
        return children;
    }

    public void setChildren(List<com.nd.slp.exam.teacher.entity.tag.TagItemInfo> children) {
        this.children = children;
    }

}
