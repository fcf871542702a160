package nd.erp.android.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in (maker's ERP controls): a button of an icon and a word, the gap between them in pixels.
 */
public class NDButton extends TextView {

    public NDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setIconResID(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setGap(float gap) {
        setCompoundDrawablePadding((int) gap);
    }
}
