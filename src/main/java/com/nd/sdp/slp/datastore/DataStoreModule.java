package com.nd.sdp.slp.datastore;

import io.realm.annotations.RealmModule;

/**
 * realm data base module
 */
@RealmModule(library = true, allClasses = true)
public class DataStoreModule {
}
