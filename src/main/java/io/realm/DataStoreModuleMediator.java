/*
 * Routes each per-class request from the Realm runtime to the proxy class of one of sixteen model
 * types. The static class set fixes which types belong to the module. Each override then tests the
 * requested or runtime class against those sixteen in one fixed order, forwards to that type's
 * proxy static method, and ends in getMissingProxyClassException for any other class. Methods that
 * take an object rather than a class first work out its model class, stepping up to the superclass
 * when the object is a proxy. Apart from caches the caller passes in, the only shared mutable
 * state used is the BaseRealm object context, which newInstance fills before building a proxy and
 * clears in a finally block.
 */
package io.realm;

import android.util.JsonReader;

import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeQuotaRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;
import com.nd.sdp.slp.datastore.realmdata.CommonCode;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.datastore.realmdata.CourseKnowledgeModel;
import com.nd.sdp.slp.datastore.realmdata.KonwledgeCodeModel;
import com.nd.sdp.slp.datastore.realmdata.PsychologyModule;
import com.nd.sdp.slp.datastore.realmdata.QuotaCodeModel;
import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.datastore.realmdata.StoreModifyTime;
import com.nd.sdp.slp.datastore.realmdata.SystemConfig;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeChildEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeQuotaEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeStandardEntity;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation registers the class as a Realm module. It declares no instance fields, so every
 * instance behaves the same way, and all lookups go through the static set or the proxy classes'
 * static methods.
 */
@RealmModule
class DataStoreModuleMediator extends RealmProxyMediator {

    /**
     * Holds the sixteen model classes this module serves. It is built once in the static block and
     * published only as a read-only view, so callers of getModelClasses cannot add or remove a
     * type at runtime.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The HashSet is filled first and wrapped only afterwards, so the published field never
        // points at a set that is still being populated. Iterating the result follows hash order,
        // not the order of the add calls below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Each class added here also needs a branch in every dispatch chain below. A type listed
        // here but missing from one chain reaches that chain's final else and throws
        // getMissingProxyClassException.
        modelClasses.add(KnowledgeQuotaRealm.class);
        modelClasses.add(KnowledgeEntity.class);
        modelClasses.add(KnowledgeChildEntity.class);
        modelClasses.add(KnowledgeRealm.class);
        modelClasses.add(StoreModifyTime.class);
        modelClasses.add(CommonCodeItemBean.class);
        modelClasses.add(SearchRecord.class);
        modelClasses.add(SystemConfig.class);
        modelClasses.add(CommonCode.class);
        modelClasses.add(CourseKnowledgeModel.class);
        modelClasses.add(KnowledgeStandardEntity.class);
        modelClasses.add(KnowledgeChildRealm.class);
        modelClasses.add(QuotaCodeModel.class);
        modelClasses.add(PsychologyModule.class);
        modelClasses.add(KonwledgeCodeModel.class);
        modelClasses.add(KnowledgeQuotaEntity.class);
        // unmodifiableSet returns a view over modelClasses. No other reference to modelClasses
        // leaves this block, so the view cannot change after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The constructor is package-private and empty because the mediator keeps no per-instance
     * state, so construction does no work.
     */
    DataStoreModuleMediator() {
    }

