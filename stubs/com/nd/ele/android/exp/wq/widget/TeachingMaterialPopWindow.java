package com.nd.ele.android.exp.wq.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.ele.android.exp.data.model.wq.TagStat;

import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): the drop-down of teaching materials; a tap
 * on one gives its index (tag) to the listener.
 */
public class TeachingMaterialPopWindow extends PopupWindow {
    private List<TagStat> materials;
    private View.OnClickListener listener;
    private int current;

    public TeachingMaterialPopWindow() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void init(List<TagStat> materials, int current, View.OnClickListener listener) {
        this.materials = materials;
        this.current = current;
        this.listener = listener;
    }

    public void setCurrentIndex(int current) {
        this.current = current;
    }

    @Override
    public void showAsDropDown(View anchor) {
        LinearLayout list = new LinearLayout(anchor.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < materials.size(); i++) {
            TextView item = new TextView(anchor.getContext());
            item.setPadding(32, 24, 32, 24);
            item.setText(materials.get(i).getTagName());
            item.setTextColor(i == current ? Color.rgb(0x38, 0xAD, 0xFF) : Color.DKGRAY);
            item.setTag(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onClick(v);
                }
            });
            list.addView(item);
        }
        setContentView(list);
        super.showAsDropDown(anchor);
    }
}
