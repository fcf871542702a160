/*
 * Hosts WrongCenterKnowledgeFragment and turns its callbacks into results for the calling screen.
 * onCreate reads four extras and hands them to the fragment; cancel returns
 * RESULT_RESPONE_CODE_CANCEL without data, a selection returns RESULT_RESPONE_CODE_CHECKED with a
 * KnowledgeCondition under INTENT_KEY_RESPONSE_KNOWLEDGE, and going back finishes without setting
 * a result.
 */
package com.nd.slp.student.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.slp.student.exam.fragment.WrongCenterKnowledgeFragment;
import com.nd.slp.student.exam.network.bean.FilterConditions;

/**
 * 错题中心-知识点选择页面
 */
public class WrongCenterKnowledgeActivity extends FragmentActivity implements WrongCenterKnowledgeFragment
        .OnKnowledgeFragmentListener {

    //返回码
    public static final int RESULT_RESPONE_CODE_CANCEL = 1101;
    /**
     * The custom codes 1101 and 1102 differ from RESULT_OK (-1) and RESULT_CANCELED (0), so a
     * caller compares against these constants to tell cancel from selection.
     */
    public static final int RESULT_RESPONE_CODE_CHECKED = 1102;
    // 页面传递的参数
    public static final String INTENT_KEY_COURSE_CODE = "INTENT_KEY_COURSE_CODE";
    public static final String INTENT_KEY_EDU_PERIOD = "INTENT_KEY_EDU_PERIOD";
    public static final String INTENT_KEY_QUOTAS_CODE = "INTENT_KEY_QUOTAS_CODE";
    public static final String INTENT_KEY_KNOWLEDGE_CODE = "INTENT_KEY_KNOWLEDGE_CODE";

    public static final String INTENT_KEY_RESPONSE_KNOWLEDGE = "INTENT_KEY_RESPONSE_KNOWLEDGE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.slp_activity_wrong_center_knowledge);
        String courseCode = getIntent().getStringExtra(INTENT_KEY_COURSE_CODE);
        String eduPeriod = getIntent().getStringExtra(INTENT_KEY_EDU_PERIOD);
        String quotasCode = getIntent().getStringExtra(INTENT_KEY_QUOTAS_CODE);
        String knowledgeCode = getIntent().getStringExtra(INTENT_KEY_KNOWLEDGE_CODE);

        // 获取Fragment实例, 并进行初始化.
        WrongCenterKnowledgeFragment mKnowledgeFragment = WrongCenterKnowledgeFragment.newInstance(courseCode, eduPeriod, quotasCode, knowledgeCode);

        // The fragment receives the four extras exactly as read, and any of them may be null. A
        // recreated screen keeps the fragment restored from its saved state.
        if (savedInstanceState == null) {
            // The fragment instance is built on every onCreate, but only a first creation adds it;
            // on recreation it is simply discarded.
            addFragment(R.id.fl_container, mKnowledgeFragment);
        }
    }

    private void addFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment);
        // commit is asynchronous, so the fragment is attached after this method returns rather
        // than during it.
        transaction.commit();
    }

    @Override
    public void onKnowledgeCancel() {
        setResult(RESULT_RESPONE_CODE_CANCEL);
        finish();
    }

    @Override
    public void onKnowledgeGoBack() {
        // No setResult call here, so the caller receives the default RESULT_CANCELED rather than
        // the custom cancel code.
        finish();
    }

    @Override
    public void onKnowledgeSelected(KnowledgeChildRealm knowledge) {
        FilterConditions.KnowledgeCondition knowledgeCondition = new FilterConditions.KnowledgeCondition();
        knowledgeCondition.setKnowledgeCode(knowledge.getCode());
        knowledgeCondition.setKnowledgeName(knowledge.getName());
        // Quota fields are filled only when there is exactly one quota; zero or several, e.g.
        // three, give empty strings rather than null.
        if (knowledge.getQuotas().isEmpty() || knowledge.getQuotas().size() != 1) {
            knowledgeCondition.setQuotaCode("");
            knowledgeCondition.setQuotaName("");
            knowledgeCondition.setQuotaBizCode("");
        } else {
            knowledgeCondition.setQuotaCode(knowledge.getQuotas().get(0).getCode());
            knowledgeCondition.setQuotaBizCode(knowledge.getQuotas().get(0).getBizCode());
            // The quota name is taken from the quota's description, not from a name field.
            knowledgeCondition.setQuotaName(knowledge.getQuotas().get(0).getDescription());
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_RESPONSE_KNOWLEDGE, knowledgeCondition);
        setResult(RESULT_RESPONE_CODE_CHECKED, intent);
        finish();
    }
}
