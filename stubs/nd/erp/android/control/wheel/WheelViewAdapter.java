package nd.erp.android.control.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in (maker's ERP wheel control): the items of a wheel.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View cachedView, ViewGroup parent);
}
