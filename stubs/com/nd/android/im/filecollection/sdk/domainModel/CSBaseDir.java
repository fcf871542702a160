package com.nd.android.im.filecollection.sdk.domainModel;

import com.nd.android.im.filecollection.sdk.domainModel.base.CSEntityBean;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** Stand-in (maker's file collection SDK): a folder and the entries in it. */
public class CSBaseDir extends CSBaseEntity {
    private final List<ICSEntity> children = new ArrayList<>();

    public CSBaseDir(long id, long parentId, String name, CSEntityBean bean) {
        super(id, parentId, name, bean);
    }

    public synchronized void add(ICSEntity entity) {
        children.add(entity);
    }

    public synchronized List<ICSEntity> getChildren() {
        return new ArrayList<>(children);
    }

    /** Removes those of the entries that are in this folder; answers the ones removed. */
    public synchronized Observable<List<ICSEntity>> delete(List<ICSEntity> entities) {
        List<ICSEntity> removed = new ArrayList<>();
        for (ICSEntity entity : entities) {
            if (children.remove(entity)) {
                removed.add(entity);
            }
        }
        return Observable.just(removed);
    }

    public String getSortType() {
        return "name";
    }

    public String getOrderType() {
        return "asc";
    }
}
