/*
 * Adapts a list of favorite exam-answer item models to a RecyclerView, where each row is a
 * data-bound layout and the whole list switches between a normal mode and a delete mode with
 * per-item checkboxes. Items join through add, which registers the adapter as each item's
 * selection listener; every selection change rescans the list and pushes the select-all flag and
 * selected count into the shared control model. The control model also feeds back, so items added
 * while in delete mode start selected when select-all is on. Removals and moves look items up by
 * their exam's favorite id.
 */
package com.nd.slp.exam.teacher.module.favorites.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.module.favorites.listener.OnItemClickListener;
import com.nd.slp.exam.teacher.module.favorites.listener.OnSelectedChange;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerModel;
import com.nd.slp.teacher.exam.BR;

import java.util.ArrayList;
import java.util.List;

public class FavoritesExamAnswerAdapter extends RecyclerViewExtAdapter<FavoritesExamAnswerAdapter.ViewHolder> {

    public static final int MODE_DELETE = 65537;
    public static final int MODE_NORMAL = 65538;

    private static final String TAG = FavoritesExamAnswerAdapter.class.getSimpleName();
    private View mFooterView;

    private Context mContext;

    /**
     * Owned list backing every data row; getData hands out this same list, so outside changes
     * alter the adapter without any notification.
     */
    private final List<FavoritesExamAnswerItemModel> mData;
    private int mMode;
    private FavoritesExamAnswerModel mControl;

    public FavoritesExamAnswerAdapter(Context context, FavoritesExamAnswerModel control) {
        mContext = context;
        mControl = control;
        mData = new ArrayList<>(15);
        mMode = MODE_NORMAL;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Shared by every added item, so each item's selection change funnels into
     * onItemSelectedChange.
     */
    private OnSelectedChange mOnSelectedChange = this::onItemSelectedChange;

    private View.OnLongClickListener mLongClickListener = v -> onContentLongClick(v);

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.slp_te_item_favorites_exam_answer, parent, false);
        // The click listener is bound only when a holder is created, so setOnItemClickListener
        // must run before the first rows are inflated or those rows keep the old (possibly null)
        // listener.
        binding.setVariable(BR.itemListener, mOnItemClickListener);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, final int position) {
        FavoritesExamAnswerItemModel data = mData.get(position);

        View viewContent = holder.itemView.findViewById(R.id.content_container);
        // The tag lets the single shared long-click listener recover which model was pressed.
        viewContent.setTag(data);
        viewContent.setOnLongClickListener(mLongClickListener);

        holder.binding.setVariable(BR.model, data);
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    /**
     * Only flips item flags and the mode; it makes no adapter notify call, so visible change
     * depends on the item models updating their bound views.
     */
    public void showDelete() {
        for (FavoritesExamAnswerItemModel item : mData) {
            item.setShowDelete(true);
        }

        mMode = MODE_DELETE;
    }

    public void hideDelete() {
        for (FavoritesExamAnswerItemModel item : mData) {
            item.setShowDelete(false);
        }

        mMode = MODE_NORMAL;
    }

    public void selectAll() {
        for (FavoritesExamAnswerItemModel item : mData) {
            item.setSelected(true);
        }

    }

    public void selectUnAll() {
        for (FavoritesExamAnswerItemModel item : mData) {
            item.setSelected(false);
        }
    }

    public List<FavoritesExamAnswerItemModel> getSelectModel() {
        List<FavoritesExamAnswerItemModel> select = new ArrayList<>();
        for (FavoritesExamAnswerItemModel item : mData) {
            if (item.isSelected()) {
                select.add(item);
            }
        }

        return select;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Null or empty input is ignored. Neither this nor clear notifies the RecyclerView, so callers
     * must do so after changing data.
     */
    public void add(List<FavoritesExamAnswerItemModel> datas) {
        if (datas == null || datas.size() <= 0) {
            return;
        }

        for (FavoritesExamAnswerItemModel datum : datas) {
            datum.addOnSelectedChange(mOnSelectedChange);

            mData.add(datum);

            // Keeps new rows consistent with the current mode: in delete mode with select-all on,
            // a freshly loaded page arrives checked so the all-selected state still holds.
            if (mMode == MODE_DELETE) {
                datum.setShowDelete(true);

                if (mControl.isSelectAll()) {
                    datum.setSelected(true);
                }
            }
        }
    }

    public List<FavoritesExamAnswerItemModel> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
    }

    public void removeById(List<String> ids) {
        if (ids == null) {
            return;
        }

        for (String id : ids) {
            FavoritesExamAnswerItemModel item = findById(id);
            if (item == null) {
                continue;
            }

            // findById returned an item from mData, so index is not -1 here; positions are data
            // positions, not shifted by any footer.
            int index = mData.indexOf(item);
            mData.remove(index);

            Log.i(TAG, "remove item position#" + index);
            if (index > -1) {
                notifyItemRemoved(index);
            }
        }
    }

    public void removeItem(String id, int targetPosition) {
        FavoritesExamAnswerItemModel item = findById(id);
        removeItem(item, targetPosition);
    }

    /**
     * Example: data [A, B, C], moving C to 0 gives fromPosition 2, list [A, B] after removal, then
     * [C, A, B]; targetPosition must not exceed the size after removal.
     */
    public void removeItem(FavoritesExamAnswerItemModel item, int targetPosition) {
        if (item != null) {
            int fromPosition = mData.indexOf(item);
            mData.remove(fromPosition);
            mData.add(targetPosition, item);
            notifyItemMoved(fromPosition, targetPosition);
        }
    }

    /**
     * Returns true for an empty list, since no unselected item is found.
     */
    public boolean isAllSelected() {
        for (FavoritesExamAnswerItemModel item : mData) {
            if (!item.isSelected()) {
                return false;
            }
        }

        return true;
    }

    public boolean hasSelected() {
        for (FavoritesExamAnswerItemModel item : mData) {
            if (item.isSelected()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    /**
     * True when the base adapter counts more or fewer items than there are data rows, e.g. 10 data
     * rows and an item count of 11.
     */
    public boolean hasAddFooterView() {
        int dataSize = mData.size();
        final int itemCount = getItemCount();
        return dataSize != itemCount;
    }

    /**
     * Matches on the exam's favorite id and returns the first hit; a null or empty id returns null
     * without scanning.
     */
    private FavoritesExamAnswerItemModel findById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        for (FavoritesExamAnswerItemModel item : mData) {
            if (id.equals(item.getExam().getFavorite_id())) {
                return item;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    /**
     * Ignores which item changed and rescans the whole list each time, so the control model always
     * reflects the full current selection.
     */
    final void onItemSelectedChange(FavoritesExamAnswerItemModel model, boolean isSelected) {
        if (isAllSelected()) {
            mControl.setSelectAll(true);
        } else {
            mControl.setSelectAll(false);
        }

        int count = getSelectModel().size();
        mControl.setSelectedCount(count);
    }

    /**
     * Always returns true, consuming the long press even when no listener is set.
     */
    final boolean onContentLongClick(View v) {
        FavoritesExamAnswerItemModel model = (FavoritesExamAnswerItemModel) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, model);
        }

        return true;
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

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
