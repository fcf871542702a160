/*
 * A back-only title bar: once created, it wires the tv_back view so that a tap finishes the whole
 * hosting activity, not just this fragment.
 */
package com.nd.ele.android.exp.pk.vp.container.title;

import android.os.Bundle;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;

public class PkExitTitleBarFragment extends PkBaseFragment {

    public PkExitTitleBarFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_exit_titlebar;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initView();
    }

    private void initView() {
        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is only non-null while the fragment is attached, which holds while
                // its views can receive clicks.
                getActivity().finish();
            }
        });
    }
}
