/*
 * Models one row of the play-history list for data binding. A row is either a date header
 * (viewType 0) or a played resource (viewType 1) that wraps a ResourcePlayBean. Headers reach
 * their records through childRecord, records reach their header through parentModel, and
 * toggleSelect keeps the selection of both in step. Record getters read straight from the bean, so
 * they may only be called on record rows. One OnSelectedChange listener is told after each
 * selection change.
 */
package com.nd.slp.res.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.listener.OnSelectedChange;
import com.nd.slp.res.network.bean.ResourcePlayBean;
import com.nd.smartcan.content.CsManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ResPlayHistoryItemModel extends BaseObservable {
    private ResourcePlayBean record;
    private boolean selected;
    private boolean showDelete;
    private Context context;
    private ResPlayHistoryItemModel parentModel;
    private List<ResPlayHistoryItemModel> childRecord;
    private int viewType;
    private String date;
    private OnSelectedChange mChange;

    /**
     * Record row: date stays null, so getPlayDate returns an empty string.
     */
    public ResPlayHistoryItemModel(Context context, ResourcePlayBean record) {
        this.context = context;
        this.record = record;
        viewType = 1;
    }

    /**
     * Header row: record stays null, so isRecord is false and the record getters must not be
     * called.
     */
    public ResPlayHistoryItemModel(Context context, String date) {
        this.context = context;
        this.date = date;
        viewType = 0;
    }

    public void setParentModel(ResPlayHistoryItemModel parentModel) {
        this.parentModel = parentModel;
    }

    public ResPlayHistoryItemModel getParentModel() {
        return parentModel;
    }

    public void setChildRecord(List<ResPlayHistoryItemModel> childRecord) {
        this.childRecord = childRecord;
    }

    public List<ResPlayHistoryItemModel> getChildModel() {
        return childRecord;
    }

    public ResourcePlayBean getRecord() {
        return record;
    }

    public boolean isRecord() {
        return record != null;
    }

    @Bindable
    public String getTitle() {
        return record.getTitle();
    }

    @Bindable
    public String getCover() {
        return record.getCover();
    }

    @Bindable
    public boolean isValid() {
        return record.is_valid();
    }

    /**
     * The progress is multiplied by 100 and truncated, not rounded: 0.456 gives 45, which is then
     * formatted into the localized progress text.
     */
    @Bindable
    public String getPlayProgress() {
        int progress = (int) (record.getProgress() * 100);
        return String.format(context.getString(R.string.slp_res_center_history_progress), progress);
    }

    @Bindable
    public boolean isMaster() {
        return "master".equals(record.getOrigin());
    }

    @Bindable
    public boolean isExcellent() {
        return record.is_excellent();
    }

    /**
     * Matches only the exact origin string local,third, in the same way isMaster matches only
     * master.
     */
    @Bindable
    public boolean isRecommend() {
        return "local,third".equals(record.getOrigin());
    }

    /**
     * For example, 4.26 becomes 4.3 and 3.04 becomes 3.0, and the result is narrowed to float for
     * binding.
     */
    @Bindable
    public float getWeightedPoint() {
        //此处是保留小数点一位,四舍五入
        double rating = (new BigDecimal(record.getWeighted_point())).setScale(1, RoundingMode.HALF_UP).doubleValue();
        return (float) rating;
    }

    @Bindable
    public String getCreatorName() {
        return record.getCreator_real_name();
    }

    @Bindable
    public String getCreatorId() {
        return record.getCreator_id();
    }

    /**
     * A creator id that is null or not numeric fails to parse and falls back to 0. The parsed id
     * is passed to CsManager with 80 as the last argument.
     */
    @Bindable
    public String getUserAvatar() {
        Long userId = 0L;
        try {
            userId = Long.valueOf(record.getCreator_id());
        } catch (NumberFormatException e) {
            //nothing
        }
        return CsManager.getRealAvatar(userId, null, 80);
    }

    /**
     * Flips this row, pushes the new state down to the children if this is a header, and
     * recomputes the parent if this is a child. It then notifies bindings and the listener.
     */
    public void toggleSelect() {
        selected = !selected;
        //如果是父节点, 则修改子节点
        if (!isRecord() && childRecord != null) {
            boolean select = selected;
            for (ResPlayHistoryItemModel model : childRecord) {
                model.setSelected(select);
            }
        }
        //如果是子节点,刷新父节点状态
        if (parentModel != null && parentModel.childRecord != null) {
            boolean isChildSelectAll = true;
            for (ResPlayHistoryItemModel model : parentModel.childRecord) {
                if (!model.isSelected()) {
                    isChildSelectAll = false;
                }
            }
            if (isChildSelectAll) {
                parentModel.setSelected(true);
            } else {
                parentModel.setSelected(false);
            }
        }
        notifyChange();
        // This row's listener fires last, after any callbacks fired for its children or parent.
        if (mChange != null) {
            mChange.onSelected(this, selected);
        }
    }

    /**
     * Never touches children or the parent, which keeps the propagation in toggleSelect from
     * recursing.
     */
    public void setSelected(boolean select) {
        selected = select;
        notifyChange();
        if (mChange != null) {
            mChange.onSelected(this, selected);
        }
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyChange();
    }

    @Bindable
    public String getPlayDate() {
        return date == null ? "" : date;
    }

    public int getViewType() {
        return viewType;
    }

    public String getPlayRecordId(){
        return record.getPlay_record_id();
    }

    public String getId() {
        return record.getId();
    }

    public String getOrigin() {
        return record.getOrigin();
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void addOnSelectedChange(OnSelectedChange change) {
        this.mChange = change;
    }
}
