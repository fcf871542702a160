/*
 * View contract for a paper host that is set up from an ExamInfo and exposes its PaperMarkFragment
 * child, which can ask it for that ExamInfo.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.fragment.PaperMarkFragment;

public interface IPaperView extends IBaseView {

    void initComponent(ExamInfo examInfo);

    ExamInfo getExamInfo(PaperMarkFragment childFragment);

    PaperMarkFragment getPaperMarkFragment();
}
