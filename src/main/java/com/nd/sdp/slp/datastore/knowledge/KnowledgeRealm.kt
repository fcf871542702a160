/*
 * Stores a top-level knowledge record in Realm, keyed by id, with its tree of KnowledgeChildRealm
 * nodes under children. course, eduPeriod and curriculumCriteria are indexed for filtering, and
 * the companion constants name those fields for queries.
 */
package com.nd.sdp.slp.datastore.knowledge

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

import java.io.Serializable

@RealmClass
open class KnowledgeRealm : RealmModel, Serializable {

    /**
     * Realm rejects a second object with the same id on plain insert, while an upsert replaces it.
     */
    @PrimaryKey
    @Required
    var id = ""

    var lastModified: String = ""

    @Required
    @SerializedName("tag_type")
    var tagType = ""

    @Required
    var name = ""

    @Required
    @Index
    var course = ""

    @Required
    @Index
    @SerializedName("edu_period")
    var eduPeriod = ""

    @Required
    @Index
    @SerializedName("curriculum_criteria")
    var curriculumCriteria = ""

    var children = RealmList<KnowledgeChildRealm>()

    /**
     * Values must match the Kotlin property names, since Realm queries use field names, not the
     * SerializedName JSON keys.
     */
    companion object {
        /**
         * 对应realm的列名
         */
        const val COLUMN_TAG_TYPE = "tagType"
        const val COLUMN_COURSE = "course"
        const val COLUMN_EDU_PERIOD = "eduPeriod"
        const val COLUMN_CURRICULUM_CRITERIA = "curriculumCriteria"
    }
}
