package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code KnowledgeEntity}. */
public interface KnowledgeEntityRealmProxyInterface {
    RealmList realmGet$children();
    String realmGet$course();
    String realmGet$curriculumCriteria();
    String realmGet$eduPeriod();
    String realmGet$id();
    String realmGet$lastModified();
    String realmGet$name();
    String realmGet$tagType();
    void realmSet$children(RealmList children);
    void realmSet$course(String course);
    void realmSet$curriculumCriteria(String curriculumCriteria);
    void realmSet$eduPeriod(String eduPeriod);
    void realmSet$id(String id);
    void realmSet$lastModified(String lastModified);
    void realmSet$name(String name);
    void realmSet$tagType(String tagType);
}
