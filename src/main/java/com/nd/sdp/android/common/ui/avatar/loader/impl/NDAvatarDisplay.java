/*
 * Loads an avatar image into an ImageView through a builder chain whose settings are read when
 * into() runs. into() cancels any request still held in the view's tags, records the factory id
 * and uid on the view, and starts an Rx chain that may clear the cache on an io thread. On the
 * main thread it then picks a pixel size and hands the sized URL to the image loader. For the
 * signed-in user's own avatar, a shared headless ListenerFragment in the host activity calls
 * onResume on resume, and that reloads the image. View tags hold the state shared between calls on
 * the same view: the pending request, the uid and the registered listener.
 */
package com.nd.sdp.android.common.ui.avatar.loader.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nd.android.exception.BusinessException;
import com.nd.android.exception.ExcLevel;
import com.nd.android.exception.ExceptionReporter;
import com.nd.android.skin.loader.SkinManager;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.android.common.ui.avatar.compat.ListenerFragment;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.android.common.ui.avatar.transformation.CircleTransformation;
import com.nd.sdp.android.common.ui.avatar.transformation.SquareTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.android.common.urlfactory.image.Utils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.commons.util.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 默认加载器
 */
public class NDAvatarDisplay extends NDAvatarLoader<NDAvatarDisplay> implements ListenerFragment.OnFragmentResume {
    private static final String TAG = "NDAvatarDisplay";
    private Drawable mPlaceHolder;
    private ImageView mImageView;

    /**
     * When true, listenOnResume does nothing, so the view is never reloaded on resume.
     */
    private boolean mDisableAutoRefresh = false;
    /**
     * A click handler is installed only after clickListener() was called, even if it was given
     * null.
     */
    private boolean isSetClickListener = false;
    private OnAvatarClickListener mOnClickListener = null;

    /**
     * Looks up the one ListenerFragment per activity that all avatar views share.
     */
    private static final String TAG_SDP_AVATAR_FRAGMENT = "sdp_avatar_fragment";

    //默认占位图
    private static final int DEFAULT_AVATAR_PLACE_HOLDER_ID = R.drawable.common_ui_avatar_ic_circle_default;

    public NDAvatarDisplay(Context context) {
        super(context);
        mPlaceHolder = CommonSkinUtils.getDrawable(DEFAULT_AVATAR_PLACE_HOLDER_ID);
    }

    public NDAvatarDisplay placeHolder(Drawable placeHolder) {
        mPlaceHolder = placeHolder;
        return this;
    }

    /**
     * 不显示圆形 默认正方形
     */
    public NDAvatarDisplay noCircle() {
        mTransformation = new SquareTransformation();
        return this;
    }

    /**
     * 设置点击事件
     */
    public NDAvatarDisplay clickListener(OnAvatarClickListener onClickListener) {
        mOnClickListener = onClickListener;
        isSetClickListener = true;
        return this;
    }

    public NDAvatarDisplay disableAutoRefresh() {
        this.mDisableAutoRefresh = true;
        return this;
    }

