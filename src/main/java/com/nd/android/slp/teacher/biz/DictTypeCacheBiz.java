/*
 * Caches code dictionaries from the local data store in memory for the whole process, keyed by
 * dictionary type. instance() creates the singleton and fills the list of dictionary types. The
 * first getAsyncDictList or getAsyncCodeTypeName call then loads every listed type from
 * SlpDataStoreFactory into two maps, blocking the calling thread. getCodeName, getCodeInfo and
 * getCodeTitleInfos read the maps without loading, so they find nothing until a load has run.
 * Despite their names, the async-named methods call onSuccess synchronously, and onFail is not
 * called here.
 */
package com.nd.android.slp.teacher.biz;

import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictTypeCacheBiz {
    /**
     * Guards singleton creation only; the map work synchronizes on the instance instead.
     */
    private static Object sLock = new Object();
    private static DictTypeCacheBiz instance;

    private static final int STATUS_NOT_INIT    = 0;
    private static final int STATUS_INITING     = 1;
    private static final int STATUS_INITED      = 2;

    /**
     * Dictionary types to load. Each name, upper-cased, must match a CodeTable constant.
     */
    private final List<String> mDictTypeList = new ArrayList<>();
    /**
     * Maps a dictionary type to a second map from code to entry, used for lookups by code.
     */
    private final Map<String, Map<String, CodeTitleInfo>> mDictTypeMapMap = new HashMap<>();
    /**
     * Maps a dictionary type to its entries in the order the store returns them.
     */
    private final Map<String, List<CodeTitleInfo>> mDictTypeListMap = new HashMap<>();

    private byte mStatus = STATUS_NOT_INIT;

    private DictTypeCacheBiz() {
    }

    public static DictTypeCacheBiz instance(){
        synchronized (sLock){
            if (instance == null){
                instance = new DictTypeCacheBiz();
                instance.initDictTypeList();
            }
        }

        return instance;
    }

    private synchronized void initDictTypeList() {
        // Clearing first means that calling this again replaces the list instead of appending to
        // it.
        mDictTypeList.clear();

        mDictTypeList.add(DictTypeConstant.DT_ROLE);
        mDictTypeList.add(DictTypeConstant.DT_EDU_PERIOD);
        mDictTypeList.add(DictTypeConstant.DT_GRADE);
        mDictTypeList.add(DictTypeConstant.DT_COURSE);
        mDictTypeList.add(DictTypeConstant.DT_TEMPLATE_CATEGORY);

        // 资源模型
        mDictTypeList.add(DictTypeConstant.DT_TAG_TYPE);                // 知识点标签类型
        mDictTypeList.add(DictTypeConstant.DT_KNOWLEDGE_RELATION);      // 知识点关系类型
        mDictTypeList.add(DictTypeConstant.DT_TERM_TYPE);               // 字段名检索词的词条类型

        mDictTypeList.add(DictTypeConstant.DT_TEST_TYPE);
        mDictTypeList.add(DictTypeConstant.DT_EXAM_STATUS);
        mDictTypeList.add(DictTypeConstant.DT_RESOURCE_STATUS);
        mDictTypeList.add(DictTypeConstant.DT_UTS_STATUS);
        mDictTypeList.add(DictTypeConstant.DT_MICRO_COURSE_STATUS);

        // 测评主题
        mDictTypeList.add(DictTypeConstant.DT_QOM_EXAM_TYPE);           // 测评主题类型
        mDictTypeList.add(DictTypeConstant.DT_QOM_EXAM_TYPE);
        mDictTypeList.add(DictTypeConstant.DT_PUBLISHING_COMPANY);      // 套餐版本(出版公司)
        mDictTypeList.add(DictTypeConstant.DT_QOM_LEVEL);               // 测评主题的难易程度

        // 学生
        mDictTypeList.add(DictTypeConstant.DT_HOME_ENVIRONMENT_TYPE);   // “家庭环境”数据字典类型
        mDictTypeList.add(DictTypeConstant.DT_PROFESSIONAL_TITLE);      // 职称
        mDictTypeList.add(DictTypeConstant.DT_HONORARY_TITLE);          // 荣誉
    }

    public void init() {
        // Used only to trigger the blocking load of every listed type; the course list handed to
        // the callback is ignored.
        getAsyncDictList(new DictCallback(DictTypeConstant.DT_COURSE) {
            {
            }

            @Override
            protected void onSuccess(List<CodeTitleInfo> dataPkgList) {

            }

            @Override
            protected void onFail() {

            }
        });
    }

    private synchronized void initDictTypeMaps(){
        // Skips the reload when a previous load finished and both maps hold data. If the maps are
        // empty after a load, the next call loads again.
        if (mStatus == STATUS_INITED && !mDictTypeMapMap.isEmpty() && !mDictTypeListMap.isEmpty())
            return;

        mStatus = STATUS_INITING;

        mDictTypeMapMap.clear();
        mDictTypeListMap.clear();

        // Refills the type list after reset() has cleared it.
        if (mDictTypeList.isEmpty())
            initDictTypeList();

        // 从本地数据库查询
        for (String codeType : mDictTypeList) {
            // valueOf throws IllegalArgumentException when no constant matches. That exception
            // propagates, and mStatus stays STATUS_INITING.
            final CodeTable codeTableType = CodeTable.valueOf(codeType.toUpperCase());
            List<CommonCodeItemBean> commonCodeItemBeanList = SlpDataStoreFactory.getCodeList(codeTableType);

            List<CodeTitleInfo> codeInfos = new ArrayList<>();
            Map<String, CodeTitleInfo> codeInfoMap = new HashMap<>(commonCodeItemBeanList.size());
            for (CommonCodeItemBean commonCodeItemBean : commonCodeItemBeanList) {
                CodeTitleInfo item = new CodeTitleInfo(commonCodeItemBean);
                codeInfos.add(item);
                // If a code appears twice, the list keeps both entries but the map keeps only the
                // later one.
                codeInfoMap.put(item.getCode(), item);
            }

            mDictTypeListMap.put(codeType, codeInfos);
            mDictTypeMapMap.put(codeType, codeInfoMap);
        }

        mStatus = STATUS_INITED;
    }

    /**
     * 清除内存缓存
     */
    public void reset(){
        // mDictTypeListMap is not cleared here, but the next load clears both maps before
        // refilling them.
        mStatus = STATUS_NOT_INIT;
        mDictTypeMapMap.clear();
        mDictTypeList.clear();
    }

    public void getAsyncCodeTypeName(final DictCodeCallback callback) {
        if (mStatus != STATUS_INITED || mDictTypeMapMap.isEmpty()  || mDictTypeListMap.isEmpty())
            // 线程阻塞, 未初始化字典,提前初始化
            initDictTypeMaps();

        // Gets null when the type or the code is unknown, and passes it to onSuccess unchanged.
        CodeTitleInfo codeTitleInfo = getCodeInfo(callback.dictType, callback.codeType);
        callback.onSuccess(codeTitleInfo);
    }

    public void getAsyncDictList(final DictCallback callback) {
        if (mStatus != STATUS_INITED || mDictTypeMapMap.isEmpty()  || mDictTypeListMap.isEmpty())
            // 线程阻塞, 未初始化字典,提前初始化
            initDictTypeMaps();

        // Gets null for a dictionary type that is not in mDictTypeList.
        callback.onSuccess(mDictTypeListMap.get(callback.dictType));
    }

    public String getCodeName(String dictType, String codeType){
        // Falls back to the raw code. For example, asking for code "X" in a type without "X"
        // returns "X".
        return (mDictTypeMapMap.get(dictType) == null || mDictTypeMapMap.get(dictType).get(codeType) == null) ?
                codeType : mDictTypeMapMap.get(dictType).get(codeType).getName();
    }

    public CodeTitleInfo getCodeInfo(String dictType, String codeType){
        return mDictTypeMapMap.get(dictType) == null ? null : mDictTypeMapMap.get(dictType).get(codeType);
    }

    public List<CodeTitleInfo> getCodeTitleInfos(String dictType){
        return mDictTypeListMap.get(dictType);
    }

    public boolean hasInit(){
        return mStatus == STATUS_INITED;
    }

    /**
     * 数据字典回调
     */
    public abstract static class DictCallback {
        /**
         * Key into the cached maps; it must be one of the types in mDictTypeList.
         */
        public String dictType;

        public DictCallback(String dictType){
            this.dictType = dictType;
        }

        protected abstract void onSuccess(List<CodeTitleInfo> dataPkgList);

        protected abstract void onFail();
    }

    /**
     * 数据字典编码回调
     */
    public abstract static class DictCodeCallback {
        public String dictType;
        public String codeType;

        public DictCodeCallback(String dictType, String codeType){
            this.dictType = dictType;
            this.codeType = codeType;
        }

        protected abstract void onSuccess(CodeTitleInfo codeTitleInfo);

        protected abstract void onFail();
    }

}
