/*
 * Builds Retrofit service instances that all share one lazily created OkHttpClient, and reads the
 * api and web root addresses from the app's configuration. buildService(Class) takes the api root
 * and appends the value of a Service annotation on the interface if there is one. It then hands
 * off to buildService(baseUrl, Class), which makes a new Retrofit with the Gson converter and both
 * RxJava call adapters. getAutoLoginWebUrl combines the web root with SdpAuthorization to build a
 * link that opens without sign-in.
 */
package com.nd.slp.sdk.networkx

import com.nd.slp.sdk.networkx.annotation.Service
import com.nd.slp.sdk.networkx.retrofit2.SlpGsonConverterFactory
import com.nd.smartcan.appfactory.AppFactory
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The constructor is private, so the class is never instantiated and all access goes through the
 * companion's static members.
 */
class RequestClient private constructor() {

    companion object {

        private val TAG = RequestClient::class.java.name

        /**
         * Created on first use and reused by every Retrofit built here, so all services share its
         * timeouts, header-level logging and SlpRequestInterceptor. Interceptors run in the order
         * they were added.
         */
        private val DEFAULT_CLIENT: OkHttpClient by lazy {
            val builder = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                    .addInterceptor(SlpRequestInterceptor())
            builder.enableTls12OnKitkat().build()
        }

        /**
         * A new Retrofit is built on each call and only the client is shared. The two adapter
         * factories let interfaces return either RxJava 1 or RxJava 2 types.
         */
        private fun retrofit(baseUrl: String): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(SlpGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(DEFAULT_CLIENT)
                    .build()
        }

        /**
         * 以指定的Url来获取Service的实例
         */
        @JvmStatic
        fun <T> buildService(baseUrl: String, serviceClass: Class<T>): T {
            return retrofit(baseUrl).create(serviceClass)
        }

        /**
         * 根据包含baseUrl的Service返回api服务的实例，也可以用来获取通用业务域API的Service实例
         */
        @JvmStatic
        fun <T> buildService(serviceClass: Class<T>): T {
            var baseUrl = getBaseApi()
            val annotations = serviceClass.annotations
            // Only the first Service annotation counts, and without one the service is built on
            // the bare api root. For example, a root ending in "/" plus the value "v1/" gives root
            // + "v1/", and Retrofit requires the joined string to end with "/".
            for (item: Annotation in annotations) {
                if (item is Service) {
                    baseUrl += item.value
                    break
                }
            }
            return buildService(baseUrl, serviceClass)
        }

        /**
         * 获取当前环境的api请求根地址
         */
        @JvmStatic
        fun getBaseApi(): String {
            val factory = AppFactory.instance()
            // Reads the base_api property of the slp-sdk component's service bean. getBaseWeb
            // below reads base_web the same way.
            return factory.getConfigManager().getServiceBean("com.nd.sdp.component.slp-sdk")
                    .getProperty("base_api", null)
        }

        /**
         * 获取当前环境的web请求根地址
         */
        @JvmStatic
        fun getBaseWeb(): String {
            val factory = AppFactory.instance()
            return factory.getConfigManager().getServiceBean("com.nd.sdp.component.slp-sdk")
                    .getProperty("base_web", null)
        }

        /**
         * 将需要访问的平台Web地址转化为直接免登录打开的平台地址
         */
        @JvmStatic
        fun getAutoLoginWebUrl(fromWayUrl: String): String {
            var result = fromWayUrl
            try {
                // The MAC content is computed for a GET on the web root and URL-encoded so it can
                // sit in the query string.
                val macContent = URLEncoder.encode(SdpAuthorization.getMACContent(RequestClient.getBaseWeb(), "GET"), "UTF-8")
                // The result has the form web root + "autologin?fromway=" + encoded url + "&auth="
                // + encoded MAC, so the web root must end with "/" for the path to join correctly.
                result = String.format(RequestClient.getBaseWeb() + "autologin?fromway=%1\$s&auth=%2\$s",
                        URLEncoder.encode(fromWayUrl, "UTF-8"),
                        macContent)
            } catch (e: java.lang.Exception) {
                // On any exception the original url is returned unchanged.
                e.printStackTrace()
            }

            return result
        }
    }


}
