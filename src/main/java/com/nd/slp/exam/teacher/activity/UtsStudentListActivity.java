/*
 * Shows the students listed for an error-question report and hands a tapped student back to the
 * presenter. getIntent stores the ErrorQuestionStudentsParams under "key_error_question_params".
 * onCreate builds the list and passes the intent's extras Bundle to the presenter. The presenter
 * returns students through updateStudentList, and a row tap sends the matching UtsStudentInfo to
 * clickStudent.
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
import com.nd.slp.exam.teacher.adapter.UtsStudentAdapter;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionStudentsParams;
import com.nd.slp.exam.teacher.entity.report.UtsStudentInfo;
import com.nd.slp.exam.teacher.presenter.UtsStudentListPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IUtsStudentListView;

import java.util.List;

public class UtsStudentListActivity extends BasePActivity<IUtsStudentListView, UtsStudentListPresenter> implements IUtsStudentListView
{
	private ListView mListView;
	private UtsStudentAdapter mAdapter;

	@Override
	protected UtsStudentListPresenter createPresenter() {
		return new UtsStudentListPresenter();
	}

	public static Intent getIntent(Context context, ErrorQuestionStudentsParams params){
		Intent intent = new Intent();
		intent.setClass(context, UtsStudentListActivity.class);
		intent.putExtra("key_error_question_params", params);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slp_te_activity_wrong_question_student_list);
		initComponent();

		// The presenter receives the extras Bundle, not the Intent. initComponent runs first so
		// that mListView already exists when the presenter calls updateStudentList.
		mPresenter.init(getIntent().getExtras());
	}

	private void initComponent() {
		setTitleText(R.string.slp_te_student_list_view_title);
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setEmptyView(findViewById(R.id.tv_empty));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows exist only after updateStudentList has set an adapter, so a tap always
				// reads from the adapter currently shown.
				mPresenter.clickStudent((UtsStudentInfo) mAdapter.getItem(position));
			}
		});
	}

	@Override
	public void updateStudentList(List<UtsStudentInfo> list) {
		// Each call builds a new adapter over the given list and swaps it in rather than updating
		// the old one.
		mAdapter = new UtsStudentAdapter(list);
		mListView.setAdapter(mAdapter);
	}
}
