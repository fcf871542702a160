/*
 * Shows a teacher's question-and-answer list with a keyword search box, a filter spinner,
 * pull-down refresh and load-more on reaching the last item, and sends each of these to the
 * presenter. Search typing, spinner changes and pull-down all call mPresenter.requestData(keyword,
 * 0, curSelectType), while reaching the end calls refreshData instead. The presenter reports back
 * through the view methods showLoading, clearData, updateData and loadOver. The shared state is
 * dataAnswers, which grows with each update, and curSelectType, which carries the current filter
 * into every later request.
 */
package com.nd.android.slp.teacher.activity;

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
import com.nd.android.slp.teacher.activity.base.BasePActivity;
import com.nd.android.slp.teacher.adapter.TeacherAnswersAdapter;
import com.nd.android.slp.teacher.entity.TeacherAnwserInfo;
import com.nd.android.slp.teacher.presenter.TeacherAnswersPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.ITeacherAnswersView;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.sdp.slp.sdk.view.SlpArrayAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师解答疑问界面
 * 
 */ 
public class TeacherAnswersActivity extends BasePActivity<ITeacherAnswersView, TeacherAnswersPresenter>
        implements ITeacherAnswersView, IHandlerSearchStub {

    private RecyclerViewExt lvTeacherAnswers;// 老师答疑列表ListView
    private TeacherAnswersAdapter adapter;// 老师答疑Adapter

    /**
     * Items build up here across updateData calls until clearData empties the list, and this same
     * list is what gets handed to the adapter each time.
     */
    private List<TeacherAnwserInfo> dataAnswers = new ArrayList<TeacherAnwserInfo>();

    private SlpArrayAdapter<String> arrayAdapter;
    private Spinner spinnerAnswerSelect;
    private SlpSearchView mSearchView;
    /**
     * Filter code sent with every request; updateAnswerType only ever stores 0, 1 or 2, and it
     * stays 2 until the user picks a spinner item.
     */
    private int curSelectType = 2;
    private SwipyRefreshLayout mSwipyRefreshLayout; // 下拉刷新控件

    public TeacherAnswersActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_answers);
        setTitleText(getResources().getString(R.string.slp_teacher_answers_title));

        mSearchView = (SlpSearchView) findViewById(R.id.search_view);
        if (null != mSearchView) {
            // Registering this activity as the handler is what routes typing and the clear button
            // to onSearchTextChanged and onClickSearchClear below.
            mSearchView.setHandleListener(this);
            mSearchView.setBizType("FAQ_CENTER");
            mSearchView.setHintText(R.string.slp_faq_search_hint); // 输入为空的时候，放个提示。
        }

        // 筛选框
        spinnerAnswerSelect = (Spinner) findViewById(R.id.spinner_answer_select);
        arrayAdapter = new SlpArrayAdapter<String>(TeacherAnswersActivity.this,
                getResources().getStringArray(R.array.slp_teacher_my_answers_types_text));
        arrayAdapter
                .setDropDownViewResource(com.nd.sdp.slp.sdk.binding.R.layout.slp_sdk_spinner_dropdown_item);
        spinnerAnswerSelect.setAdapter(arrayAdapter);
        spinnerAnswerSelect.setSelection(0);
        spinnerAnswerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
                // The Spinner reports a selection once on its own setup, so the first call only
                // sets the tag and is skipped; the first load comes from firstInitData, and only
                // later real changes send a request.
                if (parent.getTag(R.id.slp_teacher_tag_view_init) == null) {
                    // 过滤第一次
                    parent.setTag(R.id.slp_teacher_tag_view_init, new Object());
                } else {
                    // The position indexes a parallel int array of type codes, e.g. position 1
                    // sends selectCode[1] to updateAnswerType, which then narrows it to 0, 1 or 2.
                    int[] selectCode = getResources().getIntArray(
                            R.array.slp_teacher_my_answers_types_code);
                    updateAnswerType(selectCode[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(TeacherAnswersActivity.this, "onNothingSelected", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        // Runs before firstInitData so the list, adapter and refresh layout that loadOver and
        // updateData touch already exist.
        initComponent();

        mPresenter.firstInitData();
    }

    @Override
    protected TeacherAnswersPresenter createPresenter() {
        return new TeacherAnswersPresenter();
    }

    private void initComponent() {
        lvTeacherAnswers = (RecyclerViewExt) findViewById(R.id.lv_teacher_answers); // 老师答疑List
        adapter = new TeacherAnswersAdapter(this);
        lvTeacherAnswers.setAdapter(adapter);
        lvTeacherAnswers.setLayoutManager(new LinearLayoutManager(this));

        lvTeacherAnswers.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            {
            }

            @Override
            public void onScrollUp() {
                // ListView向上滚动，恢复默认footerView
                if (lvTeacherAnswers.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) lvTeacherAnswers.getAdapter())
                            .setDefaultFooterView();
                }
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) { // 当到达最后一个条目时加载更多数据
                // 延迟加载更多
                Handler h = new Handler();
                // The Handler is created on the UI thread, so after the 100 ms delay refreshData
                // runs there too; unlike the other triggers this does not pass a keyword, an
                // offset of 0 or the filter.
                h.postDelayed(new Runnable() {
                    {
                    }

                    @Override
                    public void run() {
                        mPresenter.refreshData();
                    }
                }, 100);
            }
        });

        // 下拉刷新控件
        mSwipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipy_layout);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            {
            }

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads; a bottom swipe is ignored here, and a null
                // search text is sent as "" with offset 0.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    String s =
                            null == mSearchView.getCurrentSearchText() ? "" : mSearchView
                                    .getCurrentSearchText();
                    // 下拉刷新
                    mPresenter.requestData(s, 0, curSelectType);
                }
            }
        });
    }

    @Override
    public void loadOver() {
        // Ends every loading indicator at once: the swipe spinner, the list footer and the
        // activity's progress bar.
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(false);
        }

        if (lvTeacherAnswers.getAdapter() instanceof RecyclerViewExtAdapter) {
            ((RecyclerViewExtAdapter) lvTeacherAnswers.getAdapter()).removeFooterView();
        }
        ((BasePActivity) TeacherAnswersActivity.this.getViewActivity()).dismissProgressBarLoading();
    }

    // 显示loading(供Presenter调用)
    @Override
    public void showLoading() {
        // Clears any leftover spinner or footer first, so only the progress bar shows while the
        // request runs.
        loadOver();
        ((BasePActivity) TeacherAnswersActivity.this.getViewActivity()).showProgressBarLoading();

    }

    @Override
    public void clearData() {
        if (dataAnswers != null) {
            dataAnswers.clear();
        }
    }

    // 更新数据（供Presenter调用）
    @Override
    public void updateData(List<TeacherAnwserInfo> items) {
        if (dataAnswers != null) {
            // Appends rather than replaces, so a fresh result only replaces the old rows if
            // clearData ran first; the adapter always gets the whole accumulated list.
            dataAnswers.addAll(items);
            if (adapter != null) {
                adapter.updateData(dataAnswers);
            }
        }
    }

    // 切换答疑筛选类型
    public void updateAnswerType(int index) {
        // Maps 0 to 0 and 1 to 1, and any other code, including negative ones, falls through to 2.
        if (index == 0) {
            curSelectType = 0;
        } else if (index == 1) {
            curSelectType = 1;
        } else {
            curSelectType = 2;
        }

        // Passed as-is and may be null, whereas pull-down refresh swaps a null text for "".
        String keyWord = mSearchView.getCurrentSearchText();
        showLoading();
        mPresenter.requestData(keyWord, 0, curSelectType);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Every text change restarts the list at offset 0 with the current filter; a null Editable
        // becomes a null keyword.
        mPresenter.requestData(
                null == s ? null : s.toString(),
                0,
                curSelectType);
    }

    @Override
    public void onAfterSearchTextChanged(Editable s) {
    }

    @Override
    public void onClickSearchClear(View view) {
        if (null != mSearchView) {
            // Only resets the text; this method sends no request itself.
            mSearchView.setSearchText("");
        }
    }

}
