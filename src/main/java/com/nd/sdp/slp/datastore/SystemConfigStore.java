/*
 * Reads system configuration entries from Realm by config_key and refreshes them from the server
 * when a requested key is missing. getSystemConfigAsync records the key and callback in fields,
 * then answers from the local store or calls update. The update path fetches the whole config list
 * with Retrofit, replaces all stored entries in an async transaction, and then onSuccess re-reads
 * the recorded key to deliver it. Because the key and callback live in instance fields, a second
 * async request made before the first completes overwrites them, and only the latest caller is
 * notified.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;

import com.nd.sdp.slp.common.KeepRpoInterface;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.SystemConfig;
import com.nd.sdp.slp.sdk.network.RequestClient;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 系统配置对应的store
 */
public class SystemConfigStore implements KeepRpoInterface {
    /**
     * debug标志
     */
    private static final String TAG = "SystemConfigStore";

    /**
     * 调查问卷地址：学生端
     */
    public static final String KEY_EXAM_WENJUAN_URL = "exam_wenjuan_student_url";

    /**
     * Obtained when the store is constructed and used for every synchronous lookup through
     * getSystemConfig.
     */
    private Realm mRealm = StoreManager.getInstance().getRealm();
    private Context mContext;
    private String key;
    private IStoreLoadBack<SystemConfig> callback;

    public SystemConfigStore(Context context) {
        this.mContext = context;
    }

    /**
     * update keeps whatever key and callback an earlier getSystemConfigAsync call stored; if none
     * was stored, the refresh completes without notifying anyone.
     */
    public void update() {
        Log.d(TAG, "update. ");
        loadDataFromServer();
    }

    /**
     * Returns null when no stored entry has this config_key.
     */
    public SystemConfig getSystemConfig(String key) {
        return mRealm.where(SystemConfig.class).equalTo("config_key", key).findFirst();
    }

    public void getSystemConfigAsync(String key, IStoreLoadBack<SystemConfig> callback) {
        this.key = key;
        this.callback = callback;
        SystemConfig config = getSystemConfig(key);
        if (config != null) {
            callback.loadBack(config);
        } else {
            update();
        }
    }

    private void loadDataFromServer() {
        Log.d(TAG, "loadDataFromServer. ");
        SlpStoreService slpStoreService = RequestClient.buildService(mContext, SlpStoreService.class);
        Call<List<SystemConfig>> call = slpStoreService.getConfig("");
        call.enqueue(new Callback<List<SystemConfig>>() {
            @Override
            public void onResponse(Call<List<SystemConfig>> call, Response<List<SystemConfig>> response) {
                List<SystemConfig> list = response.body();
                // Retrofit gives a null body for non-success responses, so those and an empty list
                // are both reported as errors rather than clearing the stored config.
                if (list == null || list.size() == 0) {
                    onError("data is empty");
                } else {
                    saveData(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<SystemConfig>> call, Throwable t) {
                onError("load server error");
            }
        });
    }

    private void saveData(final List<SystemConfig> data) {
        Log.d(TAG, "saveData ");
        if (data != null && data.size() > 0) {
            Realm realm = StoreManager.getInstance().getRealm();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deleting all entries first makes the stored set exactly match the server
                    // list, dropping keys the server no longer sends.
                    realm.delete(SystemConfig.class);
                    realm.copyToRealmOrUpdate(data);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "saveData executeTransactionAsync success. ");
                    // The result is re-read from Realm after the write, so the callback gets null
                    // if the server list did not contain the requested key.
                    SystemConfigStore.this.onSuccess();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    Log.d(TAG, "saveData executeTransactionAsync error. ");
                    SystemConfigStore.this.onError("saveData executeTransactionAsync error. ");
                }
            });
        } else {
            Log.d(TAG, "saveData exit, cause by data is empty. ");
        }
    }

    /**
     * Both failure paths report through here, and nothing happens when no callback was recorded.
     */
    private void onError(String s) {
        if (callback != null) {
            callback.onError(s);
        }
    }

    private void onSuccess() {
        if (callback != null) {
            SystemConfig systemConfig = getSystemConfig(key);
            callback.loadBack(systemConfig);
        }
    }
}
