package com.nd.sdp.star.wallet.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Stand-in (maker's wallet component): the base of its screens, with their tool bar.
 */
public class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** Redraws the screen after its data changed. */
    protected void updateView() {
        getWindow().getDecorView().invalidate();
    }

    protected void setToolbarTitle(int titleId) {
        if (toolbar != null) {
            toolbar.setTitle(titleId);
        }
    }
}
