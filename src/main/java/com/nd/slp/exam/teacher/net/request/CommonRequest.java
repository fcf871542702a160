/*
 * Base request that builds URLs and query strings from a subclass's own fields by reflection.
 * getUrl prefixes the API head from UrlUtils. getRealUrl then fills "${name}" placeholders from
 * BIND fields and appends PARAMS fields as a query string, while getParamsString gives only the
 * PARAMS part, without the leading "?". Both skip fields that lack @RestfulFieldProvider or are
 * marked ignoreField, and both format each pair through parseValue.
 */
package com.nd.slp.exam.teacher.net.request;

import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.component.mafnet.BaseRequest;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.slp.exam.teacher.utils.UrlUtils;
import com.nd.smartcan.commons.util.logger.Logger;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 请求统一基类
 */
public class CommonRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return UrlUtils.getApiHeadUrl() + super.getUrl();
    }


    public String getRealUrl() {
        String url = getUrl();
        // getDeclaredFields covers only the runtime class itself, not inherited fields. Java does
        // not promise declaration order, so parameter order follows whatever it returns.
        Field[] fs = this.getClass().getDeclaredFields();
        StringBuilder paramsBuilder = new StringBuilder();
        for (Field f : fs) {
            try {
                f.setAccessible(true);
                RestfulFieldProvider fieldProvider = f.getAnnotation(RestfulFieldProvider.class);
                Object value = f.get(this);
                // 有标记且不忽略该属性
                if (fieldProvider != null && !fieldProvider.ignoreField()) {
                    switch (fieldProvider.type()) {
                        case PARAMS:
                            // Null values are left out. The first value kept opens with "?", later
                            // ones with "&", e.g. "?page=1&size=20". Values here are
                            // URL-encoded.
                            if (value != null) {
                                if (paramsBuilder.length() == 0) {
                                    paramsBuilder.append("?");
                                } else {
                                    paramsBuilder.append("&");
                                }
                                paramsBuilder.append(parseValue(f, value));
                            }
                            break;
                        // Replaces each "${name}" placeholder with the raw value, unencoded; e.g.
                        // field examId = 42 turns ".../exams/${examId}" into ".../exams/42".
                        case BIND:
                            url = url.replace("${" + f.getName() + "}", value.toString());
                            break;
                        default:
                            break;
                    }
                }
            } catch (IllegalAccessException e) {
                Logger.e("CommonRequest", e.getMessage());
            }
        }
        // The query is appended only when at least one PARAMS value was kept, so a request with
        // none gets no trailing "?".
        if (paramsBuilder.length() > 0) {
            url = url.concat(paramsBuilder.toString());
        }
        return url;
    }

    @Override
    public String getParamsString() {
        StringBuilder paramsBuilder = new StringBuilder();
        Field[] fs = this.getClass().getDeclaredFields();
        for (Field f : fs) {
            try {
                f.setAccessible(true);

                RestfulFieldProvider fieldProvider = f.getAnnotation(RestfulFieldProvider.class);
                Object value = f.get(this);
                // 有标记且不忽略该属性
                if (fieldProvider != null
                        && !fieldProvider.ignoreField()
                        && fieldProvider.type() == FieldType.PARAMS
                        && value != null) {
                    // Unlike getRealUrl, no "?" is added; the first pair opens the string, e.g.
                    // "page=1&size=20".
                    if (paramsBuilder.length() != 0) {
                        paramsBuilder.append("&");
                    }
                    paramsBuilder.append(parseValue(f, value));
                }
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return paramsBuilder.toString();
    }

    /**
     * 解析参数值
     *
     * @param value 参数值对象
     * @return 参数值字符串
     */
    private String parseValue(Field field, Object value) {
        if (value == null) {
            return "";
        }
        String valueText = "";
        if (value instanceof String) {
            valueText = value.toString();
        } else if (value instanceof List) {
            List list = (List) value;
            int size = list.size();

            // List elements are joined with commas and null elements are skipped, e.g. [3, null,
            // 7] gives "3,7".
            for (int i = 0; i < size; i++) {
                Object object = list.get(i);

                if (object != null) {
                    valueText += object.toString();
                    if (i + 1 < size) {
                        valueText += ",";
                    }
                }
            }
        } else {
            valueText = value.toString();
        }
        // Only the value is encoded, not the field name. Uri.encode also escapes the commas, so
        // ids = [3, 7] is sent as "ids=3%2C7".
        return field.getName() + "=" + Uri.encode(valueText);
    }
}
