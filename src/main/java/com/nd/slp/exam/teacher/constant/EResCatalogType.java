/*
 * Names five catalog entry kinds: catalog, video, audio, document and h5.
 */
package com.nd.slp.exam.teacher.constant;

public enum EResCatalogType {
    catalog, video, audio, document, h5;

    EResCatalogType() {
    }
}
