/*
 * Backs a play-history RecyclerView whose entries are either date rows or resource rows, each with
 * its own binding layout picked from the entry's view type. Delete mode shows delete controls on
 * every entry and lets entries be selected. A listener attached to each added entry keeps the
 * shared ResPlayHistoryModel's select-all and has-selection flags in step. Entries come in through
 * add or refreshData and leave through removeById, which also drops a parent entry once its last
 * child is gone and tells the view each removed position.
 */
package com.nd.slp.res.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.res.BR;
import com.nd.slp.res.listener.OnSelectedChange;
import com.nd.slp.res.listener.ResPlayHistoryItemListener;
import com.nd.slp.res.vm.ResPlayHistoryItemModel;
import com.nd.slp.res.vm.ResPlayHistoryModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResourceHistoryAdapter extends RecyclerViewExtAdapter<ResourceHistoryAdapter.ViewHolder> {
    private static final String TAG = ResourceHistoryAdapter.class.getSimpleName();
    /**
     * Values of mMode; showDelete and hideDelete switch between them and add reads them.
     */
    public static final int MODE_DELETE = 0x10001;
    public static final int MODE_NORMAL = 0x10002;

    public static final int VIEW_TYPE_DATE = 0;
    public static final int VIEW_TYPE_RESOURCE_INFO = 1;



    /**
     * Entries of both view types in display order; getData returns this same list, not a copy.
     */
    private final List<ResPlayHistoryItemModel> mData;
    private ResPlayHistoryModel mControl;
    private ResPlayHistoryItemListener mOnItemClickListener;

    private int mMode;
    /**
     * Attached to each entry by add, it recomputes both flags over the whole list. For example,
     * with three entries of which two are selected, select-all becomes false and has-selection
     * true.
     */
    private OnSelectedChange mOnSelectedChange = (model, selected) -> {
        if (isAllSelected()){
            mControl.setSelectAll(true);
        }else {
            mControl.setSelectAll(false);
        }
        if (hasSelected()){
            mControl.setHasSelect(true);
        }else {
            mControl.setHasSelect(false);
        }
    };

    public ResourceHistoryAdapter(ResPlayHistoryModel control){
        mControl = control;
        mData = new ArrayList<>(15);
        mMode = MODE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId = getViewLayoutResId(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        // The listener is read once per created holder, so setOnItemClickListener must be called
        // before rows are created for those rows to get it.
        binding.setVariable(BR.itemListener, mOnItemClickListener);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // For any role but STUDENT, resource rows hide their progress text; INVISIBLE keeps its
        // space. This is done at creation, so a recycled holder keeps it.
        if (!"STUDENT".equals(mControl.getRole())){
            if(viewType==VIEW_TYPE_RESOURCE_INFO){
                TextView progressView = (TextView)binding.getRoot().findViewById(R.id.tv_progress);
                progressView.setVisibility(View.INVISIBLE);
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder viewHolder, int position) {
        ResPlayHistoryItemModel model = mData.get(position);
        viewHolder.binding.setVariable(BR.model, model);

    }

    public void showDelete(){
        for(ResPlayHistoryItemModel model : mData){
            model.setShowDelete(true);
        }
        // The mode also matters after this loop: entries added later through add start with their
        // delete controls shown.
        mMode = MODE_DELETE;
    }

    public void hideDelete(){
        for(ResPlayHistoryItemModel model : mData){
            model.setShowDelete(false);
        }
        mMode = MODE_NORMAL;
    }

    public void selectAll(){
        for(ResPlayHistoryItemModel model : mData){
            model.setSelected(true);
        }
    }

    public void selectUnAll(){
        for(ResPlayHistoryItemModel model : mData){
            model.setSelected(false);
        }
    }

    public List<ResPlayHistoryItemModel> getSelectModel(){
        List<ResPlayHistoryItemModel> models = new ArrayList<>();
        for (ResPlayHistoryItemModel model : mData){
            if (model.isSelected()){
                models.add(model);
            }
        }
        return models;
    }

    public int getMode(){
        return mMode;
    }

    public void add(List<ResPlayHistoryItemModel> models){
        // Null or empty input adds nothing. Neither add, clear nor refreshData notifies the view,
        // so the caller must refresh it.
        if (models != null && models.size() > 0) {
            for (ResPlayHistoryItemModel itemModel : models) {
                if (mMode == MODE_DELETE) {     //删除模式
                    itemModel.setShowDelete(true);
                    // While select-all is on, new entries arrive already selected, so select-all
                    // stays true as more entries load.
                    if (mControl.isSelectAll()) {   //全选
                        itemModel.setSelected(true);
                    }
                }
                itemModel.addOnSelectedChange(mOnSelectedChange);

                mData.add(itemModel);
            }
        }
    }

    public void refreshData(List<ResPlayHistoryItemModel> models){
        clear();
        add(models);
    }

    public List<ResPlayHistoryItemModel> getData(){
        return mData;
    }

    public void clear() {
        mData.clear();
    }

    public void removeById(List<String> ids) {
        // Only record entries match an id, and ids that are not found are skipped.
        if (ids != null) {
            List<ResPlayHistoryItemModel> removeList = new ArrayList<>();
            for (String id : ids) {
                ResPlayHistoryItemModel model = findById(id);
                if (model != null) {
                    // The position is taken before the remove, so notifyItemRemoved gets the index
                    // the view still shows; for example, removing index 4 of 10 reports 4.
                    int position = mData.indexOf(model);
                    mData.remove(position);
                    Log.i(TAG, "remove item position#" + position);
                    if (position > -1) {
                        notifyItemRemoved(position);
                    }

                    // drop the parent entry once its last child is gone
                    ResPlayHistoryItemModel parentModel = model.getParentModel();
                    if (parentModel != null && parentModel.getChildModel() != null) {
                        parentModel.getChildModel().remove(model);
                        if (parentModel.getChildModel().size() == 0) {
                            // Looked up after the child is already gone, so this is the parent's
                            // current index.
                            int typePosition = mData.indexOf(parentModel);
                            mData.remove(parentModel);
                            notifyItemRemoved(typePosition);
                        }
                    }
                }
            }
        }
    }

    public int getRecordSize(){
        int i = 0;
        for(ResPlayHistoryItemModel model : mData){
            if(model.isRecord()){
                i++;
            }
        }
        return i;
    }

    /**
     * An empty list returns true, and a single unselected entry makes it false.
     */
    public boolean isAllSelected(){
        for (ResPlayHistoryItemModel model : mData){
            if (!model.isSelected()){
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first selected entry; an empty list returns false.
     */
    public boolean hasSelected(){
        for (ResPlayHistoryItemModel model : mData){
            if (model.isSelected()){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getRealItemViewType(int position) {
        ResPlayHistoryItemModel bean = mData.get(position);
        // Each entry decides its own row type, which getViewLayoutResId maps to a layout.
        return bean.getViewType();
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public int getViewLayoutResId(int viewType) {
        if (viewType == VIEW_TYPE_DATE) {
            return R.layout.slp_res_center_item_history_play_time;
        } else if (viewType == VIEW_TYPE_RESOURCE_INFO) {
            return R.layout.slp_res_center_item_history_res_info;
        }

        // Any type other than the two constants gets 0, so every entry must report one of them.
        return 0;
    }

    private ResPlayHistoryItemModel findById(String id) {
        // An empty or null id returns null; otherwise this returns the first record entry with an
        // equal id.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        Iterator<ResPlayHistoryItemModel> iterator = mData.iterator();
        while (iterator.hasNext()) {
            ResPlayHistoryItemModel model = iterator.next();
            if (model.isRecord()) {
                if (id.equals(model.getId())) {
                    return model;
                }
            }
        }

        return null;
    }

    public void setOnItemClickListener(ResPlayHistoryItemListener listener) {
        mOnItemClickListener = listener;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
