/*
 * Caches tag dictionaries fetched through SlpTeacherNetBiz.getTagInfo2 per course, education
 * period and tag type: code-to-name maps, the raw tag trees and, for the knowledge type, the quota
 * lists of nodes. getAsyncData resolves one code to a name. It answers from the cache once a type
 * is loaded; otherwise it starts a request only when the type is not loaded and queues callbacks
 * until the response comes back. getAsyncDataList refetches on every call and returns whole maps,
 * and getAllTagDataList chains it over the fixed type list. init fills the caches and marks a type
 * loaded, the synchronous getters read them under the current education period, and reset empties
 * them.
 */
package com.nd.android.slp.teacher.biz;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.slp.teacher.entity.creativework.StandardScoreInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import com.nd.android.slp.teacher.entity.tag.TagCodeInfo;
import com.nd.android.slp.teacher.entity.tag.TagItemInfo;
import com.nd.android.slp.teacher.net.response.TagInfoResponse;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag业务类<br>
 * <p>
 * 本方法会缓存Tag数据
 * </p>
 * 
 */
public class TagCacheBiz {
    /**
     * Load states kept per course+period key and tag type in mStatusMap: not requested (also set
     * again after a failed or null response), request in flight, and data cached.
     */
    private static final int STATUS_NOT_INIT = 0;
    private static final int STATUS_INITING = 1;
    private static final int STATUS_INITED = 2;
    private static TagCacheBiz instance;

    /**
     * 最近一次请求的课程
     */
    private String course;

    private final String TAG = "TagCacheBiz";
    /**
     * Cache keys are the plain concatenation of course and edu_period with no separator, so course
     * "m" and period "p" give "mp".
     */
    private Map<String, Map<String, Map<String, String>>> mDataMapMap;// 三级map：course+edu_period->tagType->code->name
    /**
     * Raw tag trees exactly as returned by the server, keyed by course+edu_period and then by tag
     * type; getKnowledgeFullName walks the "knowledge" entry.
     */
    private Map<String, Map<String, List<TagItemInfo>>> mDataListMap;

    /**
     * Quota lists of knowledge nodes, keyed by course+edu_period and then by the node's code;
     * addKnowledgeData fills it and getQuotaName reads it.
     */
    private Map<String, Map<String, List<QuotaInfo>>> mQuotaDataListMap;
    /**
     * Load state for each course+edu_period key and tag type, holding one of the STATUS_
     * constants.
     */
    private Map<String, Map<String, Integer>> mStatusMap;
    /**
     * Pending callbacks are grouped by course, edu period and tag type.
     */
    private Map<String, List<DataCallback>> mCallbacks;


    /**
     * 异步数据取中间件
     */
    public static abstract class DataCallback {
        /**
         * Request parameters that getAsyncData reads. edu_period may be null, and it is then
         * replaced by the current period before any key is built.
         */
        String course;
        String tagType;
        String tagCode;
        String edu_period;

        public DataCallback(String course, String tagType, String tagCode, String edu_period) {
            this.course = course;
            this.tagType = tagType;
            this.tagCode = tagCode;
            this.edu_period = edu_period;
        }

        /**
         * 异步数据取成功时触发事件
         * 
         * @param tagType
         *            Tag类型
         * @param tagCode
         *            Tag代码
         * @param tagName
         *            Tag名称
         */
        abstract void onSuccess(String tagType, String tagCode, String tagName);

        /**
         * 异步数据取失败时触发事件
         */
        abstract void onFail();
    }

    /**
     * 获得单例对象
     * 
     * @return 缓存
     */
    public static TagCacheBiz instance() {
        // The object is created lazily without synchronisation. The fixed tag type list is filled
        // right after construction, through instance(), which by then returns the new object.
        if (instance == null) {
            instance = new TagCacheBiz();
            instance().initTagTypeList();
        }
        return instance;
    }

    /**
     * Fixed order of tag types. getAllTagData fetches them in this order, and getTagsFullName
     * joins names in this order.
     */
    private List<String> mTagTypeList = new ArrayList<String>();

