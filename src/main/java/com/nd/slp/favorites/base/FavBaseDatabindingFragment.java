/*
 * Wraps a subclass layout inside a shared fragment layout and binds it in onCreateView, wiring the
 * optional loading-state and search stubs. Later, onActivityCreated creates and attaches the view
 * model, passes it to the binding, and then calls afterCreate. The view model is created only
 * after a root view was built. findViewById searches that stored root rather than the activity.
 */
package com.nd.slp.favorites.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;

public abstract class FavBaseDatabindingFragment<VM extends FavBaseViewModel> extends BaseBindingFragment implements IFavBaseView {

    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    public final String TAG = getClass().getSimpleName();
    protected VM mViewModel;
    protected ViewDataBinding mBinding;
    private View mRoot;
    protected final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    protected CommonSearchModel mSearchModel;

    public FavBaseDatabindingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int resid = getLayoutId();
        // With a non-positive layout id this returns mRoot, which stays null unless an earlier
        // call built a view.
        if(resid > 0){
            View root = inflater.inflate(R.layout.fragment_slp_favorites_base, container, false);
            mRoot = root;
            ViewGroup contentRoot = (ViewGroup) root.findViewById(R.id.rl_content);
            View contentView = LayoutInflater.from(getActivity()).inflate(resid, contentRoot, false);
            mBinding = DataBindingUtil.bind(contentView);
            ViewStub stateStub = (ViewStub) contentView.findViewById(R.id.state_view_stub);
            // The loading state is shared with the stub through the same final instance.
            if (stateStub != null) {
                ViewStubProxy viewStubProxy = new ViewStubProxy(stateStub);
                viewStubProxy.setContainingBinding(mBinding);
                setState(viewStubProxy, mCommonLoadingState);
            }
            ViewStub searchStub = (ViewStub) contentView.findViewById(R.id.search_view_stub);
            // mSearchModel stays null when the layout has no search stub, so subclasses must check
            // it.
            if (searchStub != null) {
                ViewStubProxy viewStubProxy = new ViewStubProxy(searchStub);
                viewStubProxy.setContainingBinding(mBinding);
                mSearchModel = new CommonSearchModel();
                setSearchBar(viewStubProxy, mSearchModel);
            }

            //增加到容器最底部
            contentRoot.addView(contentView, 0);
            return root;
        }
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no root was built, mViewModel is never created, yet afterCreate still runs with a
        // null root.
        if(mRoot != null){
            mViewModel = createViewModel();
            mViewModel.attachView(this);
            if (mBinding != null) {
                mBinding.setVariable(mViewModel.getVariableId(), mViewModel);
            }
        }
        afterCreate(mRoot, savedInstanceState);
    }

    protected abstract void afterCreate(View root, Bundle savedInstanceState);

    protected abstract VM createViewModel();
    
    public View findViewById(int id){
        // Returns null before onCreateView has built a root, or when the layout id was not
        // positive.
        return mRoot != null? mRoot.findViewById(id):null;
    }
}
