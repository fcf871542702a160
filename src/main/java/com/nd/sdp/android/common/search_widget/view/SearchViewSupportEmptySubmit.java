/*
 * Makes the soft keyboard's action key submit the query even when the search box is empty, by
 * replacing the inner text field's editor-action handling with a custom submit step. The listener
 * passed to setOnQueryTextListener is kept here too, so that submit step can call it directly.
 */
package com.nd.sdp.android.common.search_widget.view;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.nd.android.skin.compat.SkinSearchView;
import com.nd.app.factory.slp.teacher.R;

/**
 * 重写SearchView使其支持搜索框中输入为空时点击软键盘的“搜索”按钮的响应事件显示
 */
public class SearchViewSupportEmptySubmit extends SkinSearchView {

    /**
     * The search text field inside the inflated SearchView layout; the editor-action handler is
     * attached to it in the constructor.
     */
    private final SearchView.SearchAutoComplete mSearchSrcTextView;
    private SearchView.OnQueryTextListener mOnQueryChangeListener;

    public SearchViewSupportEmptySubmit(Context context) {
        this(context, null);
    }

    public SearchViewSupportEmptySubmit(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.searchViewStyle);
    }

    public SearchViewSupportEmptySubmit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSearchSrcTextView = (SearchView.SearchAutoComplete) findViewById(R.id.search_src_text);
        // The field initializer for mOnEditorActionListener runs after super() returns and before
        // this line, so the listener is already set here.
        mSearchSrcTextView.setOnEditorActionListener(mOnEditorActionListener);
    }

    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Any editor action submits, whatever actionId is, and returning true consumes the
            // event.
            onCustomSubmitQuery();
            return true;
        }
    };

    /**
     * 覆盖系统的onSubmitQuery(),不必再加 EditorInfo.IME_ACTION_GO/ACTION_SEARCH 动作
     */
    private void onCustomSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null) {
            // The keyboard is hidden and the suggestion list is closed only when no listener is
            // set or the listener returns false for the query.
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                setImeInvisible();
                //隐藏候选列表
                mSearchSrcTextView.dismissDropDown();
            }
        }
    }

    private void setImeInvisible() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        // Also kept locally so that onCustomSubmitQuery can call the same listener.
        super.setOnQueryTextListener(listener);
        mOnQueryChangeListener = listener;
    }
}
