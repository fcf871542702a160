/*
 * Shows one student's answer sheet for an exam. init reads the report parameters and student from
 * the Bundle and caches the paper summary and question id list from the ExamDataBiz singleton.
 * refreshData then finds the student's mark record, fetches each question's answer status for that
 * session, and writes one status string per question into each paper part before handing the parts
 * to the view. The same pass rebuilds the wrong-question list that clickQuestion uses. A missing
 * or unmarked record sends the teacher to the student's exam report and closes this screen.
 */
package com.nd.slp.exam.teacher.presenter;

import android.os.Bundle;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.mark.StuMarkInfo;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionParams;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamResultView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamResultPresenter extends BaseReportPresenter<IExamResultView> {

    private ExamStudentInfo mStudentInfo;
    private ReportParamInfo mParamInfo;

    private PaperSummaryInfo mPaperSummaryInfo;
    private StuMarkInfo currentStuMarkInfo;

    /**
     * Question ids used to open the question viewer; the wrong list is rebuilt on each successful
     * mark load and stays empty until the first one.
     */
    private List<String> mAllQuestionIds;
    private List<String> mWrongQuestionIds;

    public ExamResultPresenter() {
    }

    /**
     * Both bundle entries are required; without either the screen closes at once and no data is
     * loaded.
     */
    public void init(Bundle bundle) {
        mParamInfo = (ReportParamInfo) bundle.get("report_param");
        mStudentInfo = (ExamStudentInfo) bundle.get("exam_student_info");

        if (mParamInfo == null || mStudentInfo == null) {
            getView().finishActivity();
            return;
        }

        // These values are read from the shared ExamDataBiz state, so a previous screen must
        // already have loaded them.
        mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();
        mAllQuestionIds = ExamDataBiz.instance().getQuestionIds();
        mWrongQuestionIds = new ArrayList<>();

        getView().initComponent(mStudentInfo, mParamInfo);

        refreshData();
    }

    @Override
    public void refreshData() {
        initAnswerSheetData();
    }

    public void openStudentExamReport() {
        IntentHelp.toExamReportActivity(getView().getViewActivity(), mParamInfo);
    }

    /**
     * Opens the question viewer on either every question or only the wrong ones, starting at the
     * clicked question. It relies on currentStuMarkInfo having been found by initAnswerSheetData
     * for the session id.
     */
    public void clickQuestion(String clickQid, boolean onlyViewWrongQuestions) {

        final ErrorQuestionParams params = new ErrorQuestionParams();
        params.setUser_id(mParamInfo.getStudent_id());
        params.setCourse(mParamInfo.getCourse());
        params.setTitle(mParamInfo.getTitleText());
        params.setExam_id(mParamInfo.getExam_id());
        params.setId(currentStuMarkInfo.getSession_id());

        List<String> viewQids;
        if (onlyViewWrongQuestions) {
            viewQids = mWrongQuestionIds;
        } else {
            viewQids = mAllQuestionIds;
        }

        List<QuestionIdInfo> questionIdInfos = new ArrayList<>();
        for (String qid : viewQids) {
            questionIdInfos.add(new QuestionIdInfo(qid));
        }
        params.setError_questions(questionIdInfos);

        // The start index is the clicked id's position in the chosen list, so with wrong ids [q2,
        // q5] a click on q5 starts at 1; an id not in the list gives -1.
        IntentHelp.toErrorQuestionActivity(getView().getViewActivity(), params,
                viewQids.indexOf(clickQid), false);
    }

    /**
     * Picks this student's mark record, then loads per-question results for it. When no record
     * matches, or the record's status is "unmark", the answer sheet is skipped and the exam report
     * opens instead.
     */
    public void initAnswerSheetData() {

        List<StuMarkInfo> stuMarks = com.nd.slp.exam.teacher.biz.ExamDataBiz.instance().getStuMarkInfos();
        currentStuMarkInfo = null;

        if (stuMarks != null) {
            for (StuMarkInfo stuMark : stuMarks) {
                // The uid is a number while the record's user id is a string, so the uid is turned
                // into text before comparing; the first match wins.
                if (String.valueOf(mStudentInfo.getUid()).equals(stuMark.getUser_id())) {
                    currentStuMarkInfo = stuMark;
                    if ("unmark".equals(stuMark.getStatus())) {
                        openStudentExamReport();
                        getView().finishActivity();
                        return;
                    }
                    break;
                }
            }
        }

        if (currentStuMarkInfo == null) {
            openStudentExamReport();
            getView().finishActivity();
        } else {
            PaperInfo paperInfo = com.nd.slp.exam.teacher.biz.ExamDataBiz.instance().getPaperInfo();
            List<String> qids = com.nd.slp.exam.teacher.biz.ExamDataBiz.instance().getQuestionIds();

            // Without the paper or the question ids there is nothing to request, so the screen
            // just closes.
            if (paperInfo == null || qids == null) {
                getView().finishActivity();
                return;
            }

            getQuestionMarkList(paperInfo.getId(), currentStuMarkInfo.getSession_id(), qids);

        }
    }

    /**
     * Fetches every question's answer status for one exam session. Results come back through the
     * callback, which is tied to the view reference.
     */
    private void getQuestionMarkList(String examId, String sessionId, final List<String> qids) {

        SlpTeacherNetBiz. getQuestionMarkList(examId, sessionId, qids,
                new IBizCallback<List<QuestionEleanMarkInfo>, IExamResultView>(getViewRef()) {
                    {
                    }

                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        // The exam-invalid code gets its own message; every other code shows the
                        // generic load-failure text.
                        return errorCode.equals("FEP/EXAM_INVALID")
                                ? R.string.slp_te_exam_invalid
                                : R.string.slp_te_get_data_failed;
                    }

                    @Override
                    public void onSuccess(List<QuestionEleanMarkInfo> answers) {

                        if (answers != null) {
                            // Maps question id to answer status. When an id comes back twice, the
                            // later entry replaces the earlier one.
                            Map<String, Integer> questionAnswerMap = new LinkedHashMap<>();
                            for (int i = 0; i < answers.size(); i++) {
                                QuestionEleanMarkInfo answer = answers.get(i);
                                if (answer != null) {
                                    questionAnswerMap.put(answer.getQuestion_id(), answer.getQuestion_answer_status());
                                }
                            }

                            if (mPaperSummaryInfo != null) {
                                // The wrong list is cleared before the parts are walked, so a
                                // refresh replaces it rather than appending to it.
                                mWrongQuestionIds.clear();
                                List<QuestionCategoryInfo> questions = mPaperSummaryInfo.getParts();
                                if (questions != null) {
                                    for (QuestionCategoryInfo question : questions) {
                                        List<String> qIds = question.getQuestion_identities();
                                        List<String> questionStatus = new ArrayList<>();
                                        for (String id : qIds) {
                                            Integer status = questionAnswerMap.get(id);
                                            if (status != null) {
                                                questionStatus.add(String.valueOf(status));
                                            } else {
                                                // A question with no returned status is recorded as
                                                // "7" and is also counted as wrong below.
                                                questionStatus.add(String.valueOf(7));
                                            }

                                            // A missing status, 7 or 30 puts the id into the wrong
                                            // list, in paper order.
                                            if (status == null ||
                                                    status == 7
                                                    || status == 30) {
                                                //错误题目
                                                mWrongQuestionIds.add(id);
                                            }
                                        }
                                        question.setQuestion_status(questionStatus);
                                    }
                                }

                                // The view receives the same part objects, now carrying a status
                                // list parallel to their question ids.
                                ExamResultPresenter.this.getView().initAnswerSheet(questions);
                            }
                        }

                        // The success view is shown even when answers is null, which leaves the
                        // answer sheet unfilled.
                        showSuccessView();
                    }
                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        // Failure is only handled while the view is still attached; an invalid
                        // exam closes the screen, any other error shows the failure view.
                        if (ExamResultPresenter.this.getView() != null) {
                            super.onFailure(httpCode, errorCode, errorMsg);
                            if (errorCode.equals("FEP/EXAM_INVALID")) {
                                ExamResultPresenter.this.getView().finishActivity();
                            } else {
                                showFailureView();
                            }
                        }
                    }
                });
    }
}
