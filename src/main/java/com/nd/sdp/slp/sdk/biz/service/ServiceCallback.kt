package com.nd.sdp.slp.sdk.biz.service

/**
 * <pre>
 *      @desc 知识树同步服务返回
 * </pre>
 *
 */
interface ServiceCallback {

    /**
     * @desc 缓存同步失败
     * @param t 返回异常
     */
    fun onError(t: Throwable)

    /**
     * @desc 缓存同步成功
     */
    fun onSuccessful()

}
