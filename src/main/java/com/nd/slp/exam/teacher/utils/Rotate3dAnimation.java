/*
 * A reusable flip step. reset stores the angles, center, depth and direction and rewinds the
 * Animation. initialize creates the Camera, and applyTransformation builds each frame's matrix
 * from those fields.
 */
package com.nd.slp.exam.teacher.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through the given center, moving it away by up to depthZ on
 * the way (reverse: the depth grows with time, else it shrinks). reset() reuses the animation for
 * the next stage of a flip.
 */
public class Rotate3dAnimation extends Animation {
    private float mFromDegrees;
    private float mToDegrees;
    private float mCenterX;
    private float mCenterY;
    private float mDepthZ;
    private boolean mReverse;
    private Camera mCamera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
                             boolean reverse) {
        reset(fromDegrees, toDegrees, centerX, centerY, depthZ, reverse);
    }

    public void reset(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
                      boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
        // Animation.reset() rewinds the started and ended state, so the same object can run again
        // once new values are stored.
        reset();
    }

    public float getToDegrees() {
        return mToDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera exists only after initialize, which the framework calls before the first
        // frame.
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 0 to 90 degrees, interpolatedTime 0.5 gives 45.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // Saving and restoring around the edits keeps each frame's translate and rotate from
        // piling onto the last frame's.
        mCamera.save();
        // With depthZ 300 and interpolatedTime 0.25, the depth is 75 when reversed and 225
        // otherwise.
        mCamera.translate(0.0f, 0.0f, mReverse ? mDepthZ * interpolatedTime : mDepthZ * (1.0f - interpolatedTime));
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Moving the center to the origin before the camera matrix, and back after it, makes the
        // turn happen about (centerX, centerY) rather than the view's top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