    public void into(ImageView imageView) {
        this.mImageView = imageView;
        // The tag holds the Subscription from the last into() on this view, so reusing a view (for
        // example a recycled list row) cancels the old load first.
        Object requestTag = imageView.getTag(R.id.sdp_common_avatar_imageview_request_tag);
        if (requestTag != null) {
            Subscription subscription = (Subscription) requestTag;
            subscription.unsubscribe();
        }
        // Falls back to a circle crop unless noCircle() or the base loader already set a
        // transformation.
        if (mTransformation == null) {
            mTransformation = new CircleTransformation();
        }
        // These two tags are what isSelf and onResume read later, so they must be set before
        // listenOnResume runs.
        imageView.setTag(R.id.sdp_common_avatar_imageview_tag, mUrlFactory.getId());
        imageView.setTag(R.id.sdp_common_avatar_imageview_tag_uid, mUid);
        if (isSetClickListener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onAvatarClick(v, mUid, mUrlFactory);
                    }
                }
            });
        }
        listenOnResume();
        Subscription subscription = Observable.just(imageView)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<ImageView, Observable<ImageView>>() {
                    @Override
                    public Observable<ImageView> call(final ImageView imageView) {
                        if (mInvalidateCache) {
                            return forceInvalidateCache(mContext, mUid, mUrlFactory)
                                    .map(new Func1<Boolean, ImageView>() {
                                        @Override
                                        public ImageView call(Boolean aBoolean) {
                                            return imageView;
                                        }
                                    });
                        } else {
                            return Observable.just(imageView);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                // 检测获取 widget 大小可用
                .flatMap(new Func1<ImageView, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final ImageView imageView) {
                        // The size is chosen in order: a forced size wins (120 gives 120);
                        // otherwise a width already laid out (96 gives 96); otherwise wait for
                        // layout.
                        if (mForceSize > 0) {
                            return Observable.just(mForceSize);
                        } else if (imageView.getWidth() > 0) {
                            return Observable.just(imageView.getWidth());
                        } else {
                            return Observable.create(new Observable.OnSubscribe<Integer>() {
                                @Override
                                public void call(final Subscriber<? super Integer> subscriber) {
                                    ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
                                    // Runs before each frame until the view has a nonzero width,
                                    // then unregisters itself and emits that width once; returning
                                    // true lets drawing go on.
                                    viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            int width = imageView.getWidth();
                                            if (width != 0) {
                                                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                                subscriber.onNext(width);
                                                subscriber.onCompleted();
                                            }
                                            return true;
                                        }
                                    });
                                }
                            });
                        }
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer size) {
                        mAvatarImageLoader.loadImage(mContext,
                                mUrlFactory.getUrl(mUid, Utils.getSizeFromWidth(size).getSize()), mPlaceHolder, imageView, mTransformation);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On any error in the chain, the placeholder is shown and the failure is
                        // reported and logged, not rethrown.
                        imageView.setImageDrawable(mPlaceHolder);
                        reportException(throwable);
                        Logger.e(TAG, "into:" + throwable.getMessage());
                    }
                });

        // Stored so the next into() on this view can cancel this request.
        mImageView.setTag(R.id.sdp_common_avatar_imageview_request_tag, subscription);

        // 设置 contentDesc
        try {
            // The description comes from the system skin context's resources; a missing string is
            // reported and logged, and loading goes on.
            String contentDesc = SkinManager.getInstance().getSystemSkinContext()
                    .getResources().getString(R.string.avatar_content_desc);
            mImageView.setContentDescription(contentDesc);
        } catch (Resources.NotFoundException e) {
            reportException(e);
            Logger.e(TAG, "into:" + e.getMessage());
        }
    }

    private void reportException(Throwable throwable) {
        // Wraps the cause with the uid so the report can be traced to one avatar, at ERROR level.
        BusinessException e = new BusinessException("nd-avatar-imageview", TAG, "uid=" + mUid);
        e.setLevel(ExcLevel.ERROR);
        e.setErrorStack(throwable);
        ExceptionReporter.reportException(e);
    }

    /**
     * 自动监听Avatar帐号变动
     */
    private void listenOnResume() {
        //自动刷新
        if (!mDisableAutoRefresh) {
            if (isSelf(mUid)) {//只监听自己
                // The loader registered by an earlier into() on this view, if there was one.
                Object oldListener = mImageView.getTag(R.id.sdp_common_avatar_imageview_listener_tag);
                //判断Activity是否存在，不存在先不监听，什么是显示出来后再监听
                FragmentActivity activity = getActivityFromView(mImageView);
                // Without a FragmentActivity found through the view's context, nothing is
                // registered for this call.
                if (activity != null) {
                    ListenerFragment listener = ((ListenerFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_SDP_AVATAR_FRAGMENT));
                    // Unregisters the previous loader so one view never has two loaders reloading
                    // it on resume.
                    if (listener != null && oldListener != null && oldListener instanceof ListenerFragment.OnFragmentResume) {
                        listener.removeOnFragmentResume(((ListenerFragment.OnFragmentResume) oldListener));
                    }
                    if (listener == null) {
                        listener = new ListenerFragment();
                        // Adds the fragment to the activity's content container under the shared
                        // tag; commitAllowingStateLoss lets this run even after the activity's
                        // state has been saved.
                        activity.getSupportFragmentManager().beginTransaction()
                                .add(android.R.id.content, listener, TAG_SDP_AVATAR_FRAGMENT).commitAllowingStateLoss();
                    }
                    listener.addOnFragmentResume(this);
                    // Remembers this loader on the view so a later into() can unregister it.
                    mImageView.setTag(R.id.sdp_common_avatar_imageview_listener_tag, this);
                }
            } else {//不是自己的头像，移除旧的监听
                // The view now shows someone else, so any earlier self-listener is unregistered;
                // its tag is cleared only when the fragment is found.
                Object oldListener = mImageView.getTag(R.id.sdp_common_avatar_imageview_listener_tag);
                if (oldListener != null && oldListener instanceof ListenerFragment.OnFragmentResume) {
                    FragmentActivity activity = getActivityFromView(mImageView);
                    if (activity != null) {
                        ListenerFragment listener = ((ListenerFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_SDP_AVATAR_FRAGMENT));
                        if (listener != null) {
                            listener.removeOnFragmentResume(((ListenerFragment.OnFragmentResume) oldListener));
                            mImageView.setTag(R.id.sdp_common_avatar_imageview_listener_tag, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否是自己
     *
     * @param uid
     * @return 是否是自己
     */
    private boolean isSelf(String uid) {
        // True only when the factory id tag set in into() equals this fixed string and the uid
        // matches the current account's id as text.
        return "com.nd.sdp.common.avatar.user".equals(mImageView.getTag(R.id.sdp_common_avatar_imageview_tag)) &&
                uid.equals(String.valueOf(UCManager.getInstance().getCurrentUserId()));
    }

    @Override
    public void onResume(ListenerFragment fragment) {
        // Reads the uid from the last into() on this view, which may differ from the uid this
        // loader was built with.
        Object uid = mImageView.getTag(R.id.sdp_common_avatar_imageview_tag_uid);
        if (uid != null && uid instanceof String) {
            if (isSelf((String) uid)) {//头像还是自己的头像
                // Runs the whole into() again, including cache invalidation if it was requested
                // and listener registration.
                into(mImageView);//重新下载
            } else {//不是移除监听
                FragmentActivity activity = getActivityFromView(mImageView);
                if (activity != null) {
                    // Removes the whole shared ListenerFragment from the activity, not just this
                    // listener.
                    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    private FragmentActivity getActivityFromView(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers through getBaseContext, such as a theme wrapper around the
        // activity. It returns null once it reaches a context that is not a wrapper and no
        // FragmentActivity was found.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(View view, String uid, UrlFactory urlFactory);
    }
}
