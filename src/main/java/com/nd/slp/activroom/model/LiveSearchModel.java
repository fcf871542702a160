/*
 * Search box binding model that replaces CommonSearchModel's text, hint and clear-button
 * properties with local fields. Each setter calls notifyChange, so all bound getters are re-read
 * together. Null text reads as "", and an unset hint falls back to the live search tip string.
 */
package com.nd.slp.activroom.model;

import android.databinding.Bindable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;

/***
 *  直播课 列表搜索文本框Model
 *
 */
public class LiveSearchModel extends CommonSearchModel {
    private String searchText;
    @StringRes
    private int hintString;

    public LiveSearchModel() {
    }

    @Override
    @Bindable
    public String getSearchText() {
        return searchText == null ? "" : searchText;
    }


    /**
     * 设置搜索值
     *
     * @param searchText
     */
    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyChange();
    }


    /**
     * 获取提示文本
     *
     * @return
     */
    @Override
    @Bindable
    public @StringRes
    int getHintString() {
        // A hint of 0, the field's default and never a valid resource id, means unset, so the live
        // search tip is used.
        return hintString == 0 ? R.string.slp_live_search_tip : hintString;
    }

    /**
     * 设置提示文本
     *
     * @param hintString
     */
    @Override
    public void setHintString(@StringRes int hintString) {
        this.hintString = hintString;
        notifyChange();
    }

    /**
     * 获取按钮可见状态
     *
     * @return
     */
    @Override
    @Bindable
    public int getClearBtnVisibility() {
        // Null or empty text hides the clear button with INVISIBLE, which keeps its layout space.
        return TextUtils.isEmpty(searchText) ? View.INVISIBLE : View.VISIBLE;
    }
}
