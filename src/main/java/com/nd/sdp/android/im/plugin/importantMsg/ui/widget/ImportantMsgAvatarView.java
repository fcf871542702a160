/*
 * Inflates a layout holding an avatar image, loads the bound message sender's avatar into it, and
 * can fly itself along a quadratic curve to a given screen point. Callers bind with setData, start
 * the Animator returned by getTransformAnimation, then call reset. Reset is needed because the
 * animation ends with the view translated and invisible.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class ImportantMsgAvatarView extends RelativeLayout {

    private ISDPMessage mData;
    private ImageView mIvAvatar;

    public ImportantMsgAvatarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.important_msg_plugin_avatar_view, this, true);
        init();
    }

    private void init() {
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
    }

    /**
     * Passing null clears mData but keeps whatever avatar image was already loaded.
     */
    public void setData(ISDPMessage data) {
        mData = data;
        if (mData != null) {
            displayAvatar();
        }
    }

    public ISDPMessage getData() {
        return mData;
    }

    private void displayAvatar() {
        NDAvatarLoader.with(getContext())
                .uid(mData.getSender())
                .into(mIvAvatar);
    }

    public void setClickEvent(View.OnClickListener onClickListener) {
        mIvAvatar.setOnClickListener(onClickListener);
    }

    public Animator getTransformAnimation(int[] endLoc) {
        return getBezierCurveAnimation(endLoc);
    }

    /**
     * 起始点为自身中心，终点为传入的屏幕坐标
     * 控制点横坐标与起始点相同，纵坐标为终点纵坐标的两倍减去起始点纵坐标
     */
    private Animator getBezierCurveAnimation(int[] endLoc) {

        // Screen coordinates of this view's centre: its top-left location plus half its width and
        // height.
        int[] startLoc= new int[2];
        this.getLocationOnScreen(startLoc);
        startLoc[0] += getWidth()/2;
        startLoc[1] += getHeight()/2;

        // The curve is built relative to the view's own position, so the start is the origin and
        // the end is the offset to endLoc. Points on the path can then be used directly as
        // translations.
        float startX = 0;
        float startY = 0;
        float endX = endLoc[0] - startLoc[0];
        float endY = endLoc[1] - startLoc[1];

        float controlX = startX;
        // With an end offset of (300, 200), the control point is (0, 400). The motion first heads
        // straight along Y, then bends toward the target.
        float controlY = endY * 2 - startY;

        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo(controlX, controlY, endX, endY);

        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the curve, up to its full length. Each update
        // turns it into a point through getPosTan.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(pathMeasure.getLength());
        final float[] currentPos = new float[2];
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the view once it reaches the target; reset makes it visible again and
                // moves it home.
                setVisibility(INVISIBLE);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, currentPos, null);
                setTranslationX(currentPos[0]);
                setTranslationY(currentPos[1]);
            }
        });
        valueAnimator.setDuration(470);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        return valueAnimator;
    }

    public void reset(){
        setTranslationX(0);
        setTranslationY(0);
        setVisibility(VISIBLE);
    }
}
