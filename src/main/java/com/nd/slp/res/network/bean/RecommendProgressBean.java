package com.nd.slp.res.network.bean;

import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of progress entries. getItems returns null until setItems has been called.
 */
public class RecommendProgressBean implements Serializable {

    private List<ResProgressUserBean> items;

    public RecommendProgressBean() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public List<ResProgressUserBean> getItems() {
        return items;
    }

    public void setItems(List<ResProgressUserBean> items) {
        this.items = items;
    }
}
