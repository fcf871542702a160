package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code CommonCode}. */
public interface CommonCodeRealmProxyInterface {
    String realmGet$code_type();
    RealmList realmGet$items();
    String realmGet$name();
    void realmSet$code_type(String code_type);
    void realmSet$items(RealmList items);
    void realmSet$name(String name);
}
