package com.nd.ele.android.exp.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

/**
 * Stand-in (maker's e-learning frame): the screen that shows one of the player's fragment pages.
 * The intent names the fragment class ("fragment") and gives its arguments ("args"); the page
 * screens of the player extend it and make their fragment from their own extras.
 */
public class ExpContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String ARGS = "args";

    public static Intent intent(Context context, Class<? extends Fragment> fragment, Bundle args) {
        return new Intent(context, ExpContainerActivity.class).putExtra(FRAGMENT, fragment.getName()).putExtra(ARGS, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), createFragment()).commitNow();
        }
    }

    /** The page: by default the fragment the intent names, with its arguments. */
    protected Fragment createFragment() {
        Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT));
        fragment.setArguments(getIntent().getBundleExtra(ARGS));
        return fragment;
    }
}
