/*
 * Declares the callbacks a presenter uses to drive an exam overview screen: setting up components
 * from paper info and mark type, filling objective and subjective question categories, showing the
 * mark button, report status and class popups, and signalling the start and end of a refresh of
 * new submissions.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.slp.exam.teacher.constant.EPaperMarkType;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;

import java.util.List;

public interface IExamOverviewView extends IBaseView {
    void initComponent(PaperInfo examInfo, EPaperMarkType paperMarkType);

    void updateReadOverCount(PaperInfo examInfo);

    void initQuestionOverview(List<QuestionCategoryInfo> objectCategoryInfos, List<QuestionCategoryInfo> subjectiveCategoryInfos);

    void showMarkBtn(boolean goneOnSpaceExist, Enum markBtnStatus);

    void endSubmitNewRefresh();

    void startSubmitNewRefresh();

    Enum getMarkBtnStatus();

    void onSubmitNew(int submitNum);

    void showClassInfoPop(List<String> classNames);

    void showNewClassInfoPop(List<String> marked, List<String> unMark);

    void confirmToMarkQuestion();

    void showReportStatus(boolean isEnable);


}
