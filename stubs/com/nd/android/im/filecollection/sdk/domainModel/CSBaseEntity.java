package com.nd.android.im.filecollection.sdk.domainModel;

import com.nd.android.im.filecollection.sdk.domainModel.base.CSEntityBean;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.ICommonEntity;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stand-in (maker's file collection SDK): an entry of a collection, kept in memory by its tenant;
 * renaming and sticking to the top change it at once.
 */
public abstract class CSBaseEntity implements ICSEntity, ICommonEntity {
    private final long id;
    private final long parentId;
    private final CSEntityBean bean;
    private String name;
    private boolean top;
    private long updateTime = System.currentTimeMillis();

    protected CSBaseEntity(long id, long parentId, String name, CSEntityBean bean) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.bean = bean;
    }

    public long getID() {
        return id;
    }

    public long getParentID() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public boolean isTop() {
        return top;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public CSEntityBean getBeanData() {
        return bean;
    }

    public CSEntityBean getBean() {
        return bean;
    }

    public Observable<String> getOwnerNameObservable() {
        return ContactCacheManagerProxy.getInstance().getDisplayName(ContactCacheType.USER, String.valueOf(bean.getOwnerID()))
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence name) {
                        return name.toString();
                    }
                });
    }

    public Observable<ICSEntity> rename(String newName) {
        name = newName;
        updateTime = System.currentTimeMillis();
        return Observable.<ICSEntity>just(this);
    }

    public Observable<ICSEntity> stick(boolean top) {
        this.top = top;
        return Observable.<ICSEntity>just(this);
    }
}
