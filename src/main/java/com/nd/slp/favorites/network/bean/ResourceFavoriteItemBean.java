/*
 * Read-only fields with getters, some typed as int, float or boolean, which read 0 or false when
 * never set; is_valid returns the inherited isIs_valid.
 */
package com.nd.slp.favorites.network.bean;

/**
 * A favorited resource of the resource centre.
 */
public class ResourceFavoriteItemBean extends BaseFavoriteResponse {
    private String id;
    private String title;
    private String cover;
    private String origin;
    private String creator_id;
    private String creator_real_name;
    private int play_count;
    private float weighted_point;
    private boolean is_excellent;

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
     * Named after the field instead of the usual isExcellent form.
     */
    public boolean is_excellent() {
        return is_excellent;
    }

    public boolean is_valid() {
        return isIs_valid();
    }
}
