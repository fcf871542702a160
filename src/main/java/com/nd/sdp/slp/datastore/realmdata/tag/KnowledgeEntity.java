/*
 * Stores one tag tree in Realm, keyed by a required string id. It is scoped by three indexed,
 * required strings: course, eduPeriod and curriculumCriteria. It owns an ordered RealmList of
 * KnowledgeChildEntity nodes, and each of those nodes sees this record through its owners
 * backlink. The getters and setters forward to realmGet$ and realmSet$ accessors, which a Realm
 * proxy overrides once the object is managed. The three constants hold the exact names of the
 * scoping fields.
 */
package com.nd.sdp.slp.datastore.realmdata.tag;

import io.realm.KnowledgeEntityRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 树列表
 */
@RealmClass
public class KnowledgeEntity implements RealmModel, Serializable, KnowledgeEntityRealmProxyInterface {
	/**
	 * These strings equal the names of the indexed fields curriculumCriteria, eduPeriod and
	 * course, which are the names that Realm field lookups expect. If a field is renamed, its
	 * constant must be changed too.
	 */
	public static final String CURRICULUM_CRITERIA = "curriculumCriteria";
	public static final String EDU_PERIOD = "eduPeriod";
	public static final String COURSE = "course";
	
	
  /**
   * 树列表语义列表
   */
  @Required @PrimaryKey
	private String id;
  /**
   * 标签类型
   */
  @Required
	private String tagType;
  /**
   * 标签名称
   */
	private String name;
  /**
   * 课程id
   */
	@Index @Required
	private String course;
  /**
   * 学年阶段id
   */
	@Index @Required
	private String eduPeriod;
  /**
   * 课标版本
   */
	@Index @Required
	private String curriculumCriteria;
  /**
   * 标签下的多个值
   * 只有一个值的时候，也是一样存放在此
   */
	private RealmList<KnowledgeChildEntity> children;
	
	private String lastModified;

    /**
     * Unlike the child and quota entities, this class has no backlink field, so nothing is cleared
     * here.
     */
    public KnowledgeEntity() {
    	if (this instanceof RealmObjectProxy) {
    		((RealmObjectProxy) this).realm$injectObjectContext();
    	}
    }

	public String getId() {
		return realmGet$id();
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	public String getTagType() {
		return realmGet$tagType();
	}

	public void setTagType(String tagType) {
		realmSet$tagType(tagType);
	}

	public String getName() {
		return realmGet$name();
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public String getCourse() {
		return realmGet$course();
	}

	public void setCourse(String course) {
		realmSet$course(course);
	}

	public String getEduPeriod() {
		return realmGet$eduPeriod();
	}

	public void setEduPeriod(String eduPeriod) {
		realmSet$eduPeriod(eduPeriod);
	}

	public String getCurriculumCriteria() {
		return realmGet$curriculumCriteria();
	}

	public void setCurriculumCriteria(String curriculumCriteria) {
		realmSet$curriculumCriteria(curriculumCriteria);
	}

	/**
	 * The list order is kept as stored. Adding a KnowledgeChildEntity here makes this entity
	 * appear in that child's getOwners result once both are managed.
	 */
	public RealmList<KnowledgeChildEntity> getChildren() {
		return realmGet$children();
	}

	/**
	 * This replaces the whole children reference. A child dropped from the list no longer reports
	 * this entity as an owner.
	 */
	public void setChildren(RealmList<KnowledgeChildEntity> children) {
		realmSet$children(children);
	}

	public String getLastModified() {
		return realmGet$lastModified();
	}

	public void setLastModified(String lastModified) {
		realmSet$lastModified(lastModified);
	}

	/**
	 * The accessors from here down are plain field reads and writes. A managed proxy overrides
	 * them, so behaviour added here would not apply to stored objects.
	 */
	@Override
	public RealmList realmGet$children() {
		return children;
	}

	@Override
	public String realmGet$course() {
		return course;
	}

	@Override
	public String realmGet$curriculumCriteria() {
		return curriculumCriteria;
	}

	@Override
	public String realmGet$eduPeriod() {
		return eduPeriod;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$lastModified() {
		return lastModified;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public String realmGet$tagType() {
		return tagType;
	}

	@Override
	public void realmSet$children(RealmList children) {
		this.children = children;
	}

	@Override
	public void realmSet$course(String course) {
		this.course = course;
	}

	@Override
	public void realmSet$curriculumCriteria(String curriculumCriteria) {
		this.curriculumCriteria = curriculumCriteria;
	}

	@Override
	public void realmSet$eduPeriod(String eduPeriod) {
		this.eduPeriod = eduPeriod;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$lastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$tagType(String tagType) {
		this.tagType = tagType;
	}
}
