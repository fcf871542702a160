/*
 * Stores a named group of CommonCodeItemBean entries in Realm, keyed by a code type. Public
 * getters and setters pass through the realmGet$/realmSet$ accessors. On a plain instance those
 * accessors read and write the fields below. A Realm proxy subclass can override them so the same
 * getters reach the stored row.
 */
package com.nd.sdp.slp.datastore.realmdata;

import com.nd.sdp.slp.common.KeepRpoInterface;

import io.realm.CommonCodeRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CommonCode extends RealmObject implements KeepRpoInterface, CommonCodeRealmProxyInterface {
    /**
     * The text matches the primary-key field name, so a query can use it as the field name to find
     * a group by its code type.
     */
    public static final String TABLE_CODETYPE = "code_type";
    @PrimaryKey
    private String code_type;
    private String name;
    private RealmList<CommonCodeItemBean> items;

    public CommonCode() {
        // Only a Realm proxy subclass passes this check. A plain new instance skips it and keeps
        // its values in its own fields until it is copied into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode_type() {
        return realmGet$code_type();
    }

    public void setCode_type(String code_type) {
        realmSet$code_type(code_type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<CommonCodeItemBean> getItems() {
        return realmGet$items();
    }

    public void setItems(RealmList<CommonCodeItemBean> items) {
        realmSet$items(items);
    }

    @Override
    public String realmGet$code_type() {
        return code_type;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$code_type(String code_type) {
        this.code_type = code_type;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
