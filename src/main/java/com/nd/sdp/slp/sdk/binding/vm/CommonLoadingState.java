/*
 * Holds the loading state of a screen for data binding. The state selects which of the loading,
 * error and empty views is VISIBLE, with the others GONE, and the tips are shown while the message
 * is non-empty. Each state or message change calls notifyChange, so all bound properties are read
 * again. Setting ERROR replaces the message with one chosen by network availability, when
 * Resources are set; this overrides a message passed to the two-argument setState.
 */
package com.nd.sdp.slp.sdk.binding.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * 加载状态的视图模型
 */
public class CommonLoadingState extends BaseObservable {
    private String tipsMessage;
    private State state;
    private Resources resources;

    public CommonLoadingState(Resources resources) {
        this.resources = resources;
        // Starts as PENDING, which hides all three views.
        this.state = State.PENDING;
    }

    public CommonLoadingState() {
        this.state = State.PENDING;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        // The first non-null Resources is kept; later calls are ignored once one is set.
        if (this.resources == null) {
            this.resources = resources;
        }
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        if (state == State.ERROR) {
            //error需要特殊处理是不是网络原因造成的
            if (SlpNetworkManager.isNetwrokEnable(AppContextUtils.getContext())) {
                setTipsMessage(R.string.slp_sdk_view_error_layout_data_error_msg);
            } else {
                setTipsMessage(R.string.slp_sdk_view_error_layout_error_msg);
            }
        }
        notifyChange();
    }

    /**
     * 设置带msg的状态
     *
     * @param state
     * @param tipsMessage tips文字
     */
    public void setState(State state, String tipsMessage) {
        this.tipsMessage = tipsMessage;
        setState(state);
    }

    /**
     * 设置带msg的状态
     *
     * @param state
     * @param messageId 文字资源xml
     */
    public void setState(State state, @StringRes int messageId) {
        // With no Resources the whole call is skipped, so the state does not change either.
        if (resources != null) {
            setState(state, resources.getString(messageId));
        }
    }

    @Bindable
    public String getTipsMessage() {
        return tipsMessage;
    }

    public void setTipsMessage(String msg) {
        tipsMessage = msg;
        notifyChange();
    }

    public void setTipsMessage(@StringRes int messageId) {
        if (resources != null) {
            setTipsMessage(resources.getString(messageId));
        }
    }

    @Bindable
    public boolean isShowTips() {
        return !TextUtils.isEmpty(tipsMessage);
    }

    @Bindable
    public int getLoadingVisibility() {
        return getVisibility(State.LOADING);
    }

    @Bindable
    public int getErrorVisibility() {
        return getVisibility(State.ERROR);
    }

    @Bindable
    public int getEmptyVisibility() {
        return getVisibility(State.EMPTY);
    }

    private int getVisibility(State targetState) {
        // PENDING and FINISHED match none of the three views, so all of them are GONE; a null
        // state does the same.
        return targetState.equals(state) ? View.VISIBLE : View.GONE;
    }

    public enum State {
        PENDING,
        FINISHED,
        LOADING,
        EMPTY,
        ERROR
    }
}
