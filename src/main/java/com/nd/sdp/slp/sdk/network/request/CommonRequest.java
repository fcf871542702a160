/*
 * Turns the annotated fields of a concrete request subclass into URLs and parameter strings by
 * reflection. getUrl prefixes the configured base API to the path BaseRequest supplies. getRealUrl
 * starts from that, replaces BIND placeholders and appends PARAMS fields as a query string.
 * getParamsString emits the same PARAMS pairs without the leading question mark. Both walk fields
 * the same way and share parseValue to render each name=value pair, and both leave out FIELD
 * entries and fields flagged ignoreField.
 */
package com.nd.sdp.slp.sdk.network.request;

import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.component.mafnet.BaseRequest;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.smartcan.commons.util.logger.Logger;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 请求基类，含一些基础参数，注意设置值
 */
@Deprecated
public class CommonRequest extends BaseRequest {

    public CommonRequest() {
    }

    @Override
    public String getUrl() {
        // No separator is inserted, so the base API value and the annotated path are joined
        // exactly as written.
        return UrlManager.getBaseApi() + super.getUrl();
    }

    /**
     * 拼接路径参数与查询参数得到完整的url
     *
     * ignoreField为真的字段被忽略
     */
    public String getRealUrl() {
        String url = getUrl();
        // Only fields declared on the runtime class itself are visited, not inherited ones, and
        // getDeclaredFields promises no order, so the order of query pairs follows whatever it
        // returns.
        Field[] fs = getClass().getDeclaredFields();

        StringBuilder paramsBuilder = new StringBuilder();

        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            try {
                // Needed because subclasses keep these fields private; without it f.get would
                // throw IllegalAccessException.
                f.setAccessible(true);

                RestfulFieldProvider fieldProvider = f.getAnnotation(RestfulFieldProvider.class);
                Object value = f.get(this);
                if (fieldProvider == null || fieldProvider.ignoreField()) {
                    continue;
                }

                switch (fieldProvider.type()) {
                    case BIND:
                        // Replaces every ${name} placeholder with toString of the value. A null
                        // BIND value throws NullPointerException, which the handler below does not
                        // catch.
                        url = url.replace("${" + f.getName() + "}", value.toString());
                        break;
                    case FIELD: //FIELD类型不参与url拼接
                        break;
                    case PARAMS:
                        if (value == null) {
                            // Inside the switch, continue moves on to the next field, so a null
                            // PARAMS field adds neither a separator nor a pair.
                            continue;
                        }
                        // The first pair opens the query with ? and later ones use &, e.g. page=1
                        // and size=20 give ?page=1&size=20.
                        if (paramsBuilder.length() == 0) {
                            paramsBuilder.append("?");
                        } else {
                            paramsBuilder.append("&");
                        }
                        // Values are joined and encoded by parseValue.
                        paramsBuilder.append(parseValue(f, value));
                        break;
                    default:
                        break;
                }

            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and skipped; the loop carries on with the
                // remaining fields.
                Logger.e("CommonRequest", e.getMessage());
            }
        }

        if (paramsBuilder.length() > 0) {
            url = url.concat(paramsBuilder.toString());
        }
        return url;
    }

    @Override
    public String getParamsString() {
        StringBuilder paramsBuilder = new StringBuilder();
        Field[] fs = getClass().getDeclaredFields();

        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            try {
                f.setAccessible(true);

                RestfulFieldProvider fieldProvider = f.getAnnotation(RestfulFieldProvider.class);
                Object value = f.get(this);
                if (fieldProvider == null || fieldProvider.ignoreField()) {
                    continue;
                }

                /**
                 * 只有PARAMS类型的参数写入参数串
                 */
                if (fieldProvider.type() != FieldType.PARAMS) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                // Same pairs as getRealUrl but with no leading ?, e.g. page=1&size=20.
                if (paramsBuilder.length() != 0) {
                    paramsBuilder.append("&");
                }
                paramsBuilder.append(parseValue(f, value));
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return paramsBuilder.toString();
    }

    /**
     * 拼接字段
     *
     * @param field
     * @param value
     * @return value需要做url encode.
     */
    private String parseValue(Field field, Object value) {
        if (null == value) {
            return "";
        }

        String valueText = "";
        if (value instanceof String) {
            valueText = value.toString();
        } else if (value instanceof List) {
            // A List is joined with commas and only its String elements are written, e.g.
            // ["a","b"] becomes a,b, which Uri.encode then turns into a%2Cb.
            List list = (List) value;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object object = list.get(i);
                if (object instanceof String) {        // 这里对list目前只支持String
                    valueText += object.toString();
                    if (i + 1 < size) {
                        valueText += ",";
                    }
                }
            }
        } else {
            valueText = value.toString();
        }
        // Only the value is percent-encoded; the field name is used as written, so a field ids
        // holding ["a","b"] yields ids=a%2Cb.
        return field.getName() + "=" + Uri.encode(valueText);
    }
}
