package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code StoreModifyTime}. */
public interface StoreModifyTimeRealmProxyInterface {
    String realmGet$lastModified();
    String realmGet$storeType();
    void realmSet$lastModified(String lastModified);
    void realmSet$storeType(String storeType);
}
