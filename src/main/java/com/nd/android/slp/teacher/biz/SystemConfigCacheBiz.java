/*
 * Keeps a process-wide cache of system configuration entries keyed by config key, fetching a
 * missing entry over the network through SlpTeacherNetBiz and storing it only on success. Two
 * image URL builders read the cached "course_image_index" and "course_image_common" entries, parse
 * each entry's value as JSON once and keep the parsed object in a second map, then fill the
 * placeholders in its "url" template. The builders never fetch anything themselves: they return an
 * empty string until getSystemConfig has loaded the matching key.
 */
package com.nd.android.slp.teacher.biz;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.entity.SystemConfigInfo;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SystemConfigCache业务类<br>
 * <p>
 * 本方法会缓存系统配置项
 * </p>
 */
public class SystemConfigCacheBiz {

    private static final String TAG = "SystemConfigCacheBiz";

    private static SystemConfigCacheBiz instance;

    private Map<String, SystemConfigInfo> infoMap;

    private Map<String, JSONObject> jsonObjectMap;

    private SystemConfigCacheBiz() {
        this.infoMap = new HashMap<String, SystemConfigInfo>();
        this.jsonObjectMap = new HashMap<String, JSONObject>();
    }

    /**
     * 获得单例实例
     *
     * @return 实例
     */
    public static SystemConfigCacheBiz instance() {
        if (instance == null) {
            instance = new SystemConfigCacheBiz();
        }
        return instance;
    }


    /**
     * 获得系统配置项
     *
     * @param key      系统键名称
     * @param callback 回调方法
     */
    public void getSystemConfig(final String key,
                                final IRestfulCallback<SystemConfigInfo> callback) {
        // A cache hit answers synchronously on the caller's thread, while a miss answers later
        // from the network callback. Failures are not cached, so the next call for the same key
        // tries the network again.
        SystemConfigInfo info = this.infoMap.get(key);
        if (info == null) {
            SlpTeacherNetBiz.getSystemConfig(key,
                    new IRestfulCallback<SystemConfigInfo>() {

                        @Override
                        public void onSuccess(SystemConfigInfo result) {
                            // The entry is stored before the caller is notified, so code run from
                            // the caller's onSuccess already finds it in the cache.
                            SystemConfigCacheBiz.this.infoMap.put(key, result);
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onFailure(int httpCode, String errorCode,
                                              String errorMsg) {
                            callback.onFailure(httpCode, errorCode, errorMsg);
                        }
                    });
        } else {
            callback.onSuccess(this.infoMap.get(key));
        }
    }


    /**
     * 根据系统配置组装小尺寸课程图片的url
     *
     * @param size   课程图片尺寸
     * @param course 课程编码
     *
     * @return URL
     */
    public String getSmallCourseImageUrl(String size, String course) {
        String url = "";
        JSONObject jsonObject = this.jsonObjectMap.get("course_image_index");
        // The JSON object is built lazily from the cached entry and then kept. A parse error logs
        // and returns "" without keeping anything, so each later call parses the entry again.
        if (jsonObject == null) {
            SystemConfigInfo info = this.infoMap.get("course_image_index");

            if (info == null) {
                return url;
            }

            try {
                jsonObject = new JSONObject(info.getValue());
                this.jsonObjectMap.put("course_image_index", jsonObject);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
                return url;
            }

        }

        try {
            // Every occurrence of each placeholder is replaced. For example, the template
            // "img/${size}/${course}.png" with size "s" and course "m" gives "img/s/m.png". A
            // missing "url" field logs the error and returns "".
            url = jsonObject.getString("url");
            url = url.replace("${size}", size);
            url = url.replace("${course}", course);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        return url;
    }


    /**
     * 根据系统配置组装课程图片的url
     *
     * @param status 课程状态
     * @param size   课程图片尺寸
     * @param course 课程编码
     *
     * @return URL
     */
    public String getCourseImageUrl(String status, String size, String course) {
        String url = "";
        JSONObject jsonObject = this.jsonObjectMap.get("course_image_common");
        if (jsonObject == null) {
            SystemConfigInfo info = this.infoMap.get("course_image_common");

            if (info == null) {
                return url;
            }

            try {
                jsonObject = new JSONObject(info.getValue());
                this.jsonObjectMap.put("course_image_common", jsonObject);
            } catch (JSONException e) {
                Logger.e(TAG, e.getMessage());
                return url;
            }
        }
        try {
            url = jsonObject.getString("url");
            // Works like the small-image builder but fills a third placeholder, ${state}, from
            // status. A placeholder that is absent from the template is left as it is, and a
            // template without placeholders comes back unchanged.
            url = url.replace("${state}", status);
            url = url.replace("${size}", size);
            url = url.replace("${course}", course);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        return url;
    }

}
