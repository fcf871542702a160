/*
 * Shows the teacher's exam list and sends row taps to a DiagnosisPresenter. onCreate inflates the
 * layout, binds the list view, then calls mPresenter.init(). The presenter is expected to call
 * initExamAdapter back with the exam data. A tapped row's position goes back to the presenter
 * through toPaperActivity. The status bar colour comes from a colour resource through
 * IStatusBarInterface.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.android.slp.teacher.activity.base.BasePActivity;
import com.nd.android.slp.teacher.adapter.ExamAdapter;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.android.slp.teacher.presenter.DiagnosisPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IDiagnosisView;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.smartcan.appfactory.component.IStatusBarInterface;

import java.util.List;

public class DiagnosisActivity extends BasePActivity<IDiagnosisView, DiagnosisPresenter> implements IDiagnosisView, IStatusBarInterface {
    private ListView mLvExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_center);
        // Binding mLvExam must come before mPresenter.init(), because initExamAdapter uses
        // mLvExam, and a callback made during init would otherwise hit a null field.
        initComponent();
        mPresenter.init();
    }

    private void initComponent() {
        hideTitleBar();
        mLvExam = (ListView) findViewById(R.id.lv_exam);
    }

    @Override
    protected DiagnosisPresenter createPresenter() {
        return new DiagnosisPresenter();
    }

    @Override
    public void initExamAdapter(List<ExamInfo> examInfoList) {
        // Each call installs a fresh adapter, so calling this again replaces the previous list
        // rather than appending to it.
        mLvExam.setAdapter(new ExamAdapter(examInfoList));
        mLvExam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row index is forwarded; it matches the order of examInfoList in the
                // adapter, so index 0 is the first exam passed in.
                mPresenter.toPaperActivity(position);
            }
        });

    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.slp_color_53b4dc);
    }
}
