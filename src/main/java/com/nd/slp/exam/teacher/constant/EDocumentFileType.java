/*
 * Lists four document file kinds: pdf, html, image and thumbnail.
 */
package com.nd.slp.exam.teacher.constant;

public enum EDocumentFileType {

    pdf, html, image, thumbnail;

    EDocumentFileType() {
    }
}
