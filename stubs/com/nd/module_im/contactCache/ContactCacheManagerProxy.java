package com.nd.module_im.contactCache;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.NameValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * Stand-in (maker's IM contact cache): display names of users, agents, ... by type and id, kept
 * in memory. A name found is "confirmed" (first = true); else the id stands for it, unconfirmed.
 */
public class ContactCacheManagerProxy {
    private static final ContactCacheManagerProxy INSTANCE = new ContactCacheManagerProxy();
    private final Map<ContactCacheType, Map<String, String>> caches = new ConcurrentHashMap<>();

    public static ContactCacheManagerProxy getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getCache(ContactCacheType type) {
        Map<String, String> cache = caches.get(type);
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
            caches.put(type, cache);
        }
        return cache;
    }

    public void put(ContactCacheType type, String id, String name) {
        getCache(type).put(id, name);
    }

    private String find(ContactCacheType type, String id) {
        return id == null ? null : getCache(type).get(id);
    }

    /** The name; the id when no name is known. */
    public Observable<CharSequence> getDisplayName(ContactCacheType type, String id) {
        String name = find(type, id);
        return Observable.just((CharSequence) (TextUtils.isEmpty(name) ? id : name));
    }

    /** The name; "" when no name is known. */
    public Observable<CharSequence> getDisplayNameExceptKey(ContactCacheType type, String id) {
        String name = find(type, id);
        return Observable.just((CharSequence) (name == null ? "" : name));
    }

    public Observable<NameValue> getDisplayNameValue(ContactCacheType type, String id) {
        return Observable.just(value(type, id));
    }

    public Observable<List<Pair<String, NameValue>>> getDisplayNames(ContactCacheType type, String[] ids) {
        List<Pair<String, NameValue>> list = new ArrayList<>();
        for (String id : ids) {
            list.add(Pair.create(id, value(type, id)));
        }
        return Observable.just(list);
    }

    private NameValue value(ContactCacheType type, String id) {
        String name = find(type, id);
        return TextUtils.isEmpty(name) ? new NameValue(false, id == null ? "" : id) : new NameValue(true, name);
    }
}
