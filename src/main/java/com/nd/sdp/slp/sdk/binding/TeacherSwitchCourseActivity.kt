/*
 * Lets a teacher pick which of their taught courses is the current one. onCreate rejects users
 * without the TEACHER role, then decides whether this is a first selection, based on whether a
 * course is already stored. refreshData fetches SlpSystemConfig through CourseLogoBiz if it is not
 * loaded yet. initAdapter builds the list once the config exists, and loadData fills the shared
 * data list from the user's teach_infos. A click stores the course through UserInfoCacheBiz. On a
 * first selection the click also returns RESULT_OK and closes, and back is ignored.
 */
package com.nd.sdp.slp.sdk.binding

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager

import com.nd.sdp.slp.sdk.binding.adapter.TeacherSwitchCourseAdapter
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityTeacherSwitchCourseBinding
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar
import com.nd.sdp.slp.sdk.binding.vm.TeacherSwitchCourseItemModel
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz
import com.nd.slp.sdk.networkx.data.SlpSystemConfig
import com.nd.smartcan.appfactory.utils.StatusBarUtils

class TeacherSwitchCourseActivity : BaseBindingActivity() {
    /**
     * The adapter holds this same list, so loadData refills it in place and only needs
     * notifyDataSetChanged.
     */
    private val data = mutableListOf<TeacherSwitchCourseItemModel>()
    private var adapter: TeacherSwitchCourseAdapter? = null
    private var slpSystemConfig: SlpSystemConfig? = null
    /**
     * This is true when no course was stored at creation. It makes a click close with RESULT_OK
     * and makes back presses do nothing.
     */
    private var isFirstSelectCourse = false
    /**
     * This is the item currently marked as selected. It is used to reject picking the same course
     * again and to clear the old mark.
     */
    private var currentCourseModel: TeacherSwitchCourseItemModel? = null
    private val commonLoadingState = CommonLoadingState()
    private val mBinding: SlpSdkActivityTeacherSwitchCourseBinding by lazy {
        DataBindingUtil.setContentView<SlpSdkActivityTeacherSwitchCourseBinding>(this, R.layout.slp_sdk_activity_teacher_switch_course)
    }
    private lateinit var commonTitleBar: CommonTitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultWindowStatusBarColor(this)

        // The check runs before mBinding is read, so a rejected user finishes without the layout
        // ever being inflated.
        if (!UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            showToast("您不是任课教师，角色校验错误！")
            finish()
            return
        }

        mBinding.activity = this

        //title
        this.commonTitleBar = CommonTitleBar(resources)
        val lastStorageCourse = UserInfoCacheBiz.instance().getLastStorageCourse()
        // A null or blank stored value both count as no course yet, and the back icon is removed.
        if (lastStorageCourse == null || lastStorageCourse.isBlank()) {
            isFirstSelectCourse = true
            commonTitleBar.setTitle(resources, R.string.slp_sdk_select_course_to_login)
            commonTitleBar.setLeftImage(null as Bitmap?)
        } else {
            commonTitleBar.setTitle(resources, R.string.slp_sdk_switch_course)
            commonTitleBar.setLeftImage(resources, R.drawable.slp_ic_back)
        }
        setTitleBar(mBinding.titleViewStub, commonTitleBar)
        this.refreshData()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Once the config is cached, only the list is rebuilt. A null config from loadBack leaves
        // the list unbuilt, and onError only marks commonLoadingState as ERROR.
        if (slpSystemConfig != null) {
            this.loadData()
        } else {
            CourseLogoBiz.loadSlpSystemConfig(this, object : CourseLogoBiz.CallBack {
                override fun loadBack(config: SlpSystemConfig?) {
                    config?.let {
                        this@TeacherSwitchCourseActivity.slpSystemConfig = config
                        this@TeacherSwitchCourseActivity.initAdapter()
                    }
                }

                override fun onError(e: Throwable) {
                    commonLoadingState.state = CommonLoadingState.State.ERROR
                }
            })
        }

    }

    private fun initAdapter() {
        // The adapter needs the config, so it is created only after the config arrives. It then
        // triggers the first loadData.
        slpSystemConfig?.let { slpSystemConfig ->
            adapter = TeacherSwitchCourseAdapter(slpSystemConfig, data)
            mBinding.myRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBinding.myRecyclerView.adapter = adapter

            adapter?.onItemClickListener = object : TeacherSwitchCourseAdapter.OnItemClickListener {
                override fun onItemClick(model: TeacherSwitchCourseItemModel) {
                    // Courses are compared by their course value. Picking the current one only
                    // shows a toast.
                    if (currentCourseModel != null && currentCourseModel!!.courseEntity.course == model.courseEntity.course) {
                        showToast(R.string.slp_sdk_switch_course_select_same_course)
                        return
                    }
                    // The old item is cleared before the new one is marked, so that only one item
                    // shows as selected.
                    currentCourseModel?.isSelectedCourse(false)
                    model.isSelectedCourse(true)
                    currentCourseModel = model

                    UserInfoCacheBiz.instance().switchCourse(model.courseEntity.course)
                    if (isFirstSelectCourse) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showToast(R.string.slp_sdk_switch_course_select_successful)
                    }

                }
            }
            loadData()
        }
    }

    private fun loadData() {
        // The list is cleared first so that repeated calls do not duplicate entries.
        data.clear()
        // If userInfo, teacher_info or teach_infos is null, the list stays empty but the adapter
        // is still notified.
        UserInfoBiz.getInstance().userInfo?.teacher_info?.teach_infos?.let {
            for (teachInfo in it) {
                // The non-null assertion holds because loadData is reached only after
                // slpSystemConfig has been set.
                val model = TeacherSwitchCourseItemModel(teachInfo, slpSystemConfig!!)
                // Every entry matching the stored course is marked. If there are several,
                // currentCourseModel ends on the last one.
                if (teachInfo.course == UserInfoCacheBiz.instance().getLastStorageCourse()) {
                    model.isSelectedCourse(true)
                    currentCourseModel = model
                }
                data.add(model)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * super is not called here, so during a first selection back does nothing. Otherwise the
     * activity closes with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (!isFirstSelectCourse) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
