package com.nd.schoollife.bussiness.bean;

import java.util.List;

/** Stand-in (maker's schoollife/forum UI): a page of posts; minActive is where the next page starts. */
public class PostInfoBeanList {
    private List<PostInfoBean> list;
    private long minActive;

    public List<PostInfoBean> getList() {
        return list;
    }

    public void setList(List<PostInfoBean> list) {
        this.list = list;
    }

    public int size() {
        return list == null ? 0 : list.size();
    }

    public long getMinActive() {
        return minActive;
    }

    public void setMinActive(long minActive) {
        this.minActive = minActive;
    }
}
