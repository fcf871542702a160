package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code CommonCodeItemBean}. */
public interface CommonCodeItemBeanRealmProxyInterface {
    String realmGet$code();
    String realmGet$edu_period();
    String realmGet$hidden();
    String realmGet$name();
    RealmResults realmGet$owners();
    void realmSet$code(String code);
    void realmSet$edu_period(String edu_period);
    void realmSet$hidden(String hidden);
    void realmSet$name(String name);
    void realmSet$owners(RealmResults owners);
}
