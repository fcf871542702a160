/*
 * A generic RecyclerView adapter for lists with a single row type, built from a layout id and a
 * ViewHolder class. onCreateViewHolder inflates the layout, builds the holder by reflection and
 * has InjectionHelper fill in its views. onBindViewHolder passes the row's data object to
 * InjectionHelper.injectViewHolderText, attaches any click and long-click listeners, and then runs
 * the optional bind callback. Listeners and the callback affect only rows bound after they are
 * set.
 */
package com.nd.android.slp.teacher.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.exam.teacher.utils.ioc.InjectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * 不包含ItemType的适配器的通用判定
 */
public class SimpleRecyclerViewAdapter extends RecyclerView.Adapter {
    /**ItemViewHolder类*/
    private Class<? extends RecyclerView.ViewHolder> mViewHolder;
    /**ItemView的ID*/
    private int layoutId;
    /**数据Model*/
    private List<?> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnBindViewHolderCallback onBindViewHolderCallback;


    /**构造器中泛型的参数必须是ViewHolder的子类*/
    public SimpleRecyclerViewAdapter(List<?> model, int viewItemLayoutId, Class<? extends RecyclerView.ViewHolder> viewHolder){
        // The list reference is kept as given and is not copied.
        mData = model;
        layoutId = viewItemLayoutId;
        mViewHolder = viewHolder;
    }

    public void updateData(List<?> model){
        mData = model;
        // Replaces the list and redraws every row, with no item-level animation.
        notifyDataSetChanged();
    }

    public List<?> getData(){
        return mData;
    }


    /**通过反射创建ViewHolder，并注入ItemView中的控件*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // The holder class needs a public constructor that takes exactly one View. A
            // non-static inner class has no such constructor, because its constructor also takes
            // the outer instance.
            Constructor<? extends RecyclerView.ViewHolder> cons = mViewHolder.getConstructor(View.class);
            RecyclerView.ViewHolder holder = cons.newInstance(itemView);
            InjectionHelper.injectView(itemView, holder);
            return holder;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // If any reflection step fails, the stack trace is printed and null is returned.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The size check skips text injection when position lies beyond the list, for example
        // after the list shrank.
        if(mData != null && mData.size() > position) {
            InjectionHelper.injectViewHolderText(viewHolder, mData.get(position));
        }

        if(onItemClickListener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, not read when it is clicked.
                    onItemClickListener.onItemClickListener(viewHolder, position);
                }
            });
        }

        if(onItemLongClickListener != null){
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Whatever the listener returns decides whether the long press counts as
                    // handled.
                    return onItemLongClickListener.onItemClickListener(viewHolder, position);
                }
            });
        }

        if(onBindViewHolderCallback != null) {
            // Runs after the injected text is set, so the callback can override those values; it
            // receives the whole list, not just the row's item.
            onBindViewHolderCallback.onBindViewHolder(viewHolder, position, mData);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mData == null ? 0 : mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void addBindViewHolderListener(OnBindViewHolderCallback callback){
        // Only one callback is kept, so a later call replaces the earlier one.
        this.onBindViewHolderCallback = callback;
    }

    public interface OnItemClickListener {
        void onItemClickListener(RecyclerView.ViewHolder parent, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemClickListener(RecyclerView.ViewHolder parent, int position);
    }

    public interface OnBindViewHolderCallback {
        void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<?> mData);
    }
}
