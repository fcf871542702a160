/*
 * Opens an exam page or a report web page for one exam, after checking with the server that the
 * exam's status still matches the status the caller launched it with. Callers build the launch
 * intent with getIntent. onCreate reads the five extras, requests the exam status, and on a match
 * fills one of the two URL templates and hosts that URL in a CommonReportFragment. A status
 * mismatch or a network error shows a toast and closes the activity. The request lives in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.nd.slp.student.exam

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityCommonReportBinding
import com.nd.sdp.slp.sdk.binding.report.CommonReportFragment
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.slp.sdk.networkx.schedule
import com.nd.slp.student.exam.network.ExamNetworkServiceV1
import com.nd.slp.student.exam.network.data.QomExamStatusData
import com.nd.smartcan.appfactory.utils.StatusBarUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.text.MessageFormat

class QomPhysicalExamActivity : BaseBindingActivity(), CommonReportFragment.ReportInteractionListener {

  private val serviceV1 = RequestClient.buildService(ExamNetworkServiceV1::class.java)

  private lateinit var mCompositeDisposable: CompositeDisposable
  private lateinit var mBinding: SlpSdkActivityCommonReportBinding
  private lateinit var title: String
  private lateinit var status: String
  private lateinit var examId: String
  private lateinit var paperId: String
  /**
   * Nullable because getIntent accepts a null sessionId.
   */
  private var sessionId: String? = null

  private var url: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarUtils.setDefaultWindowStatusBarColor(this)

    mCompositeDisposable = CompositeDisposable()
    mBinding = DataBindingUtil.setContentView<SlpSdkActivityCommonReportBinding>(this, R.layout.slp_sdk_activity_common_report)

    // getIntent writes all five keys, even a null sessionId, so intents it builds pass this check;
    // any missing key aborts creation.
    if (!(intent.hasExtra(EXTRA_KEY_TITLE) && intent.hasExtra(EXTRA_KEY_STATUS)
            && intent.hasExtra(EXTRA_KEY_EXAM_ID) && intent.hasExtra(EXTRA_KEY_PAPER_ID) && intent.hasExtra(EXTRA_KEY_SESSION_ID))) {
      throw IllegalArgumentException("参数不完整，请调用方法: getIntent(ctx, status, examId, paperId, sessionId)")
    }
    title = intent.getStringExtra(EXTRA_KEY_TITLE)
    status = intent.getStringExtra(EXTRA_KEY_STATUS)
    examId = intent.getStringExtra(EXTRA_KEY_EXAM_ID)
    paperId = intent.getStringExtra(EXTRA_KEY_PAPER_ID)
    sessionId = intent.getStringExtra(EXTRA_KEY_SESSION_ID)

    // The result arrives on whatever threads schedule() selects, and the page is chosen only after
    // it arrives, so the screen stays empty until then.
    mCompositeDisposable.add(
        serviceV1.getQomExamStatus(examId).onBackpressureLatest()
            .schedule()
            .subscribeBy(
                onNext = {
                  // The exam must still be in the status the caller opened it with
                  if (status == it.status) {
                    // Only the report view gets the title bar, and its URL uses the logged-in
                    // user's id rather than the paper or session.
                    if ("Marked" == status) {
                      setTitleBar(mBinding.titleViewStub, title)
                      url = MessageFormat.format(QOM_REPORT_TEMPLATE_URL, examId, UserInfoBiz.getInstance().getUserInfo().id)
                    } else if ("Ready" == status || "Joining" == status) {
                      // Example: status "Ready", examId "e1", paperId "p2", sessionId "s3" gives
                      // ...&exam_status=Ready&exam_id=e1&paper_id=p2&session_id=s3; MessageFormat
                      // writes a null sessionId as the text null.
                      url = MessageFormat.format(QOM_EXAM_TEMPLATE_URL, status, examId, paperId, sessionId)
                    }

                    // A matching status other than Marked, Ready or Joining leaves url null, so no
                    // fragment is added and the activity stays open and empty.
                    url?.apply {
                      val mListFragment = CommonReportFragment.newInstance(url!!)
                      val transaction = supportFragmentManager.beginTransaction()
                      transaction.replace(R.id.report_container, mListFragment, CommonReportFragment::class.java.name)
                      // Adding the fragment to the back stack makes it the single entry that
                      // onBackPressed counts.
                      transaction.addToBackStack(CommonReportFragment::class.java.name)
                      // The response can arrive after the activity has saved its state, which a
                      // plain commit would reject with an exception.
                      transaction.commitAllowingStateLoss()
                    }
                  } else {
                    showToast(R.string.slp_exam_qom_physical_invalid_status)
                    finish()
                  }
                },
                onError = {
                  showToast(R.string.network_invalid)
                  finish()
                }
            )

    )
  }

  override fun onClickTitleLeft(view: View?) {
    finish()
  }

  override fun onBackPressed() {
    val backStackEntryCount = supportFragmentManager.backStackEntryCount
    // With only the report fragment on the stack, popping it would leave an empty container, so
    // the activity closes instead.
    if (backStackEntryCount <= 1) {
      finish()
    } else {
      super.onBackPressed()
    }
  }

  override fun onCloseWindow() {
    finish()
  }

  override fun onJsCallback(type: String, jsonString: String) {
    // Shows only the callback type, and jsonString is ignored.
    showToast(type)
  }

  override fun onDestroy() {
    // Stops a pending status request from calling back into a destroyed activity.
    if(!mCompositeDisposable.isDisposed){
      mCompositeDisposable.dispose()
    }
    super.onDestroy()
  }

  companion object {

    /**
     * Appended to both templates, ahead of the exam-specific parameters.
     */
    private const val COMMON_PARAMS = "client_version=3&mode=debug&client=phone&from_where=android"

    private val QOM_EXAM_TEMPLATE_URL = "${RequestClient.getBaseWeb()}/#!/qomtest/student/answer?$COMMON_PARAMS" +
        "&exam_status={0}&exam_id={1}&paper_id={2}&session_id={3}"

    private val QOM_REPORT_TEMPLATE_URL = "${RequestClient.getBaseWeb()}/#!/report/common/index?$COMMON_PARAMS" +
        "&report_type=main&test_type=HEALTHTEST&exam_id={0}&user_id={1}"

    private const val EXTRA_KEY_TITLE = "key_title"
    private const val EXTRA_KEY_STATUS = "key_status"
    private const val EXTRA_KEY_EXAM_ID = "key_exam_id"
    private const val EXTRA_KEY_PAPER_ID = "key_paper_id"
    private const val EXTRA_KEY_SESSION_ID = "key_session_id"

    /**
     * Exposed as a static method so Java callers can build the intent without going through
     * Companion.
     */
    @JvmStatic
    fun getIntent(ctx: Context, title: String, status: String, examId: String, paperId: String, sessionId: String?): Intent =
        Intent(ctx, QomPhysicalExamActivity::class.java).run {
          putExtra(EXTRA_KEY_TITLE, title)
          putExtra(EXTRA_KEY_STATUS, status)
          putExtra(EXTRA_KEY_EXAM_ID, examId)
          putExtra(EXTRA_KEY_PAPER_ID, paperId)
          putExtra(EXTRA_KEY_SESSION_ID, sessionId)
        }
  }

}
