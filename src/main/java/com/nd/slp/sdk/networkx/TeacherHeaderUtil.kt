/*
 * Lazily builds one shared map whose single entry sets the role-type request header to TEACHER.
 */
package com.nd.slp.sdk.networkx

/**
 * 用于添加role-type:TEACHER的统一入口
 *
 */
@Deprecated("应在对应的API方法前, 用retrofit注解的方式添加role-type")
internal object TeacherHeaderUtil {
    @JvmStatic
    val headers: HashMap<String, String> by lazy {
        object : HashMap<String, String>(1) {
            init {
                put("role-type", "TEACHER")
            }
        }
    }
}
