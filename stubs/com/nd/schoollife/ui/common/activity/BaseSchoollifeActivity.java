package com.nd.schoollife.ui.common.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.ui.common.base.listener.OnReloadListener;

/**
 * Stand-in (maker's schoollife/forum UI): the base of the forum pages. On creation it reads its
 * input (initData), builds its view (initContentView; createCustomView may give a view put on
 * top of it) and hooks its listeners (bindListeners). It shows a loading veil, progress and
 * confirm dialogs, and calls the reload listener when asked to load again.
 */
public abstract class BaseSchoollifeActivity extends AppCompatActivity {
    protected Context mContext;
    private View loadingView;
    private ProgressDialog progressDialog;
    private AlertDialog confirmDialog;
    private OnReloadListener reloadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        mContext = this;
        initData(savedInstanceState);
        initContentView();
        View custom = createCustomView(this);
        if (custom != null) {
            addContentView(custom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bindListeners();
    }

    protected abstract View createCustomView(Context context);

    protected abstract void initContentView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindListeners();

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    /** Puts a loading veil over the page. */
    public void showLoading() {
        if (loadingView == null) {
            FrameLayout veil = new FrameLayout(this);
            veil.setId(R.id.forum_loading);
            veil.setClickable(true);
            veil.addView(new ProgressBar(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addContentView(veil, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView = veil;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showProgressDialog(String title, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** A question with two buttons; each calls its listener (with the button). */
    public void showConfirmDialog(String title, String message, String ok, String cancel,
                                  View.OnClickListener onOk, View.OnClickListener onCancel) {
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(this);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(onCancel);
        Button okButton = new Button(this);
        okButton.setId(android.R.id.button1);
        okButton.setText(ok);
        okButton.setOnClickListener(onOk);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setId(android.R.id.message);
        text.setText(message);
        content.addView(text);
        content.addView(buttons);
        confirmDialog = new AlertDialog.Builder(this).setTitle(title).setView(content).create();
        confirmDialog.show();
    }

    public void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /** The menu icon as the skin has it; here the app's own drawable. */
    protected void setMenuIconFromSkin(MenuItem item, int drawableRes) {
        item.setIcon(drawableRes);
    }
}