    private void initTagTypeList() {
        mTagTypeList.clear();

        // 静态数据
        mTagTypeList.add("knowledge");
        mTagTypeList.add("ability");
        mTagTypeList.add("core");
        mTagTypeList.add("situation_content");
        mTagTypeList.add("situation_familiar");
        mTagTypeList.add("situation_indirect");
    }

    /**
     * Only instance() fills mTagTypeList, so an object built directly through this constructor has
     * an empty type list.
     */
    public TagCacheBiz() {
        mDataMapMap = new HashMap<>();
        mDataListMap = new HashMap<String, Map<String, List<TagItemInfo>>>();

        mQuotaDataListMap = new HashMap<String, Map<String, List<QuotaInfo>>>();

        mStatusMap = new HashMap<>();
        mCallbacks = new HashMap<>();
    }

    /**
     * 初始化参数
     *
     * @param course 课程
     * @param tagType tag类型
     * @param tagDatas tag数据列表
     */
    private void init(String course, String tagType, List<TagItemInfo> tagDatas) {
        // Data is cached only for a non-empty type and a non-empty list, but the status below is
        // set to loaded either way. An empty server answer therefore counts as loaded, and later
        // lookups give null names.
        if (!TextUtils.isEmpty(tagType) && !EmptyUtil.isEmpty(tagDatas)) {
            // 缓存List
            Map<String, List<TagItemInfo>> dataListMap = mDataListMap.get(course);
            if (dataListMap == null) {
                dataListMap = new HashMap<>();
                mDataListMap.put(course, dataListMap);
            }
            // A new list for the same key and type replaces the old one. The name map below is
            // merged into instead, so codes from an earlier load stay in it.
            dataListMap.put(tagType, tagDatas);

            // 初始化为map数据结构
            Map<String, Map<String, String>> typeDataMap = mDataMapMap.get(course);
            if (typeDataMap == null) {
                typeDataMap = new HashMap<>();
                mDataMapMap.put(course, typeDataMap);
            }

            Map<String, String> dataMap = typeDataMap.get(tagType);
            if (dataMap == null) {
                dataMap = new HashMap<>();
                typeDataMap.put(tagType, dataMap);
            }


            addKnowledgeData(course, tagType, tagDatas, dataMap);
        }

        // The course argument is already the combined course+edu_period key, which is the same key
        // that getAsyncData reads the status from.
        Map<String, Integer> statusMap = mStatusMap.get(course);
        if (statusMap == null) {
            statusMap = new HashMap<>();
            mStatusMap.put(course, statusMap);
        }

        statusMap.put(tagType, STATUS_INITED);
    }


