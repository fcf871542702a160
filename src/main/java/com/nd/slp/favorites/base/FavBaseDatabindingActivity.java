/*
 * Puts a subclass's data-bound layout inside a shared activity layout, creates the subclass's view
 * model, and hands that view model to the binding. It also wires the optional title and
 * loading-state stubs found in that layout. onCreate does all of this before calling onCreateImpl,
 * so subclasses can rely on mBinding and mViewModel being set, provided the layout id is positive
 * and the container exists. Touch dispatch hides the soft keyboard when a press lands outside the
 * focused EditText.
 */
package com.nd.slp.favorites.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;

public abstract class FavBaseDatabindingActivity<VM extends FavBaseViewModel> extends BaseBindingActivity implements IFavBaseView {

    protected ViewDataBinding mBinding;
    protected VM mViewModel;
    protected CommonTitleBar mTitleBar;
    /**
     * A single instance is created per activity and handed to the state stub, so later changes to
     * it reach that stub.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    public FavBaseDatabindingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slp_favorites_base);

        int resid = getLayoutId();
        ViewGroup contentRootView = (ViewGroup) findViewById(R.id.rl_content_root);
        // A non-positive layout id or a missing container skips all binding setup, leaving
        // mBinding, mViewModel and mTitleBar null when onCreateImpl runs.
        if (resid > 0 && contentRootView != null) {
            // attachToRoot is false, so the container only supplies layout params; the view is
            // added by hand further down.
            View contentView = LayoutInflater.from(this).inflate(resid, contentRootView, false);
            mBinding = DataBindingUtil.bind(contentView);
            mViewModel = createViewModel();
            // The view model is created and attached even when bind yields null; in that case only
            // setVariable is skipped.
            mViewModel.attachView(this);
            if (mBinding != null) {
                mBinding.setVariable(mViewModel.getVariableId(), mViewModel);
            }

            // mTitleBar is set only when the layout has this stub, which is why both
            // setCommonTitle overloads check it for null.
            ViewStub titleStub = (ViewStub) contentView.findViewById(R.id.title_view_stub);
            if (titleStub != null) {
                ViewStubProxy viewStubProxy = new ViewStubProxy(titleStub);
                viewStubProxy.setContainingBinding(mBinding);
                mTitleBar = new CommonTitleBar(getResources());
                setTitleBar(viewStubProxy, mTitleBar);
            }

            ViewStub stateStub = (ViewStub) contentView.findViewById(R.id.state_view_stub);
            if (stateStub != null) {
                ViewStubProxy viewStubProxy = new ViewStubProxy(stateStub);
                viewStubProxy.setContainingBinding(mBinding);
                setState(viewStubProxy, mCommonLoadingState);
            }
            //增加到容器最底部
            contentRootView.addView(contentView, 0);
        }
        // Runs whether or not the binding setup above took place.
        onCreateImpl(savedInstanceState);
    }


    protected abstract void onCreateImpl(Bundle savedInstanceState);

    protected abstract VM createViewModel();

    public void setCommonTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setCommonTitle(int resId) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(getResources(), resId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden first, and the event is still dispatched normally
        // afterwards. Every other action goes straight to the window and then to onTouchEvent,
        // which is the order Activity.dispatchTouchEvent uses.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies strictly
        // outside its window bounds. Example: an EditText at (100, 200) sized 300x50 spans x
        // 100..400 and y 200..250. A touch at (150, 220) gives false, while touches at (50, 220)
        // or exactly at x 100 give true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
