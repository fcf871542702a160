/*
 * Shows a play-history list in a RecyclerView in which time rows and resource record rows share
 * one flat list, each row bound to its item model through data binding. The adapter has a normal
 * mode and a delete mode. Whenever an item reports a selection change, the select-all and
 * has-selection flags on the shared ResPlayHistoryModel are recomputed. Removal by ID deletes
 * record rows and drops a parent row once its last child is gone, notifying the RecyclerView for
 * each row. All other data changes send no notification, so the caller must announce them.
 */
package com.nd.slp.exam.teacher.restmp.adapter;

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
import com.nd.slp.exam.teacher.restmp.OnSelectedChange;
import com.nd.slp.exam.teacher.restmp.ResPlayHistoryItemListener;
import com.nd.slp.exam.teacher.restmp.vm.ResPlayHistoryItemModel;
import com.nd.slp.exam.teacher.restmp.vm.ResPlayHistoryModel;
import com.nd.slp.teacher.exam.BR;

import java.util.ArrayList;
import java.util.List;

public class ResourceHistoryAdapter extends RecyclerViewExtAdapter<ResourceHistoryAdapter.ViewHolder> {
    private static final String TAG = ResourceHistoryAdapter.class.getSimpleName();

    /**
     * Row kinds returned by each model's getViewType; getViewLayoutResId maps each kind to its
     * layout.
     */
    public static final int VIEW_TYPE_DATE = 0;
    public static final int VIEW_TYPE_RESOURCE_INFO = 1;

    public static final int MODE_DELETE = 0x10001;
    public static final int MODE_NORMAL = 0x10002;

    private int mMode;
    /**
     * Shared page state: it supplies the viewer role and receives the select-all and has-selection
     * flags that this adapter recomputes.
     */
    private ResPlayHistoryModel mControl;

    private ResPlayHistoryItemListener mOnItemClickListener;

    /**
     * Every row in display order, time rows and records together; RecyclerView positions index
     * straight into this list.
     */
    private final List<ResPlayHistoryItemModel> mData;

    public ResourceHistoryAdapter(ResPlayHistoryModel control) {
        mControl = control;
        mData = new ArrayList<>(15);

        this.mMode = MODE_NORMAL;
    }

