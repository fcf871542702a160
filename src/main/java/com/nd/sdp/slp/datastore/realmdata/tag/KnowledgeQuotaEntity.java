/*
 * Stores one standard value in Realm: an indexed, required code plus optional bizCode, ability,
 * description, level and hidden-flag strings. Each quota is reached from a KnowledgeChildEntity's
 * quotas list, and Realm exposes those parent nodes back through the owners backlink. Public
 * getters and setters forward to realmGet$ and realmSet$ accessors. A managed Realm proxy
 * overrides those accessors to use the database, while an unmanaged instance just holds the values
 * in fields.
 */
package com.nd.sdp.slp.datastore.realmdata.tag;

import io.realm.KnowledgeQuotaEntityRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 标准值
 */
@RealmClass
public class KnowledgeQuotaEntity implements RealmModel, Serializable, KnowledgeQuotaEntityRealmProxyInterface {
  /**
   * This is a backlink computed from KnowledgeChildEntity.quotas, so it is not a column and is
   * never set by application code. One quota can have several owners if several nodes list it.
   */
  @LinkingObjects("quotas")
  private RealmResults<KnowledgeChildEntity> owners;
  /**
   * 标准值Id
   */
	@Index @Required
	private String code;
  /**
   * 考纲版本
   */
	private String bizCode;
  /**
   * 能力类型
   */
	private String ability;
  /**
   * 内容描述
   */
	private String description;
  /**
   * 级别
   */
	private String level;
  /**
   *是否隐藏
   */
	private boolean hidden;
  /**
   * 隐藏原因
   */
	private String hiddenOpinion;
	
	 /**
	  * The context is injected only for a managed proxy. The backlink is then cleared, so an
	  * unmanaged quota reports no owners.
	  */
	 public KnowledgeQuotaEntity() {
	    	if (this instanceof RealmObjectProxy) {
	    		((RealmObjectProxy) this).realm$injectObjectContext();
	    	}
	    	realmSet$owners(null);
	    }

    /**
     * This is null on an unmanaged instance because the constructor cleared it. On a managed
     * object it lists every child node whose quotas contain this quota.
     */
    public RealmResults<KnowledgeChildEntity> getOwners() {
      return realmGet$owners();
    }

    public String getCode() {
		return realmGet$code();
	}

	public void setCode(String code) {
		realmSet$code(code);
	}

	public String getAbility() {
		return realmGet$ability();
	}

	public void setAbility(String ability) {
		realmSet$ability(ability);
	}

	public String getBizCode() {
		return realmGet$bizCode();
	}

	public void setBizCode(String bizCode) {
		realmSet$bizCode(bizCode);
	}

	public String getDescription() {
		return realmGet$description();
	}

	public void setDescription(String description) {
		realmSet$description(description);
	}

	public String getLevel() {
		return realmGet$level();
	}

	public void setLevel(String level) {
		realmSet$level(level);
	}

	public boolean isHidden() {
		return realmGet$hidden();
	}

	/**
	 * Nothing here links hidden and hiddenOpinion. Setting hidden to true leaves hiddenOpinion as
	 * it was, which may be null.
	 */
	public void setHidden(boolean hidden) {
		realmSet$hidden(hidden);
	}

	public String getHiddenOpinion() {
		return realmGet$hiddenOpinion();
	}

	public void setHiddenOpinion(String hiddenOpinion) {
		realmSet$hiddenOpinion(hiddenOpinion);
	}

	/**
	 * These accessors simply read and write the fields. The managed proxy replaces them, so extra
	 * logic here is skipped for stored objects.
	 */
	@Override
	public String realmGet$ability() {
		return ability;
	}

	@Override
	public String realmGet$bizCode() {
		return bizCode;
	}

	@Override
	public String realmGet$code() {
		return code;
	}

	@Override
	public String realmGet$description() {
		return description;
	}

	@Override
	public boolean realmGet$hidden() {
		return hidden;
	}

	@Override
	public String realmGet$hiddenOpinion() {
		return hiddenOpinion;
	}

	@Override
	public String realmGet$level() {
		return level;
	}

	@Override
	public RealmResults realmGet$owners() {
		return owners;
	}

	@Override
	public void realmSet$ability(String ability) {
		this.ability = ability;
	}

	@Override
	public void realmSet$bizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	@Override
	public void realmSet$code(String code) {
		this.code = code;
	}

	@Override
	public void realmSet$description(String description) {
		this.description = description;
	}

	@Override
	public void realmSet$hidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public void realmSet$hiddenOpinion(String hiddenOpinion) {
		this.hiddenOpinion = hiddenOpinion;
	}

	@Override
	public void realmSet$level(String level) {
		this.level = level;
	}

	public void realmSet$owners(RealmResults owners) {
		this.owners = owners;
	}
}
