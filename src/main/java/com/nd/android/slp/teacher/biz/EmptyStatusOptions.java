/*
 * Holds the string resource ids for the loading, failure and no-data texts of an empty-state page,
 * with the slp_ strings as defaults. The setters return this so calls can be chained.
 * setNodataText is the exception: it sets the same field as setNoDataText but returns nothing.
 */
package com.nd.android.slp.teacher.biz;

import com.nd.app.factory.slp.teacher.R;

/**
 * 缺省页的相关配置
 */
public class EmptyStatusOptions {
    /**
     * These are Android string resource ids, not the texts themselves.
     */
    private int loadingText = R.string.slp_loading_data;
    private int failedText  = R.string.slp_prompt_failed;
    private int nodataText  = R.string.slp_prompt_no_data;

    public EmptyStatusOptions() {
    }

    public EmptyStatusOptions setLoadingText(int loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public EmptyStatusOptions setFailedText(int failedText) {
        this.failedText = failedText;
        return this;
    }

    public EmptyStatusOptions setNoDataText(int nodataText) {
        this.nodataText = nodataText;
        return this;
    }

    public int getLoadingText() {
        return loadingText;
    }

    public int getFailedText() {
        return failedText;
    }

    public int getNodataText() {
        return nodataText;
    }

    public void setNodataText(int nodataText) {
        this.nodataText = nodataText;
    }
}
