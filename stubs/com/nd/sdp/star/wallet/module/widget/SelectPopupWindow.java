package com.nd.sdp.star.wallet.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nd.sdp.star.wallet.module.entity.PersonalDonateItem;

/**
 * Stand-in (maker's wallet component): a drop-down list of filter choices; a choice is told by
 * its index, name and code.
 */
public class SelectPopupWindow extends PopupWindow {
    private final Context context;
    private final PersonalDonateItem[] items;
    private final ListView list;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelect(int index, String name, String code);
    }

    public SelectPopupWindow(Context context, PersonalDonateItem[] items) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.items = items;
        list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void initList() {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = items[i].getName();
        }
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelect(position, items[position].getName(), items[position].getCode());
                }
            }
        });
    }

    public void setSelection(int index) {
        list.setItemChecked(index, true);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        dismiss();
    }
}
