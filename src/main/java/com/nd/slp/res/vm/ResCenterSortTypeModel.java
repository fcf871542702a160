/*
 * Holds the resource center's current sort key for data binding and derives a selected flag and a
 * color resource for each of the keys most_play, newest and evaluate. The key starts as most_play.
 * A value matching none of the three leaves every button in the default color.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;

/**
 * 资源中心按最多播放, 最新, 评价排序视图模型
 */
public class ResCenterSortTypeModel extends BaseObservable {

    private String sortType = "most_play";

    public ResCenterSortTypeModel() {
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * notifyChange refreshes all six bound getters, so the three buttons switch together.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
        notifyChange();
    }

    @Bindable
    public int getMostPlayColor() {
        return "most_play".equals(sortType) ? R.color.slp_res_center_sort_btn_selected_color : R.color.slp_def_text;
    }

    @Bindable
    public boolean isMostPlaySort(){
        return "most_play".equals(sortType);
    }

    @Bindable
    public int getNewestColor() {
        return "newest".equals(sortType) ? R.color.slp_res_center_sort_btn_selected_color : R.color.slp_def_text;
    }

    @Bindable
    public boolean isNewestSort(){
        return "newest".equals(sortType);
    }

    @Bindable
    public int getEvaluateColor() {
        return "evaluate".equals(sortType) ? R.color.slp_res_center_sort_btn_selected_color : R.color.slp_def_text;
    }

    @Bindable
    public boolean isEvaluateSort(){
        return "evaluate".equals(sortType);
    }
}
