/*
 * Runs the flow for a student accepting a recommended unit exam. Constructing the object
 * immediately sends a check request, and the answer picks one of two dialogs. Only the confirm
 * button of the second dialog sends the draw request, whose result TakeRecommendUnitExamSubscriber
 * handles. Every ending reports through OnReceiveListener: true only after a successful draw, and
 * false on cancel, on the invalid-exam dialog or on any error. The context is held weakly, so a
 * step that finds it collected does nothing, though showErrorMsg still reports false.
 */
package com.nd.sdp.slp.sdk.biz

import android.content.Context
import android.widget.Toast
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.network.RequestClient
import com.nd.sdp.slp.sdk.network.SdkRequestService
import com.nd.sdp.slp.sdk.network.SlpNetworkManager
import com.nd.sdp.slp.sdk.network.bean.ExamDrawCheckBean
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil
import com.nd.sdp.slp.sdk.view.SlpAlertDialog
import java.lang.ref.WeakReference
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *
 * 接收推荐的单元考试
 */
const val EVENT_RECEIVE_RECOMMEND_UNIT_EXAM = "receive_recommend_unit_exam"

/**
 * The listener is internal so that the draw subscriber can report success through it.
 */
class ReceiveRecommendUnitExam(context: Context, private val paperId: String, internal val onReceiveListener: OnReceiveListener) {

    /**
     * A weak reference means a pending request does not keep the context alive after it closes.
     */
    private val weakContext = WeakReference<Context>(context)

    init {
        // The check starts during construction, so creating the object is enough to begin the
        // flow.
        validExam()
    }

    private fun validExam() {
        weakContext.get()?.apply {
            val service = RequestClient.buildService(this, SdkRequestService::class.java)
            // Both requests pass a fixed role string along with the paper id. Observing on the
            // main thread lets the callbacks show dialogs and toasts directly.
            service.getExamDrawCheck("STUDENT", paperId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<ExamDrawCheckBean>() {
                        override fun onError(e: Throwable) {
                            showErrorMsg(e)
                        }

                        override fun onCompleted() {
                        }

                        override fun onNext(examDrawCheckBean: ExamDrawCheckBean) {
                            showDialog(examDrawCheckBean)
                        }
                    })
        }
    }

    private fun showDialog(examDrawCheckBean: ExamDrawCheckBean) {
        weakContext.get()?.apply {
            val builder = SlpAlertDialog.Builder(this)
            // A true check_result leads to the invalid-exam dialog, whose only button ends the
            // flow with false.
            if (examDrawCheckBean.check_result) {
                builder.setMessage(R.string.slp_sdk_biz_recommend_unit_exam_invalid_msg)
                        .setTitle(R.string.slp_sdk_biz_recommend_unit_exam_invalid_title)
                        .setPositiveButton(R.string.slp_sdk_biz_recommend_unit_exam_invalid_ok, { _, _ ->
                            onReceiveListener.onReceive(false)

                        })
            } else {
                // Only this branch can lead to success: confirm sends the draw request, and cancel
                // reports false.
                builder.setMessage(R.string.slp_sdk_biz_recommend_unit_exam_valid_msg)
                        .setTitle(R.string.slp_sdk_biz_recommend_unit_exam_valid_title)
                        .setPositiveButton(R.string.slp_sdk_view_confirm, { dialog, which ->
                            takeRecommendUnitExam()
                        })
                        .setNegativeButton(R.string.slp_sdk_view_cancel, { dialog, which ->
                            onReceiveListener.onReceive(false)
                        })
            }
            builder.create()
                    .show()
        }
    }

    private fun takeRecommendUnitExam() {
        weakContext.get()?.apply {
            val service = RequestClient.buildService(this, SdkRequestService::class.java)
            service.postExamDraw("STUDENT", paperId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TakeRecommendUnitExamSubscriber(this, this@ReceiveRecommendUnitExam))
        }
    }

    /**
     * The outcome callback. It runs on the main thread, because every path reaches it from
     * main-thread observers or dialog clicks.
     */
    interface OnReceiveListener {
        fun onReceive(isSuccess: Boolean)
    }

    /**
     * Both the check request and the draw request send their errors here.
     */
    internal fun showErrorMsg(throwable: Throwable) {
        weakContext.get()?.apply {
            // Without a network the toast says so, whatever the error was. Otherwise the server's
            // native error code chooses the message, and unlisted codes fall back to the generic
            // error text.
            if (!SlpNetworkManager.isNetwrokEnable(this)) {
                Toast.makeText(this, R.string.network_invalid, Toast.LENGTH_SHORT)
                        .show()
            } else {
                Toast.makeText(this, when (SdpErrorCodeUtil.getSdpNativeCode(throwable)) {
                    "FEP/SCHOOL_YEAR_PERIOD_NOT_EXIST" -> {
                        R.string.SLP_SDK_BIZ_ERR_SCHOOL_YEAR_PERIOD_NOT_EXIST
                    }
                    "FEP/STUDENT_HAS_BEAN_GRADUATED" -> {
                        R.string.SLP_SDK_BIZ_ERR_STUDENT_HAS_BEAN_GRADUATED
                    }
                    "FEP/SCHOOL_CLASS_NOT_EXIST" -> {
                        R.string.SLP_SDK_BIZ_ERR_SCHOOL_CLASS_NOT_EXIST
                    }
                    "FEP/NOT_MATCH_EDUPERIOD" -> {
                        R.string.SLP_SDK_BIZ_ERR_NOT_MATCH_EDUPERIOD
                    }
                    "FEP/PAPER_IS_NOT_UNITTEST" -> {
                        R.string.SLP_SDK_BIZ_ERR_PAPER_IS_NOT_UNITTEST
                    }
                    "FEP/PAPER_NOT_EXIST" -> {
                        R.string.SLP_SDK_BIZ_ERR_PAPER_NOT_EXIST
                    }
                    else -> {
                        R.string.slp_sdk_biz_recommend_unit_exam_network_err
                    }
                }, Toast.LENGTH_SHORT)
                        .show()
            }
        }
        // This call sits outside the context block, so the listener hears false even when no toast
        // could be shown.
        onReceiveListener.onReceive(false)
    }
}
