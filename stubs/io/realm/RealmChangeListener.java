package io.realm;

/** Stand-in (Realm database): told when a managed object is written again. */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
