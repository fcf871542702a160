/*
 * Holds the state of a title bar for Android data binding: a back icon on the left, a title with
 * an optional image after it, and a right-hand text and image. The constructors preload the left
 * icon from the app's back drawable. Each setter stores its value and calls notifyChange(), which
 * tells bound views to re-read every @Bindable getter, so the derived visibility getters update
 * too. The overloads that take a resource id look up the string or decode the drawable; on
 * Resources.NotFoundException they only log, keeping the old value and skipping the notification.
 */
package com.nd.sdp.slp.sdk.binding.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

import java.util.logging.Logger;

public class CommonTitleBar extends BaseObservable {
    private Bitmap leftImage;
    private String rightText;
    private Bitmap rightImage;
    private String title;
    private Bitmap titleDrawableRight;

    public CommonTitleBar(Resources res) {
        // Passes a null title, so only the back icon is set.
        this(res, null);
    }

    public CommonTitleBar(Resources res, String title) {
        try {
            // A missing back drawable is logged and leaves leftImage null, which makes
            // getLeftVisibility return INVISIBLE.
            leftImage = BitmapFactory.decodeResource(res, R.drawable.slp_ic_back);
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
        this.title = title;
    }

    public CommonTitleBar(Resources res, @StringRes int titleId) {
        try {
            // The title and icon lookups are guarded separately, so a bad titleId leaves title
            // null but still loads the back icon.
            this.title = res.getString(titleId);
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
        try {
            leftImage = BitmapFactory.decodeResource(res, R.drawable.slp_ic_back);
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
    }

    @Bindable
    public Bitmap getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(Bitmap leftImage) {
        this.leftImage = leftImage;
        // Uses notifyChange rather than a per-property notification, so getLeftVisibility is
        // refreshed along with the image.
        notifyChange();
    }

    public void setLeftImage(Resources res, @DrawableRes int imageId) {
        try {
            this.leftImage = BitmapFactory.decodeResource(res, imageId);
            notifyChange();
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
    }

    @Bindable
    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyChange();
    }

    public void setRightText(Resources res, @StringRes int textId) {
        try {
            this.rightText = res.getString(textId);
            notifyChange();
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
    }

    @Bindable
    public Bitmap getRightImage() {
        return rightImage;
    }

    public void setRightImage(Bitmap rightImage) {
        this.rightImage = rightImage;
        notifyChange();
    }

    public void setRightImage(Resources res, @DrawableRes int imageId) {
        try {
            this.rightImage = BitmapFactory.decodeResource(res, imageId);
            notifyChange();
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public void setTitle(Resources res, @StringRes int titleId) {
        try {
            this.title = res.getString(titleId);
            notifyChange();
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
    }

    @Bindable
    public int getRightVisibility() {
        // Hidden only when there is neither an image nor non-empty text: rightText "" with no
        // image gives INVISIBLE, while "Save" alone gives VISIBLE. INVISIBLE still keeps the
        // view's layout space.
        return rightImage == null && TextUtils.isEmpty(rightText) ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public int getLeftVisibility() {
        // Depends on leftImage alone, so setLeftImage(null) hides the back slot.
        return leftImage == null ? View.INVISIBLE : View.VISIBLE;
    }


    @Bindable
    public Bitmap getTitleDrawableRight() {
        return titleDrawableRight;
    }

    public void setTitleDrawableRight(Bitmap titleDrawableRight) {
        this.titleDrawableRight = titleDrawableRight;
        notifyChange();
    }

    public void setTitleDrawableRight(Resources res, @DrawableRes int imageId) {
        try {
            // Unlike the other two images, this one feeds no visibility getter.
            this.titleDrawableRight = BitmapFactory.decodeResource(res, imageId);
            notifyChange();
        } catch (Resources.NotFoundException e) {
            Logger.getAnonymousLogger().info(e.getMessage());
        }
    }
}
