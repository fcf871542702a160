package com.nd.sdp.android.common.ui.avatar.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarDisplay;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Stand-in (maker's avatar library): says whose avatar to show (a user's by default), at which
 * size and shape; {@code with(context)} gives the displayer that puts it into a view.
 */
public abstract class NDAvatarLoader<T extends NDAvatarLoader<T>> {
    protected final Context mContext;
    protected String mUid;
    protected UrlFactory mUrlFactory = UrlFactory.USER;
    protected AvatarTransformation mTransformation;
    protected AvatarImageLoader mAvatarImageLoader = new AvatarImageLoader();
    protected boolean mInvalidateCache;
    protected int mForceSize;

    protected NDAvatarLoader(Context context) {
        mContext = context;
    }

    public static NDAvatarDisplay with(Context context) {
        return new NDAvatarDisplay(context);
    }

    @SuppressWarnings("unchecked")
    public T uid(String uid) {
        mUid = uid;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T forceSize(int size) {
        mForceSize = size;
        return (T) this;
    }

    public abstract void into(ImageView imageView);

    /** Forgets the cached pictures so the avatar is fetched again. */
    protected Observable<Boolean> forceInvalidateCache(final Context context, String uid, UrlFactory urlFactory) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Glide.get(context).clearDiskCache();
                return true;
            }
        });
    }
}
