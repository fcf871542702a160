/*
 * Loads psychology modules cache-first: getModules hands back whatever modules Realm already
 * holds, and only when none are stored does it request them from the server. A server response
 * replaces the stored set in an asynchronous Realm transaction, and the response is passed to the
 * callback without waiting for that write to finish. A failed request reaches the callback's
 * onError with the exception message.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;

import com.nd.sdp.slp.datastore.realmdata.PsychologyModule;
import com.nd.sdp.slp.sdk.network.RequestClient;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class QualityModuleStore {

    public QualityModuleStore(){}

    /**
     * 获取全部能力模型
     *
     * @param context  上下文
     * @param callback 执行该请求执行后回调方法
     */
    public static void getModules(Context context, IStoreLoadBack<List<PsychologyModule>> callback) {
        List<PsychologyModule> modules = loadByLocal();
        // An empty local result is treated the same as a missing one, so the network is used
        // whenever nothing is stored yet.
        if (modules != null && modules.size() > 0)
            callback.loadBack(modules);
        else
            loadByServer(context, callback);
    }

    /**
     * 通过服务器加载数据
     */
    private static void loadByServer(Context context, final IStoreLoadBack<List<PsychologyModule>> callback) {
        SlpStoreService service = RequestClient.buildService(context, SlpStoreService.class);
        Observable<List<PsychologyModule>> observable = service.getModules();
        RequestClient.ioToMainThread(observable, new Subscriber<List<PsychologyModule>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(final List<PsychologyModule> data) {
                // A null response skips storing but is still delivered, so the callback can
                // receive loadBack(null).
                if (data != null) {
                    Realm realm = StoreManager.getInstance().getRealm();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Deleting every stored module before copying means modules absent
                            // from the new response do not survive the refresh.
                            realm.delete(PsychologyModule.class);
                            realm.copyToRealmOrUpdate(data);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {

                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                        }
                    });
                }
                // This runs right after the transaction is started, so a caller reading Realm at
                // once may not yet see the new modules.
                callback.loadBack(data);
            }
        });
    }

    /**
     * 获取本地数据并返回
     *
     * @return 本地数据
     */
    private static List<PsychologyModule> loadByLocal() {
        Realm realm = StoreManager.getInstance().getRealm();
        return realm.where(PsychologyModule.class).findAll();
    }
}
