/*
 * Keeps a search history per business type in the Realm obtained from StoreManager, where a higher
 * id means a newer record. add moves a repeated keyword to the newest position. It then trims the
 * history to a limit, using queryRecords (newest first) and deleteRecords. Each method opens its
 * own Realm, runs its own transaction and closes the Realm in finally. As a result, queryRecords
 * returns detached copies and add returns an unmanaged object.
 */
package com.nd.sdp.slp.datastore.realmdata;

import com.nd.sdp.slp.datastore.StoreManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 搜索记录SearchRecord本地DAO
 */
public class SearchRecordDao {
    /**
     *  表字段-id
     */
    private static final String FIELD_ID = "id";
    /**
     *  表字段-keyword
     */
    private static final String FIELD_KEYWORD = "keyword";
    /**
     *  表字段-BIZ_TYPE
     */
    private static final String FIELD_BIZ_TYPE = "bizType";

    public SearchRecordDao(){
    }

    /**
     * 业务类型 无上限
     * @param keyword 搜索关键字
     * @param bizType 业务类型
     * @return 添加的记录
     */
    public static SearchRecord add(String keyword, String bizType) {
        // A limit of 0 means no trimming, because trimming runs only for limits above 0.
        return add(keyword, bizType, 0);
    }

    /**
     * 业务类型 限制上限
     * @param keyword 搜索关键字
     * @param bizType 业务类型
     * @param maxLimit 最大上限, 0 无上线
     * @return 添加的记录
     */
    public static SearchRecord add(String keyword, String bizType, int maxLimit) {
        // This object stays unmanaged because copyToRealm stores a copy. The returned object can
        // therefore still be read after the Realm is closed.
        SearchRecord searchRecord = new SearchRecord();
        searchRecord.realmSet$keyword(keyword);
        searchRecord.realmSet$bizType(bizType);

        Realm realm = null;
        try {
            realm = StoreManager.getInstance().getRealm();

            // The new id is the table's highest id plus one, or 1 when the table is empty. For
            // example, if ids 3 and 7 exist, the new record gets 8. The maximum is taken over
            // every business type, so ids are unique across the whole table.
            Number maxId = realm.where(SearchRecord.class).max(FIELD_ID);
            if (maxId == null) {
                searchRecord.realmSet$id(1);
            } else {
                searchRecord.realmSet$id(maxId.intValue() + 1);
            }

            // Looks for an earlier record with the same keyword and business type. The query runs
            // before the transaction, and the deletion happens inside it.
            SearchRecord sr = realm.where(SearchRecord.class)
                    .equalTo(FIELD_KEYWORD, keyword)
                    .equalTo(FIELD_BIZ_TYPE, bizType)
                    .findFirst();

            realm.beginTransaction();

            // The old row is deleted and the new one inserted with a higher id in the same
            // transaction. A repeated keyword therefore moves to the newest position instead of
            // being stored twice.
            if (sr != null) {
                sr.deleteFromRealm();
            }

            realm.copyToRealm(searchRecord);

            realm.commitTransaction();

            // Runs after the commit so the new record is counted. queryRecords returns newest
            // first, so indices from maxLimit onward are the oldest. For example, a limit of 10
            // with 12 records deletes indices 10 and 11, each through its own deleteRecords call.
            if (maxLimit > 0) {
                List<SearchRecord> datas = queryRecords(bizType);
                if (datas != null && datas.size() > maxLimit) {
                    for(int i = maxLimit; i < datas.size(); i++) {
                        deleteRecords(new Integer[] {datas.get(i).realmGet$id()});
                    }
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return searchRecord;
    }

    /**
     * 查询业务记录
     * @param bizType 业务类型
     * @return 业务记录
     */
    public static List<SearchRecord> queryRecords(String bizType) {

        Realm realm = null;
        try {
            realm = StoreManager.getInstance().getRealm();

            // Sorts by descending id, so the most recent search comes first.
            RealmResults<SearchRecord> records = realm.where(SearchRecord.class)
                    .equalTo(FIELD_BIZ_TYPE, bizType)
                    .findAll()
                    .sort(FIELD_ID, Sort.DESCENDING);

            if (records == null) {
                return null;
            }

            // The copies are unmanaged, and they must be, because the Realm is closed in finally
            // before the caller reads the list.
            return realm.copyFromRealm(records);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * 删除多个搜索记录
     * @param ids 主键数组
     */
    public static void deleteRecords(Integer[] ids) {
        Realm realm = null;

        try {
            realm = StoreManager.getInstance().getRealm();

            // Matches every record whose id is in the array. Ids with no record simply match
            // nothing.
            RealmResults<SearchRecord> records = realm.where(SearchRecord.class)
                    .in(FIELD_ID, ids)
                    .findAll();
            // Deleting rows requires an open write transaction, so the deletion is wrapped in
            // begin and commit.
            if (records != null) {
                realm.beginTransaction();

                records.deleteAllFromRealm();

                realm.commitTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * 清除业务类型历史记录
     * @param bizType 业务类型
     */
    public static void clearRecords(String bizType) {
        Realm realm = null;

        try {
            realm = StoreManager.getInstance().getRealm();

            // Only that business type's records are selected, so the histories of other types are
            // kept.
            RealmResults<SearchRecord> records = realm.where(SearchRecord.class)
                    .equalTo(FIELD_BIZ_TYPE, bizType)
                    .findAll();
            if (records != null) {
                realm.beginTransaction();

                records.deleteAllFromRealm();

                realm.commitTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
