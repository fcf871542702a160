/*
 * Static entry point for the student-side code tables and for knowledge and rate data. Course and
 * knowledge lookups build a new KnowledgeStore or UtsRateStore for each call. Common-code lookups
 * read the CommonCode row for a CodeTable from the Realm database opened through StoreManager.
 * getCodeList, getItemName and updateCourseAction all go through loadByLocal, so they only see
 * tables already stored locally, while getCommonCode also starts a server load through
 * CommonCodeCache. Overloads without a period fall back to "P2".
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;

import com.nd.sdp.slp.datastore.bean.RateCodeItemBean;
import com.nd.sdp.slp.datastore.cache.CommonCodeCache;
import com.nd.sdp.slp.datastore.realmdata.CommonCode;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生端所有数据的获取操作请在该工厂直接获取，禁止使用具体实现的KnowledgeStore、UtsRateStore
 *
 */

public class SlpDataStoreFactory {

    /**
     * Throwing here blocks instantiation even through reflection, so the class is used only
     * through its static methods.
     */
    private SlpDataStoreFactory() {
        throw new IllegalAccessError(SlpDataStoreFactory.class.getName());
    }

    /**
     * Runs an update for every visible course code in the locally stored COURSE table; if that
     * table is absent, getCodeList returns an empty list and nothing is updated.
     */
    public static void updateCourseAction(Context context, String period) {
        List<CommonCodeItemBean> courseList = getCodeList(CodeTable.COURSE);
        if (courseList != null) {
            for (CommonCodeItemBean itemBean : courseList) {
                updateCourseAction(context, itemBean.getCode(), period);
            }
        }
    }

    public static void updateCourseAction(Context context, String courseCode, String period) {
        // A fresh KnowledgeStore is built for each call rather than reused.
        KnowledgeStore knowledgeStore = new KnowledgeStore(context, courseCode, period);
        knowledgeStore.update();
    }

    public static void getKnowledgeCode(Context context, String course, String period,
                                        IStoreLoadBack<Map<String, String>> loadBack) {
        KnowledgeStore knowledgeStore = new KnowledgeStore(context, course, period);
        knowledgeStore.getKnodledgeCodeMap(loadBack);
    }

    public static void getKnowledgeCode(Context context, String course, IStoreLoadBack<Map<String, String>> loadBack) {
        // Callers that omit the period get "P2"; getQuotaCode and loadCourseUts use the same
        // default.
        String period = "P2";
        getKnowledgeCode(context, course, period, loadBack);
    }

    public static void getQuotaCode(Context context, String course, String period,
                                    IStoreLoadBack<Map<String, String>> loadBack) {
        KnowledgeStore knowledgeStore = new KnowledgeStore(context, course, period);
        knowledgeStore.getQuotaCodeMap(loadBack);
    }

    public static void getQuotaCode(Context context, String course, IStoreLoadBack<Map<String, String>> loadBack) {
        String period = "P2";
        getQuotaCode(context, course, period, loadBack);
    }

    public static void getCommonCode(Context context, CodeTable codeTable, IStoreLoadBack<CommonCode> loadBack) {
        CommonCodeCache commonCodeCache = new CommonCodeCache(context);
        // Checks the local database first: a stored table is handed to the callback at once;
        // otherwise the callback is registered with the cache under the table name instead of
        // being called here.
        CommonCode typeCodeBean = loadByLocal(codeTable.toString());
        if (typeCodeBean != null) {
            loadBack.loadBack(typeCodeBean);
        } else {
            commonCodeCache.setStoreCallback(codeTable.toString(), loadBack);
        }
        // The server load starts in both branches, so a table found locally still triggers a
        // refresh request.
        commonCodeCache.loadByServer();
    }

    public static List<CommonCodeItemBean> getCodeList(CodeTable codeTable) {
        CommonCode commonCode = loadByLocal(codeTable.toString());
        List<CommonCodeItemBean> codeItemList = new ArrayList<>();
        // Only items whose hidden value equals "false" ignoring case are kept: "FALSE" passes,
        // while "true" or a null hidden value is dropped, because equalsIgnoreCase(null) returns
        // false.
        if (commonCode != null && commonCode.getItems() != null) {
            Realm realm = StoreManager.getInstance().getRealm();
            for (CommonCodeItemBean itemBean : commonCode.getItems()) {
                if (Boolean.toString(false).equalsIgnoreCase(itemBean.getHidden())) {
                    // copyFromRealm detaches each item from the database, so the returned beans
                    // can be kept and used outside the Realm instance and thread that read them.
                    codeItemList.add(realm.copyFromRealm(itemBean));
                }
            }
        }
        // The result is never null; a missing table or a missing item list gives an empty list.
        return codeItemList;
    }

    /**
     * Unlike getCodeList, this map includes hidden items and holds the managed Realm objects
     * directly; when two items share a code, the later one replaces the earlier.
     */
    public static Map<String, CommonCodeItemBean> getCodeItemMap(CodeTable codeTable) {
        CommonCode commonCode = loadByLocal(codeTable.toString());
        Map<String, CommonCodeItemBean> codeItemBeanMap = new HashMap<>();
        if (commonCode != null && commonCode.getItems() != null) {
            for (CommonCodeItemBean codeItemBean : commonCode.getItems()) {
                codeItemBeanMap.put(codeItemBean.getCode(), codeItemBean);
            }
        }
        return codeItemBeanMap;
    }

    private static CommonCode loadByLocal(String type) {
        Realm realm = StoreManager.getInstance().getRealm();
        // Matches the table by its code_type field and returns the first match, or null when that
        // table has not been stored.
        return realm.where(CommonCode.class).equalTo("code_type", type).findFirst();
    }

    /**
     * Searches only visible items and compares codes ignoring case, returning the first match's
     * name, or an empty string when none matches.
     */
    public static String getItemName(CodeTable commonCode, String itemCode) {
        List<CommonCodeItemBean> items = getCodeList(commonCode);
        for (CommonCodeItemBean item : items) {
            if (item.getCode().equalsIgnoreCase(itemCode)) {
                return item.getName();
            }
        }
        return "";
    }

    public static void loadCourseUts(Context context, String course, String utsCode, String period,
                              IStoreLoadBack<List<RateCodeItemBean>> storeLoadBack) {
        UtsRateStore utsRateStore = new UtsRateStore(context, storeLoadBack);
        utsRateStore.loadCourseUts(course, utsCode, period);
    }


    public static void loadCourseUts(Context context, String course, IStoreLoadBack<List<RateCodeItemBean>> storeLoadBack) {
        // Passes a null utsCode, which the three-argument overload then pairs with the default
        // period "P2".
        loadCourseUts(context, course, null, storeLoadBack);
    }

    public static void loadCourseUts(Context context, String course, String utsCode, IStoreLoadBack<List<RateCodeItemBean>> storeLoadBack) {
        String period = "P2";
        loadCourseUts(context, course, utsCode, period, storeLoadBack);
    }
}
