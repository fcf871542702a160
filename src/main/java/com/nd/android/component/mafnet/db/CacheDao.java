/*
 * Persists CacheData rows through the ORM base class, looking rows up by the request_key column.
 * The first matching row is treated as the entry for that key.
 */
package com.nd.android.component.mafnet.db;

import com.nd.smartcan.frame.dao.OrmDao;

import java.util.List;

/**
 * 请求缓存数据库操作
 */
public class CacheDao extends OrmDao<CacheData, Integer> {

    @Override
    public boolean insert(CacheData entity) {
        return super.insert(entity);
    }

    @Override
    public int update(CacheData entity) {
        return super.update(entity);
    }

    public CacheData query(String requestKey) {
        CacheData cacheData = null;
        // Only the first row matching the key is used; a null or empty result gives null.
        List<CacheData> list = super.query(CacheData.COLUMN_REQUEST_KEY, requestKey);

        if (list != null && list.size() > 0) cacheData = list.get(0);

        return cacheData;
    }

    public boolean delete(String requestKey) {
        boolean isSuccessful = false;
        List<CacheData> list = super.query(CacheData.COLUMN_REQUEST_KEY, requestKey);

        if (list != null && list.size() > 0) {
            // Deletes through the base class's delete by id, so only the first matching row goes
            // and any further rows with the same key remain.
            delete(Integer.valueOf(list.get(0).getId()));
            isSuccessful = true;
        }

        return isSuccessful;
    }

    public void insertOrUpdate(CacheData entity) {
        // A null entity is ignored; otherwise the lookup by request key decides between a plain
        // insert and delete-then-insert.
        if (entity != null) {
            CacheData data = query(entity.getRequestKey());
            // An existing row is removed by the id of the row found, then the entity is inserted in
            // its place.
            if (data == null) super.insert(entity);
            else {
                delete(Integer.valueOf(data.getId()));
                super.insert(entity);
            }
        }
    }
}
