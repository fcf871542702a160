package io.realm.internal;

/** Stand-in (Realm database): the interface of the generated proxy classes; the in-memory store makes none. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