    /**
     * Builds a new map on every call that pairs each model class with the schema description its
     * proxy reports. Callers can change the returned map itself without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // An initial capacity of 16 with the default load factor of 0.75 gives a resize threshold
        // of 12. The 13th of the sixteen puts therefore triggers one rehash, which does not change
        // the contents.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(16);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo, so the mediator
        // holds no schema data of its own.
        infoMap.put(KnowledgeQuotaRealm.class, io.realm.KnowledgeQuotaRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KnowledgeEntity.class, io.realm.KnowledgeEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KnowledgeChildEntity.class, io.realm.KnowledgeChildEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KnowledgeRealm.class, io.realm.KnowledgeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoreModifyTime.class, io.realm.StoreModifyTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommonCodeItemBean.class, io.realm.CommonCodeItemBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SearchRecord.class, io.realm.SearchRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SystemConfig.class, io.realm.SystemConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommonCode.class, io.realm.CommonCodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CourseKnowledgeModel.class, io.realm.CourseKnowledgeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KnowledgeStandardEntity.class, io.realm.KnowledgeStandardEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KnowledgeChildRealm.class, io.realm.KnowledgeChildRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QuotaCodeModel.class, io.realm.QuotaCodeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PsychologyModule.class, io.realm.PsychologyModuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KonwledgeCodeModel.class, io.realm.KonwledgeCodeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KnowledgeQuotaEntity.class, io.realm.KnowledgeQuotaEntityRealmProxy.getExpectedObjectSchemaInfo());
        // The keys are exactly the classes in MODEL_CLASSES, so a lookup with any class returned
        // by getModelClasses finds an entry.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo produced by the matching proxy's validateTable for sharedRealm.
     * allowExtraColumns is passed through unchanged, so the proxy decides how extra columns are
     * treated.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The base mediator's argument check runs before the chain. Without it, a null clazz would
        // only fail with a bare NullPointerException at the first equals call.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact identity. A subclass of a model class, or a
        // proxy class passed directly, matches no branch and ends in the final else.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            return io.realm.KnowledgeQuotaRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return io.realm.KnowledgeEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return io.realm.KnowledgeChildEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return io.realm.KnowledgeRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(StoreModifyTime.class)) {
            return io.realm.StoreModifyTimeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return io.realm.CommonCodeItemBeanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SearchRecord.class)) {
            return io.realm.SearchRecordRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SystemConfig.class)) {
            return io.realm.SystemConfigRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CommonCode.class)) {
            return io.realm.CommonCodeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return io.realm.CourseKnowledgeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return io.realm.KnowledgeStandardEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return io.realm.KnowledgeChildRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return io.realm.QuotaCodeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PsychologyModule.class)) {
            return io.realm.PsychologyModuleRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return io.realm.KonwledgeCodeModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return io.realm.KnowledgeQuotaEntityRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Reached for any class outside the sixteen listed. The base mediator builds the
            // exception and it is thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list from the matching proxy's static getFieldNames, passed on
     * unchanged.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // The class-keyed lookups share this guard. The object-keyed methods further down skip it
        // and take the class from the object instead.
        checkClass(clazz);

        // Example: KnowledgeQuotaRealm.class matches this first test and returns at once.
        // KnowledgeQuotaEntity.class, last in the chain, matches only at the sixteenth comparison.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            return io.realm.KnowledgeQuotaRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return io.realm.KnowledgeEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return io.realm.KnowledgeChildEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return io.realm.KnowledgeRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(StoreModifyTime.class)) {
            return io.realm.StoreModifyTimeRealmProxy.getFieldNames();
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return io.realm.CommonCodeItemBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(SearchRecord.class)) {
            return io.realm.SearchRecordRealmProxy.getFieldNames();
        } else if (clazz.equals(SystemConfig.class)) {
            return io.realm.SystemConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(CommonCode.class)) {
            return io.realm.CommonCodeRealmProxy.getFieldNames();
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return io.realm.CourseKnowledgeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return io.realm.KnowledgeStandardEntityRealmProxy.getFieldNames();
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return io.realm.KnowledgeChildRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return io.realm.QuotaCodeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(PsychologyModule.class)) {
            return io.realm.PsychologyModuleRealmProxy.getFieldNames();
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return io.realm.KonwledgeCodeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return io.realm.KnowledgeQuotaEntityRealmProxy.getFieldNames();
        } else {
            // An unknown class throws instead of returning an empty list, so a missing branch
            // cannot be confused with a class that has no fields.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a model class to the table name held by its proxy, so the mediator never builds
     * table names from class names itself.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            return io.realm.KnowledgeQuotaRealmRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return io.realm.KnowledgeEntityRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return io.realm.KnowledgeChildEntityRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return io.realm.KnowledgeRealmRealmProxy.getTableName();
        } else if (clazz.equals(StoreModifyTime.class)) {
            return io.realm.StoreModifyTimeRealmProxy.getTableName();
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return io.realm.CommonCodeItemBeanRealmProxy.getTableName();
        } else if (clazz.equals(SearchRecord.class)) {
            return io.realm.SearchRecordRealmProxy.getTableName();
        } else if (clazz.equals(SystemConfig.class)) {
            return io.realm.SystemConfigRealmProxy.getTableName();
        } else if (clazz.equals(CommonCode.class)) {
            return io.realm.CommonCodeRealmProxy.getTableName();
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return io.realm.CourseKnowledgeModelRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return io.realm.KnowledgeStandardEntityRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return io.realm.KnowledgeChildRealmRealmProxy.getTableName();
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return io.realm.QuotaCodeModelRealmProxy.getTableName();
        } else if (clazz.equals(PsychologyModule.class)) {
            return io.realm.PsychologyModuleRealmProxy.getTableName();
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return io.realm.KonwledgeCodeModelRealmProxy.getTableName();
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return io.realm.KnowledgeQuotaEntityRealmProxy.getTableName();
        } else {
            // The throw keeps this method from returning null or a made-up name for a class it
            // does not serve.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object for an existing row. The realm, row, column info, default-value flag
     * and excluded fields go into the shared object context first, and only then is a no-argument
     * proxy constructor called. Those values can therefore reach the new proxy only through that
     * context.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the clear in
        // finally acts on the same instance that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here. A value that is not a BaseRealm throws
            // ClassCastException before set runs, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try, after the context is set, so even a rejected
            // class leads to clear() being called.
            checkClass(clazz);

            // clazz.cast checks at runtime that the new proxy is an instance of the requested
            // model class, which lets the generic return type hold without an unchecked cast.
            if (clazz.equals(KnowledgeQuotaRealm.class)) {
                return clazz.cast(new io.realm.KnowledgeQuotaRealmRealmProxy());
            } else if (clazz.equals(KnowledgeEntity.class)) {
                return clazz.cast(new io.realm.KnowledgeEntityRealmProxy());
            } else if (clazz.equals(KnowledgeChildEntity.class)) {
                return clazz.cast(new io.realm.KnowledgeChildEntityRealmProxy());
            } else if (clazz.equals(KnowledgeRealm.class)) {
                return clazz.cast(new io.realm.KnowledgeRealmRealmProxy());
            } else if (clazz.equals(StoreModifyTime.class)) {
                return clazz.cast(new io.realm.StoreModifyTimeRealmProxy());
            } else if (clazz.equals(CommonCodeItemBean.class)) {
                return clazz.cast(new io.realm.CommonCodeItemBeanRealmProxy());
            } else if (clazz.equals(SearchRecord.class)) {
                return clazz.cast(new io.realm.SearchRecordRealmProxy());
            } else if (clazz.equals(SystemConfig.class)) {
                return clazz.cast(new io.realm.SystemConfigRealmProxy());
            } else if (clazz.equals(CommonCode.class)) {
                return clazz.cast(new io.realm.CommonCodeRealmProxy());
            } else if (clazz.equals(CourseKnowledgeModel.class)) {
                return clazz.cast(new io.realm.CourseKnowledgeModelRealmProxy());
            } else if (clazz.equals(KnowledgeStandardEntity.class)) {
                return clazz.cast(new io.realm.KnowledgeStandardEntityRealmProxy());
            } else if (clazz.equals(KnowledgeChildRealm.class)) {
                return clazz.cast(new io.realm.KnowledgeChildRealmRealmProxy());
            } else if (clazz.equals(QuotaCodeModel.class)) {
                return clazz.cast(new io.realm.QuotaCodeModelRealmProxy());
            } else if (clazz.equals(PsychologyModule.class)) {
                return clazz.cast(new io.realm.PsychologyModuleRealmProxy());
            } else if (clazz.equals(KonwledgeCodeModel.class)) {
                return clazz.cast(new io.realm.KonwledgeCodeModelRealmProxy());
            } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
                return clazz.cast(new io.realm.KnowledgeQuotaEntityRealmProxy());
            } else {
                // An unknown class throws here, but only after the context was filled; the finally
                // block below undoes that.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context never keeps this call's realm, row or column
            // info once the method ends, whether the proxy was built or an exception escaped.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only set instance on every call. Callers that iterate it see hash
     * order, not the order of the static block.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj, the update flag and the cache to the matching proxy's copyOrUpdate and returns
     * its result. The cache, keyed by the source object, is passed through unchanged, so the
     * caller and the proxy work on one map for the whole operation.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: if obj is a RealmObjectProxy whose direct superclass is KnowledgeRealm,
        // clazz becomes KnowledgeRealm and the fourth branch runs. A plain KnowledgeRealm instance
        // is not a proxy, so getClass() already gives KnowledgeRealm. A null obj fails with
        // NullPointerException at getClass, before any branch.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaRealmRealmProxy.copyOrUpdate(realm, (KnowledgeQuotaRealm) obj, update, cache));
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return clazz.cast(io.realm.KnowledgeEntityRealmProxy.copyOrUpdate(realm, (KnowledgeEntity) obj, update, cache));
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return clazz.cast(io.realm.KnowledgeChildEntityRealmProxy.copyOrUpdate(realm, (KnowledgeChildEntity) obj, update, cache));
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return clazz.cast(io.realm.KnowledgeRealmRealmProxy.copyOrUpdate(realm, (KnowledgeRealm) obj, update, cache));
        } else if (clazz.equals(StoreModifyTime.class)) {
            return clazz.cast(io.realm.StoreModifyTimeRealmProxy.copyOrUpdate(realm, (StoreModifyTime) obj, update, cache));
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return clazz.cast(io.realm.CommonCodeItemBeanRealmProxy.copyOrUpdate(realm, (CommonCodeItemBean) obj, update, cache));
        } else if (clazz.equals(SearchRecord.class)) {
            return clazz.cast(io.realm.SearchRecordRealmProxy.copyOrUpdate(realm, (SearchRecord) obj, update, cache));
        } else if (clazz.equals(SystemConfig.class)) {
            return clazz.cast(io.realm.SystemConfigRealmProxy.copyOrUpdate(realm, (SystemConfig) obj, update, cache));
        } else if (clazz.equals(CommonCode.class)) {
            return clazz.cast(io.realm.CommonCodeRealmProxy.copyOrUpdate(realm, (CommonCode) obj, update, cache));
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return clazz.cast(io.realm.CourseKnowledgeModelRealmProxy.copyOrUpdate(realm, (CourseKnowledgeModel) obj, update, cache));
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return clazz.cast(io.realm.KnowledgeStandardEntityRealmProxy.copyOrUpdate(realm, (KnowledgeStandardEntity) obj, update, cache));
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return clazz.cast(io.realm.KnowledgeChildRealmRealmProxy.copyOrUpdate(realm, (KnowledgeChildRealm) obj, update, cache));
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return clazz.cast(io.realm.QuotaCodeModelRealmProxy.copyOrUpdate(realm, (QuotaCodeModel) obj, update, cache));
        } else if (clazz.equals(PsychologyModule.class)) {
            return clazz.cast(io.realm.PsychologyModuleRealmProxy.copyOrUpdate(realm, (PsychologyModule) obj, update, cache));
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return clazz.cast(io.realm.KonwledgeCodeModelRealmProxy.copyOrUpdate(realm, (KonwledgeCodeModel) obj, update, cache));
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaEntityRealmProxy.copyOrUpdate(realm, (KnowledgeQuotaEntity) obj, update, cache));
        } else {
            // There is no checkClass here because the class comes from obj itself. A class outside
            // the sixteen ends in this throw, including a proxy whose direct superclass is not a
            // model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's insert and returns nothing. The caller-owned cache,
     * which maps objects to Long values, is handed to the proxy unchanged, so repeated calls with
     * the same map share its entries.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The cast to the concrete model type cannot fail once clazz equals that type, because
        // object is either that class or a proxy whose superclass it is.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            io.realm.KnowledgeQuotaRealmRealmProxy.insert(realm, (KnowledgeQuotaRealm) object, cache);
        } else if (clazz.equals(KnowledgeEntity.class)) {
            io.realm.KnowledgeEntityRealmProxy.insert(realm, (KnowledgeEntity) object, cache);
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            io.realm.KnowledgeChildEntityRealmProxy.insert(realm, (KnowledgeChildEntity) object, cache);
        } else if (clazz.equals(KnowledgeRealm.class)) {
            io.realm.KnowledgeRealmRealmProxy.insert(realm, (KnowledgeRealm) object, cache);
        } else if (clazz.equals(StoreModifyTime.class)) {
            io.realm.StoreModifyTimeRealmProxy.insert(realm, (StoreModifyTime) object, cache);
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            io.realm.CommonCodeItemBeanRealmProxy.insert(realm, (CommonCodeItemBean) object, cache);
        } else if (clazz.equals(SearchRecord.class)) {
            io.realm.SearchRecordRealmProxy.insert(realm, (SearchRecord) object, cache);
        } else if (clazz.equals(SystemConfig.class)) {
            io.realm.SystemConfigRealmProxy.insert(realm, (SystemConfig) object, cache);
        } else if (clazz.equals(CommonCode.class)) {
            io.realm.CommonCodeRealmProxy.insert(realm, (CommonCode) object, cache);
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            io.realm.CourseKnowledgeModelRealmProxy.insert(realm, (CourseKnowledgeModel) object, cache);
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            io.realm.KnowledgeStandardEntityRealmProxy.insert(realm, (KnowledgeStandardEntity) object, cache);
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            io.realm.KnowledgeChildRealmRealmProxy.insert(realm, (KnowledgeChildRealm) object, cache);
        } else if (clazz.equals(QuotaCodeModel.class)) {
            io.realm.QuotaCodeModelRealmProxy.insert(realm, (QuotaCodeModel) object, cache);
        } else if (clazz.equals(PsychologyModule.class)) {
            io.realm.PsychologyModuleRealmProxy.insert(realm, (PsychologyModule) object, cache);
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            io.realm.KonwledgeCodeModelRealmProxy.insert(realm, (KonwledgeCodeModel) object, cache);
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            io.realm.KnowledgeQuotaEntityRealmProxy.insert(realm, (KnowledgeQuotaEntity) object, cache);
        } else {
            // An unsupported class throws before this method has passed anything to a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert. One cache is created for the whole collection and shared by the first-element
     * call and the iterator call, so entries recorded while inserting the first element remain
     * visible while the rest are inserted.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and handed on later, so the element already taken here is
        // not seen again by the proxy.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity is set to objects.size(), for example 100 for a 100-element collection.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is chosen, realm is not touched, and no
        // exception is raised.
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the rest of the collection.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the single-object insert. For a one-element
            // collection this is the whole job, since hasNext below is then false.
            if (clazz.equals(KnowledgeQuotaRealm.class)) {
                io.realm.KnowledgeQuotaRealmRealmProxy.insert(realm, (KnowledgeQuotaRealm) object, cache);
            } else if (clazz.equals(KnowledgeEntity.class)) {
                io.realm.KnowledgeEntityRealmProxy.insert(realm, (KnowledgeEntity) object, cache);
            } else if (clazz.equals(KnowledgeChildEntity.class)) {
                io.realm.KnowledgeChildEntityRealmProxy.insert(realm, (KnowledgeChildEntity) object, cache);
            } else if (clazz.equals(KnowledgeRealm.class)) {
                io.realm.KnowledgeRealmRealmProxy.insert(realm, (KnowledgeRealm) object, cache);
            } else if (clazz.equals(StoreModifyTime.class)) {
                io.realm.StoreModifyTimeRealmProxy.insert(realm, (StoreModifyTime) object, cache);
            } else if (clazz.equals(CommonCodeItemBean.class)) {
                io.realm.CommonCodeItemBeanRealmProxy.insert(realm, (CommonCodeItemBean) object, cache);
            } else if (clazz.equals(SearchRecord.class)) {
                io.realm.SearchRecordRealmProxy.insert(realm, (SearchRecord) object, cache);
            } else if (clazz.equals(SystemConfig.class)) {
                io.realm.SystemConfigRealmProxy.insert(realm, (SystemConfig) object, cache);
            } else if (clazz.equals(CommonCode.class)) {
                io.realm.CommonCodeRealmProxy.insert(realm, (CommonCode) object, cache);
            } else if (clazz.equals(CourseKnowledgeModel.class)) {
                io.realm.CourseKnowledgeModelRealmProxy.insert(realm, (CourseKnowledgeModel) object, cache);
            } else if (clazz.equals(KnowledgeStandardEntity.class)) {
                io.realm.KnowledgeStandardEntityRealmProxy.insert(realm, (KnowledgeStandardEntity) object, cache);
            } else if (clazz.equals(KnowledgeChildRealm.class)) {
                io.realm.KnowledgeChildRealmRealmProxy.insert(realm, (KnowledgeChildRealm) object, cache);
            } else if (clazz.equals(QuotaCodeModel.class)) {
                io.realm.QuotaCodeModelRealmProxy.insert(realm, (QuotaCodeModel) object, cache);
            } else if (clazz.equals(PsychologyModule.class)) {
                io.realm.PsychologyModuleRealmProxy.insert(realm, (PsychologyModule) object, cache);
            } else if (clazz.equals(KonwledgeCodeModel.class)) {
                io.realm.KonwledgeCodeModelRealmProxy.insert(realm, (KonwledgeCodeModel) object, cache);
            } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
                io.realm.KnowledgeQuotaEntityRealmProxy.insert(realm, (KnowledgeQuotaEntity) object, cache);
            } else {
                // If the first element is of an unknown class, this throws before any later
                // element is looked at.
                throw getMissingProxyClassException(clazz);
            }
            // Worked case: for three objects, the first is inserted above. The iterator now sits
            // at the second element and passes the remaining two to the proxy's iterator-based
            // insert with the same cache.
            if (iterator.hasNext()) {
                // The branch reuses clazz from the first element, so later elements go to that
                // proxy whatever their own class is.
                if (clazz.equals(KnowledgeQuotaRealm.class)) {
                    io.realm.KnowledgeQuotaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeEntity.class)) {
                    io.realm.KnowledgeEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeChildEntity.class)) {
                    io.realm.KnowledgeChildEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeRealm.class)) {
                    io.realm.KnowledgeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreModifyTime.class)) {
                    io.realm.StoreModifyTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommonCodeItemBean.class)) {
                    io.realm.CommonCodeItemBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SearchRecord.class)) {
                    io.realm.SearchRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SystemConfig.class)) {
                    io.realm.SystemConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommonCode.class)) {
                    io.realm.CommonCodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseKnowledgeModel.class)) {
                    io.realm.CourseKnowledgeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeStandardEntity.class)) {
                    io.realm.KnowledgeStandardEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeChildRealm.class)) {
                    io.realm.KnowledgeChildRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuotaCodeModel.class)) {
                    io.realm.QuotaCodeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PsychologyModule.class)) {
                    io.realm.PsychologyModuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KonwledgeCodeModel.class)) {
                    io.realm.KonwledgeCodeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
                    io.realm.KnowledgeQuotaEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Forwards obj and the caller's cache to the matching proxy's insertOrUpdate. Class
     * resolution, the missing checkClass and the void result are the same as in insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: a plain SearchRecord instance resolves by getClass() to SearchRecord and
        // takes the seventh branch. A RealmObjectProxy whose direct superclass is SearchRecord
        // resolves by getSuperclass() to the same branch.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            io.realm.KnowledgeQuotaRealmRealmProxy.insertOrUpdate(realm, (KnowledgeQuotaRealm) obj, cache);
        } else if (clazz.equals(KnowledgeEntity.class)) {
            io.realm.KnowledgeEntityRealmProxy.insertOrUpdate(realm, (KnowledgeEntity) obj, cache);
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            io.realm.KnowledgeChildEntityRealmProxy.insertOrUpdate(realm, (KnowledgeChildEntity) obj, cache);
        } else if (clazz.equals(KnowledgeRealm.class)) {
            io.realm.KnowledgeRealmRealmProxy.insertOrUpdate(realm, (KnowledgeRealm) obj, cache);
        } else if (clazz.equals(StoreModifyTime.class)) {
            io.realm.StoreModifyTimeRealmProxy.insertOrUpdate(realm, (StoreModifyTime) obj, cache);
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            io.realm.CommonCodeItemBeanRealmProxy.insertOrUpdate(realm, (CommonCodeItemBean) obj, cache);
        } else if (clazz.equals(SearchRecord.class)) {
            io.realm.SearchRecordRealmProxy.insertOrUpdate(realm, (SearchRecord) obj, cache);
        } else if (clazz.equals(SystemConfig.class)) {
            io.realm.SystemConfigRealmProxy.insertOrUpdate(realm, (SystemConfig) obj, cache);
        } else if (clazz.equals(CommonCode.class)) {
            io.realm.CommonCodeRealmProxy.insertOrUpdate(realm, (CommonCode) obj, cache);
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            io.realm.CourseKnowledgeModelRealmProxy.insertOrUpdate(realm, (CourseKnowledgeModel) obj, cache);
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            io.realm.KnowledgeStandardEntityRealmProxy.insertOrUpdate(realm, (KnowledgeStandardEntity) obj, cache);
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            io.realm.KnowledgeChildRealmRealmProxy.insertOrUpdate(realm, (KnowledgeChildRealm) obj, cache);
        } else if (clazz.equals(QuotaCodeModel.class)) {
            io.realm.QuotaCodeModelRealmProxy.insertOrUpdate(realm, (QuotaCodeModel) obj, cache);
        } else if (clazz.equals(PsychologyModule.class)) {
            io.realm.PsychologyModuleRealmProxy.insertOrUpdate(realm, (PsychologyModule) obj, cache);
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            io.realm.KonwledgeCodeModelRealmProxy.insertOrUpdate(realm, (KonwledgeCodeModel) obj, cache);
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            io.realm.KnowledgeQuotaEntityRealmProxy.insertOrUpdate(realm, (KnowledgeQuotaEntity) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, built like the collection insert: one cache sized to the
     * collection, the first element handled alone, and the rest passed as the live iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity is based on the collection size. For an empty collection nothing below runs
        // and no exception is thrown.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the rest of the collection.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element selects both the single-object call here and the iterator call
            // below.
            if (clazz.equals(KnowledgeQuotaRealm.class)) {
                io.realm.KnowledgeQuotaRealmRealmProxy.insertOrUpdate(realm, (KnowledgeQuotaRealm) object, cache);
            } else if (clazz.equals(KnowledgeEntity.class)) {
                io.realm.KnowledgeEntityRealmProxy.insertOrUpdate(realm, (KnowledgeEntity) object, cache);
            } else if (clazz.equals(KnowledgeChildEntity.class)) {
                io.realm.KnowledgeChildEntityRealmProxy.insertOrUpdate(realm, (KnowledgeChildEntity) object, cache);
            } else if (clazz.equals(KnowledgeRealm.class)) {
                io.realm.KnowledgeRealmRealmProxy.insertOrUpdate(realm, (KnowledgeRealm) object, cache);
            } else if (clazz.equals(StoreModifyTime.class)) {
                io.realm.StoreModifyTimeRealmProxy.insertOrUpdate(realm, (StoreModifyTime) object, cache);
            } else if (clazz.equals(CommonCodeItemBean.class)) {
                io.realm.CommonCodeItemBeanRealmProxy.insertOrUpdate(realm, (CommonCodeItemBean) object, cache);
            } else if (clazz.equals(SearchRecord.class)) {
                io.realm.SearchRecordRealmProxy.insertOrUpdate(realm, (SearchRecord) object, cache);
            } else if (clazz.equals(SystemConfig.class)) {
                io.realm.SystemConfigRealmProxy.insertOrUpdate(realm, (SystemConfig) object, cache);
            } else if (clazz.equals(CommonCode.class)) {
                io.realm.CommonCodeRealmProxy.insertOrUpdate(realm, (CommonCode) object, cache);
            } else if (clazz.equals(CourseKnowledgeModel.class)) {
                io.realm.CourseKnowledgeModelRealmProxy.insertOrUpdate(realm, (CourseKnowledgeModel) object, cache);
            } else if (clazz.equals(KnowledgeStandardEntity.class)) {
                io.realm.KnowledgeStandardEntityRealmProxy.insertOrUpdate(realm, (KnowledgeStandardEntity) object, cache);
            } else if (clazz.equals(KnowledgeChildRealm.class)) {
                io.realm.KnowledgeChildRealmRealmProxy.insertOrUpdate(realm, (KnowledgeChildRealm) object, cache);
            } else if (clazz.equals(QuotaCodeModel.class)) {
                io.realm.QuotaCodeModelRealmProxy.insertOrUpdate(realm, (QuotaCodeModel) object, cache);
            } else if (clazz.equals(PsychologyModule.class)) {
                io.realm.PsychologyModuleRealmProxy.insertOrUpdate(realm, (PsychologyModule) object, cache);
            } else if (clazz.equals(KonwledgeCodeModel.class)) {
                io.realm.KonwledgeCodeModelRealmProxy.insertOrUpdate(realm, (KonwledgeCodeModel) object, cache);
            } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
                io.realm.KnowledgeQuotaEntityRealmProxy.insertOrUpdate(realm, (KnowledgeQuotaEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection had exactly one element, so the proxy's iterator method
            // is only called while at least one element remains.
            if (iterator.hasNext()) {
                // clazz still reflects the first element, so later elements of another model type
                // are not dispatched again here.
                if (clazz.equals(KnowledgeQuotaRealm.class)) {
                    io.realm.KnowledgeQuotaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeEntity.class)) {
                    io.realm.KnowledgeEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeChildEntity.class)) {
                    io.realm.KnowledgeChildEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeRealm.class)) {
                    io.realm.KnowledgeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoreModifyTime.class)) {
                    io.realm.StoreModifyTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommonCodeItemBean.class)) {
                    io.realm.CommonCodeItemBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SearchRecord.class)) {
                    io.realm.SearchRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SystemConfig.class)) {
                    io.realm.SystemConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommonCode.class)) {
                    io.realm.CommonCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseKnowledgeModel.class)) {
                    io.realm.CourseKnowledgeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeStandardEntity.class)) {
                    io.realm.KnowledgeStandardEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeChildRealm.class)) {
                    io.realm.KnowledgeChildRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuotaCodeModel.class)) {
                    io.realm.QuotaCodeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PsychologyModule.class)) {
                    io.realm.PsychologyModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KonwledgeCodeModel.class)) {
                    io.realm.KonwledgeCodeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
                    io.realm.KnowledgeQuotaEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from json through that class's proxy. update is passed
     * through unchanged, and a JSONException raised by the proxy reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An invalid clazz is rejected here, before json is passed to any proxy.
        checkClass(clazz);

        // clazz.cast on the proxy's result keeps the generic return type without an unchecked
        // cast; a result that is not an E throws ClassCastException.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return clazz.cast(io.realm.KnowledgeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return clazz.cast(io.realm.KnowledgeChildEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return clazz.cast(io.realm.KnowledgeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoreModifyTime.class)) {
            return clazz.cast(io.realm.StoreModifyTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return clazz.cast(io.realm.CommonCodeItemBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SearchRecord.class)) {
            return clazz.cast(io.realm.SearchRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SystemConfig.class)) {
            return clazz.cast(io.realm.SystemConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommonCode.class)) {
            return clazz.cast(io.realm.CommonCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return clazz.cast(io.realm.CourseKnowledgeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return clazz.cast(io.realm.KnowledgeStandardEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return clazz.cast(io.realm.KnowledgeChildRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return clazz.cast(io.realm.QuotaCodeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PsychologyModule.class)) {
            return clazz.cast(io.realm.PsychologyModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return clazz.cast(io.realm.KonwledgeCodeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class throws here without json having been read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through the proxy's
     * createUsingJsonStream. This path has no update flag, and an IOException from the reader
     * reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The reader is not used until a branch is chosen, so a rejected class leaves the stream
        // position unchanged.
        checkClass(clazz);

        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return clazz.cast(io.realm.KnowledgeEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return clazz.cast(io.realm.KnowledgeChildEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return clazz.cast(io.realm.KnowledgeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoreModifyTime.class)) {
            return clazz.cast(io.realm.StoreModifyTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return clazz.cast(io.realm.CommonCodeItemBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SearchRecord.class)) {
            return clazz.cast(io.realm.SearchRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SystemConfig.class)) {
            return clazz.cast(io.realm.SystemConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommonCode.class)) {
            return clazz.cast(io.realm.CommonCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return clazz.cast(io.realm.CourseKnowledgeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return clazz.cast(io.realm.KnowledgeStandardEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return clazz.cast(io.realm.KnowledgeChildRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return clazz.cast(io.realm.QuotaCodeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PsychologyModule.class)) {
            return clazz.cast(io.realm.PsychologyModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return clazz.cast(io.realm.KonwledgeCodeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Passes a starting depth of 0, the caller's maxDepth and cache to the matching proxy's
     * createDetachedCopy and returns its result. Unlike the other object-keyed methods, the class
     * always comes from getSuperclass(), with no instanceof test.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Worked case: a RealmObjectProxy whose direct superclass is CommonCode resolves to
        // CommonCode and takes the ninth branch. A plain CommonCode instance would resolve to
        // CommonCode's own superclass instead, which matches a branch only if that superclass is
        // itself one of the sixteen models.
        if (clazz.equals(KnowledgeQuotaRealm.class)) {
            // The literal 0 is the depth of the object passed in, and maxDepth is forwarded as
            // given; for example, a maxDepth of 2 arrives as 2 with the start still at 0.
            return clazz.cast(io.realm.KnowledgeQuotaRealmRealmProxy.createDetachedCopy((KnowledgeQuotaRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KnowledgeEntity.class)) {
            return clazz.cast(io.realm.KnowledgeEntityRealmProxy.createDetachedCopy((KnowledgeEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KnowledgeChildEntity.class)) {
            return clazz.cast(io.realm.KnowledgeChildEntityRealmProxy.createDetachedCopy((KnowledgeChildEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KnowledgeRealm.class)) {
            return clazz.cast(io.realm.KnowledgeRealmRealmProxy.createDetachedCopy((KnowledgeRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StoreModifyTime.class)) {
            return clazz.cast(io.realm.StoreModifyTimeRealmProxy.createDetachedCopy((StoreModifyTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommonCodeItemBean.class)) {
            return clazz.cast(io.realm.CommonCodeItemBeanRealmProxy.createDetachedCopy((CommonCodeItemBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchRecord.class)) {
            return clazz.cast(io.realm.SearchRecordRealmProxy.createDetachedCopy((SearchRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SystemConfig.class)) {
            return clazz.cast(io.realm.SystemConfigRealmProxy.createDetachedCopy((SystemConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommonCode.class)) {
            return clazz.cast(io.realm.CommonCodeRealmProxy.createDetachedCopy((CommonCode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseKnowledgeModel.class)) {
            return clazz.cast(io.realm.CourseKnowledgeModelRealmProxy.createDetachedCopy((CourseKnowledgeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KnowledgeStandardEntity.class)) {
            return clazz.cast(io.realm.KnowledgeStandardEntityRealmProxy.createDetachedCopy((KnowledgeStandardEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KnowledgeChildRealm.class)) {
            return clazz.cast(io.realm.KnowledgeChildRealmRealmProxy.createDetachedCopy((KnowledgeChildRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuotaCodeModel.class)) {
            return clazz.cast(io.realm.QuotaCodeModelRealmProxy.createDetachedCopy((QuotaCodeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PsychologyModule.class)) {
            return clazz.cast(io.realm.PsychologyModuleRealmProxy.createDetachedCopy((PsychologyModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KonwledgeCodeModel.class)) {
            return clazz.cast(io.realm.KonwledgeCodeModelRealmProxy.createDetachedCopy((KonwledgeCodeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KnowledgeQuotaEntity.class)) {
            return clazz.cast(io.realm.KnowledgeQuotaEntityRealmProxy.createDetachedCopy((KnowledgeQuotaEntity) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the resolved superclass is none of the sixteen models. No proxy is
            // called, so no copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true to the base mediator without looking at any class or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
