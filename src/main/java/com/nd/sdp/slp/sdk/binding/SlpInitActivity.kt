/*
 * Runs the start-up checks after login and sends the user to the next page. Each step starts the
 * next one only when it succeeds: load user info, then common codes and a role check, then
 * knowledge data, then role-specific checks. Those checks are graduation, phone binding and course
 * selection. Any service error puts the loading view into its error state, and tapping that state
 * starts the chain again from user info. The password, phone-binding and course-picker screens
 * report back through onActivityResult using the three request codes. Every path that leaves this
 * screen calls finish().
 */
package com.nd.sdp.slp.sdk.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.common.utils.Log
import com.nd.sdp.slp.datastore.SlpDataStoreFactory
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivitySlpInitBinding
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil
import com.nd.sdp.slp.sdk.biz.service.CommonCodeServiceConnection
import com.nd.sdp.slp.sdk.biz.service.InitUserInfoServiceConnection
import com.nd.sdp.slp.sdk.biz.service.KnowledgeServiceConnection
import com.nd.sdp.slp.sdk.biz.service.ServiceCallback
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz
import com.nd.slp.sdk.networkx.data.UserInfo
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.slp.sdk.networkx.SdkRequestService
import com.nd.slp.sdk.networkx.data.UserUpdatePwdBean
import com.nd.smartcan.appfactory.AppFactory
import com.nd.smartcan.appfactory.component.ICallBackListener
import com.nd.smartcan.appfactory.component.LazyComponentBase
import com.nd.smartcan.appfactory.utils.StatusBarUtils
import com.nd.smartcan.appfactory.vm.PageUri

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SlpInitActivity : BaseBindingActivity() {

    /**
     * The first read, in onCreate, calls setContentView, so the layout is inflated at that point
     * and not when the object is constructed.
     */
    private val mBinding: SlpSdkActivitySlpInitBinding by lazy { DataBindingUtil.setContentView<SlpSdkActivitySlpInitBinding>(this, R.layout.slp_sdk_activity_slp_init) }

    /**
     * Shared by every error callback and by onClickErrorState: LOADING while the chain runs, ERROR
     * after a failure.
     */
    private val commonLoadingState = CommonLoadingState()

    private lateinit var mInitUserInfoServiceConnection: InitUserInfoServiceConnection
    private lateinit var mCommonCodeServiceConnection: CommonCodeServiceConnection
    private lateinit var mKnowledgeServiceConnection: KnowledgeServiceConnection
    /**
     * Set only on the success path of the user-info service, just before the common-code service
     * is bound, so isAvailableRole and verifyUser always see it assigned.
     */
    private lateinit var mUserInfo: UserInfo
    /**
     * Target page after the checks pass, read once from the intent extras in onCreate; it is an
     * empty string when the extra is absent.
     */
    private lateinit var mSuccessfulGoto: String
    private lateinit var mIgnoreGoto: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultWindowStatusBarColor(this)
        mBinding.activity = this
        commonLoadingState.state =CommonLoadingState.State.LOADING
        setState(mBinding.stateViewStub, commonLoadingState)
        // The extras must be read before any service starts, because the success paths call
        // onSuccessfulGoto and onIgnoreGoto, which read these fields.
        mSuccessfulGoto = getExtraValue(INTENT_KEY_SUCCESSFUL_GOTO)
        mIgnoreGoto = getExtraValue(INTENT_KEY_IGNORE_GOTO)
        initService()
        // Only the user-info service is bound here. The common-code and knowledge services are
        // bound later, from the success callbacks.
        mInitUserInfoServiceConnection.bindService()
    }

    private fun getExtraValue(intentKey: String): String {
        var intentValue = ""
        if (intent.hasExtra(intentKey)) {
            intentValue = intent.getStringExtra(intentKey)
            if (!intentValue.isBlank() && intentValue.lowercase().startsWith("cmp")) {
                try {
                    intentValue = URLDecoder.decode(intentValue, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    // Fallback when UTF-8 decoding is rejected: the one-argument decode uses the
                    // platform default encoding.
                    intentValue = URLDecoder.decode(intentValue)
                }
            } else if (intentValue.lowercase().startsWith("http")) {
                try {
                    intentValue = URLDecoder.decode(intentValue, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    intentValue = URLDecoder.decode(intentValue)
                }
            }
        }
        return intentValue
    }

    private fun initService() {
        mCommonCodeServiceConnection = CommonCodeServiceConnection(this, object : ServiceCallback {
            override fun onSuccessful() {
                // Unbinds before going on, so only one service from the chain stays bound at a
                // time.
                mCommonCodeServiceConnection.unbindService()
                // If the user holds none of the configured roles, the cached user info is cleared
                // and the app goes to logout, so the knowledge step never runs.
                if (isAvailableRole()) {
                    mKnowledgeServiceConnection.bindService()
                } else {
                    UserInfoBiz.evictAll()
                    goLogoutPage()
                }
            }

            override fun onError(t: Throwable) {
                mCommonCodeServiceConnection.unbindService()
                // The state moves to ERROR only from LOADING, so a late error cannot overwrite any
                // other state.
                if (commonLoadingState.state == CommonLoadingState.State.LOADING)
                    commonLoadingState.state = CommonLoadingState.State.ERROR
            }
        })
        mInitUserInfoServiceConnection = InitUserInfoServiceConnection(this, object : ServiceCallback {
            override fun onSuccessful() {
                val userInfo = UserInfoBiz.getInstance().userInfo
                // A modify_count of zero or less sends the user to change their password first.
                // That route never binds the common-code service, and the result is handled under
                // REQUEST_CODE_PASSWORD.
                if (userInfo.modify_count <= 0) {
                    goUpdatePwdPage()
                } else {
                    mUserInfo = UserInfoBiz.getInstance().userInfo
                    mCommonCodeServiceConnection.bindService()
                }
            }

            override fun onError(t: Throwable) {
                if (commonLoadingState.state == CommonLoadingState.State.LOADING)
                    commonLoadingState.state = CommonLoadingState.State.ERROR
            }
        })
        mKnowledgeServiceConnection = KnowledgeServiceConnection(this, object : ServiceCallback {
            override fun onSuccessful() {
                mKnowledgeServiceConnection.unbindService()
                // verifyUser runs only after both the common-code and knowledge steps have
                // succeeded.
                verifyUser()
            }

            override fun onError(t: Throwable) {
                mKnowledgeServiceConnection.unbindService()
                if (commonLoadingState.state == CommonLoadingState.State.LOADING)
                    commonLoadingState.state = CommonLoadingState.State.ERROR
            }
        })
    }

    private fun goUpdatePwdPage() {
        val cmp = "cmp://com.nd.sdp.uc_component/modify_password?password_title_key=" +
                getString(R.string.slp_alter_pwd_header_title) + "&password_tip_key=" +
                getString(R.string.slp_alter_pwd_tips)
        // The uc component's password page is opened for a result. Its outcome comes back to
        // onActivityResult with REQUEST_CODE_PASSWORD.
        AppFactory.instance().iApfPage.goPageForResult(PageUri(cmp), object : ICallBackListener {
            override fun getActivityContext(): Activity {
                return this@SlpInitActivity
            }

            override fun getRequestCode(): Int {
                return REQUEST_CODE_PASSWORD
            }
        })
    }

    private fun recordModifyPwdToService() {
        val service = RequestClient.buildService(SdkRequestService::class.java)
        // Both failure and response lead to logout, so the result of the record call never changes
        // where the user goes.
        service.recordModify().enqueue(object : Callback<UserUpdatePwdBean> {
            override fun onFailure(call: Call<UserUpdatePwdBean>?, t: Throwable) {
                goLogoutPage()
            }

            override fun onResponse(call: Call<UserUpdatePwdBean>, response: Response<UserUpdatePwdBean>) {
                goLogoutPage()
            }
        })
    }

    /**
     * Routing by role. A student goes to the graduated page, to success, or to a phone-bind prompt
     * the user may skip. A teacher goes to course selection, or to a phone-bind prompt that is
     * forced when is_master is set. Any other role goes straight to the success page. A student
     * whose isbind_mobile is neither 0 nor 1 triggers no navigation, so the loading view stays.
     */
    private fun verifyUser() {
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            /**
             * Student
             */
            if (UserInfoStudentUtil.isGraduated()) {
                onGraduatedGoto()
            } else {
                if (mUserInfo.isbind_mobile == 1) {
                    onSuccessfulGoto()
                } else if (mUserInfo.isbind_mobile == 0) {
                    val intent = BindUnbindPhoneActivity.getBindIntent(this, isAutoClose = true, isForceBind = false)
                    startActivityForResult(intent, REQUEST_CODE_BIND_PHONE)
                }
            }
        } else if (UserInfoBiz.getInstance().isMatchingRole("TEACHER"))
            if (mUserInfo.isbind_mobile == 1) {
                switchCourseByTeacher()
            } else {
                val userInfo = UserInfoBiz.getInstance().userInfo
                val isForce = userInfo.isIs_master
                val intent = BindUnbindPhoneActivity.getBindIntent(this, isAutoClose = true, isForceBind = isForce)
                startActivityForResult(intent, REQUEST_CODE_BIND_PHONE)
            }
        else
            onSuccessfulGoto()
    }

    private fun onGraduatedGoto() {
        val componentId = "com.nd.sdp.component.slp-student-android"
        // The graduated page is opened only if the student component is registered. Otherwise a
        // toast is shown and the normal success route runs instead.
        val studentComponent: LazyComponentBase? = AppFactory.instance().getLazyComponentBase(componentId)
        if (studentComponent != null) {
            val url = "cmp://$componentId/graduated"
            AppFactory.instance().goPage(this@SlpInitActivity.applicationContext, url)
            finish()
        } else {
            showToast("您已毕业，学生组件未注册，无法跳转到已毕业界面。")
            onSuccessfulGoto()
        }
    }

    private fun onSuccessfulGoto() {
        // Only cmp-prefixed targets are opened. An empty or http target falls through to the
        // default page for the user's role.
        if (!mSuccessfulGoto.isBlank() && mSuccessfulGoto.lowercase().startsWith("cmp")) {
            AppFactory.instance().iApfPage.goPage(this@SlpInitActivity, mSuccessfulGoto)
            finish()
            return
        }

        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            AppFactory.instance().iApfPage.goPage(this@SlpInitActivity, DEFAULT_TEACHER_SUCCESSFUL_PAGE)
        } else {
            AppFactory.instance().iApfPage.goPage(this@SlpInitActivity, DEFAULT_STUDENT_SUCCESSFUL_PAGE)
        }
        finish()
    }

    private fun onIgnoreGoto() {
        // Same rule as onSuccessfulGoto, but for the page used when a student skips a check or a
        // teacher cancels course selection.
        if (!mIgnoreGoto.isBlank() && mIgnoreGoto.lowercase().startsWith("cmp")) {
            AppFactory.instance().iApfPage.goPage(this@SlpInitActivity, mIgnoreGoto)
            finish()
            return
        }
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            AppFactory.instance().iApfPage.goPage(this@SlpInitActivity, DEFAULT_TEACHER_IGNORE_PAGE)
        } else {
            AppFactory.instance().iApfPage.goPage(this@SlpInitActivity, DEFAULT_STUDENT_IGNORE_PAGE)
        }
        finish()
    }

    private fun isAvailableRole(): Boolean {
        // The config value is split on "||"; for example "TEACHER||STUDENT" gives two roles. An
        // unset value yields [""], and dropLastWhile removes that empty entry, leaving an empty
        // list that allows every role. A trailing "||" is dropped the same way.
        val availableRoles = AppFactory.instance().configManager
                .getComponentConfigBean("com.nd.sdp.component.slp-sdk")
                .getProperty("available_roles", "").split(Regex("\\|\\|")).dropLastWhile { it.isEmpty() }
        if (availableRoles.isEmpty()) {
            return true
        }
        for (availableRole in availableRoles) {
            // Roles are compared by exact string equality, so a difference in letter case does not
            // match.
            for (role in mUserInfo.roles) {
                if (availableRole == role) {
                    return true
                }
            }
        }

        return false
    }

    private fun syncKnowledgeCode() {
        /**
         * 教师拥有多个阶段多个学科
         */
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            val userInfo = UserInfoBiz.getInstance().userInfo
            val teacher_info = userInfo.teacher_info
            val teachInfos = teacher_info!!.teach_infos
            if (teachInfos != null) {
                for (entity in teachInfos) {
                    if (entity.course == null || entity.course.isEmpty() || entity.edu_periods == null) {
                        continue
                    }
                    for (period in entity.edu_periods) {
                        if (period == null || period.isEmpty()) {
                            continue
                        }
                        SlpDataStoreFactory.updateCourseAction(applicationContext, entity.course, period)
                    }
                }
            }
        }

        /**
         * 学生只能对应一个学段学科
         */
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            val period = UserInfoBiz.getInstance().period
            SlpDataStoreFactory.updateCourseAction(applicationContext, period)
        } else {
            Log.e(TAG, "other user")
        }
    }

    private fun switchCourseByTeacher() {
        // 如果有缓存数据
        if (!UserInfoCacheBiz.instance().lastStorageCourse.isNullOrBlank()) {
            onSuccessfulGoto()
        } else {
            startActivityForResult(Intent(this, TeacherSwitchCourseActivity::class.java), REQUEST_CODE_SWITCH_COURSE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PASSWORD -> {
                // A password change confirmed with RESULT_OK is recorded on the server first, but
                // both branches end on the logout page.
                if (Activity.RESULT_OK == resultCode) {
                    recordModifyPwdToService()
                } else {
                    goLogoutPage()
                }
            }
            REQUEST_CODE_BIND_PHONE -> {
                // Only students branch on the bind result. Teachers move on to course selection
                // whether or not they bound a phone, and other roles get no navigation from here.
                if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
                    if (Activity.RESULT_OK == resultCode) {
                        onSuccessfulGoto()
                    } else {
                        onIgnoreGoto()
                    }
                } else if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
                    switchCourseByTeacher()
                }
            }
            REQUEST_CODE_SWITCH_COURSE -> {
                if (Activity.RESULT_OK == resultCode) {
                    onSuccessfulGoto()
                } else {
                    onIgnoreGoto()
                }
            }
        }
    }

    override fun onClickErrorState(view: View?) {
        // A retry restarts from the user-info step, so every step runs again in the same order.
        mInitUserInfoServiceConnection.bindService()
        commonLoadingState.state = CommonLoadingState.State.LOADING
    }

    private fun goLogoutPage() {
        AppFactory.instance().iApfPage.goPage(this, "cmp://com.nd.sdp.uc_component/logout")
        finish()
    }

    /**
     * Left empty so the back key cannot leave the screen while the checks are still running.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whichever of the two later services is still bound if the screen closes before
        // their callbacks run.
        mCommonCodeServiceConnection.unbindService()
        mKnowledgeServiceConnection.unbindService()
    }

    companion object {
        private val TAG = SlpInitActivity::class.java.simpleName
        /**
         * Each of the four default pages points at the main tab page, so for now the role branches
         * lead to the same destination.
         */
        private const val DEFAULT_TEACHER_SUCCESSFUL_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab"
        private const val DEFAULT_STUDENT_SUCCESSFUL_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab"
        private const val DEFAULT_TEACHER_IGNORE_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab"
        private const val DEFAULT_STUDENT_IGNORE_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab"
        /**
         * Extra keys read by getExtraValue; getIntent fills both.
         */
        const val INTENT_KEY_SUCCESSFUL_GOTO = "successful_goto"
        const val INTENT_KEY_IGNORE_GOTO = "ignore_goto"
        /**
         * Request codes that onActivityResult uses to tell apart the password, phone-binding and
         * course-picker results.
         */
        private const val REQUEST_CODE_PASSWORD = 10
        private const val REQUEST_CODE_BIND_PHONE = 11
        private const val REQUEST_CODE_SWITCH_COURSE = 12

        /**
         * 获取启动当前Activity的Intent

         * @param context        当前Context
         * *
         * @param successfulGoto 链接可以为剧CMP链接，也可以为HTTP链接，效验通过进入到指定的页面，如果不指定则进入默认页面
         * *
         * @param ignoreGoto     链接可以为剧CMP链接，也可以为HTTP链接，效验失败时，忽略错误进入到指定的页面，如果不指定则进入默认页面
         * *
         * @return Intent
         */
        @JvmStatic
        fun getIntent(context: Context, successfulGoto: String?, ignoreGoto: String?): Intent {
            val intent = Intent(context, SlpInitActivity::class.java)
            // A null target is stored as "", which getExtraValue returns unchanged, so the default
            // page for the user's role is used.
            intent.putExtra(INTENT_KEY_SUCCESSFUL_GOTO, successfulGoto ?: "")
            intent.putExtra(INTENT_KEY_IGNORE_GOTO, ignoreGoto ?: "")
            return intent
        }
    }
}
