/*
 * Shows one question's detail with top pull-to-refresh and a row of knowledge tags. onCreateImpl
 * passes the question id to the presenter and sets fromOnCreate, so the first onResume after
 * creation skips a reload. Every later resume calls refreshData. loadOver and isLoading expose the
 * refresh spinner state. Returning with RESULT_OK and a true KEY_FAQ_CENTER_ANSWER_NEW shows the
 * spinner and scrolls to the top. setKnowledge maps the response's tag codes to names and redraws
 * the tag row.
 */
package com.nd.slp.faq.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindngActivity;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.slp.faq.teacher.presenter.FaqCenterDetailPresenter;
import com.nd.slp.faq.teacher.vm.FaqCenterDetailViewModel;
import com.nd.smartcan.commons.util.language.CollectionUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaqCenterDetailActivity extends BaseDatabindngActivity<FaqCenterDetailViewModel, FaqCenterDetailActivity, FaqCenterDetailPresenter> {
    /**
     * Set in onCreateImpl and cleared in onPause, so only the resume that directly follows
     * creation sees it as true.
     */
    private boolean fromOnCreate;
    private SwipyRefreshLayout mSwipyRefreshLayout;

    public FaqCenterDetailActivity() {
    }

    /**
     * Stops the spinner; this is safe to call before the layout is found.
     */
    public void loadOver() {

        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(false);
        }
    }

    public boolean isLoading() {
        if (mSwipyRefreshLayout != null) {
            return mSwipyRefreshLayout.isRefreshing();
        }
        return false;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_title_faq_center_detail));
        String questionId = getIntent().getStringExtra("KEY_FAQ_CENTER_QUESTION_ID");
        mPresenter.init(questionId);

        fromOnCreate = true;
        mSwipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipy_layout);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            {
            }

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads; pulls in any other direction do nothing here.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    mPresenter.refreshData();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_center_detail;
    }

    @Override
    protected FaqCenterDetailPresenter createPresenter() {
        return new FaqCenterDetailPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result callback runs before onResume. On returning from another screen this flag is
        // already false, so the reload happens here.
        if (!fromOnCreate) {
            mPresenter.refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        fromOnCreate = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any child activity returning RESULT_OK with the flag
        // set triggers this path.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    boolean isNew = data.getBooleanExtra("KEY_FAQ_CENTER_ANSWER_NEW", false);
                    if (isNew) {
                        if (mSwipyRefreshLayout != null) {
                            // Only shows the spinner; the reload itself comes from the following
                            // onResume, and loadOver stops the spinner.
                            mSwipyRefreshLayout.setRefreshing(true);
                        }
                        rebound();
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scrolls the content back to its top so the newest state is in view.
     */
    public void rebound() {
        //回滚详情页到第一回答
        findViewById(R.id.scrollView).setScrollY(0);
    }

    /**
     * Rebuilt from scratch on each setKnowledge call.
     */
    private final List<String> knowledgeNameList = new ArrayList<>();

    /**
     * Unlike the answer screen, the layout is redrawn even when tags are empty, so stale tags are
     * removed.
     */
    public void setKnowledge(@NonNull FaqCenterQuestionDetailResponse response) {
        knowledgeNameList.clear();
        if(!CollectionUtils.isEmpty(response.getTags())) {
            // The lookup is keyed by the course and period carried in the response, not by intent
            // extras.
            Map<String, String> map = KnowledgeCache.getCodeNameMap(response.getCourse(), response.getEdu_period(), "2011");
            for(KnowledgeTagInfo tag : response.getTags()) {
                String value = map.get(tag.getKnowledge_code());
                if(!TextUtils.isEmpty(value)) {
                    knowledgeNameList.add(value);
                }
            }
        }
        updateKnowledgeItemsLayout();
    }

    public void updateKnowledgeItemsLayout() {
        final FlowLayout flowLayout = (FlowLayout) findViewById(R.id.faq_question_detail_knowledge);
        // Clearing first stops repeated calls from stacking duplicate tag views.
        flowLayout.removeAllViews();
        for(String name : knowledgeNameList) {
            flowLayout.addView(generateKnowledgeFlag(name));
        }
    }

    private ViewGroup generateKnowledgeFlag(String value) {
        final ViewGroup itemLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.slp_faq_answer_knowledge_item, null);
        final TextView tvName = (TextView) itemLayout.findViewById(R.id.answer_knowledge_item_name);
        tvName.setText(value);
        return itemLayout;
    }
}
