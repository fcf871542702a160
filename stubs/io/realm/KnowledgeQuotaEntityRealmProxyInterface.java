package io.realm;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code KnowledgeQuotaEntity}. */
public interface KnowledgeQuotaEntityRealmProxyInterface {
    String realmGet$ability();
    String realmGet$bizCode();
    String realmGet$code();
    String realmGet$description();
    boolean realmGet$hidden();
    String realmGet$hiddenOpinion();
    String realmGet$level();
    RealmResults realmGet$owners();
    void realmSet$ability(String ability);
    void realmSet$bizCode(String bizCode);
    void realmSet$code(String code);
    void realmSet$description(String description);
    void realmSet$hidden(boolean hidden);
    void realmSet$hiddenOpinion(String hiddenOpinion);
    void realmSet$level(String level);
    void realmSet$owners(RealmResults owners);
}
