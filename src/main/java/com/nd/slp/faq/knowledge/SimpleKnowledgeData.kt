package com.nd.slp.faq.knowledge

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
* @describe 描述：知识点树形节点对应实体类
*/

@Parcelize
data class SimpleKnowledgeData(
    val code: String = "",
    val name: String = "",
    val knowledgeType: String = "") : Serializable, Parcelable
