package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code KnowledgeChildEntity}. */
public interface KnowledgeChildEntityRealmProxyInterface {
    String realmGet$code();
    boolean realmGet$hidden();
    String realmGet$knowledgeType();
    String realmGet$name();
    RealmResults realmGet$owners();
    String realmGet$parentCode();
    RealmList realmGet$quotas();
    void realmSet$code(String code);
    void realmSet$hidden(boolean hidden);
    void realmSet$knowledgeType(String knowledgeType);
    void realmSet$name(String name);
    void realmSet$owners(RealmResults owners);
    void realmSet$parentCode(String parentCode);
    void realmSet$quotas(RealmList quotas);
}
