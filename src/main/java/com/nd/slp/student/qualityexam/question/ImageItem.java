/*
 * Serializable bean that carries an image URL together with colour, shape and texture strings;
 * every field starts null and is read or written only through its plain getters and setters.
 */
package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String url;
    private String color;
    private String shape;
    private String texture;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

}
