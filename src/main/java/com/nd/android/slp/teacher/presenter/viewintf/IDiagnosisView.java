/*
 * View contract for the diagnosis screen, whose exam list is handed over as ExamInfo entries.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.ExamInfo;

import java.util.List;

public interface IDiagnosisView extends IBaseView {

    void initExamAdapter(List<ExamInfo> examList);
}
