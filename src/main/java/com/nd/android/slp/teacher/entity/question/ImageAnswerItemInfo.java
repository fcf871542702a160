/*
 * One image in an image answer, holding only its url; unknown JSON keys are skipped when it is
 * read.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 图片作答的一张图片.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageAnswerItemInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
