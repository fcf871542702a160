package com.nd.ele.android.exp.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.nd.hy.android.commons.data.Restorer;

/**
 * Stand-in (maker's e-learning exam player): the base of its screens: the {@code @Restore}
 * fields come from the intent's extras, then the layout is set and afterCreate runs.
 */
public abstract class BaseCoreCompatActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Restorer.restore(this, getIntent().getExtras());
        setContentView(getLayoutId());
        afterCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
