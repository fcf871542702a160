/*
 * Caches dictionary entries for a fixed list of dictionary types, fetched in one request, and
 * serves them by type and by code. Its state goes from not loaded to loading to loaded. The first
 * request made while not loaded starts the fetch, and requests arriving before it ends are queued
 * in two lists. On success the maps are rebuilt and each queued non-null callback is answered; on
 * failure each gets onFail and the state returns to not loaded, so a later request fetches again.
 * Once loaded, requests are answered at once from the maps.
 */
package com.nd.slp.faq.teacher.biz;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.slp.faq.teacher.entity.CodeItemInfo;
import com.nd.slp.faq.teacher.entity.CodeTitleInfo;
import com.nd.slp.faq.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字典缓存，用于初始化时得到所有字典
 */
public class DictTypeCacheBiz {

    /**
     * Asks for one code's entry within a dictionary type; onSuccess receives null when the type or
     * code is not in the cache.
     */
    public static abstract class DictCodeCallback {

        public String dictType;
        public String codeType;
        public DictCodeCallback(String dictType,String codeType){
            this.dictType = dictType;
            this.codeType = codeType;
        }
        protected abstract void onSuccess(CodeTitleInfo codeTitleInfo);
        protected abstract void onFail();
    }

    /**
     * Asks for a whole type's entry list; onSuccess receives null when the type was not returned
     * by the fetch.
     */
    public static abstract class DictCallback {

        public String dictType;

        public DictCallback(String dictType) {
            this.dictType = dictType;
        }

        protected abstract void onSuccess(List<CodeTitleInfo> codeTitleInfos);

        protected abstract void onFail();
    }

    /**
     * Guards only the lazy creation in instance(); no other method takes this lock.
     */
    private static Object sLock = new Object();

    private static final int STATUS_NOT_INIT = 0;
    private static final int STATUS_INITING = 1;
    private static final int STATUS_INITED = 2;

    /**
     * Type to (code to entry), used for lookups by code.
     */
    private Map<String, Map<String, CodeTitleInfo>> mDictTypeMapMap;
    /**
     * Type to the entry list in the order the response gave it.
     */
    private Map<String, List<CodeTitleInfo>> mDictTypeListMap;
    /**
     * The types sent in the fetch request; filled once when the instance is created.
     */
    private List<String> mDictTypeList;

    private static DictTypeCacheBiz instance;

    /**
     * Set to loading by getDictTypeData, to loaded on success, and back to not loaded on failure
     * or reset.
     */
    private byte mStatus = STATUS_NOT_INIT;

    /**
     * Requests waiting on the fetch in progress; each list is cleared after its callbacks are
     * answered, on success or failure.
     */
    private List<DictCodeCallback> mDictCodeCallbacks;
    private List<DictCallback> mDictCallbacks;

    private DictTypeCacheBiz() {
        mDictCodeCallbacks = new ArrayList<>();
        mDictCallbacks = new ArrayList<>();
        mDictTypeMapMap = new HashMap<>();
        mDictTypeListMap = new HashMap<>();
    }

    public static DictTypeCacheBiz instance() {
        synchronized (sLock) {
            if (instance == null) {
                instance = new DictTypeCacheBiz();
                // The type list must exist before any fetch, since getDictTypeData sends it.
                instance.initDictTypeList();
            }
        }

        return instance;
    }


    private void initDictTypeList() {
        mDictTypeList = new ArrayList<>();
        mDictTypeList.add("role");
        mDictTypeList.add("edu_period");
        mDictTypeList.add("grade");
        mDictTypeList.add("course");
        mDictTypeList.add("template_category");
        mDictTypeList.add("tag_type");
        mDictTypeList.add("knowledge_relation");
        mDictTypeList.add("term_type");
        mDictTypeList.add("test_type");
        mDictTypeList.add("exam_status");
        mDictTypeList.add("resource_status");
        mDictTypeList.add("uts_status");
        mDictTypeList.add("micro_course_status");
        mDictTypeList.add("qom_exam_type");
        mDictTypeList.add("qom_exam_type");
        mDictTypeList.add("publishing_company");
        mDictTypeList.add("qom_level");
        mDictTypeList.add("home_environment_type");
        mDictTypeList.add("professional_title");
        mDictTypeList.add("honorary_title");
    }

    /**
     * Starts the fetch through getAsyncDictList with a callback that ignores the result, so its
     * only effect is filling the cache.
     */
    public void init() {
        getAsyncDictList(new DictCallback("course") {
            @Override
            protected void onSuccess(List<CodeTitleInfo> codeTitleInfos) {

            }

            @Override
            protected void onFail() {

            }
        });
    }

    /**
     * Queued callbacks are kept; a fetch still in flight will set the state to loaded and refill
     * the maps when it returns.
     */
    public void reset() {
        mStatus = STATUS_NOT_INIT;
        mDictTypeMapMap.clear();
        mDictTypeListMap.clear();
    }

