package com.nd.slp.sdk.networkx.annotation

/**
 * 服务类注解：value 为接在 base_api 之后的路径，如 "v1/"
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Service(val value: String)
