/*
 * Shows one question's details and keeps them fresh. The question id from the Intent goes to
 * presenter.init. A pull-down from the top calls refreshData, and every resume except the first
 * one after creation calls it too, tracked by fromOnCreate. A result flagging a new answer shows
 * the refresh spinner and scrolls back to the top. loadOver and isLoading let callers end or check
 * the spinner state.
 */
package com.nd.android.slp.teacher.module.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.android.slp.teacher.databinding.BaseDatabindngActivity;
import com.nd.android.slp.teacher.module.faq.presenter.FaqCenterDetailPresenter;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * 问答详情
 */
public class FaqCenterDetailActivity extends BaseDatabindngActivity<FaqCenterDetailViewModel, FaqCenterDetailActivity, FaqCenterDetailPresenter> {

    /**
     * True from onCreateImpl until the first onPause, so the first onResume does not refresh again
     * right after init.
     */
    private boolean fromOnCreate;
    private SwipyRefreshLayout mSwipyRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_center_detail;
    }

    @Override
    protected FaqCenterDetailPresenter createPresenter() {
        return new FaqCenterDetailPresenter();
    }

    /**
     * Stops the spinner; does nothing if the layout was not found.
     */
    public void loadOver() {
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(false);
        }

    }

    public boolean isLoading(){
        // Reports false when the refresh layout is missing.
        return mSwipyRefreshLayout !=null?mSwipyRefreshLayout.isRefreshing():false;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_title_faq_center_detail));
        String questionId = getIntent().getStringExtra("KEY_FAQ_CENTER_QUESTION_ID");
        mPresenter.init(questionId);
        fromOnCreate = true;
        mSwipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipy_layout);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only top (pull-down) swipes refresh; bottom swipes are ignored.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    mPresenter.refreshData();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sequence: create, then resume (skipped), then pause (flag cleared), then any later
        // resume (refresh).
        if (!fromOnCreate) {
            mPresenter.refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        fromOnCreate = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK: {
                if (data != null) {
                    // The flag defaults to false, so results without it change nothing.
                    if(data.getBooleanExtra("KEY_FAQ_CENTER_ANSWER_NEW", false)){
                            //刷新
                        if (mSwipyRefreshLayout != null) {
                            // No refresh call is made here; Android delivers the result before
                            // onResume, and that onResume calls refreshData because onPause
                            // cleared fromOnCreate.
                            mSwipyRefreshLayout.setRefreshing(true);
                        }
                        rebound();
                    }


                }
            }
            break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void rebound() {
        View scrollView = findViewById(R.id.scrollView);
        // Resets the scroll position to the top; it needs a view with this id in the layout.
        scrollView.setScrollY(0);
    }


}
