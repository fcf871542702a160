/*
 * Shows a paged list of the user's physical-health exams, fetched 20 at a time from the V11
 * service and bound through QomPhysicalAdapter. First view creation, pull-to-refresh and taps on
 * the error or empty state reload from offset 0. Reaching the last row loads the next page at
 * offset mData.size. The isRefreshing flag lets only one page request run at a time. Opening a
 * Ready or Joining exam records its id, and the next onResume asks the V1 service for that exam's
 * status and updates only that row. All subscriptions go into a CompositeDisposable that lives
 * from onCreateView to onDestroyView.
 */
package com.nd.slp.student.exam.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app2m.widget.recyclerview.RecyclerViewExt
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.common.SlpSdkConstant
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.slp.sdk.networkx.schedule
import com.nd.slp.student.exam.QomPhysicalExamActivity
import com.nd.slp.student.exam.adapter.QomPhysicalAdapter
import com.nd.slp.student.exam.databinding.SlpExamFragmentQomPhysicalListBinding
import com.nd.slp.student.exam.network.ExamNetworkServiceV1
import com.nd.slp.student.exam.network.ExamNetworkServiceV11
import com.nd.slp.student.exam.network.data.QomMyExamsData
import com.nd.slp.student.exam.vm.QomPhysicalItemModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class QomPhysicalListFragment : BaseBindingFragment() {

    private val serviceV11
            = RequestClient.buildService(ExamNetworkServiceV11::class.java)
    private val serviceV1
            = RequestClient.buildService(ExamNetworkServiceV1::class.java)

    private var isRefreshing = false // 防止快速滑动时多次调用加载更多

    private lateinit var mCompositeDisposable: CompositeDisposable
    /**
     * The binding is kept when the view is destroyed, so a rebuilt view reuses the same binding,
     * adapter and rows.
     */
    private var mBinding: SlpExamFragmentQomPhysicalListBinding? = null
    private val mCommonLoadingState: CommonLoadingState = CommonLoadingState()
    private lateinit var mAdapter: QomPhysicalAdapter
    /**
     * This is the same list instance the adapter reads, so every change here must be followed by
     * an adapter notify call.
     */
    private val mData: MutableList<QomPhysicalItemModel> = mutableListOf()
    /**
     * Set when a Ready or Joining exam is opened, used once by the next onResume, then cleared.
     */
    private var selectedExamId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCompositeDisposable = CompositeDisposable()

        // Setup runs only on the first call. Later calls reuse the binding but still reload the
        // first page below.
        if (null == mBinding) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_exam_fragment_qom_physical_list,
                    container, false)
            mBinding?.fragment = this
            mBinding?.loadingState = mCommonLoadingState
            setState(mBinding?.stateViewStub, mCommonLoadingState)
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(container?.context, LinearLayoutManager.VERTICAL, false)

            mAdapter = QomPhysicalAdapter(mData)
            mAdapter.onItemClickListener = object : QomPhysicalAdapter.OnItemClickListener {
                override fun onItemClick(view: View, model: QomPhysicalItemModel) {
                    // "Marked" and "Ready"/"Joining" open the same activity. Only the latter
                    // record the id, so their status is re-fetched on return. "UnjoinAndFinished"
                    // and any other status do nothing.
                    when(model.data.status) {
                        "Marked" -> {
                            startActivity(QomPhysicalExamActivity.getIntent(
                                    context!!, model.data.title, model.data.status, model.data.id, model.data.paperId, model.data.sessionId))
                        }
                        "Ready", "Joining" -> {
                            selectedExamId = model.data.id
                            startActivity(QomPhysicalExamActivity.getIntent(
                                    context!!, model.data.title, model.data.status, model.data.id, model.data.paperId, model.data.sessionId))
                        }
                        "UnjoinAndFinished" -> {
                        }
                    }
                }
            }
            mBinding?.recyclerView?.adapter = mAdapter
            mBinding?.recyclerView?.setOnExtScrollListener(object : RecyclerViewExt.OnExtScrollListener {
                override fun onScrollUp() {
                    mAdapter.setDefaultFooterView()
                }
                override fun onLastItemVisible(lastItemPosition: Int) {
                    // The next offset is the number of rows already held. After two full pages it
                    // is 40.
                    loadData(mData.size)
                }
            })

            mBinding?.swipeRefreshLayout?.setColorSchemeResources(*SlpSdkConstant.SWIPE_COLOR_SCHEME)
            mBinding?.swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    loadData(0)
                }
            })
        }

        loadData(0)
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // 获取状态
        selectedExamId?.let {
            // A disposed CompositeDisposable disposes anything added to it at once, so a new one
            // is made after onDestroyView.
            if (mCompositeDisposable.isDisposed) mCompositeDisposable = CompositeDisposable()
            // Errors are ignored, so the row keeps its old status.
            val disposable = serviceV1.getQomExamStatus(it).onBackpressureLatest()
                    .schedule()
                    .subscribeBy(
                            onError = {

                            },
                            onNext = {
                                for (i in 0 until mData.size) {
                                    // Only the first row with a matching id is touched. If no row
                                    // matches, nothing changes.
                                    if (it.id == mData[i].data.id) {
                                        // sessionId is copied only together with a changed status.
                                        // The row is redrawn either way.
                                        if (mData[i].data.status != it.status) {
                                            mData[i].data.status = it.status
                                            mData[i].data.sessionId = it.sessionId
                                        }
                                        mAdapter.notifyItemChanged(i)
                                        break
                                    }
                                }
                            })

            mCompositeDisposable.add(disposable)

            // The id is cleared right after subscribing, so the status is fetched once per opened
            // exam, even if that request fails.
            selectedExamId = null
        }
    }

    fun loadData(offset: Int) {
        // Requests arriving while one is in flight are dropped, pull-to-refresh included; the flag
        // is cleared in onNext, onError or onDestroyView.
        if (!isRefreshing) {
            isRefreshing = true
            val disposable = serviceV11
                    .getMyQomExams(QOM_MODULE_PARENT_CODE, QOM_MODULE_CODE, offset, ROW_LIMIT)
                    .onBackpressureLatest()
                    .schedule()
                    .subscribeBy(
                            onError = {
                                if (offset == 0) {
                                    // A failure on the first page shows the full error state, and
                                    // tapping it reloads. A failure on a later page only shows a
                                    // toast and keeps the rows already loaded.
                                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR)
                                } else {
                                    showToast(R.string.network_invalid)
                                }
                                mAdapter.removeFooterView()
                                isRefreshing = false
                            },
                            onNext = {
                                val item = it
                                setViewModel(offset, item)
                                mAdapter.removeFooterView()
                                isRefreshing = false
                            })
            mCompositeDisposable.add(disposable)
        }
    }

    /**
     * Offset 0 replaces the whole list. An empty page at offset 0 shows the empty state. An empty
     * page at a later offset means there are no more rows. Otherwise rows are appended, and the
     * insert is reported starting at offset. This assumes offset equals the row count before the
     * append, which holds for mData.size and for 0 after the clear. For example, offset 20 with 20
     * items inserts positions 20 to 39.
     */
    fun setViewModel(offset: Int, qomMyExamsData: QomMyExamsData) {
        if (offset == 0) {
            mData.clear()
            mAdapter.notifyDataSetChanged()
        }
        if (offset == 0 && qomMyExamsData.items.isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY)
        } else if (offset > 0 && qomMyExamsData.items.isEmpty()) {
            showToast(R.string.slp_no_more_data)
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED)
        } else {
            qomMyExamsData.items
                    .map { QomPhysicalItemModel(it, this.resources) }
                    .forEach { mData.add(it) }
            mAdapter.notifyItemRangeInserted(offset, qomMyExamsData.items.size)
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED)
        }
    }

    override fun onClickErrorState(view: View?) {
        loadData(0)
    }

    override fun onClickEmptyState(view: View?) {
        loadData(0)
    }

    override fun onDestroyView() {
        // Disposing stops requests in flight, whose callbacks would otherwise clear isRefreshing,
        // so the flag is reset here by hand.
        if (!mCompositeDisposable.isDisposed) mCompositeDisposable.dispose()
        isRefreshing = false
        super.onDestroyView()
    }

    companion object {
        /**
         * Both codes are sent with every page request.
         */
        const val QOM_MODULE_PARENT_CODE = "physical"
        const val QOM_MODULE_CODE = "health_education"
        /**
         * The number of rows requested per page.
         */
        const val ROW_LIMIT = 20

        /**
         * JvmStatic lets Java code call newInstance on the class directly.
         */
        @JvmStatic
        fun newInstance(): QomPhysicalListFragment = QomPhysicalListFragment()
    }
}
