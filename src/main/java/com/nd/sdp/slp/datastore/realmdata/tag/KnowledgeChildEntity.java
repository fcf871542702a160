/*
 * Stores one node of a knowledge tree in Realm: a code, an optional parent code, a name, a hidden
 * flag, a type string and a list of quota entities. The owners field is a backlink that Realm
 * fills from KnowledgeEntity.children, so it is never written as its own column. Each public
 * getter and setter only forwards to its realmGet$ or realmSet$ accessor. When the object is
 * managed, the generated Realm proxy overrides those accessors to read and write the database. On
 * a plain unmanaged instance they read and write the Java fields below.
 */
package com.nd.sdp.slp.datastore.realmdata.tag;

import io.realm.KnowledgeChildEntityRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 知识树节点
 */
@RealmClass
public class KnowledgeChildEntity implements RealmModel, Serializable, KnowledgeChildEntityRealmProxyInterface {
  /**
   * 通过children反向关联的父列表
   */
  @LinkingObjects("children")
  private RealmResults<KnowledgeEntity> owners;
  /**
   * 编码
   */
  @Index @Required
	private String code;
  /**
   * 父节点编码
   */
	private String parentCode;
  /**
   * 标签名称
   */
  @Required
	private String name;
  /**
   * 是否隐藏,用于隐藏某些节点
   */
	private boolean hidden;
  /**
   * 知识点的类型
   * 一般为KnowledgeType
   */
	private String knowledgeType;
  /**
   * 标准值
   */
	private RealmList<KnowledgeQuotaEntity> quotas;

    /**
     * The context injection runs only when this instance is a Realm proxy, that is, when the
     * object is managed.
     */
    public KnowledgeChildEntity() {
    	if (this instanceof RealmObjectProxy) {
    		((RealmObjectProxy) this).realm$injectObjectContext();
    	}
    	// The backlink field is cleared so that a freshly built node has no owners until Realm
    	// manages it.
    	realmSet$owners(null);
    }

    /**
     * There is no public setter, so owners can only be read. On an unmanaged node it stays null,
     * because the constructor cleared it and nothing else here sets it.
     */
    public RealmResults<KnowledgeEntity> getOwners() {
		return realmGet$owners();
	}

	public String getCode() {
		return realmGet$code();
	}

	public void setCode(String code) {
		realmSet$code(code);
	}

	public String getParentCode() {
		return realmGet$parentCode();
	}

	public void setParentCode(String parentCode) {
		realmSet$parentCode(parentCode);
	}


	public String getName() {
		return realmGet$name();
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public boolean isHidden() {
		return realmGet$hidden();
	}

	public void setHidden(boolean hidden) {
		realmSet$hidden(hidden);
	}

	public String getKnowledgeType() {
		return realmGet$knowledgeType();
	}

	public void setKnowledgeType(String knowledgeType) {
		realmSet$knowledgeType(knowledgeType);
	}

	/**
	 * This returns null on an unmanaged node until setQuotas is called, because the field has no
	 * initial list.
	 */
	public RealmList<KnowledgeQuotaEntity> getQuotas() {
		return realmGet$quotas();
	}

	/**
	 * The whole list reference is replaced rather than merged into the old one. Quota entities
	 * that were in the previous list lose this node from their own owners backlink.
	 */
	public void setQuotas(RealmList<KnowledgeQuotaEntity> quotas) {
		realmSet$quotas(quotas);
	}

	/**
	 * The realmGet$ and realmSet$ accessors below touch only the plain fields. Managed persistence
	 * comes from the proxy overriding them, so any logic added here is skipped for managed
	 * objects.
	 */
	@Override
	public String realmGet$code() {
		return code;
	}

	@Override
	public boolean realmGet$hidden() {
		return hidden;
	}

	@Override
	public String realmGet$knowledgeType() {
		return knowledgeType;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public RealmResults realmGet$owners() {
		return owners;
	}

	@Override
	public String realmGet$parentCode() {
		return parentCode;
	}

	@Override
	public RealmList realmGet$quotas() {
		return quotas;
	}

	@Override
	public void realmSet$code(String code) {
		this.code = code;
	}

	@Override
	public void realmSet$hidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public void realmSet$knowledgeType(String knowledgeType) {
		this.knowledgeType = knowledgeType;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	public void realmSet$owners(RealmResults owners) {
		this.owners = owners;
	}

	@Override
	public void realmSet$parentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	@Override
	public void realmSet$quotas(RealmList quotas) {
		this.quotas = quotas;
	}
}
