package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code CourseKnowledgeModel}. */
public interface CourseKnowledgeModelRealmProxyInterface {
    String realmGet$courseName();
    RealmList realmGet$konwledgeCodeList();
    String realmGet$period();
    RealmList realmGet$quotaCodeList();
    void realmSet$courseName(String courseName);
    void realmSet$konwledgeCodeList(RealmList konwledgeCodeList);
    void realmSet$period(String period);
    void realmSet$quotaCodeList(RealmList quotaCodeList);
}
