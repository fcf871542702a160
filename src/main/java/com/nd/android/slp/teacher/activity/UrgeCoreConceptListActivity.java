/*
 * Lists a student's core concepts for the urge-check flow and lets the teacher open one. The
 * presenter receives the Intent extras in init and answers with initCoreConcepts, which builds the
 * adapter; it later reports loading state through onEmptyStatusChange and asks for redraws through
 * notifyDataChange. Row taps go to clickCoreConcept with the position and row object, and tapping
 * the empty view reloads through refreshData. notifyDataChange uses mAdapter, which exists only
 * once initCoreConcepts has run.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.KnowledgeCoreConceptAdapter;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.report.KnowledgeUtsRatesInfo;
import com.nd.android.slp.teacher.presenter.UrgeCoreConceptListPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IUrgeCoreConceptListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

import java.util.List;

public class UrgeCoreConceptListActivity extends BasePActivity<IUrgeCoreConceptListView, UrgeCoreConceptListPresenter>
		implements IUrgeCoreConceptListView {

	private ListView mLvCoreConcepts;
	private TextView mEmptyView;
	private KnowledgeCoreConceptAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_urge_coreconcept_list);
		initComponent();
		mPresenter.init(getIntent().getExtras());
	}
	
	private AdapterView.OnItemClickListener mItemClickListener= new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The row is read from mAdapter; before initCoreConcepts the list has no rows, so this
			// cannot run without an adapter.
			mPresenter.clickCoreConcept(position, (KnowledgeUtsRatesInfo)mAdapter.getItem(position));
		}
	};
	
	private OnPartRepeatClickListener mClickListener = new OnPartRepeatClickListener() {
		@Override
		public void onNormalClick(View v) {
			// The id check makes only the empty view trigger a reload, even if this listener is
			// attached elsewhere.
			if(v.getId() == R.id.tv_empty_coreconcept) {
				mPresenter.refreshData();
			}
		}
	};
	
	private void initComponent() {
		setTitleText(R.string.slp_urge_check);
		mLvCoreConcepts = (ListView) findViewById(R.id.lv_coreconcept);
		mEmptyView = (TextView) findViewById(R.id.tv_empty_coreconcept);
		// The ListView shows this TextView whenever the adapter has no items, so one view serves
		// as the loading, error and no-data indicator as well as the retry button.
		mLvCoreConcepts.setEmptyView(mEmptyView);
		
		mEmptyView.setOnClickListener(mClickListener);
		mLvCoreConcepts.setOnItemClickListener(mItemClickListener);
	}

	@Override
	protected UrgeCoreConceptListPresenter createPresenter() {
		return new UrgeCoreConceptListPresenter();
	}

	@Override
	public void initCoreConcepts(String course, List<KnowledgeUtsRatesInfo> coreConcepts, String edu_period, String sutend_status) {
		// Course, period and student status go into the adapter so each row can be drawn for this
		// student's context.
		mAdapter = new KnowledgeCoreConceptAdapter(course, edu_period, coreConcepts, sutend_status);
		mLvCoreConcepts.setAdapter(mAdapter);		
	}

	@Override
	public void onEmptyStatusChange(ELoadDataStatus status) {
		// CommonBiz sets the general text for the status first; for no data it is then replaced by
		// the core-concept message, so the override must stay after this call.
		CommonBiz.changeEmptyViewByStatus(mEmptyView, status);
		if(status == ELoadDataStatus.status_nodata){
			mEmptyView.setText(R.string.slp_no_coreconcept_data);
		}
	}

	@Override
	public void notifyDataChange() {
		mAdapter.notifyDataSetChanged();
		
	}
}
