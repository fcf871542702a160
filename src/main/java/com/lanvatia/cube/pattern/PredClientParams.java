/*
 * Holds four switches for extra detail in a prediction request, all off by default. They are
 * serialized under snake_case keys as 1 or 0.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONObject;

public class PredClientParams {
    private boolean extSubitemRank4;
    private boolean extWordDetails;
    private boolean extPhnDetails;
    private boolean extCurSnt;

    /**
     * Each flag starts false, so a new instance serializes to four keys, each set to 0.
     */
    public PredClientParams() {
        setExtSubitemRank4(false);
        setExtWordDetails(false);
        setExtPhnDetails(false);
        setExtCurSnt(false);
    }

    public boolean isExtSubitemRank4() {
        return extSubitemRank4;
    }

    public void setExtSubitemRank4(boolean extSubitemRank4) {
        this.extSubitemRank4 = extSubitemRank4;
    }

    public boolean isExtWordDetails() {
        return extWordDetails;
    }

    public void setExtWordDetails(boolean extWordDetails) {
        this.extWordDetails = extWordDetails;
    }

    public boolean isExtPhnDetails() {
        return extPhnDetails;
    }

    public void setExtPhnDetails(boolean extPhnDetails) {
        this.extPhnDetails = extPhnDetails;
    }

    public boolean isExtCurSnt() {
        return extCurSnt;
    }

    public void setExtCurSnt(boolean extCurSnt) {
        this.extCurSnt = extCurSnt;
    }

    /**
     * Errors from put are printed and swallowed. Because ret already exists, the method returns
     * the keys added before the failure rather than null.
     */
    public JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            ret.put("ext_subitem_rank4", isExtSubitemRank4() ? 1 : 0);
            ret.put("ext_word_details", isExtWordDetails() ? 1 : 0);
            ret.put("ext_phn_details", isExtPhnDetails() ? 1 : 0);
            ret.put("ext_cur_snt", isExtCurSnt() ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
