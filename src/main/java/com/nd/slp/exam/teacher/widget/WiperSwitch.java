/*
 * Draws an on/off switch from three bitmaps, a background for each state and a slider, and changes
 * state by touch. onTouch() records the finger's x in nowX and sets onSlip. onDraw() then picks
 * the background by comparing nowX with half the background width, and places the slider under the
 * finger while sliding or at an end otherwise. On release, a tap without movement toggles, a drag
 * decides by which half it ends in, and the OnChangedListener is told the result. Bitmaps load
 * lazily on the first draw, when the view size is known.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

public class WiperSwitch extends View implements View.OnTouchListener {

    private Bitmap bg_on, bg_off, slipper_btn;
    private Matrix matrix;
    private Paint paint;
    private boolean onSlip = false;// 是否在滑动
    private float downX, nowX;// 按下时的X，当前的X
    private DisplayMetrics metrics;

    private int bgOnResId;
    private int bgOffResId;

    private int slipperBtnResId;

    /**
     * 在使用时需要实现该接口，实现OnChanged()的方法体，从而设置自己需要的状态
     */
    private OnChangedListener listener;

    private boolean nowStatus = false;

    /**
     * 设置监听事件
     * @param listener
     */
    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置开关状态
     *
     * @param checked true：on
     *                false：off
     */
    public void setChecked(boolean checked) {
        if (checked) {
            // nowX only picks the background here; the slider position follows nowStatus, since
            // onSlip is false.
            nowX = metrics.widthPixels;
        } else {
            nowX = 0;
        }
        nowStatus = checked;
    }

    public WiperSwitch(Context context) {
        super(context);

        init(null);
    }

    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        // The three resource ids are read by positions 0, 1 and 2 of the styleable, with -1
        // meaning not set, which selects the built-in drawables in onDraw().
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.SlpTeWiperScroll);
        bgOnResId = t.getResourceId(0, -1);
        bgOffResId = t.getResourceId(1, -1);
        slipperBtnResId = t.getResourceId(2, -1);

        metrics = getResources().getDisplayMetrics();
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bg_on == null || bg_off == null || slipper_btn == null) {
            if (bgOnResId != -1) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), bgOnResId);
                // Custom bitmaps are scaled to the view width and to the height minus one density
                // unit in pixels, while the built-in drawables keep their own size.
                bg_on = getResizeBitmap(source, getWidth(), (int) (getHeight() - metrics.density));
            } else {
                bg_on = BitmapFactory.decodeResource(getResources(), R.drawable.slp_te_set_switch_on);
            }
            if (bgOffResId != -1) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), bgOffResId);
                bg_off = getResizeBitmap(source, getWidth(), (int) (getHeight() - metrics.density));
            } else {
                bg_off = BitmapFactory.decodeResource(getResources(), R.drawable.slp_te_set_switch_off);
            }
            if (slipperBtnResId != -1) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), slipperBtnResId);
                slipper_btn = getResizeBitmap(source, (int) (getWidth() * 3.0f / 5), getHeight());
            } else {
                slipper_btn = BitmapFactory.decodeResource(getResources(), R.drawable.slp_te_set_switch_circle);
            }
        }
        matrix = new Matrix();
        paint = new Paint();
        float x = 0;

        // Example: with a background 100 px wide, nowX 40 draws the off background, and nowX 50 or
        // more draws the on one.
        if (nowX < (bg_on.getWidth() / 2)) {
            canvas.drawBitmap(bg_off, matrix, paint);// 画出关闭时的背景
        } else {
            canvas.drawBitmap(bg_on, matrix, paint);// 画出打开时的背景
        }
        if (onSlip) {// 是否是在滑动状态,
            if (nowX >= bg_on.getWidth()) {
                // While sliding, the slider is centred on the finger: a slider 60 px wide and nowX
                // 70 give x = 40.
                x = bg_on.getWidth() - slipper_btn.getWidth() / 2;// 减去滑块1/2的长度
            } else {
                x = nowX - slipper_btn.getWidth() / 2;
            }
        } else {// 非滑动状态
            if (nowStatus) {
                x = bg_on.getWidth() - slipper_btn.getWidth();
            } else {
                x = 0;
            }
        }

        // 对滑块滑动进行异常处理，不能让滑块出界
        if (x < 0) {
            x = 0;
        } else if (x > bg_on.getWidth() - slipper_btn.getWidth()) {
            // The upper bound is the background width minus the slider width, for example 40 for a
            // 100 px background and a 60 px slider.
            x = bg_on.getWidth() - slipper_btn.getWidth();
        }

        canvas.drawBitmap(slipper_btn, x, 0, paint);// 画出滑块

    }

    /**
     * 重写触屏事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the off background returns false without starting a slide or
                // redrawing.
                if (event.getX() > bg_off.getWidth() || event.getY() > bg_off.getHeight()) {
                    return false;
                }
                onSlip = true;
                downX = event.getX();
                nowX = downX;

                break;
            case MotionEvent.ACTION_MOVE:
                nowX = event.getX();

                break;
            case MotionEvent.ACTION_UP:
                onSlip = false;
                // Equal down and up positions count as a tap and flip the state; setChecked()
                // moves nowX to the matching side.
                if (event.getX() == downX) {// 如果两次就像一样不移动
                    nowStatus = !nowStatus;
                    setChecked(nowStatus);// 将状态设置成相反的状态
                } else if (event.getX() >= (bg_on.getWidth() / 2)) {
                    nowX = bg_on.getWidth();
                    nowStatus = true;
                } else {
                    nowX = 0;
                    nowStatus = false;
                }
                // 抬起时执行OnChanged方法，需要自己实现
                if (listener != null) {
                    // The listener hears the result of every release, even when the state did not
                    // change.
                    listener.OnChanged(WiperSwitch.this, nowStatus);
                }

                break;
        }
        // Every handled touch redraws, so the slider follows the finger during ACTION_MOVE.
        invalidate();
        return true;
    }

    private Bitmap getResizeBitmap(Bitmap source, int newWidth, int newHeight) {
        Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect src = new Rect(0, 0, source.getWidth(), source.getHeight());
        Rect dst = new Rect(0, 0, newWidth, newHeight);
        Paint paint = new Paint();
        canvas.drawBitmap(source, src, dst, paint);
        return bitmap;
    }

    public interface OnChangedListener {
        /**
         * 滑动状态发生改变时的行为
         * @param wiperSwitch 该控件本身
         * @param checkState on/off
         */
        void OnChanged(WiperSwitch wiperSwitch, boolean checkState);
    }

    public boolean isNowStatus() {
        return this.nowStatus;
    }

    public void setNowStatus(boolean nowStatus) {
        this.nowStatus = nowStatus;
    }
}
