/*
 * Holds the exam passed to the paper screen and sends class changes on to the marking list
 * fragment. init reads the exam from the "exam_type" intent extra and hands it to the view.
 * changeClassId writes the new class into that same ExamInfo object, which the fragment then
 * reloads against.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperView;

public class PaperPresenter extends BasePresenter<IPaperView> {

    private ExamInfo mExamInfo;

    public void init(Intent intent) {
        mExamInfo = intent.getParcelableExtra("exam_type");
        getView().initComponent(mExamInfo);
        refreshData();
    }

    @Override
    public void refreshData() {
        showSuccessView();
    }

    public void toPaperSearchActivity() {
        if(mExamInfo!=null)
            IntentHelp.toPaperSearchActivity(getView().getViewActivity(),mExamInfo);
    }

    public ExamInfo getExamInfo(){
        return mExamInfo;
    }

    public void changeClassId(String classId) {
        // Picking the class already set does nothing, so no reload happens.
        if (mExamInfo != null && !classId.equals(mExamInfo.getClassId())) {
            mExamInfo.setClassId(classId);
            getView().getPaperMarkFragment().reloadPaperList();
        }
    }
}
