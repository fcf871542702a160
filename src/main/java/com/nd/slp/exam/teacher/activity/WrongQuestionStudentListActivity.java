/*
 * Lists the students who answered a question wrongly and opens a tapped student's error question
 * through the presenter. getIntent stores ErrorQuestionStudentsParams under
 * "key_error_question_params". onCreate creates one adapter, wires the list, and then passes the
 * whole Intent to the presenter. The presenter pushes students through updateStudentList, which
 * refills that same adapter. A row tap sends the row's ErrorQuestionStudentInfo to
 * toErrorQuestion.
 */
package com.nd.slp.exam.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.adapter.WrongQuestionStudentListAdapter;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.slp.exam.teacher.entity.question.ErrorQuestionStudentInfo;
import com.nd.slp.exam.teacher.presenter.WrongQuestionStudentListPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IWrongQuestionStudentListView;

import java.util.List;

public class WrongQuestionStudentListActivity extends BasePActivity<IWrongQuestionStudentListView, WrongQuestionStudentListPresenter> implements IWrongQuestionStudentListView
{
    private ListView mListView;
    private WrongQuestionStudentListAdapter mAdapter;

	@Override
	protected WrongQuestionStudentListPresenter createPresenter() {
		return new WrongQuestionStudentListPresenter();
	}

	public static Intent getIntent(Context context, ErrorQuestionStudentsParams params){
		Intent intent = new Intent();
		intent.setClass(context, WrongQuestionStudentListActivity.class);
		intent.putExtra("key_error_question_params", params);
		return intent;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.slp_te_activity_wrong_question_student_list);

        setTitleText(R.string.slp_te_wrong_question_student_title);


        mListView = (ListView) findViewById(R.id.listview);
        
        // The adapter is created once with the application context, before the presenter is
        // started, and is reused for every later list update.
        mAdapter = new WrongQuestionStudentListAdapter(getApplicationContext());
        // The tv_empty view is displayed while the adapter has no rows.
        mListView.setEmptyView(findViewById(R.id.tv_empty));
        mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if(mAdapter != null) {
					// The item at the tapped position comes straight from the adapter's current
					// data.
					ErrorQuestionStudentInfo student = mAdapter.getItem(position);
					mPresenter.toErrorQuestion(student);

				}
			}
		});

		// Unlike UtsStudentListActivity, the presenter receives the full Intent rather than its
		// extras Bundle.
		mPresenter.init(getIntent());
    }

	@Override
	public void updateStudentList(List<ErrorQuestionStudentInfo> list) {
		// The data is replaced in the existing adapter, so notifyDataSetChanged is needed for the
		// list to redraw.
		mAdapter.setData(list);
		mAdapter.notifyDataSetChanged();
	}

}
