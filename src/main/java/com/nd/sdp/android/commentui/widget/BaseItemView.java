/*
 * Generic RelativeLayout base for comment rows. Its constructor calls initView and then
 * initEvents, so subclasses build their child views there. These hooks run before the subclass's
 * own constructor body and field initializers, so they must not rely on subclass fields. A row is
 * filled through one of three bindView overloads: a typed item, a JSONObject or a JSON string.
 */
package com.nd.sdp.android.commentui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;

import org.json.JSONObject;

/**
 * Comment UI, written from its callers: the base of a comment row: it builds its views on creation
 * and is bound to an item (or its JSON); it shows avatars and names of users.
 */
public abstract class BaseItemView<T> extends RelativeLayout {
    protected final Context mContext;
    /** The item shown. */
    protected T t;
    /** The parameters of a reply to the item shown. */
    protected CommentListParamInfo mParamInfo;
    protected OnAvatarClickListener mOnAvatarClickListener;
    protected OnClickListener mOnContentClickListener;

    /** What a tap on a user's avatar does. */
    public interface OnAvatarClickListener {
        void onClick(Context context, long uid);
    }

    public BaseItemView(Context context) {
        super(context);
        mContext = context;
        initView();
        initEvents();
    }

    public void setParamInfo(CommentListParamInfo paramInfo) {
        mParamInfo = paramInfo;
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        mOnAvatarClickListener = listener;
    }

    protected abstract void initView();

    protected abstract void initEvents();

    public abstract void bindView(T data);

    public abstract void bindView(JSONObject json);

    public abstract void bindView(String data);

    /** Shows the user's avatar. */
    protected void defaultAvatarLoader(long uid, ImageView view) {
        // The uid is passed to NDAvatarLoader as its decimal string, so 123 becomes "123".
        NDAvatarLoader.with(mContext).uid(String.valueOf(uid)).into(view);
    }

    /** Shows the user's name (a VIP mark only where the VIP component is). */
    protected void defaultUserNameShowDealWidth(long uid, String name, TextView view, boolean isVip, boolean isDetail) {
        // This default sets the plain name as the text; subclasses may override it to decorate the
        // name.
        view.setText(name);
    }
}
