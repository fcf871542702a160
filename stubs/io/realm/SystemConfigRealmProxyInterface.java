package io.realm;

import java.util.Date;

/** Stand-in (Realm): the accessor interface that Realm's annotation processor generates for {@code SystemConfig}. */
public interface SystemConfigRealmProxyInterface {
    String realmGet$category();
    String realmGet$config_key();
    Date realmGet$create_date();
    String realmGet$remark();
    Date realmGet$update_date();
    String realmGet$value();
    void realmSet$category(String category);
    void realmSet$config_key(String config_key);
    void realmSet$create_date(Date create_date);
    void realmSet$remark(String remark);
    void realmSet$update_date(Date update_date);
    void realmSet$value(String value);
}
