/*
 * Caches system configuration entries fetched over the network by key, and turns two of them into
 * course image URLs. getSystemConfig fills infoMap on the first successful fetch for a key. The
 * two URL builders only read infoMap, so they return an empty string until getSystemConfig has
 * stored "course_image_index" or "course_image_common". Each builder parses its stored value as
 * JSON once and keeps the parsed object in jsonObjectMap for later calls. instance() creates one
 * shared instance lazily.
 */
package com.nd.slp.exam.teacher.biz;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.slp.exam.teacher.entity.SystemConfigInfo;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemConfigCacheBiz {

    private static final String                    TAG                = "SystemConfigCacheBiz";

    /**
     * Fetch results keyed by config key. A failed fetch stores nothing, and a null result reads
     * back as a miss, so in both cases the next call fetches again.
     */
    private Map<String, SystemConfigInfo>          infoMap            = new HashMap<>();
    private Map<String, JSONObject>                jsonObjectMap      = new HashMap<>();

    private static SystemConfigCacheBiz instance;

    private SystemConfigCacheBiz() {
    }

    public static SystemConfigCacheBiz instance() {
        if (instance == null) {
            instance = new SystemConfigCacheBiz();
        }
        return instance;
    }

    /**
     * A cache hit answers synchronously, and a miss answers when the fetch completes. No pending
     * request is tracked, so two misses for the same key each issue a fetch.
     */
    public void getSystemConfig(final String key, final IRestfulCallback<SystemConfigInfo> callback) {
        if (infoMap.get(key) == null) {
            SlpTeacherNetBiz.getSystemConfig(key, new IRestfulCallback<SystemConfigInfo>() {
                @Override
                public void onSuccess(SystemConfigInfo result) {
                    infoMap.put(key, result);
                    callback.onSuccess(result);
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    callback.onFailure(httpCode, errorCode, errorMsg);
                }
            });
        } else {
            callback.onSuccess(infoMap.get(key));
        }
    }

    /**
     * Returns the "url" field of the course_image_index config with "${size}" and "${course}"
     * replaced. For example, "img/${size}/${course}.png" with "s" and "math" gives
     * "img/s/math.png". A config that is not loaded, invalid JSON or a missing "url" each yield ""
     * after logging.
     */
    public String getSmallCourseImageUrl(String size, String course) {
        String url;
        JSONObject jsonObject = jsonObjectMap.get("course_image_index");
        if (jsonObject == null) {
            SystemConfigInfo info = infoMap.get("course_image_index");
            if (info == null) {
                return "";
            }

            try {
                jsonObject = new JSONObject(info.getValue());
                // The parsed object is stored only after a successful parse, so an invalid value
                // is parsed and logged again on every call.
                jsonObjectMap.put("course_image_index", jsonObject);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
                return "";
            }
        }
        try {
            url = jsonObject.getString("url").replace("${size}", size).replace("${course}", course);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
            return "";
        }

        return url;
    }

    /**
     * Works like getSmallCourseImageUrl but reads the course_image_common config and also replaces
     * "${state}" with status. A placeholder that is absent from the template leaves the text
     * unchanged.
     */
    public String getCourseImageUrl(String status, String size, String course) {
        String url;
        JSONObject jsonObject = jsonObjectMap.get("course_image_common");
        if (jsonObject == null) {
            SystemConfigInfo info = infoMap.get("course_image_common");
            if (info == null) {
                return "";
            }

            try {
                jsonObject = new JSONObject(info.getValue());
                jsonObjectMap.put("course_image_common", jsonObject);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
                return "";
            }
        }
        try {
            url = jsonObject.getString("url").replace("${state}", status).replace("${size}", size)
                    .replace("${course}", course);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
            return "";
        }

        return url;
    }

}
