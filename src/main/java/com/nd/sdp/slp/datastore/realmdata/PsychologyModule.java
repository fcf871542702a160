/*
 * Holds a Realm record that pairs a unique module code with a display name. Getters and setters go
 * through realmGet$/realmSet$, so a proxy subclass can redirect them to stored values.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.PsychologyModuleRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PsychologyModule extends RealmObject implements PsychologyModuleRealmProxyInterface {
    /**
     * 心理模块名字
     */
    private String name;

    /**
     * 模块编码
     */
    @PrimaryKey
    private String code;


    /**
     * Binds Realm's context when this is a generated proxy.
     */
    public PsychologyModule() {
        // A plain new instance fails this check and holds its code and name in its own fields
        // until it is copied into a Realm.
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
