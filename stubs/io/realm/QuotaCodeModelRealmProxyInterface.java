package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code QuotaCodeModel}. */
public interface QuotaCodeModelRealmProxyInterface {
    String realmGet$code();
    String realmGet$description();
    void realmSet$code(String code);
    void realmSet$description(String description);
}
