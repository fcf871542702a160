/*
 * Defines one entry of a code list for Realm: a name, a code, a hidden flag kept as a string, and
 * edu_period. It also has a read-only backlink to every CommonCode whose items list holds it. It
 * implements RealmModel under @RealmClass rather than extending RealmObject, so it inherits none
 * of RealmObject's helper methods. Getters and setters go through the realmGet$/realmSet$
 * accessors, so a proxy subclass can point them at stored data.
 */
package com.nd.sdp.slp.datastore.realmdata;

import com.nd.sdp.slp.common.KeepRpoInterface;

import io.realm.CommonCodeItemBeanRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class CommonCodeItemBean implements KeepRpoInterface, RealmModel, CommonCodeItemBeanRealmProxyInterface {
    private String hidden;
    private String name;
    private String code;
    /**
     * Realm fills this from CommonCode.items rather than storing it. On an unmanaged instance it
     * stays null.
     */
    @LinkingObjects("items")
    private RealmResults<CommonCode> owners;

    private String edu_period;

    public CommonCodeItemBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The backlink starts empty because the owning groups exist only once the object is
        // managed by a Realm.
        realmSet$owners(null);
    }

    /**
     * Builds an unmanaged entry with name and code set. The hidden flag and edu_period are left
     * null.
     */
    public CommonCodeItemBean(String name, String code) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$owners(null);
        realmSet$name(name);
        realmSet$code(code);
    }

    public String getHidden() {
        return realmGet$hidden();
    }

    public void setHidden(String hidden) {
        realmSet$hidden(hidden);
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getEdu_period() {
        return realmGet$edu_period();
    }

    public void setEdu_period(String edu_period) {
        realmSet$edu_period(edu_period);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$edu_period() {
        return edu_period;
    }

    @Override
    public String realmGet$hidden() {
        return hidden;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmResults realmGet$owners() {
        return owners;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$edu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    @Override
    public void realmSet$hidden(String hidden) {
        this.hidden = hidden;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$owners(RealmResults owners) {
        this.owners = owners;
    }
}
