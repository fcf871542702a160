/*
 * Lists the teacher's answers, filtered by a type chosen in a spinner and by search text.
 * TeacherAnswersPresenter does the fetching and calls back into clearData, updateData, showLoading
 * and loadOver. curSelectType is shared by every request: spinner changes, pull-to-refresh from
 * the top and search edits all call requestData with the current type and 0 as the second
 * argument. Reaching the last item asks the presenter for refreshData after a short delay.
 */
package com.nd.slp.faq.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.view.SlpArrayAdapter;
import com.nd.slp.faq.teacher.adapter.TeacherAnswersAdapter;
import com.nd.slp.faq.teacher.entity.TeacherAnwserInfo;
import com.nd.slp.faq.teacher.presenter.TeacherAnswersPresenter;
import com.nd.slp.faq.teacher.presenter.viewintf.ITeacherAnswersView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 老师我的应答Activity
 */
public class TeacherAnswersActivity extends BasePActivity<ITeacherAnswersView, TeacherAnswersPresenter> implements ITeacherAnswersView, IHandlerSearchStub {

    private List<TeacherAnwserInfo> dataAnswers = new ArrayList<>();
    private Spinner spinnerAnswerSelect;
    private RecyclerViewExt lvTeacherAnswers;
    private TeacherAnswersAdapter adapter;
    private SlpArrayAdapter<String> arrayAdapter;
    private SlpSearchView mSearchView;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    /**
     * Only 0, 1 or 2 is ever stored; 2 is the type used before the user changes the spinner.
     */
    private int curSelectType = 2;

    public static Intent getIntent(Context context) {
        return new Intent(context, TeacherAnswersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_answers);
        setTitleText(getResources().getString(R.string.slp_teacher_answers_title));

        mSearchView = (SlpSearchView) findViewById(R.id.search_view);
        if (mSearchView != null) {
            mSearchView.setHandleListener(this);
            mSearchView.setBizType("FAQ_CENTER");
            mSearchView.setHintText(R.string.slp_faq_search_hint);
        }

        spinnerAnswerSelect = (Spinner) findViewById(R.id.spinner_answer_select);
        arrayAdapter = new SlpArrayAdapter<>(this, getResources().getStringArray(R.array.slp_teacher_my_answers_types_text));
        arrayAdapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        spinnerAnswerSelect.setAdapter(arrayAdapter);
        spinnerAnswerSelect.setSelection(0);
        spinnerAnswerSelect.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection callback only sets a marker tag, so the initial selection
                // does not trigger a request and the first load is left to firstInitData. Every
                // later selection loads data.
                if(parent.getTag(R.id.slp_teacher_tag_view_init) == null){
                    parent.setTag(R.id.slp_teacher_tag_view_init, new Object());
                } else {
                    // The spinner position indexes this code array, so it must line up entry for
                    // entry with the text array given to the adapter.
                    int[] selectCode = getResources().getIntArray(R.array.slp_teacher_my_answers_types_code);
                    updateAnswerType(selectCode[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(TeacherAnswersActivity.this, "onNothingSelected", Toast.LENGTH_SHORT).show();
            }
        });
        initComponent();
        // Called after initComponent because loadOver dereferences lvTeacherAnswers without a null
        // check.
        mPresenter.firstInitData();
    }

    @Override
    protected TeacherAnswersPresenter createPresenter() {
        return new TeacherAnswersPresenter();
    }

    private void initComponent() {
        lvTeacherAnswers = (RecyclerViewExt) findViewById(R.id.lv_teacher_answers);
        adapter = new TeacherAnswersAdapter(this);
        lvTeacherAnswers.setAdapter(adapter);
        lvTeacherAnswers.setLayoutManager(new LinearLayoutManager(this));

        //滑动
        lvTeacherAnswers.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Shows the adapter's default footer while scrolling up; loadOver removes it
                // again.
                if (lvTeacherAnswers.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter)lvTeacherAnswers.getAdapter()).setDefaultFooterView();
                }
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                //增加视图更新延时
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.refreshData();
                    }
                },100L);

            }
        });
        //下拉刷新
        mSwipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipy_layout);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads the list; a pull from the bottom does nothing.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // A null search text is sent as an empty string here, whereas updateAnswerType
                    // passes it on unchanged.
                    String s = mSearchView.getCurrentSearchText() == null? "" : mSearchView.getCurrentSearchText();
                    mPresenter.requestData(s, 0, curSelectType);
                }
            }
        });
    }

    @Override
    public void loadOver() {
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(false);
        }
        if (lvTeacherAnswers.getAdapter() instanceof RecyclerViewExtAdapter){
            ((RecyclerViewExtAdapter)lvTeacherAnswers.getAdapter()).removeFooterView();
        }
        ((BasePActivity) getViewActivity()).dismissProgressBarLoading();
    }

    @Override
    public void showLoading() {
        // Existing indicators are cleared first so that only the progress bar remains visible.
        loadOver();
        ((BasePActivity) getViewActivity()).showProgressBarLoading();
    }

    @Override
    public void clearData() {
        if (dataAnswers != null) {
            dataAnswers.clear();
        }
    }

    @Override
    public void updateData(List<TeacherAnwserInfo> items) {
        // Items are appended, so the presenter must call clearData before a fresh result set; the
        // adapter always receives the whole accumulated list.
        if(dataAnswers != null ) {
            dataAnswers.addAll(items);
            if (adapter != null) {
                adapter.updateData(dataAnswers);
            }
        }
    }

    /**
     * Any code other than 0 or 1 maps to type 2; for example, a code of 5 sets curSelectType to 2.
     */
    public void updateAnswerType(int index) {
        if (index == 0) {
            curSelectType = 0;
        }else if (index == 1) {
            curSelectType = 1;
        }else {
            curSelectType = 2;
        }
        String keyWord = mSearchView.getCurrentSearchText();
        showLoading();
        mPresenter.requestData(keyWord, 0, curSelectType);
    }

    @Override
    public void onAfterSearchTextChanged(Editable s) {

    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Every edit triggers a new request without showing the progress bar; a null Editable is
        // sent as a null keyword.
        mPresenter.requestData(s == null?null:s.toString(), 0, curSelectType);
    }

    @Override
    public void onClickSearchClear(View view) {
        if (mSearchView != null) {
            // Only empties the field; whether this leads to a new request depends on the search
            // view reporting the change through onSearchTextChanged.
            mSearchView.setSearchText("");
        }
    }
}
