/*
 * Holds a Realm record that pairs a unique code with a name, used as an entry in
 * CourseKnowledgeModel's knowledge list. Getters and setters delegate to realmGet$/realmSet$,
 * which a proxy subclass can override to read the stored row.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.KonwledgeCodeModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class KonwledgeCodeModel extends RealmObject implements KonwledgeCodeModelRealmProxyInterface {
    /**
     * Primary key: a second row with the same code cannot be stored, so copying in a duplicate
     * code fails.
     */
    @PrimaryKey
    private String code;
    private String name;

    public KonwledgeCodeModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
