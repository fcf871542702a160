/*
 * Keeps one process-wide cache of code dictionaries, which are tables of codes and their titles,
 * fetched together for a fixed list of dictionary types. mStatus moves from not-initialised to
 * initialising when the fetch starts. It becomes initialised when the fetch succeeds, or falls
 * back to not-initialised on failure so the next request retries. Async lookups made before the
 * data arrives wait in two callback lists, and whichever request finishes drains both lists. The
 * synchronous getters read the maps directly and find nothing until a load has succeeded.
 */
package com.nd.slp.exam.teacher.biz;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.slp.exam.teacher.entity.CodeItemInfo;
import com.nd.slp.exam.teacher.entity.CodeTitleInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字典缓存业务
 */
public class DictTypeCacheBiz {
    /**
     * Maps each dictionary type to a lookup table keyed by item code, used for single-code
     * queries.
     */
    private Map<String, Map<String/* code */, CodeTitleInfo>> mDictTypeMapMap = new HashMap<>();
    /**
     * Maps each dictionary type to its item list exactly as the server returned it, keeping the
     * server's order.
     */
    private Map<String, List<CodeTitleInfo>> mDictTypeListMap = new HashMap<>();
    /**
     * Dictionary types sent with the fetch request; filled once when the singleton is created.
     */
    private List<String> mDictTypeList;
    
    /**
     * Waiters queued while a load is pending. Each list is emptied after every success or failure
     * notification.
     */
    private List<DictCodeCallback> mDictCodeCallbacks;
    private List<DictCallback> mDictCallbacks;
    
    private static DictTypeCacheBiz instance;
    private static Object sLock = new Object();
    
    private static final int STATUS_NOT_INIT = 0;
    private static final int STATUS_INITING = 1;
    private static final int STATUS_INITED = 2;
    /**
     * Holds one of the STATUS_ constants; a byte is enough for the three values.
     */
    private byte mStatus = STATUS_NOT_INIT;
    
    private DictTypeCacheBiz()
    {
        mDictCodeCallbacks = new ArrayList<>();
        mDictCallbacks = new ArrayList<>();
    }
    
    /**
     * Creates the singleton lazily under sLock and fills its type list inside the same block, so
     * the instance handed out already knows what to fetch.
     */
    public static DictTypeCacheBiz instance()
    {
        synchronized (sLock) {
            if(instance == null)
            {
                instance = new DictTypeCacheBiz();
                instance.initDictTypeList();
            }
        }
        return instance;
    }
    
    private void initDictTypeList()
    {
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
        
        //教师资料
        mDictTypeList.add("professional_title");//	职称类型
        mDictTypeList.add("honorary_title");//荣誉称号
    }
    
    /**
     * Warms the cache by asking for the course list with do-nothing callbacks. If a load is
     * already running or done, this only queues or answers that empty callback.
     */
    public void init()
    {
        getAsyncDictList(new DictCallback("course") {
			{
			}

			@Override
			protected void onSuccess(List<CodeTitleInfo> data) {
			}

			@Override
			protected void onFail() {
			}
		});
    }
    
    /**
     * Clears both maps and the status so the next async request fetches again. Queued callbacks
     * stay in place. A fetch already in flight still refills the maps and marks the cache
     * initialised when it succeeds.
     */
    public void reset()
    {
        mStatus = STATUS_NOT_INIT;
        mDictTypeMapMap.clear();
        mDictTypeListMap.clear();
    }
    
    /**
     * Callback for a single code lookup: dictType picks the dictionary and codeType names the code
     * within it. onSuccess receives null when either is unknown.
     */
    abstract public static class DictCodeCallback
    {
        public String dictType;
        public String codeType;
        public DictCodeCallback(String dictType, String codeType)
        {
            this.dictType = dictType;
            this.codeType = codeType;
        }
        
        protected abstract void onSuccess(CodeTitleInfo codeType);
        protected abstract void onFail();
    }
    
