package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (Realm database): the base class of models that can delete themselves and be
 * listened to; a listener hears each later write of the same object (by primary key).
 */
public abstract class RealmObject implements RealmModel {
    private final List<RealmChangeListener<Object>> changeListeners = new ArrayList<>();

    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        changeListeners.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
    }

    /** Hands the listeners to the object that replaces this one in the store. */
    void replacedBy(RealmObject newer) {
        newer.changeListeners.addAll(changeListeners);
        for (RealmChangeListener<Object> listener : changeListeners) {
            listener.onChange(newer);
        }
    }
}
