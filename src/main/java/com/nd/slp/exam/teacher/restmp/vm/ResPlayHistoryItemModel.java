/*
 * A data-binding row model for a play-history list, which is either a date header built from a
 * date string (view type 0) or one play record wrapping a ResourcePlayBean (view type 1). Record
 * rows read every bound value straight from the wrapped bean. Header rows hold their record rows
 * in childRecord, and each record row points back through parentModel. toggleSelect keeps the two
 * levels' selection in step and then reports to the single OnSelectedChange listener.
 */
package com.nd.slp.exam.teacher.restmp.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.restmp.OnSelectedChange;
import com.nd.smartcan.content.CsManager;

import java.math.BigDecimal;
import java.util.List;

public class ResPlayHistoryItemModel extends BaseObservable {

    private Context context;
    private int viewType;//0 - 正常布局(带日期)， 1 - 无日期布局

    private OnSelectedChange mChange;
    private ResPlayHistoryItemModel parentModel;
    private List<ResPlayHistoryItemModel> childRecord;
    private ResourcePlayBean record;
    private String date;
    private boolean selected;
    private boolean showDelete;

    public ResPlayHistoryItemModel(Context context, String date){
        this.context = context;
        this.date = date;
        viewType = 0;
    }

    public ResPlayHistoryItemModel(Context context, ResourcePlayBean record){
        this.context = context;
        this.record = record;
        viewType = 1;
    }

    public void setParentModel(ResPlayHistoryItemModel model){
        this.parentModel = model;
    }

    public ResPlayHistoryItemModel getParentModel(){
        return parentModel;
    }

    public void setChildRecord(List<ResPlayHistoryItemModel> childRecord){
        this.childRecord = childRecord;
    }

    public List<ResPlayHistoryItemModel> getChildModel(){
        return childRecord;
    }

    public ResourcePlayBean getRecord(){
        return record;
    }

    /**
     * Only the record constructor sets record, so this is false for date headers.
     */
    public boolean isRecord(){
        return record != null;
    }

    /**
     * The record getters below need a record row, since a header's record is null.
     */
    @Bindable
    public String getTitle(){

        return record.getTitle();
    }

    @Bindable
    public String getCover(){
        return record.getCover();
    }

    @Bindable
    public boolean isValid(){
        return record.is_valid();

    }

    @Bindable
    public String getPlayProgress(){
        // The fraction is scaled to a whole percent and truncated by the cast, so a progress of
        // 0.456 becomes 45 before it is put into the progress string resource.
        int result = (int)(record.getProgress() * 100);
        return String.format(context.getString(R.string.slp_te_res_center_history_progress), result);
    }

    /**
     * True only when the origin is exactly "master".
     */
    @Bindable
    public boolean isMaster(){
        return "master".equals(record.getOrigin());
    }

    @Bindable
    public boolean isExcellent(){
        return record.is_excellent();
    }

    /**
     * The whole origin must equal "local,third", so an origin of just "local" or just "third"
     * gives false.
     */
    @Bindable
    public boolean isRecommend(){
        return "local,third".equals(record.getOrigin());
    }

    /**
     * One decimal, rounding halves up: 3.66 gives 3.7 and 3.64 gives 3.6.
     */
    @Bindable
    public float getWeightedPoint(){
        //四舍五入，保留一位小数
        double r = new BigDecimal(record.getWeighted_point()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (float)r;
    }

    @Bindable
    public String getCreatorName(){
        return record.getCreator_real_name();
    }

    @Bindable
    public String getCreatorId(){
        return record.getCreator_id();
    }

    @Bindable
    public String getUserAvatar(){
        // A creator id that is null or not numeric makes Long.valueOf throw NumberFormatException,
        // so the avatar is looked up with id 0 instead.
        Long id = 0L;
        try{
            id = Long.valueOf(record.getCreator_id());

        } catch (NumberFormatException e){}

        return CsManager.getRealAvatar(id, null, 80);
    }

    /**
     * Flips this row, cascades to children or to the parent, then notifies bindings and the
     * listener.
     */
    public void toggleSelect(){
        selected = !selected;

        //同步操作子项
        if (!isRecord() && childRecord != null){
            // A header pushes its new state to every child, and setSelected fires the listener
            // once per child.
            boolean result = selected;
            for (ResPlayHistoryItemModel model: childRecord){
                model.setSelected(result);
            }
        }

        //同步父项设置
        if (parentModel != null && parentModel.childRecord != null){
            // The parent becomes selected only if all its children are now selected. This row was
            // flipped first, so it counts, and an empty child list leaves the parent selected.
            boolean parentSelect = true;
            for (ResPlayHistoryItemModel model: parentModel.childRecord){
                if (!model.isSelected()){
                    parentSelect = false;
                }
            }

            if (parentSelect){
                parentModel.setSelected(true);
            } else {
                parentModel.setSelected(false);
            }

        }

        // The listener hears about this row last, after its children or its parent have already
        // been updated and reported.
        notifyChange();

        if (mChange != null) {
            mChange.onSelected(this, selected);
        }
    }

    /**
     * This does not cascade, and it notifies the listener even when the value is unchanged.
     */
    public void setSelected(boolean selected){
        this.selected = selected;

        notifyChange();

        if (mChange != null) {
            mChange.onSelected(this, selected);
        }
    }

    @Bindable
    public boolean isSelected(){
        return selected;
    }

    @Bindable
    public boolean isShowDelete(){
        return showDelete;
    }

    public void setShowDelete(boolean showDelete){
        this.showDelete = showDelete;

        notifyChange();
    }

    @Bindable
    public String getPlayDate(){

        // Record rows have no date, so they bind an empty string.
        return date == null ? "" : date;
    }

    public int getViewType(){
        return viewType;
    }

    public String getPlayRecordId(){
        return record.getPlay_record_id();
    }

    public String getId(){
        return record.getId();
    }

    public String getOrigin(){
        return record.getOrigin();
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void addOnSelectedChange(OnSelectedChange change){
        mChange = change;
    }
}
