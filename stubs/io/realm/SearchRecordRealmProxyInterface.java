package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code SearchRecord}. */
public interface SearchRecordRealmProxyInterface {
    String realmGet$bizType();
    int realmGet$id();
    String realmGet$keyword();
    void realmSet$bizType(String bizType);
    void realmSet$id(int id);
    void realmSet$keyword(String keyword);
}
