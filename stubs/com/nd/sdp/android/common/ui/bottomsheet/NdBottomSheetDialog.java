package com.nd.sdp.android.common.ui.bottomsheet;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.nd.sdp.android.common.ui.bottomsheet.common.NdBottomSheetConstant;

/**
 * Stand-in (SDP common UI, bottom sheet): a bottom sheet that lists the items of a menu
 * resource under a title; a tap on an item goes to the item click listener.
 */
public class NdBottomSheetDialog extends BottomSheetDialog {
    private OnMenuItemClickListener mListener;

    NdBottomSheetDialog(Context context, int menuRes, CharSequence title) {
        super(context);
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setPadding(padding, padding, padding, padding);
            list.addView(titleView);
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView itemView = new TextView(context);
            itemView.setText(item.getTitle());
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMenuItemClick(item);
                    }
                }
            });
            list.addView(itemView);
        }
        setContentView(list);
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem menuItem);
    }

    public static class NdBottomSheetBuilder {
        private final Context mContext;
        private final int mMenuRes;
        private CharSequence mTitle;

        public NdBottomSheetBuilder(Context context, int menuRes) {
            mContext = context;
            mMenuRes = menuRes;
        }

        /** Only the list without icons is drawn. */
        public NdBottomSheetBuilder setStyle(NdBottomSheetConstant.Style style) {
            return this;
        }

        public NdBottomSheetBuilder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public NdBottomSheetDialog create() {
            return new NdBottomSheetDialog(mContext, mMenuRes, mTitle);
        }
    }
}
