/*
 * Shows the master teacher entry screen with its title bar hidden and two tiles. One tile opens
 * micro courses and the other opens the FAQ center, both through IntentHelp. The listeners are
 * attached before the presenter's firstInitData call, so the tiles are wired up by the time data
 * loading starts.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.presenter.MasterTeacherListPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IMasterTeacherlListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

public class MasterTeacherListActivity extends BasePActivity<IMasterTeacherlListView,MasterTeacherListPresenter>
    implements IMasterTeacherlListView{

    @Override
    protected MasterTeacherListPresenter createPresenter() {
        return new MasterTeacherListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_teacher_list);
        initView();
        mPresenter.firstInitData();
    }

    /**
     * Each tile navigates directly through IntentHelp using the hosting activity; the presenter
     * takes no part in these taps.
     */
    private void initView(){
        hideTitleBar();
        findViewById(R.id.ll_micro_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.toMicroCourse(getViewActivity());
            }
        });
        findViewById(R.id.ll_faq_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.toFaqCenter(getViewActivity());
            }
        });
    }
}
