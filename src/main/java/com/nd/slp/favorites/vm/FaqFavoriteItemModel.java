/*
 * Wraps a FAQ favorite bean as an observable data-binding item for a favorites list, with
 * edit-mode and selection flags kept only in this model. The constructor copies each attachment
 * bean into an AttachmentModel once, so later changes to the bean's list are not seen. Setters
 * update state, then call notifyChange so all bindings refresh.
 */
package com.nd.slp.favorites.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.favorites.network.bean.FaqFavoriteItemBean;

import java.util.ArrayList;
import java.util.List;

public class FaqFavoriteItemModel extends BaseObservable {

    private FaqFavoriteItemBean itemBean;
    private boolean editMode;
    private boolean selected;
    /**
     * Filled only in the constructor; 5 is just the initial capacity, not a limit.
     */
    private final List<AttachmentModel> attachments = new ArrayList<>(5);

    public FaqFavoriteItemModel(FaqFavoriteItemBean itemBean) {
        this.itemBean = itemBean;

        for (AttachmentBean attachmentBean : itemBean.getAttachments()) {
            attachments.add(new AttachmentModel(attachmentBean));
        }
    }

    public FaqFavoriteItemBean getItemBean() {
        return itemBean;
    }

    public String getQuestion_id() {
        return itemBean.getQuestion_id();
    }

    @Bindable
    public String getTitle() {
        // The course code is looked up in the course code table, and the name is put in 【】 before
        // the title, e.g. name X and title Y give 【X】Y.
        String courseName = "【" + SlpDataStoreFactory.getItemName(CodeTable.COURSE, itemBean.getCourse()) + "】";
        return courseName + itemBean.getTitle();
    }

    @Bindable
    public String getAnswer() {
        return itemBean.getAnswer();
    }

    @Bindable
    public boolean isTop() {
        return itemBean.isTop();
    }

    public void setTop(boolean top) {
        itemBean.setTop(top);
        // notifyChange rather than a single-property notify, so every bound getter is re-read.
        notifyChange();
    }

    @Bindable
    public boolean isValid() {
        return itemBean.is_valid();
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    @Bindable
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyChange();
    }

    @Bindable
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    // 以收藏id判断是否为同一条收藏
    @Override
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }

        // Both beans must be non-null and their favorite ids equal under ==, so a model with a
        // null bean equals only itself.
        return anObject instanceof FaqFavoriteItemModel
                && itemBean != null
                && ((FaqFavoriteItemModel) anObject).getItemBean() != null
                && itemBean.getFavorite_id() == ((FaqFavoriteItemModel) anObject).getItemBean().getFavorite_id();
    }
    
}
