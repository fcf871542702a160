package com.nd.sdp.slp.sdk.binding.report

import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityCommonReportBinding
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.smartcan.appfactory.AppFactory
import com.nd.smartcan.appfactory.utils.StatusBarUtils

/**
 * desc : 学习计划
 */
class LearningPlanReportActivity : BaseBindingActivity(), CommonReportFragment.ReportInteractionListener {
    /**
     * Lazy, so the layout is inflated and set as the content view on first access, which happens
     * in onCreate through setTitleBar.
     */
    private val mBinding by lazy { DataBindingUtil.setContentView<SlpSdkActivityCommonReportBinding>(this, R.layout.slp_sdk_activity_common_report) }

    companion object {
        /**
         * Built once when the companion initializes, so later changes to RequestClient.getBaseWeb() are
         * not picked up.
         */
        private val LEARNING_PLAN_URL = "${RequestClient.getBaseWeb()}/#!/home/common/learningplan?client_version=3&mode=debug&client=phone&from_where=android"
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultWindowStatusBarColor(this)
        setTitleBar(mBinding.titleViewStub, R.string.slp_sdk_report_learning_plan_title)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // The fragment also goes on the back stack, so the stack holds one entry while only
            // the report is shown; onBackPressed depends on that count.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.report_container, CommonReportFragment.newInstance(LEARNING_PLAN_URL), CommonReportFragment::class.java.name)
                    .addToBackStack(CommonReportFragment::class.java.name)
                    .commitAllowingStateLoss()
        }
    }

    override fun onJsCallback(type: String, jsonString: String) {
        // Types not listed fall through to the empty else branch and are ignored.
        when (type) {
            "openLearningResource" -> {
                this.gotoResPreview(jsonString)
            }
            "openTeacherInfo" -> {
                this.gotoTeacherDetail(jsonString)
            }
            "openAnswerExam" -> {
                this.gotoExam(jsonString)
            }

            "openExamReport" -> {
                this.gotoExamReport(jsonString)
            }
            "openLivelessonDetail" -> {
                this.gotoLiveLessonDetail(jsonString)
            }
            else -> { }
        }
    }

    override fun onCloseWindow() {
        finish()
    }

    override fun onClickTitleLeft(view: View?) {
        finish()
    }

    override fun onBackPressed() {
        // At one entry, popping would remove the report fragment and leave an empty container, so
        // the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 跳转考试
     */
    private fun gotoExam(jsonString: String) {
        val webBean = Gson().fromJson<WebExamBean>(jsonString, WebExamBean::class.java)
        var eduPeriod = webBean.edu_period
        // A blank edu_period from the page falls back to the logged-in user's student edu_period;
        // the !! throws if that user has no student_info.
        if (eduPeriod.isBlank()) {
            eduPeriod = UserInfoBiz.getInstance().userInfo.student_info!!.edu_period
        }
        // Values are placed by position and are not URL-encoded: edu_period "2" and exam_id "e1"
        // give "...exam_dispatcher?edu_period=2&exam_id=e1".
        val cmpPage = String.format("cmp://com.nd.sdp.component.slp.slp-student-exam/exam_dispatcher?edu_period=%1\$s&exam_id=%2\$s", eduPeriod, webBean.exam_id)
        AppFactory.instance().iApfPage.goPage(this, cmpPage)
    }

    /**
     * 跳转教师详情
     */
    private fun gotoTeacherDetail(jsonString: String) {
        val webBean = Gson().fromJson<WebTeacherDetailBean>(jsonString, WebTeacherDetailBean::class.java)
        val teacherId = webBean.teacher_id
        val cmpPage = String.format("cmp://com.nd.sdp.component.slp-student-android/detail_teacher?user_id=%1\$s", teacherId)
        AppFactory.instance().iApfPage.goPage(this, cmpPage)
    }

    /**
     * 跳转课程详情
     */
    private fun gotoLiveLessonDetail(jsonString: String) {
        val webBean = Gson().fromJson<WebLessonDetailBean>(jsonString, WebLessonDetailBean::class.java)
        // %2$b writes is_history into the query as true or false.
        val cmpPage = String.format("cmp://com.nd.sdp.component.slp.slp-activroom-biz/lesson_detail?lesson_id=%1\$s&is_from_history=%2\$b",
                webBean.course_id, webBean.is_history)
        AppFactory.instance().iApfPage.goPage(this, cmpPage)
    }

    /**
     * 资源预览
     */
    private fun gotoResPreview(jsonString: String) {
        val webBean = Gson().fromJson<WebResourceBean>(jsonString, WebResourceBean::class.java)
        // id and origin go into the query as-is, with no encoding.
        val cmpPage = String.format("cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1\$s&res_origin=%2\$s", webBean.id, webBean.origin)
        AppFactory.instance().iApfPage.goPage(this, cmpPage)
    }

    // 跳转考试报告
    private fun gotoExamReport(jsonString: String) {
        val webBean = Gson().fromJson<WebExamReportBean>(jsonString, WebExamReportBean::class.java)
        // Only exam_name is passed through Uri.encode, so spaces or '&' in it cannot break the
        // query; "Unit 1" becomes "Unit%201".
        val cmdArgs = String.format("test_type=%s&examId=%s&course=%s&examName=%s"
                ,webBean.test_type, webBean.exam_id, webBean.course, Uri.encode(webBean.exam_name))
        val cmpPage = "cmp://com.nd.sdp.component.slp-student-android/report?$cmdArgs"
        AppFactory.instance().iApfPage.goPage(this, cmpPage)
    }
}
