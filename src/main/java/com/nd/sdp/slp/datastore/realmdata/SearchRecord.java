/*
 * Stores one search keyword for Realm, tagged with a business type and keyed by an int id. The
 * fields are public and there are no plain getters. SearchRecordDao reads and writes the record
 * through the realmGet$/realmSet$ accessors. For a proxy subclass those accessors reach the stored
 * row instead of these fields.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.RealmObject;
import io.realm.SearchRecordRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 搜索记录SearchRecord本地模型
 */
public class SearchRecord extends RealmObject implements SearchRecordRealmProxyInterface {
    /**
     * id 自增
     */
    @PrimaryKey
    public int id;
    /**
     * 搜索词
     */
    public String keyword;

    /**
     * 业务类型，根据不同类型业务进行操作
     */
    public String bizType;

    public SearchRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$bizType() {
        return bizType;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public void realmSet$bizType(String bizType) {
        this.bizType = bizType;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }
}
