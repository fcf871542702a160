/*
 * All four values of this request body, the asset id, resource id, total and resource type, are
 * fixed by the constructor; the class has no setters, so the shown code never changes them
 * afterwards.
 */
package com.nd.sdp.slp.datastore.bean;

/**
 * The body that opens a learning session on a resource's asset.
 */
public class PostLearnBody {
    private String asset_id;
    private String resource_id;
    private int total;
    private String resource_type;

    public PostLearnBody(String asset_id, String resource_id, int total, String resource_type) {
        this.asset_id = asset_id;
        this.resource_id = resource_id;
        this.total = total;
        this.resource_type = resource_type;
    }
}
