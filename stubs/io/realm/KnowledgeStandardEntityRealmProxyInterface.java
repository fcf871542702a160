package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code KnowledgeStandardEntity}. */
public interface KnowledgeStandardEntityRealmProxyInterface {
    String realmGet$level();
    String realmGet$quotaStr();
    void realmSet$level(String level);
    void realmSet$quotaStr(String quotaStr);
}
