/*
 * Stores one node of a knowledge tree in Realm, readable from JSON through Gson using the
 * snake_case keys. Nodes nest through children and hold quota records, and Realm fills owners from
 * KnowledgeRealm.children.
 */
package com.nd.sdp.slp.datastore.knowledge

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

import java.io.Serializable

@RealmClass
open class KnowledgeChildRealm : RealmModel, Serializable {

    // 获取关联的所有分类
    @LinkingObjects("children")
    val owners: RealmResults<KnowledgeRealm>? = null

    @Required
    @Index
    var code = ""

    @SerializedName("parent_code")
    var parentCode = ""

    @Required
    var name = ""

    @SerializedName("knowledge_type")
    var knowledgeType = ""

    /**
     * Self-referencing list, so nodes can nest to any depth.
     */
    var children = RealmList<KnowledgeChildRealm>()

    var quotas = RealmList<KnowledgeQuotaRealm>()

    // 是否隐藏
    var hidden: Boolean = false

}
