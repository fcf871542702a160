package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code PsychologyModule}. */
public interface PsychologyModuleRealmProxyInterface {
    String realmGet$code();
    String realmGet$name();
    void realmSet$code(String code);
    void realmSet$name(String name);
}
