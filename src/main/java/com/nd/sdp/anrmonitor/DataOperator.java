/*
 * Sends block records to the server as RxJava observables built on BlockMonitorDao. upload posts
 * an in-memory list on the io scheduler and ignores both the response and any error. uploadAll
 * reads the pending records from GreenDaoManager and sends them in one request. Only after a
 * response is emitted does it delete each sent record from the local store. uploadAll does nothing
 * until the caller subscribes, and it emits one null Void per response. getUploadObservable builds
 * a new DAO and request for each call.
 */
package com.nd.sdp.anrmonitor;

import android.content.Context;

import com.mars.smartbaseutils.utils.ListUtils;
import com.nd.apm.PlutoApmConfig;
import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;
import com.nd.sdp.anrmonitor.bean.GreenDaoManager;
import com.nd.sdp.anrmonitor.dao.BlockMonitorDao;
import com.nd.sdp.anrmonitor.dao.BlockMonitorReq;
import com.nd.sdp.anrmonitor.dao.BlockMonitorResp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataOperator {

    /**
     * Results and errors are both discarded, and the list is not persisted, so a failed upload
     * loses these records.
     */
    public void upload(final Context context, PlutoApmConfig apmConfig, List<BlockMonitorBean> list) {

        this.getUploadObservable(context,apmConfig,list)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<BlockMonitorResp>() {
                    @Override
                    public void call(BlockMonitorResp blockMonitorResp) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * The query, upload and deletion run only when a subscriber attaches; query failures and an
     * empty store reach the subscriber as onError.
     */
    public Observable<Void> uploadAll(final Context context, final PlutoApmConfig apmConfig) {
        return Observable.create(new Observable.OnSubscribe<List<BlockMonitorBean>>() {
            @Override
            public void call(Subscriber<? super List<BlockMonitorBean>> subscriber) {
                try {
                   List<BlockMonitorBean> list = GreenDaoManager.getInstance().queryUpdateList(context);
                    // An empty or null pending list is reported as an error rather than as an
                    // empty completion, so no request is made when nothing is stored.
                    if (ListUtils.isEmpty(list)){
                        subscriber.onError(new Exception("block list is null!!!"));
                        return;
                    }
                    subscriber.onNext(list);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<BlockMonitorBean>, Observable<Void>>() {
            @Override
            public Observable<Void> call(final List<BlockMonitorBean> list) {
                // The whole pending list goes out in a single request.
                return getUploadObservable(context,apmConfig,list)
                        .flatMap(new Func1<BlockMonitorResp, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(BlockMonitorResp response) {
                                // Uploaded entries are removed from the local store
                                return Observable.create(new Observable.OnSubscribe<Void>() {
                                    @Override
                                    public void call(Subscriber<? super Void> subscriber) {
                                        // Deletion is per record: a failed delete is printed and
                                        // skipped, so the remaining records are still removed and
                                        // the failed one stays in the store.
                                        for (BlockMonitorBean entity:list){
                                            try {
                                                GreenDaoManager.getInstance().deleteObject(context,entity);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Void has no instance, so null is the only value that can
                                        // signal one finished upload-and-delete.
                                        subscriber.onNext(null);
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        });
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<BlockMonitorResp> getUploadObservable(final Context context,PlutoApmConfig  apmConfig,List<BlockMonitorBean>list) {
        // A fresh DAO and request are built from the same context and config for every upload.
        BlockMonitorDao dao = new BlockMonitorDao(context,apmConfig);
        return dao.getObservable(new BlockMonitorReq(context,apmConfig,list)).subscribeOn(Schedulers.io());
    }


}
