/*
 * Downloads the common code table, replaces the local Realm copy, and records the server's
 * `Last-Modified` value so the next download can be conditional. Call `setStoreCallback` before
 * `loadByServer` to have matching codes delivered after a successful download; a later call
 * replaces the filter and receiver. A 200 replaces all stored codes in one transaction, a 304
 * leaves the store as it is, and any other status is reported as an error.
 */
package com.nd.sdp.slp.datastore.cache

import android.content.Context

import com.nd.sdp.slp.datastore.IStoreLoadBack
import com.nd.sdp.slp.datastore.SlpStoreServiceK
import com.nd.sdp.slp.datastore.StoreManager
import com.nd.sdp.slp.datastore.realmdata.CommonCode
import com.nd.sdp.slp.datastore.realmdata.StoreModifyTime
import com.nd.slp.sdk.networkx.RequestClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 通用代码表存储
 *
 */
class CommonCodeCache(val context: Context) {

    /**缓存接收回调对象 */
    private var iStoreLoadBack: IStoreLoadBack<CommonCode>? = null

    /**下载代码类型*/
    private var codeType: String? = null

    /**
     * 设置缓存回调
     * @param codeType 代码类型
     * @param callback 缓存接收回调
     */
    fun setStoreCallback(codeType: String?, callback: IStoreLoadBack<CommonCode>?) {
        // Kept in fields that the async response reads, so a change made before the response
        // arrives affects that response.
        this.codeType = codeType
        this.iStoreLoadBack = callback
    }

    /**
     * 从服务器请求数据
     *
     * @param syncCallback 数据更新结果回调
     */
    @JvmOverloads
    fun loadByServer(syncCallback: SyncCallback? = null) {
        //请求服务
        val service = RequestClient
                .buildService(SlpStoreServiceK::class.java)
        val realm = StoreManager.getInstance().realm
        var storeModifyTime = realm.where(StoreModifyTime::class.java)
                .equalTo("storeType", TAG)
                .findFirst()
        var lastModify: String? = null
        // A missing or blank stored time leaves `lastModify` null, so the request carries no
        // condition and downloads the full table.
        if (storeModifyTime?.lastModified?.isNotBlank() == true) {
            lastModify = storeModifyTime.lastModified
        }

        service.getCodes(lastModify)
                .enqueue(object : Callback<List<CommonCode>> {
                    override fun onFailure(call: Call<List<CommonCode>>?, reason: Throwable?) {
                        // Falls back to a fixed text when the throwable or its message is null.
                        val message = reason?.message ?: "unknown error"
                        // Network failures reach both receivers, unlike bad status codes, which
                        // only reach `syncCallback`.
                        iStoreLoadBack?.onError(message)
                        syncCallback?.onError(message)
                    }

                    override fun onResponse(call: Call<List<CommonCode>>?, response: Response<List<CommonCode>>?) {
                        if (response != null) {
                            val list = response.body()
                            if (response.code() == 200) {
                                // A 200 with a null body skips the store update but still reports
                                // success below.
                                if (list != null) {
                                    val realm = StoreManager.getInstance().realm
                                    // Deleting and inserting in one transaction keeps readers from
                                    // seeing a half-replaced table, and Realm cancels the whole
                                    // transaction if any step throws.
                                    realm.executeTransaction { transaction ->
                                        transaction.delete(CommonCode::class.java)
                                        transaction.copyToRealmOrUpdate(list)

                                        // If the header is absent, null is stored, and the next
                                        // load sends no condition.
                                        val lastModify = response.headers().get("Last-Modified")
                                        val storeModifyTime = StoreModifyTime()
                                        storeModifyTime.lastModified = lastModify
                                        // Uses the same `TAG` key that the query in `loadByServer`
                                        // filters on.
                                        storeModifyTime.storeType = TAG
                                        transaction.copyToRealmOrUpdate(storeModifyTime)
                                    }
                                    realm.close()

                                    //回调
                                    if (codeType != null && !codeType!!.isBlank()) {
                                        // Delivers each downloaded code whose `code_type` equals
                                        // `codeType`, one call per match; for example, filter
                                        // `"A"` with rows of types `A`, `B`, `A` gives two calls.
                                        // A null or blank filter delivers nothing.
                                        iStoreLoadBack?.let {
                                            list.forEach {
                                                if (it.code_type == codeType) {
                                                    iStoreLoadBack?.loadBack(it)
                                                }
                                            }
                                        }
                                    }
                                }

                                syncCallback?.onSuccessful()
                            } else if (response.code() == 304) {
                                // 304 means the stored copy is still current, so nothing is
                                // written.
                                syncCallback?.onSuccessful()
                            } else {
                                // Any other status, such as 500, is reported only here and not to
                                // `iStoreLoadBack`.
                                syncCallback?.onError("unknown error")
                            }
                        }
                    }
                })
    }


    /**
     * 数据更新结果回调
     *
     */
    interface SyncCallback {
        fun onSuccessful()
        fun onError(errMessage: String)
    }

    companion object {

        /**
         * Key of this cache's `StoreModifyTime` row.
         */
        val TAG = "CommonCodeCache"
    }
}
