/*
 * A ServiceConnection that binds KnowledgeService and starts a knowledge cache sync once
 * connected, passing the results to the given ServiceCallback. bindService puts the course, edu
 * period and criteria into the intent. When the service connects, onServiceConnected reads them
 * back from the KnowledgeBinder and picks either the single-course sync or the whole-user sync.
 * Each sync's Disposable is kept in a CompositeDisposable, and unbindService both releases the
 * binding and disposes any pending syncs.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * <pre>
 *      @desc 知识树服务缓存监听服务
 * </pre>
 *
 */
class KnowledgeServiceConnection(val context: Context,
                                 val callback: ServiceCallback) : ServiceConnection {

    /**
     * This is set when bindService succeeds, so unbindService calls context.unbindService for
     * every binding made, connected or not.
     */
    private var isBinding = false

    /**
     * This holds the Disposables of syncs started by this connection. Once it has been disposed,
     * it is replaced rather than reused.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onServiceDisconnected(name: ComponentName?) {
        // The binding stays in place until unbindService, and the service may connect again.
    }

    override fun onServiceConnected(name: ComponentName?, ibinder: IBinder?) {
        isBinding = true
        // Only a KnowledgeBinder is handled, so any other binder starts no sync. If any of the
        // three fields is blank, the sync of all the user's courses is chosen.
        if (ibinder is KnowledgeService.KnowledgeBinder) {
            val service = ibinder.service
            val disposable: Disposable? = if (ibinder.course.isNullOrBlank()
                    || ibinder.eduPeriod.isNullOrBlank()
                    || ibinder.curriculumCriteria.isNullOrBlank()) {

                // 同步所有课程知识树缓存
                service.syncKnowledge(object : ServiceCallback {

                    override fun onSuccessful() {
                        callback.onSuccessful()
                    }

                    override fun onError(t: Throwable) {
                        callback.onError(t)
                    }

                })

            } else {

                // 同步指定课程知识树缓存
                service.syncKnowledge(
                        ibinder.course!!, ibinder.eduPeriod!!, ibinder.curriculumCriteria!!,
                        object : ServiceCallback {

                            override fun onSuccessful() {
                                callback.onSuccessful()
                            }

                            override fun onError(t: Throwable) {
                                callback.onError(t)
                            }

                        })

            }
            if (disposable != null) {
                // Adding to a disposed CompositeDisposable disposes the new item at once. A
                // connection made after unbindService therefore gets a fresh container.
                if (compositeDisposable.isDisposed) {
                    compositeDisposable = CompositeDisposable()
                }
                compositeDisposable.add(disposable)
            }
        }
    }


    /**
     * @desc 绑定同步 Service
     * @param course 课程
     * @param eduPeriod 学段
     * @param curriculumCriteria 知识树版本
     */
    fun bindService(course: String? = null,
                    eduPeriod: String? = null,
                    curriculumCriteria: String? = null) {
        val intent = Intent(context, KnowledgeService::class.java)
        // The extras are set only when all three values are non-blank, so a partial set becomes a
        // whole-user sync.
        if (!course.isNullOrBlank() && !eduPeriod.isNullOrBlank() && !curriculumCriteria.isNullOrBlank()) {
            intent.putExtra(KnowledgeService.EXTRA_KEY_COURSE, course)
            intent.putExtra(KnowledgeService.EXTRA_KEY_EDU_PERIOD, eduPeriod)
            intent.putExtra(KnowledgeService.EXTRA_KEY_CURRICULUM_CRITERIA, curriculumCriteria)
        }
        // BIND_AUTO_CREATE creates the service if it is not running. A false result means no
        // binding was made, so unbindService will skip the unbind.
        isBinding = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    /**
     * @desc 释放同步 Service
     */
    @Synchronized
    fun unbindService() {
        if (isBinding) {
            // The flag is cleared first so that a second call does not unbind again.
            isBinding = false
            context.unbindService(this)
        }

        // This disposes the syncs that are still in flight.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

}
