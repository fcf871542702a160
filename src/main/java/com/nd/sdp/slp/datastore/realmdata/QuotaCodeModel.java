/*
 * Holds a Realm record that pairs a unique code with a description, used as an entry in
 * CourseKnowledgeModel's quota list. Getters and setters delegate to realmGet$/realmSet$, which a
 * proxy subclass can override.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.QuotaCodeModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class QuotaCodeModel extends RealmObject implements QuotaCodeModelRealmProxyInterface {
    /**
     * Primary key: two rows cannot share a code, so copying in a duplicate code fails.
     */
    @PrimaryKey
    private String code;
    private String description;

    public QuotaCodeModel() {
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


    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
