/*
 * Holds a learner's viewing record of one resource: ids, resource type, page and second counters,
 * and untyped player data. Two percentage methods are derived from the unique-watched counters and
 * their totals. Apart from those two methods, the class holds only getters and setters.
 */
package com.nd.sdp.slp.datastore.bean;

public class LearningLogModel {

    private int total_pages;
    private int watched_pages;
    /**
     * watched_uniq_pages and watched_uniq_seconds feed the progress methods; watched_pages and
     * watched_seconds are not used by them.
     */
    private int watched_uniq_pages;
    private String asset_id;
    private String id;

    private String user_id;
    private String resource_id;
    private int resource_type;

    /**
     * watched_data and player are kept as Object, so callers must check their runtime type before
     * using them.
     */
    private Object watched_data;
    private int span_seconds;
    private int player_pos;
    private Object player;
    private int watched_seconds;
    private int watched_uniq_seconds;
    private int total_seconds;
    private int type;

    public LearningLogModel() {
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public int getWatched_pages() {
        return watched_pages;
    }

    public void setWatched_pages(int watched_pages) {
        this.watched_pages = watched_pages;
    }

    public int getWatched_uniq_pages() {
        return watched_uniq_pages;
    }

    public void setWatched_uniq_pages(int watched_uniq_pages) {
        this.watched_uniq_pages = watched_uniq_pages;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public Object getWatched_data() {
        return watched_data;
    }

    public void setWatched_data(Object watched_data) {
        this.watched_data = watched_data;
    }

    public int getSpan_seconds() {
        return span_seconds;
    }

    public void setSpan_seconds(int span_seconds) {
        this.span_seconds = span_seconds;
    }

    public int getPlayer_pos() {
        return player_pos;
    }

    public void setPlayer_pos(int player_pos) {
        this.player_pos = player_pos;
    }

    public Object getPlayer() {
        return player;
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public int getWatched_seconds() {
        return watched_seconds;
    }

    public void setWatched_seconds(int watched_seconds) {
        this.watched_seconds = watched_seconds;
    }

    public int getWatched_uniq_seconds() {
        return watched_uniq_seconds;
    }

    public void setWatched_uniq_seconds(int watched_uniq_seconds) {
        this.watched_uniq_seconds = watched_uniq_seconds;
    }

    public int getTotal_seconds() {
        return total_seconds;
    }

    public void setTotal_seconds(int total_seconds) {
        this.total_seconds = total_seconds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取视频进度
     */
    public int getVideoProgress() {
         // Video percentage: zero unique seconds gives 0 even when the total is also 0. A nonzero
         // watched count with a total of 0 gives 100 rather than dividing by zero.
         int progress = 0;
         if(getWatched_uniq_seconds() == 0){
             progress = 0;
         }else{
             if(getTotal_seconds() == 0){
                 progress = 100;
             }else{
                 // For example, 45 of 120 seconds gives 45 / 120 * 100 = 37.5, which Math.round
                 // turns into 38. The result is not clamped, so 150 watched of 100 total returns
                 // 150.
                 progress = Math.round(getWatched_uniq_seconds() /(float)getTotal_seconds() *100);
             }
         }
        return progress;
    }

    /**
     * 获取PPT进度
     */
    public int getPPTProgress() {

        // Same rule on pages: zero unique pages gives 0, and any unique pages with a total of 0
        // gives 100.
        int progress = 0;
        if(getWatched_uniq_pages() == 0 ){
            progress = 0;
        }else{
            if(getTotal_pages() == 0){
                progress = 100;
            }else{
                // For example, 3 of 7 pages gives 42.857, which rounds to 43. The float cast keeps
                // integer division from truncating to 0.
                progress = Math.round(getWatched_uniq_pages()/(float)getTotal_pages() * 100);
            }
        }

        return progress;
    }
}
