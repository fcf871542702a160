package nd.erp.android.control.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's ERP wheel control): a column showing the item before, at and after the
 * current one; a tap on the item before or after turns the wheel one step. A cyclic wheel wraps
 * around at its ends.
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE = 3;
    private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        layoutItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        layoutItems();
    }

    /** The space around each item, in pixels. */
    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            layoutItems();
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private void layoutItems() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int i = -(VISIBLE / 2); i <= VISIBLE / 2 && count > 0; i++) {
            int index = cyclic ? (((currentItem + i) % count) + count) % count : currentItem + i;
            View item = index >= 0 && index < count ? adapter.getItem(index, null, this) : null;
            if (item == null) {
                item = new View(getContext());
            }
            item.setAlpha(i == 0 ? 1f : 0.4f);
            final int step = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(currentItem + step);
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
