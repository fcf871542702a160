/*
 * Stores one row per store type in Realm, recording a last-modified value as a string. Getters and
 * setters delegate to realmGet$/realmSet$, which a Realm proxy subclass can override to reach the
 * stored row.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.RealmObject;
import io.realm.StoreModifyTimeRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class StoreModifyTime extends RealmObject implements StoreModifyTimeRealmProxyInterface {
    /**
     * The text equals the storeType field name, so it can be used as the field name in queries
     * that look up a row.
     */
    public static final String KEY_STORE_TYPE = "storeType";
    /**
     * 数据类型
     */
    @PrimaryKey
    @Required
    private String storeType;
    /**
     * 最后更新时间
     */
    private String lastModified;


    public StoreModifyTime() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getStoreType() {
        return realmGet$storeType();
    }

    public void setStoreType(String storeType) {
        realmSet$storeType(storeType);
    }

    /**
     * The value comes back exactly as it was set. Nothing here parses it or checks its format.
     */
    public String getLastModified() {
        return realmGet$lastModified();
    }

    public void setLastModified(String lastModified) {
        realmSet$lastModified(lastModified);
    }

    @Override
    public String realmGet$lastModified() {
        return lastModified;
    }

    @Override
    public String realmGet$storeType() {
        return storeType;
    }

    @Override
    public void realmSet$lastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public void realmSet$storeType(String storeType) {
        this.storeType = storeType;
    }
}
