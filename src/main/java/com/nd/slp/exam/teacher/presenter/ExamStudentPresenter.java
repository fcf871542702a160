/*
 * Backs the class student list of an exam report: it loads the class's results, resolves real
 * names and builds a lettered, searchable list. The test type picks the source: term and daily
 * tests read marked students, other types read per-student status records. Both paths collect user
 * ids, fetch real names, then convert and sort the records on a background AsyncTask whose result
 * fills the shared list through initStudentList. The presenter keeps a full list and a filtered
 * list that doSearch refills in place. Opening a class or student report rewrites the shared
 * ReportParamInfo before launching the next screen.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nd.slp.exam.teacher.entity.mark.BaseStuMarkInfo;
import com.nd.slp.exam.teacher.entity.mark.ClassStuMarkInfo;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.entity.report.UtsStudentInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamStudentView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 考试报告的学生列表P层
 */
public class ExamStudentPresenter extends BasePresenter<IExamStudentView> {

    private final int mLetterNum = 26;          // 字母数为26个，A用UNICODE表示为65

    private ReportParamInfo mParamInfo;
    private List<String> mLetterList;            // 头列表

    private String mClassId;
    private String mClassName;

    private List<ExamStudentInfo> mExamStudentInfoList;
    private List<ExamStudentInfo> mAdapterData = new ArrayList<>();    // 正在使用的数据
    /**
     * Real-name lookup results; the background conversion reads this list, so it must be set
     * before that task starts.
     */
    private List<UserInfo> mUserInfoList ;

    public ExamStudentPresenter() {
    }

    /**
     * The report parameters are required; without them the screen closes before any list or letter
     * index exists.
     */
    public void init(Intent intent) {
        mParamInfo = (ReportParamInfo) intent.getSerializableExtra("report_param");

        if (mParamInfo == null) {
            getView().finishActivity();
            return;
        }
        mExamStudentInfoList = new ArrayList<>();

        // Class id and name are copied out here because openStudentExamResult later clears them on
        // mParamInfo, and openClassExamReport restores them from these copies.
        mClassId = mParamInfo.getClass_id();
        mClassName = mParamInfo.getClass_name();

        getView().initComponent(mClassName);
        initLetterList();

        firstInitData();
    }


    // 初始化字母表
    private void initLetterList() {
        // Builds 28 index entries: a leading blank, A to Z from code point 65 upward, and a
        // trailing "#".
        mLetterList = new ArrayList<>();
        mLetterList.add(" ");
        for (int i = 0; i < mLetterNum; i++) {
            mLetterList.add(String.valueOf((char) (i + 65)));
        }
        mLetterList.add("#");

    }


    @Override
    public void refreshData() {
        getMarkStat();
    }

