/*
 * Lists the students of a class, with a search box in the list header, an alphabet index bar and a
 * letter tip in the centre of the screen. The presenter reads the intent and calls initComponent
 * with the class name, initIndexLv with the index letters and the student data, and
 * initStudentList to attach the adapter. Typing or pressing search sends the full query to the
 * presenter, which changes the data and calls notifyStudentListChanged. Because a header view sits
 * above the students, list positions are shifted by the header count when jumping to a letter and
 * when opening a student's result.
 */
package com.nd.slp.exam.teacher.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.adapter.ExamStudentAdapter;
import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nd.slp.exam.teacher.intf.OnPartRepeatClickListener;
import com.nd.slp.exam.teacher.presenter.ExamStudentPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamStudentView;
import com.nd.slp.exam.teacher.utils.SoftInputUtil;
import com.nd.slp.exam.teacher.widget.IndexListView;

import java.util.List;

/**
 * <p/>
 * 学生列表页
 *
 */
public class ExamStudentActivity extends BasePActivity<IExamStudentView, ExamStudentPresenter>
        implements IExamStudentView {

    /**
     * Side index bar; touching it shows the centre tip and scrolls the student list.
     */
    private IndexListView mLvIndex;
    private EditText mEtSearch;
    private ListView mLvStudent;
    /**
     * Centre tip: text for a letter, or the image alone for the " " entry.
     */
    private TextView mTvCenter;
    private ImageView mIvCenter;

    /**
     * Null until initStudentList, so notifyStudentListChanged checks it first.
     */
    private ExamStudentAdapter mExamStudentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_exam_student);
        mPresenter.init(getIntent());
    }

    @Override
    public void initComponent(String className) {
        setTitleText(className);

        mLvStudent = (ListView) findViewById(R.id.lv_student);

        View headView = LayoutInflater.from(this).inflate(R.layout
                .slp_te_layout_exam_student_header, mLvStudent, false);
        initHeadView(headView);

        // The header takes list position 0, so students start at getHeaderViewsCount(); both the
        // index jump and the item click allow for this.
        mLvStudent.addHeaderView(headView);

        View viewLine = new View(this);
        // A one-dp divider added as a footer below the last student.
        viewLine.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.dp1)));
        viewLine.setBackgroundColor(ContextCompat.getColor(this, R.color.slp_color_e5e5e5));
        mLvStudent.addFooterView(viewLine);


        mTvCenter = (TextView) findViewById(R.id.tv_center);
        mIvCenter = (ImageView) findViewById(R.id.iv_center);
        mLvIndex = (IndexListView) findViewById(R.id.lv_index);
    }

    @Override
    public void notifyStudentListChanged() {
        if(mExamStudentAdapter!=null){
            mExamStudentAdapter.notifyDataSetChanged();
        }
    }

    private void initHeadView(View headView) {
        // The class label in the header opens the whole class's exam report.
        headView.findViewById(R.id.tv_class).setOnClickListener(new OnPartRepeatClickListener() {
            @Override
            public void onNormalClick(View v) {
                mPresenter.openClassExamReport();
            }
        });

        mEtSearch = (EditText) headView.findViewById(R.id.et_search);
        mEtSearch.addTextChangedListener(new TextWatcher() {//搜索内容改变的监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke runs a search with the field's full text, not just the changed
                // characters.
                mPresenter.doSearch(mEtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {//软键盘搜索按钮的监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action repeats the current query; returning false leaves
                // the action unconsumed.
                if (v == mEtSearch && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.doSearch(mEtSearch.getText().toString());
                }
                return false;
            }
        });
    }

    @Override
    protected ExamStudentPresenter createPresenter() {
        return new ExamStudentPresenter();
    }


    @Override
    public void initIndexLv(final List<String> letterList, final List<ExamStudentInfo> adapterData) {
        //初始化索引列表
        mLvIndex.setAdapter(new ArrayAdapter<String>(this, R.layout.slp_te_item_letter_bar, R.id.letter, letterList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // The first row gets the search icon; every other row's background is cleared with
                // 0 because row views are recycled.
                textView.setBackgroundResource((position == 0) ? R.drawable
                        .slp_te_bmp_exam_student_bar_search : 0);
                textView.setText(letterList.get(position));
                return textView;
            }
        });


        mLvIndex.setOnLetterUpdateListener(new IndexListView.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(int position) {
                String letter = letterList.get(position);
                showTipToast(letter);
                // The " " entry scrolls to the top, where the header with the search box is.
                if (" ".equals(letter)) {
                    mLvStudent.setSelection(0);
                } else {
                    // Linear scan for the first student whose alphabet matches the letter, with
                    // "#" matching students whose alphabet is "z". E.g. letter "B" with students
                    // A, A, B and one header gives i = 2 and selection 3; with no match the list
                    // does not move.
                    int count = adapterData.size();
                    for (int i = 0; i < count; ++i) {
                        String index = String.valueOf(
                                adapterData.get(i).getAlphabet());
                        if (TextUtils.equals("#", letter) && TextUtils.equals("z", index) || TextUtils.equals(letter, index)) {
                            mLvStudent.setSelection(i + mLvStudent.getHeaderViewsCount());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onLetterNone() {
                hideTipToast();
            }
        });
    }

    @Override
    public void initStudentList(String testType, List<ExamStudentInfo> studentInfoList) {
        //初始化学生列表
        mExamStudentAdapter = new ExamStudentAdapter(testType, studentInfoList);
        mLvStudent.setAdapter(mExamStudentAdapter);
        mLvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the list position to an index into the student data by subtracting the
                // header count.
                mPresenter.openStudentExamResult(position - mLvStudent.getHeaderViewsCount());
            }
        });
    }

    private void showTipToast(String letter) {
        //收起键盘
        SoftInputUtil.hideSoftInput(this);
        // The bar's background is shown while the index is being touched and cleared in
        // hideTipToast.
        mLvIndex.setBackgroundResource(R.drawable.slp_te_shp_index_list_bg);
        mTvCenter.setVisibility(View.VISIBLE);
        if (TextUtils.equals(" ", letter)) {
            mTvCenter.setText(null);
            mIvCenter.setVisibility(View.VISIBLE);
        } else {
            mTvCenter.setText(letter);
            mIvCenter.setVisibility(View.GONE);
        }
    }

    private void hideTipToast() {
        // Called when no letter is being touched; it clears the bar background and hides both
        // parts of the tip.
        mLvIndex.setBackgroundResource(0);
        mTvCenter.setVisibility(View.GONE);
        mIvCenter.setVisibility(View.GONE);
    }
}
