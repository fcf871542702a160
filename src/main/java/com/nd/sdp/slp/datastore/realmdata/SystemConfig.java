/*
 * Stores one configuration entry in Realm, keyed by config_key, with a category, a string value, a
 * remark and creation and update dates. Every getter and setter passes through the
 * realmGet$/realmSet$ accessors. On a plain instance those accessors read and write the fields
 * here, and a Realm proxy subclass can override them for stored rows. No field is derived from
 * another, and nothing here fills in the dates.
 */
package com.nd.sdp.slp.datastore.realmdata;

import io.realm.RealmObject;
import io.realm.SystemConfigRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class SystemConfig extends RealmObject implements SystemConfigRealmProxyInterface {

    /**
     * The text matches the primary-key field name, so it can serve as the field name in an equalTo
     * query that fetches one entry.
     */
    public static final String COLUMN_CONFIG_KEY = "config_key";
    /**
     * configKey
     */
    @PrimaryKey
    private String config_key;

    /**
     * 配置分类
     */
    private String category;
    /**
     * 配置值
     */
    private String value;

    /**
     * 描述
     */
    private String remark;

    /**
     * 创建时间
     */
    private Date create_date;
    /**
     * 修改时间
     */
    private Date update_date;


    /**
     * Binds Realm's context when this is a generated proxy.
     */
    public SystemConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getConfig_key() {
        return realmGet$config_key();
    }

    public void setConfig_key(String config_key) {
        realmSet$config_key(config_key);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /**
     * The value is kept as a plain string, so turning it into a number or flag is left to the
     * caller.
     */
    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public Date getCreate_date() {
        return realmGet$create_date();
    }

    /**
     * The date is stored as given. This class never sets it itself and never compares it with
     * update_date.
     */
    public void setCreate_date(Date create_date) {
        realmSet$create_date(create_date);
    }

    public Date getUpdate_date() {
        return realmGet$update_date();
    }

    public void setUpdate_date(Date update_date) {
        realmSet$update_date(update_date);
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$config_key() {
        return config_key;
    }

    @Override
    public Date realmGet$create_date() {
        return create_date;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public Date realmGet$update_date() {
        return update_date;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$config_key(String config_key) {
        this.config_key = config_key;
    }

    @Override
    public void realmSet$create_date(Date create_date) {
        this.create_date = create_date;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$update_date(Date update_date) {
        this.update_date = update_date;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