    /**
     * Loaded answers at once; loading only queues the callback; not loaded starts the fetch and
     * then queues it.
     */
    public void getAsyncCodeTypeName(DictCodeCallback callback) {
        if (mStatus == STATUS_INITED) {
            callback.onSuccess(getCodeInfo(callback.dictType, callback.codeType));
        } else {
            if (mStatus == STATUS_NOT_INIT) {
                // This callback runs after the maps are rebuilt, so getCodeInfo inside it reads
                // the new data; it answers both queues, whichever method started the fetch.
                getDictTypeData(new IBizCallback<List<CodeItemInfo>, IToastView>() {
                    @Override
                    public void onSuccess(List<CodeItemInfo> result) {
                        if (!EmptyUtil.isEmpty(mDictCodeCallbacks)) {
                            for (DictCodeCallback codeCallback : mDictCodeCallbacks) {
                                if (codeCallback != null) {
                                    codeCallback.onSuccess(getCodeInfo(codeCallback.dictType, codeCallback.codeType));
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }

                        if (!EmptyUtil.isEmpty(mDictCallbacks)) {
                            for (DictCallback dictCallback : mDictCallbacks) {
                                if (dictCallback != null) {
                                    dictCallback.onSuccess(mDictTypeListMap.get(dictCallback.dictType));
                                }
                            }
                            mDictCallbacks.clear();
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        if (!EmptyUtil.isEmpty(mDictCodeCallbacks)) {
                            for (DictCodeCallback dictCallback : mDictCodeCallbacks) {
                                if (dictCallback != null) {
                                    dictCallback.onFail();
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }

                        if (!EmptyUtil.isEmpty(mDictCallbacks)) {
                            for (DictCallback dictCallback : mDictCallbacks) {
                                if (dictCallback != null) {
                                    dictCallback.onFail();
                                }
                            }
                            mDictCallbacks.clear();
                        }
                    }
                });
            }
            // In the loading and not-loaded cases the callback waits here for the pending fetch.
            mDictCodeCallbacks.add(callback);
        }
    }


    /**
     * Works like getAsyncCodeTypeName, but answers with the type's whole entry list instead of one
     * entry.
     */
    public void getAsyncDictList(DictCallback callback) {
        if (mStatus == STATUS_INITED) {
            callback.onSuccess(mDictTypeListMap.get(callback.dictType));
        } else {
            if (mStatus == STATUS_NOT_INIT) {
                getDictTypeData(new IBizCallback<List<CodeItemInfo>, IToastView>() {
                    @Override
                    public void onSuccess(List<CodeItemInfo> result) {
                        if (!EmptyUtil.isEmpty(mDictCodeCallbacks)) {
                            for (DictCodeCallback codeCallback : mDictCodeCallbacks) {
                                if (codeCallback != null) {
                                    codeCallback.onSuccess(getCodeInfo(codeCallback.dictType, codeCallback.codeType));
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }

                        if (!EmptyUtil.isEmpty(mDictCallbacks)) {
                            for (DictCallback dictCallback : mDictCallbacks) {
                                if (dictCallback != null) {
                                    dictCallback.onSuccess(mDictTypeListMap.get(dictCallback.dictType));
                                }
                            }
                            mDictCallbacks.clear();
                        }

                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        if (!EmptyUtil.isEmpty(mDictCodeCallbacks)) {
                            for (DictCodeCallback dictCallback : mDictCodeCallbacks) {
                                if (dictCallback != null) {
                                    dictCallback.onFail();
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }

                        if (!EmptyUtil.isEmpty(mDictCallbacks)) {
                            for (DictCallback dictCallback : mDictCallbacks) {
                                if (dictCallback != null) {
                                    dictCallback.onFail();
                                }
                            }
                            mDictCallbacks.clear();
                        }
                    }
                });
            }
            mDictCallbacks.add(callback);
        }
    }

    /**
     * Falls back to the code itself when the type or code is unknown, e.g. an uncached "grade"
     * code "x" returns "x".
     */
    public String getCodeName(String dictType, String code) {
        return mDictTypeMapMap.get(dictType) != null ?
                (mDictTypeMapMap.get(dictType).get(code) != null ? mDictTypeMapMap.get(dictType).get(code).getName() : code)
                : code;
    }

    /**
     * Null when either the type or the code is absent from the cache.
     */
    public CodeTitleInfo getCodeInfo(String dictType, String code) {
        return mDictTypeMapMap.get(dictType) != null ? (mDictTypeMapMap.get(dictType).get(code)) : null;
    }

    /**
     * Null before loading or for an unknown type.
     */
    public List<CodeTitleInfo> getCodeTitleInfos(String dictType) {
        return mDictTypeListMap.get(dictType);
    }


    public Map<String, CodeTitleInfo> getCodeTitleInfoMap(String dictType) {
        return mDictTypeMapMap.get(dictType);
    }

    public boolean hasInit() {
        return mStatus == STATUS_INITED;
    }

    /**
     * The state becomes loading before the request is sent, so callers arriving meanwhile queue
     * instead of starting another fetch.
     */
    private void getDictTypeData(final IRestfulCallback<List<CodeItemInfo>> callback) {
        mStatus = STATUS_INITING;

        SlpTeacherNetBiz.getDictTypeData(mDictTypeList, new IBizCallback<List<CodeItemInfo>, IToastView>() {

            @Override
            public void onSuccess(List<CodeItemInfo> result) {
                // Both maps are emptied and rebuilt; each CodeItemInfo supplies one type. If a
                // type repeats a code, e.g. codes a, b, a, the map keeps the last a while the list
                // keeps all three.
                mDictTypeMapMap.clear();
                mDictTypeListMap.clear();
                for (int i = 0, len = result.size(); i < len; i++) {
                    Map<String, CodeTitleInfo> itemMap = new HashMap<>();
                    for (CodeTitleInfo itemInfo : result.get(i).getItems()) {
                        itemMap.put(itemInfo.getCode(), itemInfo);
                    }
                    mDictTypeMapMap.put(result.get(i).getCode_type(), itemMap);
                    mDictTypeListMap.put(result.get(i).getCode_type(), result.get(i).getItems());
                }

                // Loaded is set only after both maps are filled and before the waiting callbacks
                // run.
                mStatus = STATUS_INITED;

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);

                // Going back to not loaded lets the next request retry the fetch.
                mStatus = STATUS_NOT_INIT;

                if (callback != null) {
                    callback.onFailure(httpCode, errorCode, errorMsg);
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Returns the same message resource whatever the errorCode is.
                return R.string.slp_get_dict_data_failed;
            }
        });
    }
}