    private void getMarkStat() {
        // Any test type other than TERMTEST or DAILYTEST goes through the status-list request;
        // those two types read marked students instead.
        if (!"TERMTEST".equals(mParamInfo.getTest_type()) && !"DAILYTEST".equals(mParamInfo.getTest_type())) {
            SlpTeacherNetBiz. getStudentUtsList(mParamInfo.getExam_id(), mParamInfo.getTest_type(),
                    mClassId, new IBizCallback<List<UtsStudentInfo>, IExamStudentView>(getViewRef()) {
                {
                }

                @Override
                public void onSuccess(List<UtsStudentInfo> result) {
                    if (ExamStudentPresenter.this.getView() != null) {
                        if (!EmptyUtil.isEmpty(result)) {
                            List<BaseStuMarkInfo> stuMarkInfos = new ArrayList<BaseStuMarkInfo>();
                            List<String> userIds = new ArrayList<String>();
                            for (UtsStudentInfo utsStudentInfo : result) {
                                // Status records carry no score, so the status value is stored as
                                // the ability level; the conversion later shows it as score text
                                // only for UNITTEST.
                                BaseStuMarkInfo stuMarkInfo = new BaseStuMarkInfo();
                                stuMarkInfo.setUser_id(utsStudentInfo.getUser_id());
                                stuMarkInfo.setAbility_level(utsStudentInfo.getUts_status());
                                stuMarkInfos.add(stuMarkInfo);
                                userIds.add(utsStudentInfo.getUser_id());

                            }
                            // Names come from a second request, so the list is built only after
                            // both calls succeed.
                            getRealNamesInfoFromService(userIds, stuMarkInfos);
                        } else {
                            initStudentList(new ArrayList<ExamStudentInfo>());
                            showSuccessView();
                        }
                    }
                }

                @Override
                protected int defaultErrorPrompt(String errorCode) {
                    // Exam-invalid and exam-not-exist get their own messages; other codes fall
                    // back to the generic load-failure text.
                    return errorCode.equals("FEP/EXAM_INVALID")
                            ? R.string.slp_te_exam_invalid :
                            errorCode.equals("FEP/EXAM_NOT_EXIST")
                                    ? R.string.slp_te_exam_not_exist :
                                    R.string.slp_te_get_data_failed;
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                    if (ExamStudentPresenter.this.getView() != null) {
                        // For a missing or invalid exam there is no list to show, so the screen
                        // closes rather than offering a retry.
                        if (errorCode.equals("FEP/EXAM_INVALID")
                                || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                            //关闭页面
                            ExamStudentPresenter.this.getView().finishActivity();
                        } else {
                            showFailureView();
                        }
                    }
                }
            });
        } else {
            // Only students with the "Marked" state are requested for term and daily tests.
            SlpTeacherNetBiz. getStudentMark(mParamInfo.getExam_id(), mClassId, "Marked".toString(),
                    new IBizCallback<List<ClassStuMarkInfo>, IExamStudentView>(getViewRef()) {
                        {
                        }

                        @Override
                        public void onSuccess(List<ClassStuMarkInfo> result) {
                            if (ExamStudentPresenter.this.getView() != null) {
                                // Only the first element of the result is read; its student
                                // records provide both the ids and the mark data.
                                if (!EmptyUtil.isEmpty(result) && !EmptyUtil.isEmpty(result.get(0).getStudent_exam_datas())) {
                                    List<String> userIds = new ArrayList<String>();
                                    for (BaseStuMarkInfo info : result.get(0).getStudent_exam_datas()) {
                                        userIds.add(info.getUser_id());
                                    }

                                    // The records are passed on unchanged, so score and ability
                                    // level come straight from the server.
                                    getRealNamesInfoFromService(userIds, result.get(0).getStudent_exam_datas());

                                } else {
                                    initStudentList(new ArrayList<ExamStudentInfo>());
                                    showSuccessView();
                                }
                            }
                        }

                        @Override
                        protected int defaultErrorPrompt(String errorCode) {
                            return errorCode.equals("FEP/EXAM_INVALID")
                                    ? R.string.slp_te_exam_invalid : R.string.slp_te_get_data_failed;
                        }

                        @Override
                        public void onFailure(int httpCode, String errorCode, String errorMsg) {
                            super.onFailure(httpCode, errorCode, errorMsg);
                            if (ExamStudentPresenter.this.getView() != null) {
                                if (errorCode.equals("FEP/EXAM_INVALID")) {
                                    ExamStudentPresenter.this.getView().finishActivity();
                                } else {
                                    showFailureView();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Looks up real names for the given ids, then converts the mark records. This callback gets no
     * view reference, so it checks getView itself before storing the names.
     */
    private void getRealNamesInfoFromService(List<String> ids, final List<? extends BaseStuMarkInfo> stuMarkInfoList) {
        SlpTeacherNetBiz. getRealNameInfos(ids,
                new IBizCallback<List<UserInfo>, IToastView>() {
                    {
                    }

                    @Override
                    public void onSuccess(List<UserInfo> result) {
                        if (ExamStudentPresenter.this.getView() != null && result != null) {
                            mUserInfoList = result;
                            transformToExamStudentInfo(stuMarkInfoList);
                        } else {
                            // When the view is gone or no names came back, an empty list is shown;
                            // initStudentList does nothing if the view is already gone.
                            initStudentList(new ArrayList<ExamStudentInfo>());
                            showSuccessView();
                        }
                    }
                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        if (ExamStudentPresenter.this.getView() != null) {
                            if (errorCode.equals("FEP/EXAM_INVALID")
                                    || errorCode.equals("FEP/EXAM_NOT_EXIST")) {
                                ExamStudentPresenter.this.getView().finishActivity();
                            } else {
                                showFailureView();
                            }
                        }
                    }
                });
    }
    /**
     * Replaces the full list and the filtered list with the new entries, then gives the view the
     * letter index and the filtered list. A null list, or a detached view, leaves everything
     * unchanged.
     */
    private void initStudentList(List<ExamStudentInfo> studentInfoList) {
        if (getView() != null && studentInfoList != null) {
            mExamStudentInfoList.clear();
            mExamStudentInfoList.addAll(studentInfoList);
            // mAdapterData is the object handed to the view, so later searches refill this same
            // list and only ask the view to redraw.
            mAdapterData.clear();
            mAdapterData.addAll(mExamStudentInfoList);
            getView().initIndexLv(mLetterList, mAdapterData);
            getView().initStudentList(mParamInfo.getTest_type(), mAdapterData);
            showSuccessView();
        }
    }

    /**
     * The conversion, including name matching and sorting, runs off the main thread; its result
     * comes back through onPostExecute.
     */
    private void transformToExamStudentInfo(List<? extends BaseStuMarkInfo> stuMarkInfoList) {
        new TransformAsync(this).execute(stuMarkInfoList);
    }

    // 查看班级的考试报告
    public void openClassExamReport() {

        // The shared parameters become a class report: the student id is cleared and the class
        // fields come from the copies taken in init.
        mParamInfo.setReport_type("main_class");
        mParamInfo.setClass_id(mClassId);
        mParamInfo.setClass_name(mClassName);
        mParamInfo.setTitleText(mClassName);
        mParamInfo.setStudent_id(null);
        mParamInfo.setEdu_period(CommonBiz.getPeriodByClassId(mClassId));
        IntentHelp.toExamReportActivity(getView().getViewActivity(), mParamInfo);
    }

    // 查看某个学生的成绩
    public void openStudentExamResult(int position) {
        // The position indexes the filtered list, so it matches what the view currently shows
        // after a search.
        ExamStudentInfo studentInfo = mAdapterData.get(position);
        mParamInfo.setReport_type("main_student");
        mParamInfo.setStudent_id(String.valueOf(studentInfo.getUid()));
        mParamInfo.setTitleText(studentInfo.getName());
        // Class fields are cleared so the parameters describe one student; the education period is
        // still derived from the cached class id.
        mParamInfo.setClass_id(null);
        mParamInfo.setClass_name(null);
        mParamInfo.setEdu_period(CommonBiz.getPeriodByClassId(mClassId));
        IntentHelp.toExamStudentResultActivity(getView().getViewActivity(), mParamInfo, studentInfo);
    }

    /**
     * Filters the full list into the displayed list. An empty keyword shows everyone again; with
     * no students loaded the call does nothing.
     */
    public void doSearch(String keyword) {
        if (!EmptyUtil.isEmpty(mExamStudentInfoList)) {

            mAdapterData.clear();

            if (EmptyUtil.isEmpty(keyword)) {
                // 没有搜索关键字，展示全部
                mAdapterData.addAll(mExamStudentInfoList);
                getView().notifyStudentListChanged();   // 重新刷新没有搜索的状态
            } else {
                for (ExamStudentInfo studentInfo : mExamStudentInfoList) {
                    // A match works both ways: with name "Wang", both keyword "Wan" and keyword
                    // "Wang Hao" select the student. Entries without a name never match.
                    if (studentInfo.getName() != null && (studentInfo.getName().contains(keyword) || keyword.contains(studentInfo.getName()))) {
                        mAdapterData.add(studentInfo);
                    }
                }
                getView().notifyStudentListChanged();
            }
        }
    }

    /**
     * Holds the presenter through a weak reference, so a running conversion does not keep it
     * alive; if it is collected, the task returns null and its result is dropped.
     */
    protected static final class TransformAsync extends AsyncTask<List<? extends BaseStuMarkInfo>, Void, List<ExamStudentInfo>> {

        private WeakReference<ExamStudentPresenter> mReference;

        public TransformAsync(ExamStudentPresenter examStudentPresenter) {
            mReference = new WeakReference<>(examStudentPresenter);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected List<ExamStudentInfo> doInBackground(List<? extends BaseStuMarkInfo>... params) {
            long startTime = System.currentTimeMillis();
            LogUtil.e("ExamStudentPresenter", "start transform data--" + startTime);
            ExamStudentPresenter examStudentPresenter = mReference.get();
            List<ExamStudentInfo> examStudentInfoList = null;
            if (examStudentPresenter == null) {
                return examStudentInfoList;
            }
            examStudentInfoList = new ArrayList<>();
            List<? extends BaseStuMarkInfo> markInfoList = params[0];
            for (BaseStuMarkInfo markInfo : markInfoList) {
                ExamStudentInfo examStudentInfo = new ExamStudentInfo();
                // The uid is set only when the user id is all digits; any other id leaves the uid
                // at its default.
                if (StringUtil.isDigitsOnly(markInfo.getUser_id())) {
                    examStudentInfo.setUid(Long.parseLong(markInfo.getUser_id()));
                }
                examStudentInfo.setScore(markInfo.getScore());
                // For UNITTEST the ability level, which on the status path holds the status value,
                // becomes the displayed score text.
                if (examStudentPresenter.mParamInfo.getTest_type().equals("UNITTEST")) {
                    examStudentInfo.setScoreText(markInfo.getAbility_level());
                }
                // Linear scan over the fetched names; a record with no matching id keeps a null
                // name, so search will not find it.
                for (UserInfo userInfo : examStudentPresenter.mUserInfoList) {
                    if (TextUtils.equals(userInfo.getId(), markInfo.getUser_id())) {
                        examStudentInfo.setName(userInfo.getReal_name());
                        break;
                    }
                }
                examStudentInfoList.add(examStudentInfo);
            }
            // Sorting uses ExamStudentInfo's own natural order, which fixes the order the list
            // appears in.
            Collections.sort(examStudentInfoList);
            long endTime = System.currentTimeMillis();
            LogUtil.e("ExamStudentPresenter", "transform data cost time--" + (endTime - startTime));
            return examStudentInfoList;
        }

        @Override
        protected void onPostExecute(List<ExamStudentInfo> examStudentInfos) {
            super.onPostExecute(examStudentInfos);
            ExamStudentPresenter examStudentPresenter = mReference.get();
            if (examStudentPresenter != null) {
                examStudentPresenter.initStudentList(examStudentInfos);
            }
        }
    }
}
