/*
 * A bound service that refreshes the knowledge tree cache through KnowledgeCache.loadByServer. A
 * client binds with an intent that may carry course, edu period and curriculum criteria extras.
 * onBind copies these extras into a KnowledgeBinder, which also hands back the service instance.
 * The client then calls one of the two syncKnowledge overloads: one builds its sync list from the
 * current user's role, and the other loads a single course. Both overloads pass results to the
 * caller's ServiceCallback and return the load's Disposable so the caller can cancel it.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.nd.sdp.slp.datastore.CodeTable
import com.nd.sdp.slp.datastore.SlpDataStoreFactory
import com.nd.sdp.slp.datastore.cache.KnowledgeCache
import com.nd.sdp.slp.datastore.cache.KnowledgeCache.Companion.KnowledgeItem
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import io.reactivex.disposables.Disposable
import java.util.ArrayList

/**
 * <pre>
 *      @desc 知识树 Cache 缓存同步服务
 * </pre>
 *
 */
class KnowledgeService : Service() {

    companion object {
        const val EXTRA_KEY_COURSE = "key_course"

        const val EXTRA_KEY_EDU_PERIOD = "key_edu_period"

        const val EXTRA_KEY_CURRICULUM_CRITERIA = "key_curriculum_criteria"

        private const val TAG = "KnowledgeService.kt"
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder {
        // The extras are used only when all three are present. Otherwise the binder holds nulls,
        // which the connection reads as a request to sync every course for the current user.
        return if (intent.hasExtra(EXTRA_KEY_COURSE)
                && intent.hasExtra(EXTRA_KEY_EDU_PERIOD)
                && intent.hasExtra(EXTRA_KEY_CURRICULUM_CRITERIA)) {
            KnowledgeBinder(
                    intent.getStringExtra(EXTRA_KEY_COURSE),
                    intent.getStringExtra(EXTRA_KEY_EDU_PERIOD),
                    intent.getStringExtra(EXTRA_KEY_CURRICULUM_CRITERIA))
        } else {
            KnowledgeBinder()
        }
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class KnowledgeBinder(val course: String? = null,
                                val eduPeriod: String? = null,
                                val curriculumCriteria: String? = null) : Binder() {

        /**
         *  返回知识树缓存服务管理 Service
         */
        val service: KnowledgeService
            get() = this@KnowledgeService
    }


    /**
     * @desc 同步知识树缓存 (暂借与用于监听知识树缓存同步情况)
     * @param callback 服务回执
     */
    fun syncKnowledge(callback: ServiceCallback): Disposable? {
        // One KnowledgeItem is built per course and edu period pair, each with criteria "2011".
        // The student branch is checked first, so a user who matches both roles gets the student
        // list.
        val syncList = ArrayList<KnowledgeItem>()
        val userInfo = UserInfoBiz.getInstance().userInfo
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {   // 学生
            // This branch requires student_info on a student. Every course of that edu period is
            // added, so 5 courses give 5 items.
            val eduPeriod = userInfo.student_info!!.edu_period

            val allCoursesByEduPeriod = UserInfoBiz.getInstance().getAllCoursesByEduPeriod(eduPeriod)
            allCoursesByEduPeriod.forEach {
                syncList.add(KnowledgeItem(it.code, eduPeriod, "2011"))
            }

        } else if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) { // 教师角色
            // A teacher gets every edu period code for each non-blank taught course, so 2 courses
            // and 3 periods give 6 items. A null teach_infos adds nothing.
            val eduPeriods = SlpDataStoreFactory.getCodeList(CodeTable.EDU_PERIOD)
            UserInfoBiz.getInstance().userInfo.teacher_info!!.teach_infos?.forEach { teachInfo ->
                if (teachInfo.course.isNotBlank()) {
                    eduPeriods.forEach {
                        syncList.add(KnowledgeItem(teachInfo.course, it.code, "2011"))
                    }
                }
            }
        }

        if (syncList.isNotEmpty()) {
            // 执行缓存加载
            return KnowledgeCache.loadByServer(syncList, object : KnowledgeCache.Callback {
                override fun onError(t: Throwable) {
                    callback.onError(t)
                }

                override fun onSuccessful() {
                    callback.onSuccessful()
                }
            })
        } else {
            // If no role matches or no courses are found, nothing is loaded, the callback is never
            // called and the caller receives null.
            return null
        }
    }


    /**
     * @desc 同步知识树缓存
     * @param course 课程代码
     * @param eduPeriod 学段代码
     * @param curriculumCriteria 知识树版本
     * @param callback 服务回执
     */
    fun syncKnowledge(course: String, eduPeriod: String,
                      curriculumCriteria: String = "2011",
                      callback: ServiceCallback): Disposable {
        // This overload loads one course directly, with the criteria defaulting to "2011", and
        // always returns the load's Disposable.
        return KnowledgeCache.loadByServer(course, eduPeriod, curriculumCriteria, object : KnowledgeCache.Callback {
            override fun onError(t: Throwable) {
                callback.onError(t)
            }

            override fun onSuccessful() {
                callback.onSuccessful()
            }
        })
    }
}
