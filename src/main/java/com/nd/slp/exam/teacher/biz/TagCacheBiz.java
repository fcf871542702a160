/*
 * Caches tag trees (knowledge, ability, core and three situation types) fetched per course,
 * education period and tag type, and answers code-to-name lookups from them. Every cache is keyed
 * by the course concatenated with the education period. getAsyncData tracks a status per key and
 * type and issues one fetch, while later callers for the same key and type queue in mCallbacks;
 * the response answers the whole queue. getAsyncDataList fetches one type directly, and
 * getAllTagDataList walks the six types in turn. init stores the raw top-level list and a
 * flattened code-to-name map built by addKnowledgeData, which also records the quotas of knowledge
 * nodes. The synchronous readers use the current education period and return null or empty results
 * until a fetch has filled the cache.
 */
package com.nd.slp.exam.teacher.biz;

import android.text.TextUtils;

import com.nd.slp.exam.teacher.entity.tag.QuotaInfo;
import com.nd.slp.exam.teacher.entity.tag.TagCodeInfo;
import com.nd.slp.exam.teacher.entity.tag.TagItemInfo;
import com.nd.slp.exam.teacher.net.IBizCallback;
import com.nd.slp.exam.teacher.net.response.TagInfoResponse;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TagCacheBiz {

    /**
     * Status per key and type: NOT_INIT until a getAsyncData fetch starts, INITING while that
     * fetch is in flight, and INITED after init. A failure or a null response returns the type to
     * NOT_INIT, so the next request fetches again.
     */
    private static final int    STATUS_NOT_INIT = 0;
    private static final int    STATUS_INITING  = 1;
    private static final int    STATUS_INITED   = 2;

    private final String                               TAG                   = "TagCacheBiz";
    /**
     * Maps the course+period key, then the tag type, then every node code in the tree at any depth
     * to its name.
     */
    private Map<String, Map<String, Map<String, String>>>    mDataMapMap       = new HashMap<>();
    /**
     * Maps the course+period key, then the tag type, to the top-level items exactly as returned.
     */
    private Map<String, Map<String, List<TagItemInfo>>>      mDataListMap      = new HashMap<>();
    /**
     * Maps the course+period key, then a knowledge node code, to that node's quotas. It is filled
     * only for the knowledge type.
     */
    private Map<String, Map<String, List<QuotaInfo>>>      mQuotaDataListMap      = new HashMap<>();
    private Map<String, Map<String, Integer>>               mStatusMap        = new HashMap<>();
    /**
     * Waiting callbacks are keyed by the cache key joined with the tag type.
     */
    private Map<String, List<DataCallback>>                 mCallbacks        = new HashMap<>();

    /**
     * Last requested course.
     */
    private String course;

    private static TagCacheBiz instance;

    /**
     * Position in mTagTypeList of the type that getAllTagData is fetching. All runs share it, and
     * it is reset to 0 when a run starts or finishes.
     */
    private int mTagIndex = 0;
    private List<String> mTagTypeList = new ArrayList<>();

    public TagCacheBiz() {
    }

    /**
     * An object built with the public constructor skips initTagTypeList, so its type list stays
     * empty. Only the instance returned here holds the six types.
     */
    public static TagCacheBiz instance() {
        if (instance == null) {
            instance = new TagCacheBiz();
            instance().initTagTypeList();
        }

        return instance;
    }

    /**
     * getAllTagData fetches the types in this order, and getTagsFullName joins names in this
     * order.
     */
    private void initTagTypeList() {

        mTagTypeList.clear();
        mTagTypeList.add("knowledge");
        mTagTypeList.add("ability");
        mTagTypeList.add("core");
        mTagTypeList.add("situation_content");
        mTagTypeList.add("situation_familiar");
        mTagTypeList.add("situation_indirect");


    }

    /**
     * An empty tag type or empty list stores no data but still marks the type INITED, so later
     * getAsyncData calls answer at once with a null name instead of refetching. The top-level list
     * replaces any earlier one. The flattened map is reused, so a refetch adds and overwrites
     * codes without dropping old ones.
     */
    private void init(String course, String tagType, List<TagItemInfo> tagDatas) {
        if (!(TextUtils.isEmpty(tagType) || EmptyUtil.isEmpty(tagDatas))) {
            Map<String, List<TagItemInfo>> listMap = mDataListMap.get(course);
            if (listMap == null) {
                listMap = new HashMap<>();
                mDataListMap.put(course, listMap);
            }
            listMap.put(tagType, tagDatas);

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

        Map<String, Integer> integerMap = mStatusMap.get(course);
        if (integerMap == null) {
            integerMap = new HashMap<>();
            mStatusMap.put(course, integerMap);
        }
        integerMap.put(tagType, STATUS_INITED);
    }

    /**
     * Answers with the name for callback.tagCode, synchronously when the type is already INITED
     * and otherwise after a fetch. If course, type or code is empty, the problem is logged and the
     * callback is never called.
     */
    public void getAsyncData(final DataCallback callback) {
        if (TextUtils.isEmpty(callback.course) || TextUtils.isEmpty(callback.tagType) || TextUtils
                .isEmpty(callback.tagCode)) {
            LogUtil.e(TAG, "course or tagType or tagCode can not be empty!");
            return;
        }

        if(callback.edu_period == null) {
            // The missing period is filled in on the callback itself, so the queued callback and
            // the cache key agree.
            callback.edu_period = EduPeriodCacheBiz.getInstance().getCurrentEduPeriod();
        }
        //这里要来区分学期啊，最简单的办法就是，course = 原course+edu_period
        Map<String, Integer> integerMap = mStatusMap.get(callback.course+callback.edu_period);
        if (integerMap == null) {
            integerMap = new HashMap<>();
            mStatusMap.put(callback.course+callback.edu_period, integerMap);
        }
        Integer courseTypeStatus = integerMap.get(callback.tagType);
        if (courseTypeStatus == null) {
            courseTypeStatus = STATUS_NOT_INIT;
            integerMap.put(callback.tagType, courseTypeStatus);
        }
        // The key is plain concatenation: course "math" with period "p1" gives "mathp1", and the
        // queue key adds the type, giving "mathp1knowledge".
        final String cacheKey = callback.course + callback.edu_period;
        if (courseTypeStatus == STATUS_INITED) {
            // Looks up callback.edu_period, not the current edu period.
            String tagName = getCached(cacheKey, callback.tagType, callback.tagCode);
            callback.onSuccess(callback.tagType, callback.tagCode, tagName);
        } else {
            // Only NOT_INIT starts a fetch. INITING skips the fetch and falls through to queue the
            // callback. The first caller is queued the same way, so every caller is answered from
            // the queue by the response handler.
            if (courseTypeStatus == STATUS_NOT_INIT) {
                course = callback.course;
                SlpTeacherNetBiz
                        .getTagInfo2(callback.tagType, course, "2011", callback.edu_period,
                                new IBizCallback<TagInfoResponse>() {
                                    @Override
                                    public void onSuccess(TagInfoResponse result) {
                                        String tagType = callback.tagType;
                                        if (result != null) {
                                            init(cacheKey, tagType, result.getChildren
                                                    ());
                                            // Answers every callback queued under this cache key and
                                            // tag type, then drops the list so later requests queue anew.
                                            if (mCallbacks.get(cacheKey + tagType) != null) {
                                                for (DataCallback childCallback : mCallbacks.get(cacheKey + tagType)) {
                                                    if (childCallback != null) {
                                                        String tagName = getCached(cacheKey,
                                                                childCallback.tagType, childCallback.tagCode);
                                                        childCallback.onSuccess(childCallback.tagType, childCallback
                                                                .tagCode, tagName);
                                                    }
                                                }
                                            }
                                            mCallbacks.remove(cacheKey + tagType);
                                        } else {
                                            // A null response resets the status but leaves the
                                            // queue in place, so those callers wait for the next
                                            // successful fetch of this key and type.
                                            Map<String, Integer> tmp = mStatusMap.get(cacheKey);
                                            if (tmp != null) {
                                                tmp.put(tagType, STATUS_NOT_INIT);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                        super.onFailure(httpCode, errorCode, errorMsg);

                                        String tagType = callback.tagType;
                                        // On failure every queued caller gets onFail, then the
                                        // queue is cleared and the status reset so the next
                                        // request refetches.
                                        if (mCallbacks.get(cacheKey + tagType) != null) {
                                            for (DataCallback callback : mCallbacks.get(cacheKey + tagType)) {
                                                if (callback != null) {
                                                    callback.onFail();
                                                }
                                            }
                                        }
                                        mCallbacks.remove(cacheKey + tagType);
                                        Map<String, Integer> tmp = mStatusMap.get(cacheKey);
                                        if (tmp != null) {
                                            tmp.put(tagType, STATUS_NOT_INIT);
                                        }
                                    }
                                });

                integerMap.put(callback.tagType, STATUS_INITING);
            }

            List<DataCallback> callbacks = mCallbacks.get(cacheKey + callback.tagType);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                callbacks.add(callback);
                mCallbacks.put(cacheKey + callback.tagType, callbacks);
            } else {
                callbacks.add(callback);
            }
        }
    }

    /**
     * Fetches one type's tags for the course and period, using the current period when edu_period
     * is null. It passes the flattened code-to-name map and the raw top-level list to callback.
     * Callers queued by getAsyncData are not answered by this fetch.
     */
    public void getAsyncDataList(final String course, final String tagType, final String edu_period, final TagDataCallback callback) {
        String final_edu_period;
        if(edu_period == null) {
            final_edu_period = EduPeriodCacheBiz.getInstance().getCurrentEduPeriod();
        }else {
            final_edu_period = edu_period;
        }
        //这里要来区分学期啊，最简单的办法就是，course = 原course+edu_period
        Map<String, Integer> integerMap = mStatusMap.get(course+final_edu_period);
        if (integerMap == null) {
            integerMap = new HashMap<>();
            mStatusMap.put(course+final_edu_period, integerMap);
        }
        integerMap.put(tagType, STATUS_NOT_INIT);
        Integer integer = integerMap.get(tagType);
        if (integer == STATUS_INITED) {
            callback.onSuccess(mDataMapMap.get(course+final_edu_period).get(tagType), mDataListMap.get(course).get(tagType));
        } else {
            this.course = course;
            SlpTeacherNetBiz
                    .getTagInfo2(tagType, course, "2011", final_edu_period, new IBizCallback<TagInfoResponse>() {
                        @Override
                        public void onSuccess(TagInfoResponse result) {
                            if (result != null) {
                                init(course+final_edu_period, tagType, result.getChildren());
                                Map<String, Map<String, String>> typeDataMap = mDataMapMap.get(course+final_edu_period);
                                // The map is read back from the cache after init. For an empty
                                // response it is therefore null, unless an earlier fetch stored
                                // this type.
                                callback.onSuccess(typeDataMap == null ? null : typeDataMap.get(tagType), result.getChildren());
                            } else {
                                // A null response is reported as a success with both values null.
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
     * Walks the tree depth first and maps every node's code to its name, so nested codes resolve
     * too; for a duplicated code, the last node visited wins. For the knowledge type, each node
     * that has quotas also has them stored under its code in mQuotaDataListMap, replacing any
     * earlier list.
     */
    private void addKnowledgeData(String course, String tagType, List<TagItemInfo> datas, Map<String, String>
            map) {
        if (datas == null || datas.size() <= 0) {
            return;
        }
        for (TagItemInfo tagItemInfo : datas) {
            map.put(tagItemInfo.getCode(), tagItemInfo.getName());
            addKnowledgeData(course, tagType, tagItemInfo.getChildren(), map);
            if(tagType.equals("knowledge")) {
                if(tagItemInfo.getQuotas() != null && tagItemInfo.getQuotas().size() > 0) {
                    Map<String, List<QuotaInfo>> courseMap = mQuotaDataListMap.get(course);
                    if (courseMap == null) {
                        courseMap = new HashMap<>();
                        mQuotaDataListMap.put(course, courseMap);
                    }
                    courseMap.put(tagItemInfo.getCode(), tagItemInfo.getQuotas());
                }
            }

        }
    }

    /**
     * Fetches all six types one after another from the first. callback is called once, with the
     * result of the last type only. The first failure is passed on and stops the walk.
     */
    public void getAllTagDataList(String course, String edu_period, TagCacheBiz.TagDataCallback callback) {
        mTagIndex = 0;
        getAllTagData(course, edu_period, callback);
    }

    private void getAllTagData(final String course, final String edu_period, final TagCacheBiz.TagDataCallback callback) {
            getAsyncDataList(course, mTagTypeList.get(mTagIndex), edu_period, new TagCacheBiz.TagDataCallback() {
                @Override
                public void onSuccess(Map<String, String> tagMap, List<TagItemInfo> tagList) {

                    // With six types the walk ends at index 5, which resets the index for the next
                    // run. Any other success advances the index and fetches the next type.
                    if(mTagIndex == mTagTypeList.size() - 1){
                        mTagIndex = 0;
                        callback.onSuccess(tagMap, tagList);
                    }else{
                        mTagIndex ++;
                        getAllTagData(course, edu_period, callback);
                    }
                }

                @Override
                public void onFailure(int code, String errorCode, String message) {
                    // mTagIndex stays at the failed type until getAllTagDataList resets it.
                    callback.onFailure(code, errorCode, message);
                }

            });
    }

    /**
     * Looks up the current education period only, so data stored under another period is not
     * found. It returns null for empty input or a miss.
     */
    public String get(String course, String tagType, String tagCode) {
        if (TextUtils.isEmpty(course) || TextUtils.isEmpty(tagType) || TextUtils.isEmpty(tagCode)) {
            return null;
        }
        Map<String, Map<String, String>> courseMap = mDataMapMap.get(course+EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
        if (courseMap != null) {
            Map<String, String> tagTypeMap = courseMap.get(tagType);
            if (tagTypeMap != null) {
                return tagTypeMap.get(tagCode);
            }
        }

        return null;
    }

    /**
     * Null-safe lookup under an explicit course+period key, so a queued answer matches the period
     * the request was made for.
     */
    private String getCached(String cacheKey, String tagType, String tagCode) {
        Map<String, Map<String, String>> courseMap = mDataMapMap.get(cacheKey);
        Map<String, String> tagTypeMap = courseMap == null ? null : courseMap.get(tagType);
        return tagTypeMap == null ? null : tagTypeMap.get(tagCode);
    }

    /**
     * Returns the description of the quota whose code is quotaCode under knowledgeCode, for the
     * current period. When nothing matches, the quota code itself is returned unchanged.
     */
    public String getQuotaName(String course, String knowledgeCode, String quotaCode) {
        if(!EmptyUtil.isEmpty(mQuotaDataListMap) && mQuotaDataListMap.get(course+EduPeriodCacheBiz.getInstance().getCurrentEduPeriod()) != null) {
            List<QuotaInfo> list = mQuotaDataListMap.get(course+EduPeriodCacheBiz.getInstance().getCurrentEduPeriod()).get(knowledgeCode);
            if(!EmptyUtil.isEmpty(list)) {
                for(QuotaInfo info : list) {
                    if(info.getCode().equals(quotaCode)) {
                        quotaCode = info.getDescription();
                        break;
                    }
                }
            }
        }

        return quotaCode;
    }

    /**
     * Joins one name per tag type with single spaces, in mTagTypeList order. It takes the first
     * entry of each type and ignores types not in the list. For example, ability "A1"
     * ("Reasoning") with knowledge "K1" ("Fractions") gives "Fractions Reasoning". A code with no
     * cached name contributes an empty string, which leaves a double space inside the result,
     * because trim removes only the ends.
     */
    public String getTagsFullName(String course, List<TagCodeInfo> tagCodeInfos) {
        String res = "";
        if (EmptyUtil.isEmpty(tagCodeInfos)) {
            return res;
        }

        int typesize = mTagTypeList.size();
        int tagsize = tagCodeInfos.size();

        for (int i = 0; i < typesize; i++) {
            for (int j = 0; j < tagsize; j++) {
                TagCodeInfo tagCodeInfo = tagCodeInfos.get(j);
                if (mTagTypeList.get(i).equals(tagCodeInfo.getTag_type())) {
                    String tagName = get(course, tagCodeInfo.getTag_type(), tagCodeInfo.getTag_code());
                    if (tagName == null) {
                        tagName = "";
                    }
                    res += tagName + " ";
                    break;
                }
            }
        }
        res = res.trim();
        return res;
    }

    /** 知识点显示为结构树路径，而不只是知识点名称 */
    public String getKnowledgeFullName(String course, String knowledgeCode) {
        String tagFullPath = "";
        Map<String, List<TagItemInfo>> courseMap = mDataListMap.get(course+EduPeriodCacheBiz.getInstance().getCurrentEduPeriod());
        if (courseMap != null) {
            List<TagItemInfo> tagItemInfos = courseMap.get("knowledge");
            tagFullPath = getTagFullPath(tagItemInfos, knowledgeCode);
        }
        return tagFullPath;
    }

    /**
     * At each level this takes the first item whose code is a prefix of tagCode, descends into its
     * children, and joins the code-and-name pairs with " > ". For example, "K1" ("Algebra")
     * holding "K101" ("Equations") gives "K1Algebra > K101Equations" for "K101". If a matched item
     * has children but none match, the path ends with " > ". If nothing matches at the top, the
     * result is "".
     */
    private String getTagFullPath(List<TagItemInfo> tagItemInfos, String tagCode) {
        if (!EmptyUtil.isEmpty(tagItemInfos)) {
            for (TagItemInfo itemInfo : tagItemInfos) {
                if (tagCode.startsWith(itemInfo.getCode())){
                    if (EmptyUtil.isEmpty(itemInfo.getChildren())) {
                        return itemInfo.getCode() + itemInfo.getName();
                    } else {
                        return itemInfo.getCode() + itemInfo.getName() + " > " + getTagFullPath(itemInfo.getChildren(), tagCode);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Clears cached data and statuses so the next getAsyncData refetches. Queued callbacks,
     * mTagIndex and the type list are kept, and a response still in flight repopulates the cache
     * when it arrives.
     */
    public void reset() {
        mStatusMap.clear();
        mDataMapMap.clear();
        mDataListMap.clear();
        mQuotaDataListMap.clear();
    }

    /**
     * Carries the query together with the handlers. edu_period may be null, in which case
     * getAsyncData fills in the current period.
     */
    public static abstract class DataCallback {

        String course;       //课程
        String tagType;      //标签类型
        String tagCode;      //标签Code
        String edu_period ; //学期

        public DataCallback(String course, String tagType, String tagCode, String edu_period) {
            this.course = course;
            this.tagType = tagType;
            this.tagCode = tagCode;
            this.edu_period = edu_period;
        }

        /**
         * tagName is null when the code is not in the fetched tree.
         */
        abstract void onSuccess(String tagType, String tagCode, String tagName);

        abstract void onFail();

    }

    public interface TagDataCallback{
        public void onSuccess(Map<String, String> dataTagMap, List<TagItemInfo> dataTagList);
        public void onFailure(int code, String errorCode, String message);
    }



}
