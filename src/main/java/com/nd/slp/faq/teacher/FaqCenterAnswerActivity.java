/*
 * Lets a user write a new answer to a question, or edit an existing one, with image attachments
 * and linked knowledge points. Intent extras supply the question id, course, education period and,
 * optionally, an existing FaqCenterAnswerInfo. When that answer is present, the screen is in edit
 * mode: it hides the add-knowledge controls and preloads the answer's tags. The submit button
 * calls mPresenter.checkData. Confirm dialogs call back into commitAnswer or retryUpload. The
 * presenter reaches the image picker through getImages, addImages and addCurrentImageFromCamera.
 * Knowledge picks return from FaqSelectKnowledgeActivity under request code 13 and are kept in
 * selectedKnowledge, handed to the presenter, and drawn into a FlowLayout.
 */
package com.nd.slp.faq.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindngActivity;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.FaqSelectKnowledgeActivity;
import com.nd.slp.faq.knowledge.SimpleKnowledgeData;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.presenter.FaqCenterAnswerPresenter;
import com.nd.slp.faq.teacher.vm.FaqCenterAnswerViewModel;
import com.nd.slp.faq.teacher.widget.ConfirmDialog;
import com.nd.slp.faq.teacher.widget.PhotoPickerView;
import com.nd.slp.widget.treeview.TreeNode;
import com.nd.smartcan.commons.util.language.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaqCenterAnswerActivity extends BaseDatabindngActivity<FaqCenterAnswerViewModel, FaqCenterAnswerActivity, FaqCenterAnswerPresenter> {

    private PhotoPickerView mPhotoPickerView;

    /**
     * Read from the intent extras. Used both for the knowledge selector and for the cache lookup
     * that turns tag codes into names.
     */
    private String course;
    private String eduPeriod;
    /**
     * Stays null until the first result from the selector; after that, the returned tree is passed
     * back on each later launch.
     */
    private TreeNode rootNode;
    /**
     * Final and mutated in place. This same list instance is passed to the selector intent and to
     * mPresenter.setKnowledge.
     */
    private final List<SimpleKnowledgeData> selectedKnowledge = new ArrayList<>();

    public FaqCenterAnswerActivity() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_faq_center_title_answer));
        // 初始化数据，问题Id
        String questionId = getIntent().getStringExtra("KEY_FAQ_CENTER_QUESTION_ID");
        course = getIntent().getStringExtra("course");
        eduPeriod = getIntent().getStringExtra("edu_period");
        FaqCenterAnswerInfo answerInfo = null;
        // When the extra is absent, answerInfo stays null, which selects new-answer mode below.
        if(getIntent().hasExtra("KEY_FAQ_CENTER_ANSWER_INFO")) {
            answerInfo = (FaqCenterAnswerInfo)getIntent().getSerializableExtra("KEY_FAQ_CENTER_ANSWER_INFO");
        }

        mPhotoPickerView = (PhotoPickerView) findViewById(R.id.ppv_answer);
        showRightTextButton2(getString(R.string.slp_faq_answer_submit));

        //新录入回答时显示关联知识点按钮，编辑已有回答时隐藏
        final ViewGroup vgPlusKnowledge = (ViewGroup) findViewById(R.id.faq_tea_plus_knowledge_btn);
        vgPlusKnowledge.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                Intent intent = FaqSelectKnowledgeActivity.getIntent(FaqCenterAnswerActivity.this, course, eduPeriod, rootNode, selectedKnowledge);
                // Request code 13 is matched in onActivityResult to read back the tree and the
                // selection.
                startActivityForResult(intent, 13);
            }
        });
        TextView tvPlusTips = (TextView) findViewById(R.id.answer_plus_knowledge_tips);

        if(answerInfo != null) {
            vgPlusKnowledge.setVisibility(View.GONE);
            tvPlusTips.setVisibility(View.GONE);
            
            // Must run after course and eduPeriod are read, because the tag lookup is keyed by
            // them.
            setSelectedKnowledge(answerInfo);
        } else {
            vgPlusKnowledge.setVisibility(View.VISIBLE);
            tvPlusTips.setVisibility(View.VISIBLE);
        }

        // 知识点区域只对老师显示
        ViewGroup vgKnowRootLayout = (ViewGroup) findViewById(R.id.answer_knowledge_root_layout);
        // Only the TEACHER role sees the knowledge section. For other roles the whole section is
        // hidden, whatever visibility the inner controls got above.
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            vgKnowRootLayout.setVisibility(View.VISIBLE);
        }else{
            vgKnowRootLayout.setVisibility(View.GONE);
        }

        // The presenter is initialised last, after the views are found and any existing knowledge
        // has been loaded into it.
        mPresenter.init(questionId, answerInfo);
    }

    @Override
    protected void onRightButton2Click() {
        super.onRightButton2Click();
        // Runs after the base class has handled the click.
        mPresenter.checkData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_center_answer;
    }

    @Override
    protected FaqCenterAnswerPresenter createPresenter() {
        return new FaqCenterAnswerPresenter();
    }

    /**
     * Turns each tag's code into a name through the cache and drops tags with no name. For
     * example, three tags, one with an unknown code, give two entries. If the tag list is empty,
     * the list is cleared, but the presenter and the layout are not updated.
     */
    private void setSelectedKnowledge(@NonNull FaqCenterAnswerInfo answerInfo) {
        selectedKnowledge.clear();
        if(!CollectionUtils.isEmpty(answerInfo.getTags())) {
            final Map<String, String> knowledgeMap = KnowledgeCache.getCodeNameMap(course, eduPeriod, "2011");
            for(KnowledgeTagInfo tag : answerInfo.getTags()) {
                String name = knowledgeMap.get(tag.getKnowledge_code());
                if(!TextUtils.isEmpty(name)) {
                    // Every rebuilt entry gets the same fixed type string, "core_concept",
                    // whatever kind the original tag was.
                    selectedKnowledge.add(new SimpleKnowledgeData(tag.getKnowledge_code(), name, "core_concept"));
                }
            }
            mPresenter.setKnowledge(selectedKnowledge);
            updateKnowledgeItemsLayout();
        }
    }

    public List<AttachInfo> getImages() {
        // Returns null when the picker view was not found in the layout.
        return this.mPhotoPickerView == null ? null : this.mPhotoPickerView.getImagePathList();
    }

    /**
     * No null guard here: callers rely on ppv_answer being present.
     */
    public void addCurrentImageFromCamera() {
        this.mPhotoPickerView.addCurrentImageFromCamera();
    }

    public void addImages(List<AttachInfo> attachInfos, boolean isFinishedImage) {
        this.mPhotoPickerView.addImages(attachInfos, isFinishedImage);
    }

    public void showRetryDialog(String msg){
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            {
            }

            @Override
            public void onOk(int requestCode) {
                // OK retries the upload through the presenter; Cancel does nothing.
                mPresenter.retryUpload();
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setMessage(msg);
        confirmDialog.show();
    }

    public void showPostCofirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            {
            }

            @Override
            public void onOk(int requestCode) {
                // Only the OK button commits; cancelling leaves the answer unsent.
                mPresenter.commitAnswer();
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setMessage(R.string.slp_post_answer_confirm);
        confirmDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For codes 10 and 11, the original arguments go to the presenter only on RESULT_OK; other
        // result codes are ignored.
        if (10 == requestCode || 11 == requestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    mPresenter.addPhotoImage(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        } else if (13 == requestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    // Replaces the tree and the whole selection with what the selector returned;
                    // this branch reads data without a null check.
                    rootNode = (TreeNode) data.getSerializableExtra("root_node");
                    selectedKnowledge.clear();
                    selectedKnowledge.addAll(data.<SimpleKnowledgeData>getParcelableArrayListExtra("selected_knowledge"));
                    mPresenter.setKnowledge(selectedKnowledge);
                    updateKnowledgeItemsLayout();
                    break;
                default:
                    break;
            }
        }
        // The base class receives every result, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateKnowledgeItemsLayout() {
        final FlowLayout flowLayout = (FlowLayout) findViewById(R.id.answer_knowledge_items_layout);
        // Clearing first means repeated calls rebuild the tags instead of appending duplicates.
        flowLayout.removeAllViews();
        for(SimpleKnowledgeData knowledgeItem : selectedKnowledge) {
            flowLayout.addView(generateKnowledgeFlag(knowledgeItem.getName()));
        }
    }

    private ViewGroup generateKnowledgeFlag(String value) {
        // Inflated with a null parent and added to the FlowLayout by the caller.
        final ViewGroup itemLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.slp_faq_answer_knowledge_item, null);
        final TextView tvName = (TextView) itemLayout.findViewById(R.id.answer_knowledge_item_name);
        tvName.setText(value);
        return itemLayout;
    }

}
