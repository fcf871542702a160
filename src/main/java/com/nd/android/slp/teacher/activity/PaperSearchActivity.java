/*
 * Runs a keyword search over papers and shows the results in a list that supports pull-to-refresh
 * and load-more. Each edit to the text box and each keyboard search action sends the current text
 * to the presenter. The presenter then calls initAdapter with the backing list, and later calls
 * notifyDataSetChange and onLoadData as results arrive. Tapping a row passes its position back to
 * the presenter. Views must be bound before mPresenter.init runs, because callbacks such as
 * initAdapter use mSplPaper.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.base.BasePActivity;
import com.nd.android.slp.teacher.adapter.recyclerview.PaperMarkSwipePullAdapter;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.presenter.PaperSearchPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperSearchView;
import com.nd.android.slp.teacher.utils.APIDiffUtil;
import com.nd.android.slp.teacher.utils.SoftInputUtil;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.android.slp.teacher.widget.recyclerview.ListItemDecoration;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayout;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayoutWithEmpty;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

public class PaperSearchActivity extends BasePActivity<IPaperSearchView, PaperSearchPresenter> implements
        IPaperSearchView, View.OnClickListener {

    @Override
    protected PaperSearchPresenter createPresenter() {
        return new PaperSearchPresenter();
    }

    private SwipePullLayoutWithEmpty mSplPaper;

    private EditText mEtContent;
    private TextView mTvCancel;
    private ImageView mIvDelete;

    private PaperMarkSwipePullAdapter mPaperAdapter;

    /**
     * Pulling down asks the presenter to refresh. Reaching the end asks it for more data through
     * getData.
     */
    private SwipePullLayout.OnSwipePullListener mSwipePullListener = new SwipePullLayout.OnSwipePullListener() {
        @Override
        public void onRefresh() {
            mPresenter.refresh();
        }

        @Override
        public void onLoad() {
            mPresenter.getData();
        }
    };

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // This fires on every change, including the setText("") in clearSearchContent, so each
            // keystroke or clear also sends a new search.
            mIvDelete.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            requestSearch(charSequence == null ? "" : charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the search key of this field triggers a search. Other editor actions and other
            // views fall through.
            if (textView == mEtContent && actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestSearch(mEtContent.getText().toString());

                SoftInputUtil.hideSoftInput(getViewActivity());
            }
            // Returning false leaves the action unconsumed, so the platform's default handling
            // still runs after the search.
            return false;
        }
    };

    private void requestSearch(String keyword) {
        mPresenter.requestSearch(keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_search);

        initComponent();

        // This must come after initComponent, because the presenter's calls back into the view
        // touch mSplPaper and mPaperAdapter.
        mPresenter.init(getIntent());
    }

    private void initComponent() {
        hideTitleBar();

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mEtContent.addTextChangedListener(mWatcher);
        mEtContent.setOnEditorActionListener(mEditorActionListener);
        // Posting to the field defers showing the keyboard by 200 ms instead of showing it during
        // onCreate.
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtil.showSoftInput(mEtContent);
            }
        }, 200);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mIvDelete.setOnClickListener(this);

        mSplPaper = (SwipePullLayoutWithEmpty) findViewById(R.id.spl_paper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSplPaper.setLayoutManager(layoutManager);
        // The list uses a vertical divider whose thickness and colour come from resources. The
        // divider is also enabled for the footer.
        ListItemDecoration listItemDecoration = new ListItemDecoration(this).withOrientation(LinearLayoutManager.VERTICAL)
                .withDividerUnit(getResources().getDimensionPixelOffset(R.dimen.slp_common_divider_height))
                .withDividerColor(APIDiffUtil.getColor(this, R.color.slp_color_efefef)).withFooter(true);
        mSplPaper.addItemDecoration(listItemDecoration);

        mSplPaper.setSwipePullListener(mSwipePullListener);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both controls, so the source view is picked out by identity. Cancel
        // closes the screen and the delete icon empties the query.
        if (view == mTvCancel) {
            finishActivity();
        } else if (view == mIvDelete) {
            clearSearchContent();
        }
    }

    private void clearSearchContent() {
        // setText("") alone already runs the text watcher. That hides the icon and requests an
        // empty search, which the next two lines repeat.
        mEtContent.setText("");
        mIvDelete.setVisibility(View.GONE);
        requestSearch("");
    }

    @Override
    public void initAdapter(List<PaperInfo> paperInfoList) {
        // The adapter keeps this list, so later updates appear only if the presenter changes this
        // same list.
        mPaperAdapter = new PaperMarkSwipePullAdapter(this, paperInfoList);
        mSplPaper.setAdapter(mPaperAdapter);
        mSplPaper.setOnItemClickListener(onItemClickListener);
    }

    private BaseSwipePullAdapter.OnItemClickListener onItemClickListener = new BaseSwipePullAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View convertView, final int position) {
            mPresenter.toExamOverviewActivity(position);
        }
    };

    @Override
    public void notifyDataSetChange(List<PaperInfo> paperInfoList) {
        // The argument is not used. The adapter re-reads the list it was given in initAdapter.
        // mPaperAdapter stays null until initAdapter has run.
        mPaperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData(ELoadDataStatus status, boolean loadEnable) {
        mSplPaper.onLoadData(status, loadEnable);
    }
}