    /**
     * Answers at once when the cache is loaded. Otherwise it starts a fetch only if none is
     * running, then queues the callback, so several calls during one load share a single request.
     */
    public void getAsyncCodeTypeName(DictCodeCallback callback)
    {
        if(mStatus == STATUS_INITED)
        {
            callback.onSuccess(getCodeInfo(callback.dictType, callback.codeType));
        }else{
            if(mStatus == STATUS_NOT_INIT)
            {
                getDictTypeData(new IBizCallback<List<CodeItemInfo>, IToastView>() {
                    {
                    }

                    @Override
                    public void onSuccess(List<CodeItemInfo> data) {
                        // Both queues are drained because a load started here must also serve
                        // DictCallback waiters queued by getAsyncDictList in the meantime.
                        if(!EmptyUtil.isEmpty(mDictCodeCallbacks))
                        {
                            for(DictCodeCallback callback : mDictCodeCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onSuccess(DictTypeCacheBiz.this.getCodeInfo(callback.dictType, callback.codeType));
                                }
                            }
                            // Cleared after notifying so a later load does not call these waiters
                            // a second time.
                            mDictCodeCallbacks.clear();
                        }
                        if(!EmptyUtil.isEmpty(mDictCallbacks))
                        {
                            for(DictCallback callback : mDictCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onSuccess(mDictTypeListMap.get(callback.dictType));
                                }
                            }
                            mDictCallbacks.clear();
                        }
                    }
                    
                    @Override
                    public void onFailure(int httpErrorCode, String errorCode,
                            String errorMessage) {
                        // On failure each queued waiter gets onFail and is dropped. The status is
                        // already back to not-initialised, so the caller must ask again to retry.
                        if(!EmptyUtil.isEmpty(mDictCodeCallbacks))
                        {
                            for(DictCodeCallback callback : mDictCodeCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onFail();
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }
                        if(!EmptyUtil.isEmpty(mDictCallbacks))
                        {
                            for(DictCallback callback : mDictCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onFail();
                                }
                            }
                            mDictCallbacks.clear();
                        }
                    }
                });
            }
            // Queued in both the not-initialised and initialising cases. The waiter is answered
            // when the pending fetch reports back.
            mDictCodeCallbacks.add(callback);
        }
    }

    /**
     * Callback for a whole dictionary. onSuccess gets the item list for dictType, or null if the
     * server returned no such type.
     */
    abstract public static class DictCallback
    {
        public String dictType;

        public DictCallback(String dictType)
        {
            this.dictType = dictType;
        }
        protected abstract void onSuccess(List<CodeTitleInfo> data);
        protected abstract void onFail();
    }
    /**
     * Same flow as getAsyncCodeTypeName, but delivers the full item list. The request it starts
     * likewise drains both queues.
     */
    public void getAsyncDictList(DictCallback callback)
    {
        if(mStatus == STATUS_INITED)
        {
            callback.onSuccess(mDictTypeListMap.get(callback.dictType));
        }else{
            if(mStatus == STATUS_NOT_INIT)
            {
                getDictTypeData(new IBizCallback<List<CodeItemInfo>, IToastView>() {
                    {
                    }

                    @Override
                    public void onSuccess(List<CodeItemInfo> data) {
                        if(!EmptyUtil.isEmpty(mDictCodeCallbacks))
                        {
                            for(DictCodeCallback callback : mDictCodeCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onSuccess(getCodeInfo(callback.dictType, callback.codeType));
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }
                        if(!EmptyUtil.isEmpty(mDictCallbacks))
                        {
                            for(DictCallback callback : mDictCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onSuccess(mDictTypeListMap.get(callback.dictType));
                                }
                            }
                            mDictCallbacks.clear();
                        }
                    }

                    @Override
                    public void onFailure(int httpErrorCode, String errorCode,
                                          String errorMessage) {
                        if(!EmptyUtil.isEmpty(mDictCodeCallbacks))
                        {
                            for(DictCodeCallback callback : mDictCodeCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onFail();
                                }
                            }
                            mDictCodeCallbacks.clear();
                        }
                        if(!EmptyUtil.isEmpty(mDictCallbacks))
                        {
                            for(DictCallback callback : mDictCallbacks)
                            {
                                if(callback != null)
                                {
                                    callback.onFail();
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
     * Returns the title for a code. It falls back to the code itself when the dictionary or code
     * is unknown or nothing is loaded yet; for example, getCodeName("grade", "x") on an empty
     * cache returns "x".
     */
    public String getCodeName(String dictType, String code)
    {
        if(mDictTypeMapMap.get(dictType) == null)
        {
            return code;
        }

        if(mDictTypeMapMap.get(dictType).get(code) == null)
        {
            return code;
        }

        return mDictTypeMapMap.get(dictType).get(code).getName();
    }
    /**
     * Like getCodeName, but returns null instead of falling back, so callers can tell a missing
     * entry apart.
     */
    public CodeTitleInfo getCodeInfo(String dictType, String code)
    {
        if(mDictTypeMapMap.get(dictType) == null)
        {
            return null;
        }
        
        return mDictTypeMapMap.get(dictType).get(code);
    }

    /**
     * Reads the cache only. Returns null until a load has succeeded, or for a type the server did
     * not return.
     */
    public List<CodeTitleInfo> getCodeTitleInfos(String dictType)
    {
        return mDictTypeListMap.get(dictType);
    }

    public Map<String, CodeTitleInfo> getCodeTitleInfoMap(String dictType)
    {
        return mDictTypeMapMap.get(dictType);
    }

    /**
     * True only after a successful fetch and until reset.
     */
    public boolean hasInit()
    {
        return mStatus == STATUS_INITED;
    }
    
    /**
     * Runs one network fetch covering every type in mDictTypeList, updates the cache state, then
     * forwards the outcome to callback.
     */
    private void getDictTypeData(IRestfulCallback<List<CodeItemInfo>> callback)
    {
        // Set before the request so calls arriving meanwhile queue instead of starting another
        // fetch.
        mStatus = STATUS_INITING;
        SlpTeacherNetBiz.getDictTypeData(mDictTypeList, new IBizCallback<List<CodeItemInfo>, IToastView>() {
            {
            }

            @Override
            public void onSuccess(List<CodeItemInfo> data) {
                // Both maps are rebuilt from scratch, so types missing from this response
                // disappear from the cache.
                mDictTypeMapMap.clear();
                mDictTypeListMap.clear();
                for(int i = 0, size = data.size(); i < size; i++)
                {
                    Map<String, CodeTitleInfo> codeItemInfoMap = new HashMap<>();
                    // Within one dictionary a repeated code keeps the last item in the lookup map,
                    // while the list keeps every item. For example, items coded a, b, a give a
                    // two-entry map and a three-item list.
                    for(CodeTitleInfo titleInfo : data.get(i).getItems())
                    {
                        codeItemInfoMap.put(titleInfo.getCode(), titleInfo);
                    }
                    mDictTypeMapMap.put(data.get(i).getCode_type(), codeItemInfoMap);
                    mDictTypeListMap.put(data.get(i).getCode_type(), data.get(i).getItems());
                }
                // Set before notifying, so callbacks that query the cache or call the async
                // methods again are answered from the loaded data at once.
                mStatus = STATUS_INITED;
                if(callback != null)
                {
                    callback.onSuccess(data);
                }
            }
            
            @Override
            public void onFailure(int httpErrorCode, String errorCode,
                    String errorMessage) {
                super.onFailure(httpErrorCode, errorCode, errorMessage);
                // Back to not-initialised so the next async request retries the fetch.
                mStatus = STATUS_NOT_INIT;
                if(callback != null)
                {
                    callback.onFailure(httpErrorCode, errorCode, errorMessage);
                }
            }
            
            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_te_get_dict_data_failed;
            }
        });
    }
    
}
