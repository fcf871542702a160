/*
 * Loads knowledge tag data for one course, tag type and period by reading a Realm cache and, if
 * needed, fetching from the server and rewriting the cache. execute builds an Observable that runs
 * on the io scheduler and can query Realm through TagHelper first. When nothing is found it calls
 * loadKnowledgeTagFromServer and then reads Realm again. The result is delivered to the observer
 * on the Android main thread. update forces the server path, while the updateToRealm methods write
 * an entity they are given, either directly or in an async transaction that also stores a modify
 * time.
 */
package com.nd.sdp.slp.datastore.task;

import android.content.Context;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.SlpStoreService;
import com.nd.sdp.slp.datastore.StoreManager;
import com.nd.sdp.slp.datastore.helper.TagHelper;
import com.nd.sdp.slp.datastore.realmdata.ActionTagModel;
import com.nd.sdp.slp.datastore.realmdata.StoreModifyTime;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeChildEntity;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeEntity;
import com.nd.sdp.slp.sdk.network.RequestClient;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadTagsTask {
    private static final String TAG = LoadTagsTask.class.getSimpleName();

    private Context context;

    private String courseCode;

    private String tagType;

    private String period;

    public LoadTagsTask(Context context, String courseCode, String tagType, String period) {
        this.context = context;
        this.courseCode = courseCode;
        this.tagType = tagType;
        this.period = period;
    }

    /**
     * Passing false skips the cache read, so the server is always contacted, and the empty
     * observer discards both the result and any error.
     */
    public void update() {
        execute(new Observer<KnowledgeEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(KnowledgeEntity entity) {

            }
        }, false);
    }

    /**
     * The default reads the Realm cache first and contacts the server only when the cache holds
     * nothing.
     */
    public void execute(Observer<KnowledgeEntity> observer) {
        execute(observer, true);
    }

    /**
     * Nothing runs until subscribe at the end. The source emits one onNext or one onError and
     * never calls onCompleted, so observers must act in onNext.
     */
    public void execute(Observer<KnowledgeEntity> observer, final boolean loadFromRealm) {
        Observable<KnowledgeEntity> task = Observable.create(new Observable.OnSubscribe<KnowledgeEntity>() {
            @Override
            public void call(Subscriber<? super KnowledgeEntity> subscriber) {

                KnowledgeEntity entity = null;

                // 尝试从Realm读取数据
                if(loadFromRealm) {
                    try {
                        entity = TagHelper.getKnowledgeEntity(courseCode, period, "2011");
                    } catch (Exception e) { // 可能读取本地数据出现异常
                        Log.e(TAG, "Query tags from realm error, error message:" + e.getMessage());
                        // The original exception is only logged, so the observer receives a
                        // generic RealmException without the cause.
                        subscriber.onError(new RealmException("Realm error."));
                        return;
                    }
                }

                // 处理数据结果
                if(entity == null) { // Realm中无数据
                    try {
                        // 尝试从服务器加载数据
                        loadKnowledgeTagFromServer();
                        // The cache is read again because loadKnowledgeTagFromServer stores its
                        // result in Realm and returns nothing.
                        entity = TagHelper.getKnowledgeEntity(courseCode, period, "2011");
                    } catch (IOException e) {
                        Log.e(TAG, "Query tags from server fail, error message:" + e.getMessage());
                        subscriber.onError(new IOException("Query tags from server fail." , e));
                        return;
                    } catch (IllegalStateException e) {
                        // Only the stack trace is printed here. If the server call threw, the
                        // re-read was skipped, so entity stays null and that null is emitted.
                        e.printStackTrace();
                    }
                }
                // This emits the value read from Realm, read again after any server call, which
                // is null when neither Realm nor the server had data.
                subscriber.onNext(entity);
            }
        });

        // subscribeOn keeps the Realm query and the blocking call.execute() off the main thread,
        // and observeOn moves delivery back to it.
        task.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Runs synchronously on the calling thread and closes the Realm instance from StoreManager
     * after the commit.
     */
    public void updateToRealm(final KnowledgeEntity knowledgeEntity) {
        Realm realm = StoreManager.getInstance().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(knowledgeEntity);
            }
        });
        realm.close();
    }

    /**
     * The transaction runs on a background Realm, and its outcome is only logged.
     */
    public void updateToRealmAsync(final KnowledgeEntity tagBasicVersion) {

        Realm realm = StoreManager.getInstance().getRealm();
        // update asynchronously
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                copyTagBasicToRealmOrUpdate(bgRealm, tagBasicVersion);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Update tags success.");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "Update tags error," + error.getMessage());
            }
        });
    }

    /**
     * Must run inside a write transaction because both copyToRealmOrUpdate calls need one.
     */
    public void copyTagBasicToRealmOrUpdate(Realm realm, KnowledgeEntity tagBasicVersion) {
        TagHelper.toString4Standards(tagBasicVersion);

        realm.copyToRealmOrUpdate(tagBasicVersion);
        // 存储不同类型标准更新时间
        String tagKey = TagHelper.makeTagKey(tagBasicVersion.getCourse(), tagBasicVersion.getTagType(),
                tagBasicVersion.getEduPeriod());

        // One StoreModifyTime row is kept per course, tag type and period key, and
        // copyToRealmOrUpdate overwrites the earlier time stored for that key.
        StoreModifyTime storeModifyTime = new StoreModifyTime();
        storeModifyTime.setLastModified(tagBasicVersion.getLastModified());
        storeModifyTime.setStoreType(tagKey);

        realm.copyToRealmOrUpdate(storeModifyTime);
    }

    /**
     * Sends the cached entity's last-modified value with the request, or null on a first load when
     * nothing is cached.
     */
    public void loadKnowledgeTagFromServer() throws IOException, IllegalStateException {
        KnowledgeEntity entity = TagHelper.getKnowledgeEntity(courseCode, period, "2011");


        SlpStoreService service = RequestClient.buildService(context, SlpStoreService.class);
        String modifyTime = entity == null ? null : entity.getLastModified();
        Log.d(TAG, "Query tags from server, modify time:" + modifyTime + ", course code:" + courseCode
                + ", tag type:" + tagType + ", period:" + period);
        Call<ActionTagModel> call = service.getTag(modifyTime, courseCode, tagType, period);
        Response<ActionTagModel> response = call.execute();

        // The Last-Modified response header becomes the stored time of the new entity, and it is
        // null when the header is absent.
        modifyTime = response.headers().get("Last-Modified");

        ActionTagModel tagModel = response.body();
        // Retrofit gives a null body for non-2xx responses such as 304, so in that case the cached
        // entity and its time are left unchanged.
        if(tagModel != null) {
            Realm realm = StoreManager.getInstance().getRealm();
            realm.beginTransaction();

            // 先删除原来数据
            if(entity != null) {
                // Realm does not cascade deletes, so the quotas are removed first while they can
                // still be reached through the old children, and then the children themselves are
                // removed.
                for(KnowledgeChildEntity e : entity.getChildren()) {
                    e.getQuotas().deleteAllFromRealm();
                }
                entity.getChildren().deleteAllFromRealm();
            }

            entity = convert2KnowledgeEntity(tagModel, modifyTime);
            // Replaces the stored entity that has the same primary key, inside the transaction
            // opened above.
            realm.copyToRealmOrUpdate(entity);

            realm.commitTransaction();

            realm.close();
        }

    }

    /**
     * Maps the server model onto an unmanaged entity, taking the time from the response header
     * instead of the body.
     */
    private KnowledgeEntity convert2KnowledgeEntity(ActionTagModel tagModel, String modifyTime) {
        KnowledgeEntity entity = new KnowledgeEntity();
        entity.setId(tagModel.getId());
        entity.setCourse(tagModel.getCourse());
        entity.setName(tagModel.getName());
        entity.setEduPeriod(tagModel.getEdu_period());
        entity.setTagType(tagModel.getTag_type());

        entity.setCurriculumCriteria(tagModel.getCurriculum_criteria());
        entity.setLastModified(modifyTime);
        // The children are parsed into a new, unmanaged list, which copyToRealmOrUpdate later
        // copies into Realm together with the entity.
        RealmList<KnowledgeChildEntity> children = new RealmList<>();
        TagHelper.parseChildBean2ChildEntity(tagModel.getChildren(), children);
        entity.setChildren(children);

        return entity;
    }
}
