/*
 * Read-only resource record with getters only. Unset fields keep Java defaults (null, 0 and
 * false), except is_valid, which starts true.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * A resource of the resource centre as the lists give it.
 */
public class ResourceItemBean implements Serializable {
    private String id;
    private String title;
    private String cover;
    /**
     * Where the resource comes from: "master" (the main site) or "local,third".
     */
    private String origin;
    private String creator_id;
    private String creator_real_name;
    private int play_count;
    /**
     * A float score that is 0 both when absent and when the score really is zero.
     */
    private float weighted_point;
    private boolean is_excellent;
    private boolean is_valid = true;                        //是否有效（默认有效）
    private boolean is_deleted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getCreator_real_name() {
        return creator_real_name;
    }

    public int getPlay_count() {
        return play_count;
    }

    public float getWeighted_point() {
        return weighted_point;
    }

    /**
     * The boolean getters keep the field names, is_excellent(), is_valid() and is_deleted(),
     * rather than isExcellent-style names.
     */
    public boolean is_excellent() {
        return is_excellent;
    }

    public boolean is_valid() {
        return is_valid;
    }

    /**
     * Independent of is_valid; the bean does not combine the two flags.
     */
    public boolean is_deleted() {
        return is_deleted;
    }
}
