/*
 * Hosts the live-classroom content as a single ActivroomFragment inside a titled screen whose
 * right title icon calls IntentHelp.toLiveClassroomHisActivity. onCreate discards any fragments
 * the system restored, then adds a fresh fragment as the only back-stack entry. onBackPressed
 * finishes the activity once the stack is at that depth.
 */
package com.nd.slp.activroom;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.slp.activroom.databinding.SlpArActivityClassroomBinding;
import com.nd.slp.activroom.fragment.ActivroomFragment;
import com.nd.slp.activroom.helper.IntentHelp;

import java.util.List;

/**
 * 同步直播课堂
 */
public class SlpLiveClassroomActivity extends BaseBindingActivity {

    private SlpArActivityClassroomBinding mBinding;
    private CommonTitleBar mCommonTitleBar;
    private FragmentManager mFragmentManager;
    private ActivroomFragment mActivroomFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_ar_activity_classroom);
        mBinding.setActivity(this);
        mCommonTitleBar = new CommonTitleBar(getResources(), R.string.slp_live_classroom_title);
        mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_ic_live_his);
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);
        mFragmentManager = getSupportFragmentManager();
        // 当activity被系统回收时，不进行fragment的重新创建
        if (savedInstanceState != null) {
            // Popping the whole back stack and then removing each restored fragment empties the
            // container, so the replace below starts from one new instance rather than stacking it
            // on a restored copy.
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            List<Fragment> frags = mFragmentManager.getFragments();
            for (Fragment frag : frags) {
                mFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss();
            }
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mActivroomFragment = ActivroomFragment.newInstance();
        transaction.replace(R.id.activroom_container, mActivroomFragment, ActivroomFragment.class.getName());
        // Putting the first fragment on the back stack makes the entry count 1, which
        // onBackPressed uses as its floor.
        transaction.addToBackStack(ActivroomFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClickTitleRight(View view) {
        IntentHelp.toLiveClassroomHisActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Popping the last entry would undo the replace and leave an empty container on screen, so
        // at depth 1 or less the activity finishes instead.
        if (mFragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
