/*
 * Converts knowledge tag trees between the network model ActionTagModel and the Realm entities,
 * and stores quota lists as JSON strings. parseChildBean2ChildEntity flattens a nested
 * ChildrenBean tree into one RealmList in which structure survives only through parentCode. The
 * convert2* methods map entities back to beans one to one, and findKnowledgeChildEntity recovers a
 * node's direct children from the flat list. from and fromJson are the paired serializer and
 * parser that toString4Standards and toList4Standards apply to each standard's quotas. The
 * deprecated removeHidden overloads prune hidden children and quotas in place.
 */
package com.nd.sdp.slp.datastore.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nd.sdp.slp.datastore.StoreManager;
import com.nd.sdp.slp.datastore.realmdata.ActionTagModel;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeChildEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeQuotaEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeStandardEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeType;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TagHelper {

    /**
     * The TypeToken keeps the generic ArrayList<String> type, so Gson builds a list of strings
     * instead of a raw list.
     */
    private static final Type stringListType = new TypeToken<ArrayList<String>>() {
    }.getType();
    /**
     * Shared by every call; a Gson instance can be used from several threads.
     */
    private static final Gson gson = new Gson();


    /**
     * 递归移除隐藏的子节点及其隐藏的指标
     */
    @Deprecated
    public static void removeHidden(KnowledgeEntity knowledgeEntity) {
        // Only the entity's children list is walked; the entity's own hidden flag is not checked.
        if (knowledgeEntity != null) {
            removeHidden(knowledgeEntity.getChildren());
        }
    }

    @Deprecated
    public static void removeHidden(RealmList<KnowledgeChildEntity> effectiveCoreConceptList) {
        if (effectiveCoreConceptList != null) {
            // Removal goes through the iterator so the loop can continue; on a list managed by
            // Realm this change needs an open write transaction.
            for (Iterator<KnowledgeChildEntity> iterator = effectiveCoreConceptList.iterator(); iterator.hasNext(); ) {
                KnowledgeChildEntity childEntity = iterator.next();
                if (childEntity.isHidden()) {
                    iterator.remove();
                }else if (KnowledgeType.core_concept.equals(childEntity.getKnowledgeType())) {
                    removeHidden(childEntity.getQuotas());
                }
            }
        }
    }

    @Deprecated
    public static void removeHidden(List<KnowledgeQuotaEntity> quotas) {
        if (quotas != null) {
            for (Iterator<KnowledgeQuotaEntity> iterator = quotas.iterator(); iterator.hasNext(); ) {
                KnowledgeQuotaEntity quotaEntity = iterator.next();
                if (quotaEntity.isHidden()) {
                    iterator.remove();
                }
            }
        }
    }

    @Deprecated
    public static void toString4Standards(KnowledgeEntity knowledgeEntity) {
        if (knowledgeEntity != null) {
            toString4Standards(knowledgeEntity.getChildren());
        }
    }

    @Deprecated
    public static void toString4Standards(RealmList<KnowledgeChildEntity> standardList) {
        if (standardList != null) {
            for (KnowledgeChildEntity child : standardList) {
                if (KnowledgeType.core_concept.name().equals(child.getKnowledgeType())) {

                }
            }
        }
    }


    /**
     * Writes each standard's quota list into its quotaStr, e.g. a list of "a" and "b" becomes the
     * text ["a","b"], and a null list becomes "[]".
     */
    public static void toString4Standards(List<KnowledgeStandardEntity> standards) {
        if (standards != null) {
            for (KnowledgeStandardEntity child : standards) {
                child.setQuotaStr(from(child.getQuotas()));
            }
        }
    }


    public static void toList4Standards(KnowledgeEntity knowledgeEntity) {
        if (knowledgeEntity != null) {
            toList4Standards(knowledgeEntity.getChildren());
        }
    }

    @Deprecated
    private static void toList4Standards(RealmList<KnowledgeChildEntity> standardList) {
        if (standardList != null) {
            for (KnowledgeChildEntity child : standardList) {
                if (KnowledgeType.core_concept.name().equals(child.getKnowledgeType())) {
                }
            }
        }
    }

    /**
     * The reverse of the String overload: rebuilds each quotas list from quotaStr, so ["a","b"]
     * gives a list of "a" and "b" again, and a null or empty string gives an empty list.
     */
    private static void toList4Standards(List<KnowledgeStandardEntity> standards) {
        if (standards != null) {
            for (KnowledgeStandardEntity child : standards) {
                child.setQuotas(fromJson(child.getQuotaStr()));
            }
        }
    }


    /**
     * Plain concatenation: ("math", "kn", "p1") gives "tagKey:math:kn:p1", and a null part appears
     * as the text "null".
     */
    public static String makeTagKey(String courseCode, String tagType, String period) {
        return "tagKey:" + courseCode + ":" + tagType + ":" + period;
    }

    public static List<String> fromJson(String quotaStr) {
        // A null or empty string skips parsing and gives a new empty list; the JSON text null
        // gives null, and malformed JSON makes Gson throw.
        return TextUtils.isEmpty(quotaStr) ? new ArrayList<>() : gson.fromJson(quotaStr, stringListType);
    }

    public static String from(List<String> quotas) {
        // A null list is written as "[]" rather than "null", so fromJson later returns an empty
        // list.
        quotas = quotas != null ? quotas : new ArrayList<>();
        return gson.toJson(quotas);
    }


    /**
     * Appends each bean and then, recursively, its children to the same list, giving depth-first
     * pre-order: A with children B and C, where B has D, yields A, B, D, C. children must not be
     * null. A bean with no quotas leaves the entity's quotas unset.
     */
    public static void parseChildBean2ChildEntity(List<ActionTagModel.ChildrenBean> children,
                                                   RealmList<KnowledgeChildEntity> childRealmList) {
        for (ActionTagModel.ChildrenBean childBean : children) {
            KnowledgeChildEntity childEntity = new KnowledgeChildEntity();
            childEntity.setCode(childBean.getCode());
            childEntity.setName(childBean.getName());
            childEntity.setParentCode(childBean.getParent_code());
            childEntity.setHidden(childBean.isHidden());
            childEntity.setKnowledgeType(childBean.getKnowledge_type());
            if (childBean.getQuotas() != null && !childBean.getQuotas().isEmpty()) {
                RealmList<KnowledgeQuotaEntity> quotas = new RealmList<>();
                for (ActionTagModel.QuotasBean quotasBean : childBean.getQuotas()) {
                    KnowledgeQuotaEntity quotaEntity = new KnowledgeQuotaEntity();
                    quotaEntity.setAbility(quotasBean.getAbility());
                    quotaEntity.setBizCode(quotasBean.getBiz_code());
                    // code is filled from biz_code, so both fields hold the same value, and
                    // convert2QuotasBean later copies this value back as the bean's code.
                    quotaEntity.setCode(quotasBean.getBiz_code());
                    quotaEntity.setDescription(quotasBean.getDescription());
                    quotaEntity.setHidden(quotasBean.isHidden());
                    quotaEntity.setHiddenOpinion(quotasBean.getHidden_opinion());
                    quotaEntity.setLevel(quotasBean.getLevel());
                    quotas.add(quotaEntity);
                }

                childEntity.setQuotas(quotas);
            }

            childRealmList.add(childEntity);

            // The recursion appends to the caller's list instead of nesting, so the tree shape is
            // kept only by each entity's parentCode.
            if(childBean.getChildren() != null && !childBean.getChildren().isEmpty()) {
                parseChildBean2ChildEntity(childBean.getChildren(), childRealmList);
            }
        }
    }

    /**
     * findFirst returns null when no entity matches all three fields; the result is a managed
     * object tied to the Realm returned by StoreManager.
     */
    public static KnowledgeEntity getKnowledgeEntity(String course, String eduPeriod, String curriculumCriteria) {
        return StoreManager.getInstance().getRealm()
                .where(KnowledgeEntity.class).equalTo("course", course)
                .equalTo("eduPeriod", eduPeriod).equalTo("curriculumCriteria", curriculumCriteria)
                .findFirst();
    }

    /**
     * knowledgeEntity must not be null. The children stay as one flat list, the same as in the
     * entity, and no nested children lists are rebuilt.
     */
    public static ActionTagModel convert2ActionTagModel (KnowledgeEntity knowledgeEntity) {
        ActionTagModel actionTagModel = new ActionTagModel();
        actionTagModel.setId(knowledgeEntity.getId());
        actionTagModel.setTag_type(knowledgeEntity.getTagType());
        actionTagModel.setName(knowledgeEntity.getName());
        actionTagModel.setCourse(knowledgeEntity.getCourse());
        actionTagModel.setEdu_period(knowledgeEntity.getEduPeriod());
        actionTagModel.setCurriculum_criteria(knowledgeEntity.getCurriculumCriteria());
        List<ActionTagModel.ChildrenBean> childrenBeans = convert2ChildrenBean(knowledgeEntity.getChildren());
        actionTagModel.setChildren(childrenBeans);

        return actionTagModel;
    }

    public static List<ActionTagModel.ChildrenBean> convert2ChildrenBean(List<KnowledgeChildEntity> knowledgeChildEntities) {
        if (knowledgeChildEntities == null) {
            // Collections.emptyList is immutable, so a caller that adds to this result gets an
            // exception.
            return Collections.emptyList();
        } else {
            List<ActionTagModel.ChildrenBean> childrenBeans = new ArrayList<>();
            for (KnowledgeChildEntity knowledgeChildEntity:knowledgeChildEntities) {
                ActionTagModel.ChildrenBean childrenBean = convert2ChildrenBean(knowledgeChildEntity);
                // The single-entity overload returns null only for a null entry, so null entries
                // are dropped instead of being added to the result.
                if (childrenBean != null) {
                    childrenBeans.add(childrenBean);
                }
            }

            return childrenBeans;
        }
    }

    public static ActionTagModel.ChildrenBean convert2ChildrenBean(KnowledgeChildEntity knowledgeChildEntity) {
        if (knowledgeChildEntity == null) {
            return null;
        } else {
            ActionTagModel.ChildrenBean childrenBean = new ActionTagModel.ChildrenBean();
            childrenBean.setCode(knowledgeChildEntity.getCode());
            childrenBean.setParent_code(knowledgeChildEntity.getParentCode());
            childrenBean.setName(knowledgeChildEntity.getName());
            childrenBean.setHidden(knowledgeChildEntity.isHidden());
            childrenBean.setKnowledge_type(knowledgeChildEntity.getKnowledgeType());
            // A null quota list becomes an empty list, so beans built here always have a non-null
            // quotas list.
            List<ActionTagModel.QuotasBean> quotasBeans = TagHelper.convert2QuotasBean(knowledgeChildEntity.getQuotas());
            childrenBean.setQuotas(quotasBeans);

            return childrenBean;
        }
    }

    public static List<ActionTagModel.QuotasBean> convert2QuotasBean(List<KnowledgeQuotaEntity> quotaEntities) {
        if (quotaEntities == null) {
            return Collections.emptyList();
        } else {
            List<ActionTagModel.QuotasBean> quotasBeans = new ArrayList<>();
            for (KnowledgeQuotaEntity quotaEntity:quotaEntities) {
                ActionTagModel.QuotasBean quotasBean = convert2QuotasBean(quotaEntity);
                if (quotasBean != null) {
                    quotasBeans.add(quotasBean);
                }
            }

            return quotasBeans;
        }
    }

    public static ActionTagModel.QuotasBean convert2QuotasBean(KnowledgeQuotaEntity knowledgeQuotaEntity) {
        if (knowledgeQuotaEntity == null) {
            return null;
        } else {
            ActionTagModel.QuotasBean quotasBean = new ActionTagModel.QuotasBean();
            quotasBean.setAbility(knowledgeQuotaEntity.getAbility());
            // In entities built by parseChildBean2ChildEntity this value equals the biz code.
            quotasBean.setCode(knowledgeQuotaEntity.getCode());
            quotasBean.setDescription(knowledgeQuotaEntity.getDescription());
            quotasBean.setHidden(knowledgeQuotaEntity.isHidden());
            quotasBean.setHidden_opinion(knowledgeQuotaEntity.getHiddenOpinion());
            quotasBean.setBiz_code(knowledgeQuotaEntity.getBizCode());
            quotasBean.setLevel(knowledgeQuotaEntity.getLevel());
            return quotasBean;
        }
    }

    public static List<KnowledgeChildEntity> findKnowledgeChildEntity(KnowledgeEntity knowledgeEntity, String parent_code) {
        // A null entity, an empty parent code or missing children all give an immutable empty
        // list.
        if (knowledgeEntity == null || TextUtils.isEmpty(parent_code) || knowledgeEntity.getChildren() == null) {
            return Collections.emptyList();
        } else {
            List<KnowledgeChildEntity> list = new ArrayList<>();
            Iterator iterator = knowledgeEntity.getChildren().iterator();
            while(iterator.hasNext()) {
                KnowledgeChildEntity knowledgeChildEntity = (KnowledgeChildEntity) iterator.next();
                // Only direct children match, because each entity holds just its immediate
                // parent's code: for the flat list A, B, D, C, parent A gives B and C, and D is
                // returned only for parent B.
                if (parent_code.equals(knowledgeChildEntity.getParentCode())) {
                    list.add(knowledgeChildEntity);
                }
            }

            return list;
        }

    }
}
