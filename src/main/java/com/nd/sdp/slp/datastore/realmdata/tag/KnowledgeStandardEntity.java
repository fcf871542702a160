/*
 * Holds a level together with its quota codes, mapped both by Gson and by Realm. level and
 * quotaStr are stored by Realm. The quotas list is filled by Gson from the JSON key "quotas", but
 * it is @Ignore'd, so Realm never stores it. Nothing in this class converts between quotas and
 * quotaStr, so callers must keep the two in step themselves.
 */
package com.nd.sdp.slp.datastore.realmdata.tag;

import com.google.gson.annotations.SerializedName;

import io.realm.KnowledgeStandardEntityRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

@RealmClass
public class KnowledgeStandardEntity implements RealmModel, Serializable, KnowledgeStandardEntityRealmProxyInterface {
	@SerializedName("level")
	private String level;
	@SerializedName("quotas")
	@Ignore
	private List<String> quotas;
	private String quotaStr;

	public KnowledgeStandardEntity() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getLevel() {
		return realmGet$level();
	}

	public void setLevel(String level) {
		realmSet$level(level);
	}

	/**
	 * Unlike the other getters, this reads the field directly rather than going through a
	 * realmGet$ accessor.
	 */
	public List<String> getQuotas() {
		return quotas;
	}

	public void setQuotas(List<String> quotas) {
		this.quotas = quotas;
	}

	public String getQuotaStr() {
		return realmGet$quotaStr();
	}

	public void setQuotaStr(String quotaStr) {
		realmSet$quotaStr(quotaStr);
	}

	@Override
	public String realmGet$level() {
		return level;
	}

	@Override
	public String realmGet$quotaStr() {
		return quotaStr;
	}

	@Override
	public void realmSet$level(String level) {
		this.level = level;
	}

	@Override
	public void realmSet$quotaStr(String quotaStr) {
		this.quotaStr = quotaStr;
	}
}
