/*
 * Shows a review screen for one exam picked from a list, reading the exam bean and server time
 * from the launch intent. Loading runs as a chain: preLoadData asks whether the exam is favorited,
 * and on success loadData fetches combined question and answer data by exam status, then
 * showQuestionCard puts that data into a question card fragment. One CommonLoadingState object is
 * shared by the data chain and the favorite toggle, and it also serves as a busy guard for the
 * title-bar button. A question tap opens the quiz screen and sets a flag. If that flag is set and
 * the status is "Submit", onResume hands off to the dispatcher screen and closes this one.
 */
package com.nd.slp.student.exam

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.View

import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar
import com.nd.sdp.slp.sdk.biz.FavoritesBiz
import com.nd.sdp.slp.sdk.network.SlpNetworkManager
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse
import com.nd.sdp.slp.sdk.network.bean.FavoriteStatus
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil
import com.nd.slp.student.exam.databinding.SlpActivityExamReviewBinding
import com.nd.slp.student.exam.fragment.QuestionCardFrag
import com.nd.slp.student.exam.network.CombineRequestListener
import com.nd.slp.student.exam.network.CombineRequestQuestionAndAnswer
import com.nd.slp.student.exam.network.CombineRequestReportCompleted
import com.nd.slp.student.exam.network.CombineResponseBean
import com.nd.slp.student.exam.network.bean.ExamListItemBean
import com.nd.slp.student.exam.util.ExamErrorMsgUtil
import com.nd.slp.student.exam.vm.ExamReviewModel
import com.nd.smartcan.appfactory.AppFactory
import com.nd.smartcan.appfactory.utils.ProtocolUtils

import java.util.Date

/**
 * Implements the question card listener so taps inside the card fragment arrive at
 * onQuestionItemClick.
 */
class ExamReviewActivity : BaseBindingActivity(), QuestionCardFrag.OnQuestionCardInteractionListener {
    /**
     * setContentView runs only on first access, at mBinding.activity in onCreate. So when the
     * intent check fails and the activity finishes, the layout is never inflated.
     */
    private val mBinding: SlpActivityExamReviewBinding by lazy {
        DataBindingUtil.setContentView<SlpActivityExamReviewBinding>(
                this,
                R.layout.slp_activity_exam_review
        )
    }

    /**
     * These lateinit fields are assigned in onCreate only after the intent check passes; every
     * later read relies on that order.
     */
    private lateinit var mExamReviewModel: ExamReviewModel
    private lateinit var mCommonTitleBar: CommonTitleBar
    private lateinit var mExamListItemBean: ExamListItemBean
    private lateinit var mServerTime: Date

    private val mCommonLoadingState = CommonLoadingState()

    /**
     * Stays null until a load's onNext delivers data; it is then passed to both the card fragment
     * and the quiz intent.
     */
    private var mCombineBean: CombineResponseBean? = null
    private var mQuestionCardFrag: QuestionCardFrag? = null

    /**
     * A non-null value means the exam is currently favorited. onClickTitleRight uses this to
     * choose between adding and deleting the favorite.
     */
    private var mFavoriteId: String? = null

    /**
     * Set by onQuestionItemClick and read by onResume; it is never reset, because the only branch
     * that acts on it finishes the activity.
     */
    private var blnItemClicked: Boolean = false

