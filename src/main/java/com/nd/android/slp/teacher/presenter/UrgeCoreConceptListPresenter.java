/*
 * Loads one course's knowledge tree for a given student and class, keeps only core-concept nodes
 * not marked invalid, and lists them in the view. init reads the ids from the Bundle and hands the
 * view the mCoreConcepts list before any data arrives. Later loads clear and refill that same list
 * object, so notifyDataChange is enough to show new data. getCourseUtsRates drives the load, and
 * its callback ends in getResouceComplete or getResouceFail, which set the loaded, empty or failed
 * state. clickCoreConcept combines the stored ids with the clicked item and opens the
 * check-resource screen.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.EKnowledgeType;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.EUtsStateValidity;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.CourseUtsRatesInfo;
import com.nd.android.slp.teacher.entity.report.KnowledgeUtsRatesInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IUrgeCoreConceptListView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class UrgeCoreConceptListPresenter extends BasePresenter<IUrgeCoreConceptListView> {

    /**
     * Handed to the view in init and afterwards only cleared and refilled, never replaced, so the
     * object the view received keeps matching the presenter's data.
     */
    private List<KnowledgeUtsRatesInfo> mCoreConcepts = new ArrayList<KnowledgeUtsRatesInfo>();

    private String mStudentId;
    private String mClassId;
    private String mCourse;
    /**
     * Read from the edu_period and student_status keys and passed on unchanged, to the view in
     * init and to the params in clickCoreConcept.
     */
    private String edu_period;
    private String sutend_status;

    public UrgeCoreConceptListPresenter() {
    }

    /**
     * Missing keys leave the fields null. Loading uses the course from the user cache, not the
     * course key, which is only used in clickCoreConcept.
     */
    public void init(Bundle data) {
        mStudentId = data.getString("student_uid");
        mClassId = data.getString("key_class_id");
        mCourse = data.getString("course");
        edu_period = data.getString("edu_period");
        sutend_status = data.getString("student_status");

        getView().initCoreConcepts(UserInfoCacheBiz.instance().getCurCourse(), mCoreConcepts, edu_period, sutend_status);
        firstInitData();
    }

    @Override
    public void refreshData() {
        getCourseUtsRates(UserInfoCacheBiz.instance().getCurCourse());
    }

    /**
     * 获取单个学科知识树资源情况
     **/
    private void getCourseUtsRates(String course) {
        // The loading state is set before the request goes out, so the view shows progress while
        // waiting.
        getView().onEmptyStatusChange(ELoadDataStatus.status_loading);
        SlpTeacherNetBiz.getCourseUtsRates(course, mClassId,
                mStudentId, new IBizCallback<CourseUtsRatesInfo, IUrgeCoreConceptListView>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(CourseUtsRatesInfo courseUtsRatesInfo) {
                        // The list is cleared before the view check, so old items are dropped even
                        // when the view is gone.
                        mCoreConcepts.clear();
                        if (UrgeCoreConceptListPresenter.this.getView() == null) {
                            return;
                        }
                        List<KnowledgeUtsRatesInfo> allKnowledges = null;
                        // A null response, or one with no matching nodes, leaves the list empty,
                        // and getResouceComplete then reports no data.
                        if (courseUtsRatesInfo != null) {
                            allKnowledges = getCoreConcept(courseUtsRatesInfo.getChildren());
                        }

                        if (!EmptyUtil.isEmpty(allKnowledges)) {
                            mCoreConcepts.addAll(allKnowledges);
                        }

                        getResouceComplete();
                    }

                    @Override
                    public void onFailure(int code, String msg, String rawMsg) {
                        super.onFailure(code, msg, rawMsg);
                        getResouceFail();
                    }
                });
    }

    /**
     * 按照规则取出核心概念列表
     **/
    private List<KnowledgeUtsRatesInfo> getCoreConcept(List<KnowledgeUtsRatesInfo> knowledgeUtsRatesInfos) {
        // Depth-first preorder walk: a node is added before its descendants. It returns null, not
        // an empty list, for empty input, and callers test the result with EmptyUtil. Example:
        // root A (core) with children B (core, invalid) and C (core) yields [A, C]; B is skipped,
        // yet its own children are still walked.
        List<KnowledgeUtsRatesInfo> allKnowledges = null;
        if (!EmptyUtil.isEmpty(knowledgeUtsRatesInfos)) {
            allKnowledges = new ArrayList<>();
            for (KnowledgeUtsRatesInfo knowledge : knowledgeUtsRatesInfos) {
                if (EKnowledgeType.core_concept.name().equals(knowledge.getKnowledge_type())
                        && !knowledge.getValidity().equals(EUtsStateValidity.invalid.name())) {
                    // 获取核心概念
                    allKnowledges.add(knowledge);
                }
                // Recursion covers every node's children, kept or not, so core concepts nested
                // under other node types are still found.
                List<KnowledgeUtsRatesInfo> childAllKnowledges = getCoreConcept(knowledge.getChildren());
                if (!EmptyUtil.isEmpty(childAllKnowledges)) {
                    allKnowledges.addAll(childAllKnowledges);
                }
            }
        }

        return allKnowledges;
    }

    /**
     * 获取资源成功返回
     **/
    public void getResouceComplete() {
        // The list already holds the new data, so the view is told to redraw before the empty
        // check. An empty list then switches to the no-data state and message.
        getView().dismissLoading();
        showSuccessView();
        getView().notifyDataChange();
        if ((EmptyUtil.isEmpty(mCoreConcepts))) {
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
            showEmptyView(R.string.slp_no_coreconcept_data);
        }
    }

    /**
     * 获取资源失败返回
     **/
    public void getResouceFail() {
        // Unlike the success path, failure leaves mCoreConcepts as it was, because onFailure never
        // clears it.
        getView().dismissLoading();
        // view视图变为加载失败
        showFailureView();
        getView().notifyDataChange();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
    }

    public void clickCoreConcept(int position, KnowledgeUtsRatesInfo coreConceptInfo) {
        // position is not used. The code, UTS status and validity come from the clicked item, and
        // the rest comes from what init read.
        BaseKnowledgeParams baseKnowledgeParams = new BaseKnowledgeParams();
        baseKnowledgeParams.setCode(coreConceptInfo.getCode());
        baseKnowledgeParams.setCourse(mCourse);
        baseKnowledgeParams.setUser_id(mStudentId);
        baseKnowledgeParams.setUts_status(coreConceptInfo.getUts_status());
        baseKnowledgeParams.setValidity(coreConceptInfo.getValidity());
        baseKnowledgeParams.setEdu_period(edu_period);
        baseKnowledgeParams.setSutend_status(sutend_status);
        IntentHelp.toUrgeCheckResourceActivity(getView().getViewActivity(), baseKnowledgeParams);
    }

}
