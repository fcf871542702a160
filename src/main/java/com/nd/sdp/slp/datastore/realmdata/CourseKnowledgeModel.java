/*
 * Stores, per course name, a period and two link lists: knowledge codes (KonwledgeCodeModel) and
 * quota codes (QuotaCodeModel). The two list getters create an empty RealmList when the field is
 * null, so a caller can add to the returned list without checking for null. Every accessor
 * delegates to realmGet$/realmSet$, which a Realm proxy subclass can redirect to the stored row.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.CourseKnowledgeModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@Deprecated
public class CourseKnowledgeModel extends RealmObject implements CourseKnowledgeModelRealmProxyInterface {
    /**
     * Both strings equal the courseName and period field names, so they can serve as field names
     * in Realm queries.
     */
    public static final String KEY_COURSE_NAME = "courseName";
    public static final String KEY_PERIOD = "period";
    /**
     * 科目id
     */
    @PrimaryKey
    private String courseName;
    private String period;

    private RealmList<KonwledgeCodeModel> konwledgeCodeList;

    private RealmList<QuotaCodeModel> quotaCodeList;

    /**
     * Binds Realm's context when this is a generated proxy.
     */
    public CourseKnowledgeModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCourseName() {
        return realmGet$courseName();
    }

    public void setCourseName(String courseName) {
        realmSet$courseName(courseName);
    }

    public String getPeriod() {
        return realmGet$period();
    }

    public void setPeriod(String period) {
        realmSet$period(period);
    }

    public RealmList<QuotaCodeModel> getQuotaCodeList() {
        // On first read of an unmanaged object, a new empty list is stored in the field and that
        // same list is returned. Items added to it afterwards therefore stay with the object.
        // Later calls return the same list instead of a fresh one.
        if (null == realmGet$quotaCodeList()) {
            realmSet$quotaCodeList(new RealmList<>());
        }
        return realmGet$quotaCodeList();
    }


    public void setQuotaCodeList(RealmList<QuotaCodeModel> quotaCodeList) {
        realmSet$quotaCodeList(quotaCodeList);
    }



    public RealmList<KonwledgeCodeModel> getKonwledgeCodeList() {
        // Uses the same lazy creation as the quota list. On this class's own accessors the result
        // is never null, and repeated calls share one list.
        if (null == realmGet$konwledgeCodeList()) {
            realmSet$konwledgeCodeList(new RealmList<>());
        }
        return realmGet$konwledgeCodeList();
    }


    public void setKonwledgeCodeList(RealmList<KonwledgeCodeModel> konwledgeCodeList) {
        realmSet$konwledgeCodeList(konwledgeCodeList);
    }

    @Override
    public String realmGet$courseName() {
        return courseName;
    }

    @Override
    public RealmList realmGet$konwledgeCodeList() {
        return konwledgeCodeList;
    }

    @Override
    public String realmGet$period() {
        return period;
    }

    @Override
    public RealmList realmGet$quotaCodeList() {
        return quotaCodeList;
    }

    @Override
    public void realmSet$courseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public void realmSet$konwledgeCodeList(RealmList konwledgeCodeList) {
        this.konwledgeCodeList = konwledgeCodeList;
    }

    @Override
    public void realmSet$period(String period) {
        this.period = period;
    }

    @Override
    public void realmSet$quotaCodeList(RealmList quotaCodeList) {
        this.quotaCodeList = quotaCodeList;
    }
}
