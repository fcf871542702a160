/*
 * Builds a fixed list of three exam entries for the diagnosis screen and gives it to the view.
 * When the user picks an entry, it opens the paper screen for that entry by its position.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Context;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IDiagnosisView;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学情诊断的presenter
 */
public class DiagnosisPresenter extends BasePresenter<IDiagnosisView>{

	private List<ExamInfo> mExamInfoList;

	public DiagnosisPresenter() {
	}
	
	public void init(){
		refreshData();
	}
	
	@Override
	public void refreshData() {
		// The list is rebuilt on each refresh, so positions given to toPaperActivity follow the
		// order added here: 0 term test, 1 unit test, 2 random marking.
		mExamInfoList = new ArrayList<>();
		Context mContext = getView().getViewActivity();

		mExamInfoList.add(new ExamInfo(R.drawable.slp_ic_term_test, mContext.getString(R.string.slp_term_test), 
				"TERMTEST", EMarkMode.fixed.name()));
		mExamInfoList.add(new ExamInfo(R.drawable.slp_ic_unit_test, mContext.getString(R.string.slp_unit_test), 
				"UNITTEST", EMarkMode.fixed.name()));
		// The random-marking entry reuses the TERMTEST type and differs from the first entry only
		// in its mark mode.
		mExamInfoList.add(new ExamInfo(R.drawable.slp_ic_random_mark, mContext.getString(R.string.slp_random_mark), 
				"TERMTEST", EMarkMode.random.name()));
		getView().initExamAdapter(mExamInfoList);

		showSuccessView();
	}
	
	/**
	 * position must be a valid index into the list built by refreshData, so refreshData has to run
	 * before this.
	 */
	public void toPaperActivity(int position){
		IntentHelp.toPaperActivity(getView().getViewActivity(), mExamInfoList.get(position));
	}
}
