package com.nd.ele.android.exp.wq.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.ele.android.exp.common.base.ExpContainerActivity;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;

import java.util.ArrayList;

/**
 * Stand-in (maker's e-learning wrong-question book): the screen of the wrong-question detail
 * pages; its config comes by the intent ("config").
 */
public class WqDetailContainerActivity extends ExpContainerActivity {

    public static void launch(Context context, ArrayList<WrongQuestion> wrongQuestions, int currentIndex, String component,
                              int total, WrongQuestionConfig config, String userId) {
        context.startActivity(new Intent(context, WqDetailContainerActivity.class).putExtra("config",
                new WqDetailContainerConfig(wrongQuestions, currentIndex, component, total, config, userId)));
    }

    @Override
    protected Fragment createFragment() {
        return WqDetailContainerFragment.newInstance((WqDetailContainerConfig) getIntent().getSerializableExtra("config"));
    }
}