    /**
     * 获取异步课程-tag数据
     * 
     * @param callback
     *            回调中间件
     */
    public void getAsyncData(DataCallback callback) {
        // A callback missing its course, type or code is dropped without ever being answered.
        if (TextUtils.isEmpty(callback.course) || TextUtils.isEmpty(callback.tagType) || TextUtils.isEmpty(callback.tagCode)) {
            LogUtil.e(TAG, "course or tagType or tagCode can not be empty!");
            return;
        }

        if (callback.edu_period == null) {
            // The period is written back onto the callback, so the queued callbacks and the
            // response handlers all build the same keys from it.
            callback.edu_period = EduPeriodCacheBiz.getInstance().getCurrentEduPeriod();
        }
        // The queue key puts "|" before the type, unlike the cache keys; course "m", period "p"
        // and type "ability" give "mp|ability".
        final String callbackKey = callback.course + callback.edu_period + "|" + callback.tagType;

        Map<String, Integer> statusMap = mStatusMap.get(callback.course + callback.edu_period);
        if (statusMap == null) {
            statusMap = new HashMap<String, Integer>();
            mStatusMap.put(callback.course + callback.edu_period, statusMap);
        }

        Integer status = statusMap.get(callback.tagType);
        if (status == null) {
            status = STATUS_NOT_INIT;
            statusMap.put(callback.tagType, status);
        }

        // Cached data is answered at once, from callback.edu_period. The name is null if the code is unknown.
        if (status == STATUS_INITED) {// 数据已获取
            Map<String, String> dataMap = mDataMapMap.containsKey(callback.course + callback.edu_period)
                    ? mDataMapMap.get(callback.course + callback.edu_period).get(callback.tagType) : null;
            callback.onSuccess(callback.tagType, callback.tagCode, dataMap == null ? null : dataMap.get(callback.tagCode));
        } else {
            // Only a not-loaded status starts a request. While a request is in flight, the
            // callback is only queued below and is answered when that request returns.
            if (status == STATUS_NOT_INIT) {// 数据未获取
                // The shared course field is overwritten before the call, and that field is what
                // gets passed as the course argument, so the request uses this callback's course.
                this.course = callback.course; // 缓存course
                SlpTeacherNetBiz.getTagInfo2(callback.tagType, course, "2011", callback.edu_period,
                    new IBizCallback<TagInfoResponse>() {

                        @Override
                        public void onSuccess(TagInfoResponse result) {
                            String tagType = callback.tagType;
                            // A null response only resets the status so that the next call
                            // retries. Queued callbacks stay in the queue and are not answered.
                            if (result != null) {
                                TagCacheBiz.this
                                        .init(callback.course + callback.edu_period, tagType, result.getChildren());

                                @SuppressWarnings("hiding")
                                List<DataCallback> callbacks = TagCacheBiz.this.mCallbacks.get(callbackKey);
                                if (callbacks != null) {// 返回回调
                                    // Each queued callback looks up its own code in the freshly
                                    // cached map, so callbacks for different codes of the same
                                    // type share one request; an unknown code gives a null name.
                                    for (DataCallback callback : callbacks) {
                                        if (callback != null) {
                                            Map<String, String> dataMap = TagCacheBiz.this.mDataMapMap.containsKey(callback.course + callback.edu_period)
                                                    ? TagCacheBiz.this.mDataMapMap.get(callback.course + callback.edu_period).get(callback.tagType) : null;
                                            String tagName = dataMap == null ? null : dataMap.get(callback.tagCode);

                                            callback.onSuccess(callback.tagType, callback.tagCode, tagName);
                                        }
                                    }
                                }

                                // 回调后， 清空此回调列表
                                TagCacheBiz.this.mCallbacks.remove(callbackKey);
                            } else {
                                Map<String, Integer> statusMap = mStatusMap.get(callback.course
                                    + callback.edu_period);
                                if (statusMap != null) {
                                    statusMap.put(tagType, STATUS_NOT_INIT);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int httpCode, String errorCode, String errorMsg) {
                            // Every queued callback for this key gets onFail, the queue is
                            // removed, and the status goes back to not-loaded so that a later call
                            // starts a new request.
                            super.onFailure(httpCode, errorCode, errorMsg);
                            String tagType = callback.tagType;
                            @SuppressWarnings("hiding")
                            List<DataCallback> callbacks = TagCacheBiz.this.mCallbacks.get(callbackKey);

                            if (callbacks != null) {// 清空回调
                                for (DataCallback callback : callbacks) {
                                    if (callback != null) {
                                        callback.onFail();
                                    }
                                }
                            }

                            TagCacheBiz.this.mCallbacks.remove(callbackKey);

                            Map<String, Integer> statusMap = mStatusMap.get(callback.course
                                + callback.edu_period);
                            if (statusMap != null) {
                                statusMap.put(tagType, STATUS_NOT_INIT);
                            }
                        }
                    });

                // The INITING status and the queued callback are both recorded after the request
                // has been started. The response handlers read that queue, so they depend on
                // running after this method returns.
                statusMap.put(callback.tagType, STATUS_INITING);
            }

            // Callbacks are appended in arrival order, and the response handler answers them in
            // that order.
            List<DataCallback> callbacks = mCallbacks.get(callbackKey);

            if (callbacks == null) {
                callbacks = new ArrayList<>();
                callbacks.add(callback);
                mCallbacks.put(callbackKey, callbacks);
            } else { // 加到后面

                callbacks.add(callback);
            }
        }
    }

    /**
     * 获取异步Tag数据列表
     * 
     * @param course
     *            课程代码
     * @param tagType
     *            Tag类型
     * @param edu_period
     *            学段
     * @param callback
     *            回调
     */
    public void getAsyncDataList(String course, String tagType, String edu_period, final TagDataCallback callback) {

        // A null period means the current period, as it does in getAsyncData.
        if (edu_period == null) {
            edu_period = EduPeriodCacheBiz.getInstance().getCurrentEduPeriod();
        }

        Map<String, Integer> statusMap = mStatusMap.get(course + edu_period);
        if (statusMap == null) {
            statusMap = new HashMap<>();
            mStatusMap.put(course + edu_period, statusMap);
        }
        // The status is forced to not-loaded, so the cached branch below is never taken and every
        // call goes to the network. Concurrent calls are not queued; each one starts its own
        // request.
        statusMap.put(tagType, STATUS_NOT_INIT); // 每次调用均进行异步访问

        // 直接返回数据
        if (statusMap.get(tagType) == STATUS_INITED) {
            callback.onSuccess(mDataMapMap.get(course + edu_period).get(tagType), mDataListMap.get(course).get(tagType));
        } else {
            this.course = course;
            final String final_edu_period = edu_period;
            SlpTeacherNetBiz.getTagInfo2(tagType, course, "2011", edu_period, new IBizCallback<TagInfoResponse>() {

                @Override
                public void onSuccess(TagInfoResponse result) {
                    // On success the data is also cached through init, so get and getAsyncData can
                    // read it afterwards. The callback receives the merged name map for the type
                    // and the raw list just received.
                    if (result != null) {
                        TagCacheBiz.this.init(course + final_edu_period, tagType, result.getChildren());
                        Map<String, Map<String, String>> typeDataMap = mDataMapMap.get(course + final_edu_period);
                        callback.onSuccess(typeDataMap == null ? null : typeDataMap.get(tagType), result.getChildren());
                    } else {
                        // A null response is reported as a success with two nulls rather than as a
                        // failure.
                        callback.onSuccess(null, null);
                    }
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                    callback.onFailure(httpCode, errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * 把tag数据（含子节点）的code和name放入map中，
     * 用于快速通过tagCode获取tagName。<br>
     * tagType为knowledge时，同时把带有指标的节点的指标列表缓存起来，
     * 用于通过知识点编码获取指标。
     * 
     * @param course
     *            课程（含学段）
     * @param tagType
     *            Tag类型
     * @param datas
     *            Tag数据列表
     * @param map
     *            TagName集合
     */
    private void addKnowledgeData(String course, String tagType, List<TagItemInfo> datas, Map<String, String> map) {
        if (datas != null && datas.size() > 0) {
            for (TagItemInfo tagItemInfo : datas) {

                // name
                map.put(tagItemInfo.getCode(), tagItemInfo.getName());

                // children
                addKnowledgeData(course, tagType, tagItemInfo.getChildren(), map);

                // quotas
                if (tagType.equals("knowledge") && tagItemInfo.getQuotas() != null
                        && tagItemInfo.getQuotas().size() > 0) {

                    Map<String, List<QuotaInfo>> quotaDataListMap = mQuotaDataListMap.get(course);
                    if (quotaDataListMap == null) {
                        quotaDataListMap = new HashMap<>();
                        mQuotaDataListMap.put(course, quotaDataListMap);
                    }
                    quotaDataListMap.put(tagItemInfo.getCode(), tagItemInfo.getQuotas());
                }
            }
        }
    }

    /**
     * Tag数据列表获取回调函数
     */
    public interface TagDataCallback {

        /**
         * 获取成功时触发事件
         * 
         * @param tagNameMap
         *            Tag名称Map
         * @param tagDataList
         *            Tag数据列表
         */
        void onSuccess(Map<String, String> tagNameMap, List<TagItemInfo> tagDataList);

        /**
         * 获取失败时触发事件
         * 
         * @param httpCode
         *            Http错误代码
         * @param errorCode
         *            请求错误代码
         * @param errorMsg
         *            请求错误信息
         */
        void onFailure(int httpCode, String errorCode, String errorMsg);
    }

    /**
     * 获取所有类型的异步数据列表
     * 
     * @param course
     *            课程编码
     * @param callback
     *            回调中间件
     */
    public void getAllTagDataList(String course,String edu_period, TagDataCallback callback) {
        // The shared index is reset before the chain starts, and getAllTagData advances it by one
        // type per successful response.
        mTagIndex = 0;
        getAllTagData(course, edu_period,callback);
    }

    /**
     * 标签数据索引
     */
    private int mTagIndex;

    /**
     * 获取所有类型的标签数据列表
     * 
     * @param course
     *            课程编码
     * @param callback
     *            回调函数
     */
    private void getAllTagData(final String course,final String edu_period, final TagDataCallback callback) {
        // Requests the type at mTagIndex, and each success moves on to the next type, so the six
        // types load one after another. Only the last type's map and list reach the caller's
        // onSuccess; the earlier ones are only cached. The first failure stops the chain and goes
        // to onFailure, leaving mTagIndex where it stopped.
        getAsyncDataList(course, mTagTypeList.get(mTagIndex),edu_period, new TagDataCallback() {

            @Override
            public void onSuccess(Map<String, String> tagNameMap, List<TagItemInfo> tagDataList) {
                if (mTagIndex == mTagTypeList.size() - 1) {
                    mTagIndex = 0;
                    callback.onSuccess(tagNameMap, tagDataList);
                } else {
                    mTagIndex++;
                    getAllTagData(course,edu_period,callback);
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                callback.onFailure(httpCode, errorCode, errorMsg);
            }
        });
    }

    /**
     * 根据课程类型，Tag类型 和 Tag代码获取其对应的名称
     * 
     * @param course
     *            课程类型
     * @param tagType
     *            Tag类型
     * @param tagCode
     *            Tag代码
     * @return Tag名称
     */
    public String get(String course, String tagType, String tagCode) {
        // Synchronous and cache-only: it never fetches, and it looks up names under the current
        // education period, so names cached for another period are not found.
        if (TextUtils.isEmpty(course) || TextUtils.isEmpty(tagType) || TextUtils.isEmpty(tagCode)) {
            return null;
        }

        Map<String, Map<String, String>> typeMap = mDataMapMap.get(course + EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
        if (typeMap != null) {
            Map<String, String> dataMap = typeMap.get(tagType);
            if (dataMap != null) {
                return dataMap.get(tagCode);
            }
        }

        return null;
    }

    /**
     * 额度表数据取指标名称
     * 
     * @param course
     *            course
     * @param knowledgeCode
     *            知识点编号
     * @param quotaCode
     *            额度表编号
     * @return 额度表编号对应的值
     */
    public String getQuotaName(String course, String knowledgeCode, String quotaCode) {
        // Falls back to returning quotaCode itself when nothing is cached for the period, the
        // knowledge code or the quota code. For example, an unknown quota "Q1" returns "Q1".
        if (!EmptyUtil.isEmpty(mQuotaDataListMap)) {

            Map<String, List<QuotaInfo>> quotaDataListMap = mQuotaDataListMap.get(course + EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());

            if (quotaDataListMap != null) {

                List<QuotaInfo> quotaDataList = quotaDataListMap.get(knowledgeCode);

                if (!EmptyUtil.isEmpty(quotaDataList)) {
                    for (QuotaInfo quotaInfo : quotaDataList) {
                        // The first quota in the list whose code matches wins.
                        if (quotaInfo.getCode().equals(quotaCode)) {
                            return quotaInfo.getDescription();
                        }
                    }
                }
            }
        }
        return quotaCode;
    }

    /**
     * 获取Tag的全称，即按Tag类型顺序由各Tag名称以空格拼成的字符串
     *
     * @param course       所属课程
     * @param tagCodeInfos Tag数据列表
     *
     * @return Tag全称
     */
    public String getTagsFullName(String course, List<TagCodeInfo> tagCodeInfos) {
        String res = "";
        if (!EmptyUtil.isEmpty(tagCodeInfos)) {
            int typesize = mTagTypeList.size();
            int tagsize = tagCodeInfos.size();
            // For each type, in mTagTypeList order, only the first input tag of that type counts,
            // and types outside the list are ignored. An unknown code adds an empty name, which
            // leaves a double space inside the result that trim does not remove; known "A",
            // unknown, known "B" give "A  B".
            for (int i = 0; i < typesize; i++) {
                for (int j = 0; j < tagsize; j++) {
                    TagCodeInfo tagCodeInfo = tagCodeInfos.get(j);
                    if (mTagTypeList.get(i).equals(tagCodeInfo.getTag_type())) {
                        String tagName = this.get(course, tagCodeInfo.getTag_type(), tagCodeInfo.getTag_code());
                        if (tagName == null){
                            tagName = "";
                        }
                        res += tagName+" ";
                        break;
                    }
                }
            }
            res = res.trim();
        }

        return res;
    }

    /**
     * 获取知识点的全路经
     *
     * @param tagCode 知识点编码
     *
     * @return 知识点完整的结构
     */
    public String getKnowledgeFullName(String course, String tagCode) {
        String res = "";
        // Reads the knowledge tree cached for the current period and returns "" when nothing is
        // cached.
        Map<String, List<TagItemInfo>> tagDataListMap = mDataListMap.get(course + EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
        if (tagDataListMap != null) {
            List<TagItemInfo> tagItemInfos = tagDataListMap.get(
                "knowledge");
            res = this.getTagFullPath(tagItemInfos, tagCode);
        }

        return res;
    }

    /**
     * 获取Tag的全路径，即由code+name>code+name>code+name拼成的字符串
     * 
     * @param tagItemInfos
     *            Tag数据列表
     * @param tagCode
     *            Tag代码
     * @return Tag全路径
     */
    private String getTagFullPath(List<TagItemInfo> tagItemInfos, String tagCode) {
        if (!EmptyUtil.isEmpty(tagItemInfos)) {
            for (TagItemInfo item : tagItemInfos) {
                // Matches by prefix: the first item whose code starts tagCode is taken, so list
                // order decides between codes that share a prefix. The walk goes down into that
                // item's children until it reaches a leaf. With "01" (name X) holding the leaf
                // "0102" (name Y), tagCode "010203" gives "01X > 0102Y". If a matched item has
                // children but none of them matches, the result ends in " > ".
                if (tagCode.startsWith(item.getCode())) {
                    if (EmptyUtil.isEmpty(item.getChildren())) {
                        return item.getCode() + item.getName();
                    } else {
                        return item.getCode() + item.getName() + " > " +
                            this.getTagFullPath(item.getChildren(), tagCode);
                    }
                }
            }
        }

        return "";
    }

    /**
     * 获取标准信息的全称，即Tag全称加上分数
     *
     * @param context 上下文
     * @param course 课程编码
     * @param standardScoreInfo 包含具体标准的信息
     *
     * @return 标准的详细信息
     */
    public String getCreativeWorkTagsFullName(Context context,String course, StandardScoreInfo standardScoreInfo) {
        String res = "";
        // A null info gives "". Otherwise the score is formatted with the
        // slp_creativework_score_format string resource and appended directly after the tag names.
        if (standardScoreInfo != null) {
            res = this.getTagsFullName(course, standardScoreInfo.getTags());
            res += context.getString(R.string.slp_creativework_score_format,
                String.valueOf(standardScoreInfo.getScore()));
        }

        return res;
    }

    /**
     * 重置缓存
     */
    public void reset(){
        // Clears the cached data and the load states, but not the pending callback queue or
        // mTagIndex. A response that arrives after reset still runs init and fills the cache
        // again.
        mStatusMap.clear();
        mDataMapMap.clear();
        mDataListMap.clear();;
        mQuotaDataListMap.clear();
    }
}
