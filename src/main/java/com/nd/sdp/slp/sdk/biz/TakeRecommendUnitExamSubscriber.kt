/*
 * Handles the draw request's result for ReceiveRecommendUnitExam. On success it shows a toast and
 * reports true through the exam's listener. Errors go to the exam's showErrorMsg, which reports
 * false.
 */
package com.nd.sdp.slp.sdk.biz

import android.content.Context
import android.widget.Toast
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.network.bean.ExamDrawBean
import rx.Subscriber

/**
 *
 * 参加推荐单元测试的订阅者
 */

class TakeRecommendUnitExamSubscriber internal constructor(private val context: Context, private val exam: ReceiveRecommendUnitExam)
    : Subscriber<ExamDrawBean>() {
    override fun onError(e: Throwable) {
        exam.showErrorMsg(e)
    }

    override fun onCompleted() {
    }

    override fun onNext(examDrawBean: ExamDrawBean) {
        // The returned ExamDrawBean is not read, so any emitted item counts as success.
        Toast.makeText(context, R.string.slp_sdk_biz_recommend_unit_exam_valid_took, Toast.LENGTH_SHORT)
                .show()
        exam.onReceiveListener.onReceive(true)

    }

}
