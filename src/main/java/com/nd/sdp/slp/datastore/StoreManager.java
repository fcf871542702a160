/*
 * Lazily creates one shared holder for the Realm configuration of the student data store and hands
 * out Realm instances built from it. The first getInstance call initialises Realm with the
 * application context from AppFactory. It also fixes the database name, module, schema version and
 * migration policy. getRealm then opens instances against that configuration for callers such as
 * SlpDataStoreFactory.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class StoreManager {

    /**
     * volatile lets the unsynchronised null check in getInstance see a fully built instance
     * published by another thread.
     */
    private static volatile StoreManager mInstance;
    private static final String DATABASE_NAME = "slp_student_datastore.realm";
    /**
     * Raising this together with a schema change makes Realm delete and recreate the file on next
     * open, because of deleteRealmIfMigrationNeeded, so all locally stored data is lost and must
     * be loaded again.
     */
    private static final int DATABASE_VERSION = 5;
    private RealmConfiguration mConfig;

    private StoreManager(){
        Context context = AppFactory.instance().getIApfApplication().getApplicationContext();
        // Realm.init must run before any RealmConfiguration is built, which is why it precedes the
        // switch.
        Realm.init(context);
        // Reads the "env" setting, defaulting to "0"; both branches below build the same
        // configuration, so the value does not change the database.
        String strEnv = AppFactory.instance().getEnvironment("env", "0");
        //deleteRealmIfMigrationNeeded表示可以做切库
        switch (strEnv) {
            case "0":
            case "1":
                mConfig = new RealmConfiguration.Builder()
                        .name(DATABASE_NAME)
                        .modules(new DataStoreModule())
                        .deleteRealmIfMigrationNeeded()
                        .schemaVersion(DATABASE_VERSION)
                        .build();
                break;
            default:
                mConfig = new RealmConfiguration.Builder()
                        .name(DATABASE_NAME)
                        .modules(new DataStoreModule())
                        .deleteRealmIfMigrationNeeded()
                        .schemaVersion(DATABASE_VERSION)
                        .build();
        }
    }

    public static StoreManager getInstance(){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if(null == mInstance){
            synchronized (StoreManager.class){
                if (null == mInstance){
                    mInstance = new StoreManager();
                }
            }
        }

        return mInstance;
    }

    public Realm getRealm(){
        // Each call returns a Realm for the calling thread, and objects read through it are bound
        // to that thread, which is why getCodeList copies items out with copyFromRealm.
        return Realm.getInstance(mConfig);
    }
}
