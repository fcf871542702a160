/*
 * Holds the screen-level binding state for the favorites question and answer list. This covers the
 * chosen course filter, the total count, whether the course panel and bottom delete menu show, the
 * selected count and the select-all flag. Every setter calls `notifyChange`, so all bound
 * properties refresh together. The text getters fill string resources with the numbers and parse
 * the result as HTML, so the resources may carry markup.
 */
package com.nd.slp.exam.teacher.module.favorites.vm;

import android.content.res.Resources;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.exam.teacher.databinding.BaseViewModel;
import com.nd.slp.exam.teacher.module.favorites.fragment.FavoritesExamAnswerFragment;
import com.nd.slp.teacher.exam.BR;

/**
 * 学生端-我的收藏-试题/答案Model
 */
public class FavoritesExamAnswerModel extends BaseViewModel<FavoritesExamAnswerFragment> {
    private Resources resources;
    /**
     * Null means no course has been chosen; `getSelectedCourseCode` then falls back to the
     * all-courses code resource.
     */
    private CommonCodeItemBean selectedCourseItem;

    private int total; // 当前列表中试题/答案的总数
    private boolean showCoursesLayout; // 是否显示课程列表
    private boolean showDeleteLayout; // 是否显示底部操作菜单
    private int selectedCount; // 选中条目数量

    private boolean selectAll; // 是否全选

    public FavoritesExamAnswerModel(Resources res) {
        this.resources = res;
    }

    @Override
    protected int getVariableId() {
        return BR.model;
    }

    public void setSelectedCourseItem(CommonCodeItemBean selectedCourseItem) {
        this.selectedCourseItem = selectedCourseItem;

        notifyChange();
    }

    public String getSelectedCourseCode() {
        return (selectedCourseItem != null) ? selectedCourseItem.getCode() : resources.getString(R.string.slp_all_course_code);
    }

    @Bindable
    public Spanned getTotalText() {
        String text = String.format(resources.getString(R.string.slp_te_student_favorites_total), total);
        // Totals above 999 replace the formatted text with a fixed resource. For example, 1200
        // shows the capped text while 999 still shows "999" through the format string.
        if (total > 999) {
            text = resources.getString(R.string.slp_te_student_favorites_total_999);
        }

        // Parsing as HTML lets the string resource style the number.
        return Html.fromHtml(text);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;

        notifyChange();
    }

    @Bindable
    public boolean isShowCoursesLayout() {
        return showCoursesLayout;
    }

    public void setShowCoursesLayout(boolean showCoursesLayout) {
        this.showCoursesLayout = showCoursesLayout;

        notifyChange();
    }

    @Bindable
    public boolean isShowDeleteLayout() {
        return showDeleteLayout;
    }

    @Bindable
    public Spanned getSelectedCountText() {
        String text = String.format(resources.getString(R.string.slp_te_student_favorites_selected_count), selectedCount);

        return Html.fromHtml(text);
    }

    @Bindable
    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;

        notifyChange();
    }

    public void setShowDeleteLayout(boolean showDeleteLayout) {
        this.showDeleteLayout = showDeleteLayout;

        notifyChange();
    }

    @Bindable
    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * Only the flag flips; the items' own selection and `selectedCount` are left for the caller to
     * update.
     */
    public void toggleSelectAll() {
        if (this.selectAll) {
            this.selectAll = false;
        } else {
            this.selectAll = true;
        }

        notifyChange();
    }

    /**
     * Unlike `toggleSelectAll`, this sets an explicit value, for example to clear select-all after
     * an item is deselected.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;

        notifyChange();
    }
}