    companion object {
        /**
         * A favorite attempt failing with this code is treated like a sync, so no failure toast is
         * shown.
         */
        private const val FEP_ERR_CODE_ALREADY_COLLECTED = "FEP/ALREADY_COLLECTED"
        const val DEBUG_EXAM_END_TIME = "2018-10-18T16:18:54.000+0800"
        private const val KEY_EXAM_LIST_ITEM_BEAN = "EXAM_LIST_ITEM_BEAN"
        private const val KEY_EXAM_SERVER_TIME = "EXAM_SERVER_TIME"

        /**
         * Both extras are required; onCreate finishes at once if either is missing.
         */
        @JvmStatic
        fun getIntent(cxt: Context, examListItemBean: ExamListItemBean, serverTime: Date): Intent {
            val bundle = Bundle()
            bundle.putSerializable(KEY_EXAM_LIST_ITEM_BEAN, examListItemBean)
            bundle.putSerializable(KEY_EXAM_SERVER_TIME, serverTime)
            val intent = Intent(cxt, ExamReviewActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != savedInstanceState) {
            //重建时移除恢复的题卡，数据加载完成后重新添加
            mQuestionCardFrag = supportFragmentManager.findFragmentByTag(QuestionCardFrag::class.java.name)
                    as? QuestionCardFrag
            if (null != mQuestionCardFrag) {
                supportFragmentManager.beginTransaction().remove(mQuestionCardFrag)
                        .commitAllowingStateLoss()
            }
        }
        // Both extras must be present; otherwise the screen closes before any binding or loading
        // happens.
        if (intent.hasExtra(KEY_EXAM_LIST_ITEM_BEAN) && intent.hasExtra(KEY_EXAM_SERVER_TIME)) {
            mExamListItemBean = intent.getSerializableExtra(KEY_EXAM_LIST_ITEM_BEAN) as ExamListItemBean
            mServerTime = intent.getSerializableExtra(KEY_EXAM_SERVER_TIME) as Date
        } else {
            finish()
            return
        }
        mBinding.activity = this
        mBinding.loadingState = mCommonLoadingState
        setState(mBinding.stateViewStub, mCommonLoadingState)
        mCommonTitleBar = CommonTitleBar(resources, mExamListItemBean.title)
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar)

        mExamReviewModel = ExamReviewModel(mExamListItemBean, mServerTime)
        mBinding.model = mExamReviewModel

        // Starts the load chain; the question card appears only after both the favorite query and
        // the data request succeed.
        preLoadData()
    }

    override fun onResume() {
        super.onResume()
        if (blnItemClicked && "Submit" == mExamListItemBean.status) {
            //点击列表中成绩答题考试且提交过,刷新其他数据.进入review状态
            startActivity(ExamDispatcherActivity.getIntent(this, mExamListItemBean.id))
            finish()
        }
    }

    /**
     * Sets LOADING first, so the title-bar button is ignored for the whole chain. A non-null
     * status sets the favorite icon and mFavoriteId, then calls loadData. A null status ends in
     * ERROR without loading data.
     */
    private fun preLoadData() {
        mCommonLoadingState.state = CommonLoadingState.State.LOADING
        FavoritesBiz.queryFavoriteStatus(
                this,
                mExamListItemBean.test_type,
                mExamListItemBean.id,
                object : FavoritesBiz.FavoriteStatusCallBack {
                    override fun onSuccess(favorite: FavoriteStatus?) {
                        if (null != favorite) {
                            if (favorite.isIs_favorite) {
                                mFavoriteId = favorite.favorite_id
                                mCommonTitleBar.setRightImage(resources, R.drawable.slp_exam_favorite_icon_selected)
                            } else {
                                mCommonTitleBar.setRightImage(resources, R.drawable.slp_exam_favorite_icon)
                            }
                            loadData()
                        } else {
                            mCommonLoadingState.state = CommonLoadingState.State.ERROR
                        }
                    }

                    // When the network is down, only the network toast is shown. Otherwise the
                    // server code is mapped to a message. For an invalid or missing exam the
                    // screen closes and returns before ERROR is set; any other error leaves the
                    // error state for a retry.
                    override fun onError(e: Throwable) {

                        if (!SlpNetworkManager.isNetwrokEnable(this@ExamReviewActivity)) {
                            showToast(R.string.network_invalid)
                        } else {
                            val code = SdpErrorCodeUtil.getSdpNativeCode(e)
                            showToast(ExamErrorMsgUtil.getMessageResId(code))
                            //如果考试作废了或者被删除了，则关闭页面
                            if ("FEP/EXAM_INVALID" == code || "FEP/EXAM_NOT_EXIST" == code) {
                                finish()
                                return
                            }
                        }
                        mCommonLoadingState.state = CommonLoadingState.State.ERROR

                    }
                })
    }

