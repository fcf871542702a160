/*
 * Inspects a class's annotations once, in the constructor, and exposes the result. A class counts
 * as a service only if it carries Service, and RequestMapping is read only in that case.
 * getRequestMapping then returns null for a non-service. Otherwise it returns a bean holding the
 * first mapping value, or an empty bean when the class has no RequestMapping.
 */
package com.nd.sdp.slp.sdk.network.url.helper;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.sdp.slp.sdk.network.url.bean.RequestMappingBean;

import java.lang.annotation.Annotation;

/**
 * url注解解析帮助类
 *
 */
@Deprecated
public class AnnotationLooker {

    private static final String TAG = "AnnotationLooker";

    private Service mService;
    private RequestMapping mRequestMapping;

    private Class mClazz;

    public AnnotationLooker(Class clazz) {
        this.mClazz = clazz;
        look();
    }

    /**
     * 解析接口
     */
    private void look() {
        // 是Service
        Annotation serviceAnnotation = mClazz.getAnnotation(Service.class);
        if (null == serviceAnnotation) {
            Log.e(TAG, "Annotation Service is null..");
            // Returning here leaves mRequestMapping null even when the class has RequestMapping,
            // so both getters treat the class as having no mapping.
            return;
        }
        mService = (Service) serviceAnnotation;

        // 是RequestMapping注解
        Annotation requestMappingAnnotation = mClazz.getAnnotation(RequestMapping.class);
        if (null == requestMappingAnnotation) {
            return;
        }
        mRequestMapping = (RequestMapping) requestMappingAnnotation;
    }

    public boolean isService() {
        return mService != null;
    }

    public RequestMappingBean getRequestMapping() {
        if (!isService()) {
            Log.w(TAG, "Class " + mClazz.getSimpleName() + " is not Service. ");
            return null;
        }

        RequestMappingBean requestMappingBean = new RequestMappingBean();
        if (null != mRequestMapping) {
            // Only the first path is used; a RequestMapping with an empty value array would throw
            // ArrayIndexOutOfBoundsException here.
            requestMappingBean.setValue(mRequestMapping.value()[0]);
        }

        return requestMappingBean;
    }

}
