/*
 * Process-wide singleton that serves tag lists, such as knowledge points, from an in-memory cache
 * keyed by course, tag type and period. queryTagsAsync answers a cache hit immediately on the
 * calling thread. On a miss it runs LoadTagsTask, caches any non-null entity it emits, and
 * forwards the result or an error to the caller's callback.
 */
package com.nd.sdp.slp.datastore;

import android.content.Context;
import android.util.Log;

import com.nd.sdp.slp.datastore.helper.TagHelper;
import com.nd.sdp.slp.datastore.realmdata.tag.KnowledgeEntity;
import com.nd.sdp.slp.datastore.task.LoadTagsTask;

import io.realm.exceptions.RealmException;
import java.io.IOException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observer;

/**
 * Tag 管理类
 * <p>
 * 封装知识点、指标体系的本地访问&网络访问逻辑
 */
public final class TagManager {
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed instance
     * published by another thread.
     */
    private static volatile TagManager sInstance;
    private static final Object sLock = new Object();

    private static final String TAG = "TagManager";

    /**
     * ConcurrentHashMap allows task results and lookups to touch the cache from different threads
     * without extra locking.
     */
    private Map<String, KnowledgeEntity> mCache = new ConcurrentHashMap<>();
    private Context mContext;

    private TagManager() {
    }

    /**
     * Only the context passed on the first successful call is kept; contexts passed later are
     * ignored.
     */
    public static TagManager getInstance(Context context) {
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new TagManager(context);
            }
        }
        return sInstance;
    }

    private TagManager(Context context) {
        mContext = context;
    }

    /**
     * 根据标签类型查询标签列表
     *
     * @param courseCode 科目编码
     * @param tagType    标签类型
     * @param period     学段编码
     * @param callback   查询完成回调
     */
    public void queryTagsAsync(final String courseCode, final String tagType, String period, final Callback<KnowledgeEntity> callback) {
        // The cache key is built from tagType as passed, while the task below receives its
        // lowercase form.
        final String tagKey = TagHelper.makeTagKey(courseCode, tagType, period);

        Log.v(TAG, "Query tags, tag key:" + tagKey);

        KnowledgeEntity queryResult = mCache.get(tagKey);
        if (queryResult != null) {
            callback.onSuccess(queryResult);
            return;
        }

        LoadTagsTask loadTagsTask = new LoadTagsTask(this.mContext, courseCode, tagType.toLowerCase(), period);
        loadTagsTask.execute(new Observer<KnowledgeEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RealmException)
                    ;
                else if (e instanceof IOException)
                    ;

                // Every failure is reported with an empty message, whatever its type.
                callback.onError("");
            }

            @Override
            public void onNext(KnowledgeEntity knowledgeEntity) {
                // A null entity is not cached, so the next query for this key loads again, but it
                // is still passed on to the callback.
                if (knowledgeEntity != null) {
                    mCache.put(tagKey, knowledgeEntity);
                }
                callback.onSuccess(knowledgeEntity);
            }
        });
    }

    /**
     * 查询知识点标签列表
     *
     * @param courseCode 科目编码
     * @param period     学段编码
     * @param callback   查询完成回调
     */
    public void queryTagsKnowledgeAsync(String courseCode, String period, Callback<KnowledgeEntity> callback) {
        // Fixes the tag type to "knowledge", so results share the cache with direct queryTagsAsync
        // calls using that type.
        queryTagsAsync(courseCode, "knowledge", period, callback);
    }
}