    private fun loadData() {
        // The status picks the request: "ReportCompleted" uses the report request, and "Submit"
        // uses the question-and-answer request, which also takes the server time. For any other
        // status no request starts, and the state stays LOADING from preLoadData.
        if ("ReportCompleted" == mExamListItemBean.status) {
            val requestReportCompleted = CombineRequestReportCompleted()
            requestReportCompleted.request(
                    applicationContext,
                    mExamListItemBean.course,
                    mExamListItemBean.id,
                    object : CombineRequestListener {
                        // Left empty because the loading state is already settled in onNext or
                        // onError.
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            //如果是无网络 ConnectException
                            if (!SlpNetworkManager.isNetwrokEnable(this@ExamReviewActivity)) {
                                showToast(R.string.network_invalid)
                            } else {
                                val code = SdpErrorCodeUtil.getSdpNativeCode(e)
                                showToast(ExamErrorMsgUtil.getMessageResId(code))
                                //如果考试作废了或者被删除了，则关闭页面
                                if ("FEP/EXAM_INVALID" == code || "FEP/EXAM_NOT_EXIST" == code) {
                                    finish()
                                    return
                                }
                            }
                            mCommonLoadingState.state = CommonLoadingState.State.ERROR
                        }

                        override fun onNext(combine: CombineResponseBean) {
                            // Stored before showQuestionCard, since the fragment is built from
                            // mCombineBean.
                            mCombineBean = combine
                            showQuestionCard()
                            mCommonLoadingState.state = CommonLoadingState.State.FINISHED

                        }
                    }
            )
        } else if ("Submit" == mExamListItemBean.status) {
            val requestQuestionAndAnswer = CombineRequestQuestionAndAnswer()
            requestQuestionAndAnswer.request(
                    applicationContext,
                    mExamListItemBean.course,
                    mExamListItemBean.id, mServerTime,
                    object : CombineRequestListener {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            //如果是无网络 ConnectException
                            if (!SlpNetworkManager.isNetwrokEnable(this@ExamReviewActivity)) {
                                showToast(R.string.network_invalid)
                            } else {
                                val code = SdpErrorCodeUtil.getSdpNativeCode(e)
                                showToast(ExamErrorMsgUtil.getMessageResId(code))
                                //如果考试作废了或者被删除了，则关闭页面
                                if ("FEP/EXAM_INVALID" == code || "FEP/EXAM_NOT_EXIST" == code) {
                                    finish()
                                    return
                                }
                            }
                            mCommonLoadingState.state = CommonLoadingState.State.ERROR
                        }

                        override fun onNext(combine: CombineResponseBean) {
                            mCombineBean = combine
                            showQuestionCard()
                            mCommonLoadingState.state = CommonLoadingState.State.FINISHED
                        }
                    })
        }
    }

    /**
     * Replaces whatever is in the container, so a repeated load leaves one card rather than
     * stacking them. commitAllowingStateLoss lets the commit proceed even if the network callback
     * arrives after the activity state was saved.
     */
    private fun showQuestionCard() {
        var transAction: FragmentTransaction? = null
        transAction = supportFragmentManager.beginTransaction()
        mQuestionCardFrag = QuestionCardFrag.newInstance(mExamListItemBean.status, mCombineBean, null)
        transAction!!.replace(
                R.id.question_card_container,
                mQuestionCardFrag as Fragment,
                QuestionCardFrag::class.java.name
        )
        transAction.commitAllowingStateLoss()
    }

    /**
     * Fills the five placeholders by position: test type, exam id, course, title and report
     * session id. Only the title is URI-encoded before it goes into the query; the other values
     * are inserted as they are. The finished address is then opened through the app factory's page
     * navigation.
     */
    fun onClickReadReport(view: View) {
        val encoderExamTitle = ProtocolUtils.UriEncode(mExamListItemBean.title)
        val targetUrl = String.format(
                "cmp://com.nd.sdp.component.slp-student-android/report?test_type=%1\$s&examId=%2\$s&course=%3\$s&examName=%4\$s&session_id=%5\$s",
                mExamListItemBean.test_type,
                mExamListItemBean.id,
                mExamListItemBean.course,
                encoderExamTitle,
                mExamListItemBean.report_session_id)
        val factory = AppFactory.instance()
        factory.iApfPage.goPage(this, targetUrl)
    }

    /**
     * Retrying restarts the whole chain, including the favorite query, not just the data request.
     */
    override fun onClickErrorState(view: View?) {
        preLoadData()
    }


    override fun onClickTitleRight(view: View?) {
        // LOADING doubles as a busy flag. Taps are dropped while the initial load or an earlier
        // favorite request is still running, so two toggles can't overlap.
        if (mCommonLoadingState.state != CommonLoadingState.State.LOADING) {
            mCommonLoadingState.state = CommonLoadingState.State.LOADING
            if (mFavoriteId == null) {

                FavoritesBiz.favorite(
                        this,
                        mExamListItemBean.test_type,
                        mExamListItemBean.id,
                        object : FavoritesBiz.CallBack {
                            // The icon switches to selected even if the response is null. In that
                            // case mFavoriteId stays null, and the next tap favorites again rather
                            // than deleting.
                            override fun onSuccess(recordIdResponse: FavoriteRecordIdResponse?) {
                                mCommonLoadingState.state = CommonLoadingState.State.FINISHED
                                if (null != recordIdResponse) {
                                    mFavoriteId = recordIdResponse.favorite_id
                                }
                                mCommonTitleBar.setRightImage(resources, R.drawable.slp_exam_favorite_icon_selected)
                            }

                            // Every error path ends the busy state. mFavoriteId and the icon are
                            // left unchanged, including for the already-collected code.
                            override fun onError(e: Throwable) {
                                mCommonLoadingState.state = CommonLoadingState.State.FINISHED
                                val code = SdpErrorCodeUtil.getSdpNativeCode(e)
                                //如果是"该收藏在收藏表中已存在",相当于同步
                                if (FEP_ERR_CODE_ALREADY_COLLECTED != code) {
                                    showToast(getString(R.string.slp_exam_favorite_failure))
                                }
                            }
                        }
                )
            } else {
                FavoritesBiz.deleteFavorite(
                        this, mFavoriteId,
                        object : FavoritesBiz.FavoriteDelCallBack {
                            // Clearing the id makes the next tap add the favorite again.
                            override fun onSuccess() {
                                mCommonLoadingState.state = CommonLoadingState.State.FINISHED
                                mFavoriteId = null
                                mCommonTitleBar.setRightImage(resources, R.drawable.slp_exam_favorite_icon)
                            }

                            override fun onError(e: Throwable) {
                                mCommonLoadingState.state = CommonLoadingState.State.FINISHED
                                showToast(getString(R.string.slp_exam_cancel_favorite_failure))
                            }
                        })
            }
        }
    }

    /**
     * Sets the flag before leaving, so onResume can tell this return came from the quiz screen.
     * The quiz receives the status, the combined data (which may still be null) and the tapped
     * question id, which may be null.
     */
    override fun onQuestionItemClick(questionId: String?) {

        blnItemClicked = true
        val i = Intent(this, ExamQuizActivity::class.java)
        i.putExtra("exam_status", mExamListItemBean.status)
        i.putExtra("exam_combine_response_bean", mCombineBean)
        i.putExtra("quiz_default_qid", questionId)
        startActivity(i)
        mCommonLoadingState.state = CommonLoadingState.State.FINISHED
    }
}