    /**
     * 当item被选中时的回调
     */
    private OnSelectedChange mOnSelectedChange = (item, selected) -> onItemSelectedChange(item, selected);

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        int resId = getViewLayoutResId(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), resId, parent, false);
        // The click listener is bound once, when a holder is created, so setOnItemClickListener
        // must run before rows are first laid out; holders created earlier keep the old value.
        binding.setVariable(BR.itemListener, mOnItemClickListener);
        ViewHolder vh = new ViewHolder(binding.getRoot());

        vh.setBinding(binding);

        // For any role other than STUDENT, resource rows hide the progress text; INVISIBLE keeps
        // its space, so the row layout does not shift.
        if (!"STUDENT".equals(mControl.getRole())) {
            if (viewType == VIEW_TYPE_RESOURCE_INFO) {
                TextView tv = (TextView) binding.getRoot().findViewById(R.id.tv_progress);
                tv.setVisibility(View.INVISIBLE);
            }
        }
        return vh;
    }

    public int getViewLayoutResId(int viewType) {
        // Maps VIEW_TYPE_DATE to the time layout and VIEW_TYPE_RESOURCE_INFO to the resource
        // layout; any other type yields 0.
        return viewType == VIEW_TYPE_DATE ? R.layout.slp_te_item_history_play_time :
                (viewType == VIEW_TYPE_RESOURCE_INFO ? R.layout.slp_te_item_history_res_info : 0);
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        ResPlayHistoryItemModel model = mData.get(position);
        holder.binding.setVariable(BR.model, model);
    }

    /**
     * Only the models' delete flags and the mode change here; add later applies the same delete
     * flag to newly appended items.
     */
    public void showDelete() {
        for (ResPlayHistoryItemModel model : mData) {
            model.setShowDelete(true);
        }
        this.mMode = MODE_DELETE;
    }

    public void hideDelete() {
        for (ResPlayHistoryItemModel model : mData) {
            model.setShowDelete(false);
        }
        this.mMode = MODE_NORMAL;
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (ResPlayHistoryItemModel model : mData) {
            model.setSelected(true);
        }
    }

    /**
     * 全不选
     */
    public void selectUnAll() {
        for (ResPlayHistoryItemModel model : mData) {
            model.setSelected(false);
        }
    }

    /**
     * Builds a new list of the selected models in display order; a time row is included if its own
     * flag is set.
     */
    public List<ResPlayHistoryItemModel> getSelectModel() {
        List<ResPlayHistoryItemModel> listModel = new ArrayList<>();
        for (ResPlayHistoryItemModel model : mData) {
            if (model.isSelected()) {
                listModel.add(model);
            }
        }
        return listModel;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Null or empty input is ignored. In delete mode, each new item shows its delete control and,
     * when the shared state says all rows are selected, starts selected, so select-all stays true
     * after more rows are appended. Every item gets the selection listener that keeps the shared
     * flags current.
     */
    public void add(List<ResPlayHistoryItemModel> items) {
        if (items != null && items.size() > 0) {
            for (ResPlayHistoryItemModel item : items) {
                if (mMode == MODE_DELETE) {
                    item.setShowDelete(true);

                    if (mControl.isSelectAll())
                        item.setSelected(true);
                }
                item.addOnSelectedChange(mOnSelectedChange);
                mData.add(item);
            }
        }
    }

    /**
     * Replaces the contents; like add, it sends no change notification.
     */
    public void refreshData(List<ResPlayHistoryItemModel> items) {
        clear();
        add(items);
    }

    public List<ResPlayHistoryItemModel> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
    }



    /**
     * For each ID, the matching record row is removed and announced, and its parent loses that
     * child; when the parent has no children left, it is removed and announced too. For example,
     * with parent P over records A and B, removing A leaves P, and then removing B removes P as
     * well. IDs that are empty, unknown, repeated or already removed find nothing and are skipped.
     * A null list does nothing.
     */
    public void removeById(List<String > ids) {
        if(ids!=null){
            List<ResPlayHistoryItemModel> items= new ArrayList<>();
            for(String id:ids){
                ResPlayHistoryItemModel refresh = findById(id);
                if (refresh != null) {
                    int resIndex = mData.indexOf(refresh);
                    mData.remove(resIndex);
                    Log.i(TAG, "remove item position#" + resIndex);
                    if(resIndex>-1)
                    notifyItemRemoved(resIndex);

                    // 父项没有子项时一并移除

                    ResPlayHistoryItemModel parent = refresh.getParentModel();
                    if (parent != null) {
                        if (parent.getChildModel() != null) {
                            parent.getChildModel().remove(refresh);

                            if (parent.getChildModel().size() == 0) {
                                // The parent's index is taken after the child is removed, so it
                                // matches the positions the RecyclerView holds after the first
                                // notification.
                                int parentIndex = mData.indexOf(parent);
                                mData.remove(parent);
                                notifyItemRemoved(parentIndex);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获得回放数量
     *
     * @return 要减去播放列表的类型
     */
    public int getRecordSize() {
        // Counts record rows only, leaving time rows out.
        int size = 0;
        for (ResPlayHistoryItemModel model : mData) {
            if (model.isRecord())
                size++;

        }
        return size;
    }

    private ResPlayHistoryItemModel findById(String id) {
        // A null or empty ID matches nothing; only record rows are searched, and the first match
        // is returned.
        if (!TextUtils.isEmpty(id)) {
            for (ResPlayHistoryItemModel item : mData) {
                if (item.isRecord()) {
                    if (id.equals(item.getId())) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 是否全选
     */
    public boolean isAllSelected() {
        // An empty list counts as all selected, and time rows must be selected too.
        for (ResPlayHistoryItemModel item : mData) {
            if (!item.isSelected())
                return false;
        }
        return true;
    }

    /**
     * 是否有选中的
     */
    public boolean hasSelected() {
        for (ResPlayHistoryItemModel item : mData) {
            if (item.isSelected())
                return true;
        }
        return false;
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(ResPlayHistoryItemListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getRealItemViewType(int position) {
        ResPlayHistoryItemModel bean = mData.get(position);
        return bean.getViewType();
    }


    final void onItemSelectedChange(ResPlayHistoryItemModel item, boolean selected) {
        // Ignores its arguments and rescans the whole list on each change, so both flags reflect
        // every row at that moment, at the cost of one pass per toggle.
        if (isAllSelected()) {
            mControl.setSelectAll(true);
        } else {
            mControl.setSelectAll(false);
        }

        if (hasSelected()) {
            mControl.setHasSelect(true);
        } else {
            mControl.setHasSelect(false);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds the binding that onCreateRealViewHolder sets right after construction;
     * onBindRealViewHolder uses it to set the row model.
     */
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
