/*
 * Provides buttons that each open one PK screen with fixed identifiers. The prepare and answer
 * buttons use PK_ID, and the challenge button uses PK_ID with a fixed user id. The records and
 * match buttons use their own literal ids. Every handler is wired in afterCreate, only launches
 * its screen, and gets no result back.
 */
package com.nd.ele.android.exp.pk.vp.sample;

import android.os.Bundle;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.ele.android.exp.pk.vp.prepare.pk.PkPrepareActivity;
import com.nd.ele.android.exp.pk.vp.records.PkRecordsActivity;

public class PkSampleTestFragment extends PkBaseFragment {

    public static final String TAG = "SampleTestFragment";

    /**
     * Shared by the prepare, answer and challenge buttons, so changing it retargets all three at
     * once.
     */
    public static final String PK_ID = "218a107f-5ff4-464f-a40a-90b7c8549e5e";

    private int mProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_sample_fragment_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        findView(R.id.btn_go_pk_prepare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PkPrepareActivity.launch(getActivity(), PK_ID);
            }
        });

        findView(R.id.btn_go_pk_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last two arguments passed to the answer page are null and true.
                PkGoPageHelper.goPagePkAnswer(getContext(), PK_ID, null, true);
            }
        });

        findView(R.id.btn_go_pk_challenge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric user id is turned into a string because goPagePkChallenge takes the
                // id as text.
                String userId = String.valueOf(845745);
                PkGoPageHelper.goPagePkChallenge(getContext(), PK_ID, userId);
            }
        });

        findView(R.id.btn_go_pk_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first three buttons, records and match pass their own literal ids
                // instead of PK_ID.
                PkRecordsActivity.launch(getActivity(), "52953074-d661-4e4b-8803-147557c44f19");
            }
        });

        findView(R.id.btn_match).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PkGoPageHelper.goPagePkMatch(getContext(), "07ec653a-21fe-460a-8877-11ffcf6269b5", "2080898002");
            }
        });
    }
}
