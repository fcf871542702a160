/*
 * Holds the three string resource ids for a list's loading, failed and no-data states, starting
 * from the app defaults. The set...Text methods return this, so options can be chained in one
 * expression. setNodataText changes the same no-data value without returning anything.
 */
package com.nd.slp.exam.teacher.biz;

import com.nd.app.factory.slp.teacher.R;

public class EmptyStatusOptions {
    public EmptyStatusOptions()
    {
    }
    private int loadingText = R.string.slp_te_loading_data;
    private int failedText = R.string.slp_te_prompt_failed;
    private int nodataText = R.string.slp_te_prompt_no_data;

    public EmptyStatusOptions setLoadingText(int resourceId)
    {
        loadingText = resourceId;
        return this;
    }

    public EmptyStatusOptions setFailedText(int resourceId)
    {
        failedText = resourceId;
        return this;
    }

    public EmptyStatusOptions setNoDataText(int resourceId)
    {
        nodataText = resourceId;
        return this;
    }

    public int getLoadingText()
    {
        return loadingText;
    }
    public int getFailedText()
    {
        return failedText;
    }
    public int getNodataText()
    {
        return nodataText;
    }

    public void setNodataText(int nodataText) {
        this.nodataText = nodataText;
    }


}
