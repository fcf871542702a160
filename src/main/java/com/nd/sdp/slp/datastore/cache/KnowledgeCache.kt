/*
 * Reads a knowledge tree from the local Realm store by course, education period and curriculum
 * criteria, and derives code-to-name and code-to-quota lookup maps from it. Reads return a
 * detached copy with hidden nodes and quotas pruned. When no tree is stored, a background download
 * is started and null is returned. The download sends the stored Last-Modified value, replaces the
 * stored tree on a 200, keeps it on 304 and reports other outcomes as errors through Callback.
 */
package com.nd.sdp.slp.datastore.cache

import com.nd.sdp.slp.datastore.SlpStoreServiceK
import com.nd.sdp.slp.datastore.StoreManager
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.slp.sdk.networkx.schedule
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class KnowledgeCache {

    /**
     * Receives the outcome of loadByServer: onError with the first failure, or onSuccessful once
     * every item has been handled.
     */
    interface Callback {
        fun onError(t: Throwable)

        fun onSuccessful()
    }

    companion object {

        /**
         * 过滤掉已隐藏的知识

         * @param knowledgeRealm
         */
        @JvmStatic
        fun filterHiddenValue(knowledgeRealm: KnowledgeRealm) {
            // Iterates over a toList() snapshot so that removing entries from the live children
            // list does not disturb the loop. A hidden first-level node is dropped with its whole
            // subtree and is not descended into. getKnowledge calls this on a copy from
            // copyFromRealm, so the stored tree is not changed there.
            knowledgeRealm.children.toList().forEach { level1 ->
                if (level1.hidden) {
                    knowledgeRealm.children.remove(level1)
                } else {
                    level1.quotas.toList().forEach { quota ->
                        if (quota.hidden) {
                            level1.quotas.remove(quota)
                        }
                    }
                    // Continues the same pruning through the private overload for the deeper
                    // levels.
                    filterHiddenValue(level1)
                }
            }
        }

        /**
         * 过滤掉已隐藏的知识

         * @param children
         */
        private fun filterHiddenValue(children: KnowledgeChildRealm) {
            children.children.toList().forEach { child ->
                if (child.hidden) {
                    children.children.remove(child)
                    // Skips only this child, like a continue, so its hidden subtree is never
                    // visited.
                    return@forEach
                }
                child.quotas.toList().forEach { quota ->
                    if (quota.hidden) {
                        child.quotas.remove(quota)
                    }
                }
                filterHiddenValue(child)
            }
        }

        /**
         * 获取知识编码,name的映射关系

         * @param knowledgeRealm
         * *
         * @return key：知识编码，value:知识名称
         */
        @JvmStatic
        fun getCodeNameMap(knowledgeRealm: KnowledgeRealm): Map<String,String> = getCodeNameMap(knowledgeRealm.children)

        @JvmOverloads
        @JvmStatic
        fun getCodeNameMap(course:String, eduPeriod:String, curriculumCriteria:String, isFilterHidden:Boolean = true): Map<String, String> {
            // Returns an empty map when nothing is stored; getKnowledge has already started a
            // download in that case, so a later call can succeed.
            val knowledgeRealm = getKnowledge(course, eduPeriod, curriculumCriteria, isFilterHidden) ?: return mutableMapOf()
            return getCodeNameMap(knowledgeRealm)
        }
        /**
         * 获取知识编码,name的映射关系

         * @param children
         * *
         * @return key：知识编码，value:知识名称
         */
        @JvmStatic
        fun getCodeNameMap(children: List<KnowledgeChildRealm>): Map<String,String> = mutableMapOf<String, String>().apply { getCodeNameMap(children,this) }

        /**
         * Walks the tree depth-first, parents before children. A repeated code overwrites the
         * earlier entry because put replaces it. A blank name such as "  " is stored as "".
         */
        private fun getCodeNameMap(children: List<KnowledgeChildRealm>, map: MutableMap<String, String>) {
            children.forEach { child ->
                if (child.name.isNotBlank()) {
                    map.put(child.code, child.name)
                } else {
                    map.put(child.code, "")
                }
                if (!child.children.isEmpty()) {
                    getCodeNameMap(child.children, map)
                }
            }
        }

        /**
         * 通过知识点编码，获取名称
         *
         * @param code
         * @param knowledgeRealm
         * @return 知识点名称
         */
        @JvmStatic
        fun getNameByCode(code: String, knowledgeRealm: KnowledgeRealm): String = getNameByCode(KnowledgeChildRealm().apply { this.code = code }, knowledgeRealm.children)

        private fun getNameByCode(knowledgeChildRealm: KnowledgeChildRealm, children: List<KnowledgeChildRealm>): String {
            if (knowledgeChildRealm.name.isNotEmpty()) {
                return knowledgeChildRealm.name
            }
            // A match found in a subtree does not stop the loop at this level. Later siblings are
            // still compared, but their recursive calls return immediately. If nothing matches,
            // the probe's initial name is returned.
            for (child in children) {
                if (knowledgeChildRealm.code == child.code) {
                    knowledgeChildRealm.name = child.name
                    break
                }
                if (!child.children.isEmpty()) {
                    getNameByCode(knowledgeChildRealm, child.children)
                }
            }
            return knowledgeChildRealm.name
        }


        /**
         * 获取 知识编码+指标编码，指标描述 映射关系

         * @return Map
         */
        @JvmOverloads
        @JvmStatic
        fun getQuotaMap(course:String, eduPeriod:String, curriculumCriteria:String, isFilterHidden:Boolean = true): Map<String, String> {

            val knowledgeRealm = getKnowledge(course, eduPeriod, curriculumCriteria, isFilterHidden) ?: return mutableMapOf()
            return getQuotaMap(knowledgeRealm)
        }

        @JvmStatic
        fun getQuotaMap(knowledgeRealm: KnowledgeRealm): Map<String, String> = getQuotaMap(knowledgeRealm.children)

        @JvmStatic
        fun getQuotaMap(children: List<KnowledgeChildRealm>): Map<String, String> = mutableMapOf<String, String>().apply {
            getQuotaMap(children,this)
        }

        /**
         * Keys join node code and quota code with no separator, so node "K1" with quota "Q2" gives
         * "K1Q2". Quotas with a blank code are skipped in setQuotas.
         */
        private fun getQuotaMap(children: List<KnowledgeChildRealm>, map: MutableMap<String, String>) {
            children.forEach { child ->
                if (!child.quotas.isEmpty()) {
                    setQuotas(child,map)
                }
                if (!child.children.isEmpty()) {
                    getQuotaMap(child.children,map)
                }
            }
        }

        private fun setQuotas(knowledgeChildRealm: KnowledgeChildRealm, map: MutableMap<String, String>) {
            knowledgeChildRealm.quotas.forEach { quota ->
                if (quota.code.isNotBlank()) {
                    map.put(knowledgeChildRealm.code + quota.code, quota.description)
                }
            }
        }

        @JvmOverloads
        @JvmStatic
        fun getKnowledge(course: String, eduPeriod: String, curriculumCriteria: String, isFilterHidden: Boolean = true): KnowledgeRealm? = getKnowledge(course, eduPeriod, curriculumCriteria, isFilterHidden, false, null)

        /**
         * When realm is null, an instance is opened here and closed in the finally block; a passed
         * realm is left open and belongs to the caller. With isForSync false, the result is
         * detached by copyFromRealm, so it stays usable after that close. With isForSync true, the
         * managed object is returned, no download is started and no filtering is done.
         */
        internal fun getKnowledge(course: String, eduPeriod: String, curriculumCriteria: String, isFilterHidden: Boolean, isForSync: Boolean, realm: Realm?): KnowledgeRealm? {
            val myRealm = realm ?: StoreManager.getInstance().realm
            try {
                val knowledge = myRealm.where(KnowledgeRealm::class.java)
                        .equalTo("course", course)
                        .equalTo("curriculumCriteria", curriculumCriteria)
                        .equalTo("eduPeriod", eduPeriod)
                        .equalTo("tagType", "knowledge")
                        .findFirst()
                if (knowledge == null) {
                    if (!isForSync) {
                        loadByServer(course, eduPeriod, curriculumCriteria)
                    }
                    return null
                }
                return if (!isForSync) {
                    val result = myRealm.copyFromRealm(knowledge)
                    if (isFilterHidden) {
                        filterHiddenValue(result)
                    }
                    return result
                } else {
                    knowledge
                }
            } finally {
                if (realm == null) {
                    myRealm.close()
                }
            }
        }

        /**
         * 从服务器上下载数据，并缓存到本地
         */
        fun loadByServer(course: String, eduPeriod: String, curriculumCriteria: String, callback: Callback? = null): Disposable {
            val items = listOf(KnowledgeItem(course, eduPeriod, curriculumCriteria))
            return loadByServer(items, callback)
        }
        /**
         * 从服务器上下载数据，并缓存到本地
         */

        fun loadByServer(knowledgeItems: List<KnowledgeItem>, callback: Callback? = null): Disposable {
            // Items are synced one after another. The first non-200/304 response or exception
            // emits an error and stops the remaining items through return@create. onComplete runs
            // only after every item has finished. A 200 with a null body just skips that item.
            return Flowable.create<Unit>({ e ->
                knowledgeItems.forEach { item ->
                    var srcRealm = StoreManager.getInstance().realm
                    val srcKnowledgeRealm = getKnowledge(item.course, item.eduPeriod, item.curriculumCriteria, false, true, srcRealm)
                    // Null when no tree is stored or its stored value is blank; it is passed to
                    // getTag along with the tree's identifiers.
                    val lastModified = getLastModified(srcKnowledgeRealm)
                    val call = RequestClient.buildService(SlpStoreServiceK::class.java).getTag(lastModified, item.course, "knowledge", item.eduPeriod, item.curriculumCriteria)
                    try {
                        val response = call.execute()
                        val responseCode = response.code()
                        when (responseCode) {
                            200 -> {
                                // Stored on the new tree so that the next sync of this item sends
                                // it back.
                                val serverLastModified = response.headers().get("Last-Modified")
                                val knowledgeRealm = response.body() ?: return@forEach
                                //物理删除过期的知识数据
                                if (srcKnowledgeRealm != null) {
                                    // Physically removes the old tree's child nodes and quotas
                                    // before the new tree is written, so they do not remain in the
                                    // store.
                                    deleteOutdatedKnowledge(srcKnowledgeRealm)
                                }
                                knowledgeRealm.lastModified = serverLastModified
                                val realm = StoreManager.getInstance().realm
                                realm.executeTransaction { realm ->
                                    realm.copyToRealmOrUpdate(knowledgeRealm)
                                }
                                realm.close()
                            }
                            // HTTP 304 Not Modified: the stored tree is kept unchanged.
                            304 -> {
                            }
                            else -> {
                                // Skips emitting when the subscriber has already cancelled.
                                if (!e.isCancelled) e.onError(Throwable("sync error, code=$responseCode"))
                                return@create
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception, from the request or from the Realm writes, is reported
                        // with this generic message; the original exception is not passed on.
                        if (!e.isCancelled) e.onError(Throwable("sync unknown error"))
                        return@create
                    } finally {
                        if (!srcRealm.isClosed) {
                            srcRealm.close()
                        }
                    }
                }
                e.onComplete()
            }, BackpressureStrategy.LATEST).schedule().subscribeBy(onError = {
                callback?.onError(it)
            }, onComplete = {
                callback?.onSuccessful()
            })
        }

        /**
         * The three values that select one stored tree, matching the query in getKnowledge
         * together with tagType "knowledge".
         */
        class KnowledgeItem(val course: String, val eduPeriod: String, val curriculumCriteria: String)

        /**
         * Returns null for a missing tree and for a null or blank value, so "" becomes null.
         */
        internal fun getLastModified(knowledgeRealm: KnowledgeRealm?): String? {
            return if (knowledgeRealm?.lastModified.isNullOrBlank()) {
                null
            } else {
                knowledgeRealm!!.lastModified
            }
        }

        /**
         * 删除已经过期的版本指定知识树数据
         */
        internal fun deleteOutdatedKnowledge(knowledgeRealm: KnowledgeRealm) {
            // Deletes bottom-up: first the quotas and descendants of each child, then the root's
            // child list in one transaction. knowledgeRealm must be a managed object from a Realm
            // that is still open, as srcRealm is during sync.
            knowledgeRealm.children.forEach { children ->
                deleteChildren(children)
            }
            val realm = StoreManager.getInstance().realm
            realm.executeTransaction {
                knowledgeRealm.children.deleteAllFromRealm()
            }
            realm.close()
        }

        /**
         * 物理删除子节点
         *
         * @param children
         */
        private fun deleteChildren(children: KnowledgeChildRealm) {
            // Order per node: its quotas, then recursion into each grandchild, then its own child
            // list. A node is not deleted here; it is removed by its parent's deleteAllFromRealm.
            // A leaf only loses its quotas.
            if (!children.quotas.isEmpty()) {
                deleteQuotas(children)
            }
            if (!children.children.isEmpty()) {
                children.children.forEach { child ->
                    deleteChildren(child)
                }
                val realm = StoreManager.getInstance().realm
                realm.executeTransaction {
                    children.children.deleteAllFromRealm()
                }
                realm.close()
            }
        }

        /**
         * 物理删除节点下的指标数据

         * @param child
         */
        private fun deleteQuotas(child: KnowledgeChildRealm) {
            // Each call opens its own Realm instance and transaction and closes it afterwards.
            val realm = StoreManager.getInstance().realm
            realm.executeTransaction {
                child.quotas.deleteAllFromRealm()
            }
            realm.close()
        }
    }
}
