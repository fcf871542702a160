package io.realm;

/** Stand-in (Realm database): marks a class whose objects the database keeps. */
public interface RealmModel {
}
