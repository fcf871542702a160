/*
 * Stores one quota record in Realm, attached to knowledge nodes through their quotas list. Realm
 * fills the read-only owners with every KnowledgeChildRealm whose quotas holds this record.
 */
package com.nd.sdp.slp.datastore.knowledge

import com.google.gson.annotations.SerializedName

import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

import java.io.Serializable

@RealmClass
open class KnowledgeQuotaRealm : RealmModel, Serializable {

    /**
     * 获取关联的分类
     */
    @LinkingObjects("quotas")
    val owners: RealmResults<KnowledgeChildRealm>? = null

    /**
     * Indexed for lookups but not a primary key, so duplicate codes are accepted.
     */
    @Required
    @Index
    var code: String = ""

    @SerializedName("biz_code")
    var bizCode: String = ""

    var ability: String = ""

    var description: String = ""

    var level: String = ""

    // 是否隐藏
    var hidden: Boolean = false
}
