/*
 * Lets the user type a search keyword and returns it to the caller as a SearchPreviewResponse.
 * Callers build the launch intent with getIntent, which carries a serializable
 * SearchPreviewRequest; onCreate requires it and a non-empty bizType, otherwise it finishes at
 * once. The bizType keys the stored search history. Submitting from the keyboard saves the keyword
 * under it, reloads the history into the view model and finishes with RESULT_OK. While text is
 * entered, the history list is hidden through the view model's isHideRecord flag.
 */
package com.nd.sdp.slp.sdk.binding.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.datastore.realmdata.SearchRecordDao;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.bean.SearchPreviewRequest;
import com.nd.sdp.slp.sdk.binding.bean.SearchPreviewResponse;
import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchPreviewStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpActivitySearchPreviewBinding;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.binding.vm.SearchPreviewViewModel;

import java.util.List;

/**
 * 通用搜索预览页，输入关键字后将其返回给调用方。
 */

public class SearchPreviewActivity extends BaseBindingActivity {


    private static final String TAG = SearchPreviewActivity.class.getSimpleName();

    private SlpActivitySearchPreviewBinding mBinding;

    //搜索参数
    private SearchPreviewRequest mRequest;


    private SearchPreviewViewModel mViewModel;
    private CommonSearchModel mSearchModel;
    private CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Per-bizType history cap handed to SearchRecordDao.add on each submit.
     */
    private int MAX_HISTORY_RECORD_LIMIT = 10;


    /**
     * Extra keys for the incoming request and the outgoing response.
     */
    public static String INTENT_KEY_SEARCH_PREVIEW_REQUEST = "INTENT_KEY_SEARCH_PREVIEW_REQUEST";
    public static String INTENT_KEY_SEARCH_PREVIEW_RESPONSE = "INTENT_KEY_SEARCH_PREVIEW_RESPONSE";

    public SearchPreviewActivity() {
    }

    /**
     * 提供给业务层的启动方法
     */
    public static Intent getIntent(Context context, @NonNull SearchPreviewRequest request){
        //初始化intent
        Intent intent = new Intent(context, SearchPreviewActivity.class);
        // The request travels as a Serializable extra and is read back with getSerializableExtra
        // in onCreate.
        intent.putExtra(INTENT_KEY_SEARCH_PREVIEW_REQUEST, request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_search_preview);
        mSearchModel = new CommonSearchModel();

        SlpSearchView sv = (SlpSearchView) findViewById(R.id.search_view);
        sv.initView(mSearchModel, this);
        mViewModel = new SearchPreviewViewModel();
        mBinding.setViewModel(mViewModel);
        mBinding.setLoadingState(mCommonLoadingState);
        //初始化搜索栏
        setSearchBar(mBinding.searchViewStub, mSearchModel);

        // The request is read only after the views are bound; a missing request or an empty
        // bizType finishes the activity and returns early, leaving the result unset.
        mRequest = (SearchPreviewRequest) getIntent().getSerializableExtra(INTENT_KEY_SEARCH_PREVIEW_REQUEST);

        if (null == mRequest) {
            Log.w(TAG, "in SearchPreviewActivity request param bean SearchPreviewRequest is null");
            finish();
            return;
        }

        // bizType must be non-null and non-empty because every history read and write below is
        // keyed by it.
        if (mRequest.getBizType() != null && !"".equals(mRequest.getBizType())) {
            mViewModel.bizType.set(mRequest.getBizType());
        } else {
            Log.w(TAG, "in SearchPreviewActivity  request param bizType is empty");
            finish();
            return;
        }

        EditText searchEt = (EditText) findViewById(R.id.et_search);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            {
            }

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;
                // UNSPECIFIED is accepted as well, so an Enter key that reports no specific IME
                // action also submits.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                {
                    String keyword = mSearchModel.getSearchText();
                    // Blank or whitespace-only input shows a toast and keeps the activity open; an
                    // accepted keyword is stored and returned untrimmed.
                    if (keyword != null && !"".equals(keyword.trim())){
                        SearchRecordDao.add(keyword, mViewModel.bizType.get(), MAX_HISTORY_RECORD_LIMIT);
                        updateRecord();

                        SearchPreviewResponse response = new SearchPreviewResponse();
                        response.setKeyword(keyword);

                        Intent resutlIntent = new Intent();
                        resutlIntent.putExtra(INTENT_KEY_SEARCH_PREVIEW_RESPONSE, response);
                        setResult(RESULT_OK, resutlIntent);
                        finish();
                    }else{
                        showToast(getString(R.string.slp_search_preview_input_keyword_first));
                    }



                    // The action counts as handled even when the input was rejected.
                    handled = true;
                }
                return handled;
            }
        });

        // Loads the existing history for this bizType before the request's keyword is put into the
        // search box.
        updateRecord();

        mSearchModel.setSearchText(mRequest.getKeywrod());
    }

    /**
     * 搜索框Text监听事件
     */
    @Override
    public void onSearchTextChanged(Editable s) {
        super.onSearchTextChanged(s);
        Toast.makeText(this,s.toString(),Toast.LENGTH_SHORT).show();
        // Reads the trimmed text from the model rather than from the Editable: an empty box shows
        // the history, and any other text hides it.
        if ("".equals(mSearchModel.getSearchText().trim())){
            mViewModel.isHideRecord.set(false);
        }else {
            mViewModel.isHideRecord.set(true);
        }

    }

    /**
     * 刷新搜索栏的样式
     */
    @Override
    public void setSearchBar(ViewStubProxy searchBar, CommonSearchModel searchModel) {
        // The base receives the model but not the stub; the stub is wired only by the code below.
        super.setSearchBar(null, searchModel);
        if (null == searchBar) {
            return;
        }

        // The listener is set before inflation so that the inflated stub gets this activity as
        // handler and the shared search model.
        searchBar.setOnInflateListener((stub, inflated) -> {
            CommonSearchPreviewStubBinding searchBinding = DataBindingUtil.bind(inflated);
            searchBinding.setHandler(this);
            searchBinding.setSearch(mSearchModel);
        });

        // A ViewStub can be inflated only once, so inflation is skipped if it has already
        // happened.
        if (!searchBar.isInflated()) {
            searchBar.getViewStub().inflate();
        }
    }

    public void cancel(){
        setResult(RESULT_CANCELED);
        finish();
    }

    private void loadData(int type) {
    }

    /**
     * 更新历史记录内容数据
     */
    private void updateRecord(){

        // Rebuilds the view model's history list from what SearchRecordDao stores for the current
        // bizType.
        List<SearchRecord> records = SearchRecordDao.queryRecords(mViewModel.bizType.get());
        mViewModel.initRecordData(records);

    }
}
