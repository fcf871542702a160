/*
 * Entry screen of a quality test that shows its guide steps one fragment at a time. It is started
 * either with an exam item (type, id, status) or with one serialized guide step. onCreate picks a
 * path from the fields handleExtras filled. With a type, it sets the title, loads the paper
 * through the shared ExamAction singleton, and shows that singleton's current step. With only a
 * step, it shows that step. Otherwise it shows an empty view. Pressing back clears the paper held
 * by ExamAction.
 */
package com.nd.slp.student.qualityexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.slp.student.qualityexam.doexam.ExamAction;
import com.nd.slp.student.qualityexam.doexam.ExamPaper;
import com.nd.slp.student.qualityexam.doexam.IRequestDataListener;
import com.nd.slp.student.qualityexam.fragment.StepConditionFragment;
import com.nd.slp.student.qualityexam.fragment.StepContentFragment;
import com.nd.slp.student.qualityexam.guidestep.BaseGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ConditionGuideStep;
import com.nd.slp.student.qualityexam.guidestep.ContentGuideStep;
import com.nd.slp.student.qualityexam.guidestep.PartGuideStep;
import com.nd.slp.student.qualityexam.model.MyExamsModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

/**
 * 入口
 * 1.自己处理传参数的逻辑
 */
public class GuideStepActivity extends TitleActivity{

    private final static String TAG = "GuideStepActivity";

    /**
     * 测试类型
     */
    private static final String KEY_QUALITYTYPE = "key_quality_type";
    /**
     * testid
     */
    private static final String KEY_EXAMID = "key_exam_id";

    /**
     * test status, if marked show result
     */
    private static final String KEY_EXAM_STATUS = "key_exam_status";
    /**
     * 测试说明
     */
    private static final String KEY_CONTENT_GUIDE = "key_content_guide";

    public GuideStepActivity() {
    }

    /**
     * 根据试卷id 跳转
     */
    public static Intent getIntent(Context ctx, MyExamsModel.ItemsBean examItem) {
        // Carries the exam id, its status and its quality type.
        Intent intent = new Intent(ctx, GuideStepActivity.class);
        intent.putExtra(KEY_QUALITYTYPE, examItem.getQom_exam_type()); // qom_exam_type
        intent.putExtra(KEY_EXAMID, examItem.getId()); // exam_id
        intent.putExtra(KEY_EXAM_STATUS, examItem.getStatus()); // exam_status
        return intent;
    }

    /**
     * 根据说明列表项 跳转
     */
    public static Intent getIntent(Context ctx, BaseGuideStep contentGuideStep) {
        // Carries only the step and no type, so onCreate takes the step-only branch and loads no
        // paper.
        Intent intent = new Intent(ctx, GuideStepActivity.class);
        intent.putExtra(KEY_CONTENT_GUIDE, contentGuideStep);
        return intent;
    }

    private String mQualityType;
    private String mExamId;
    private String mExamStatus;
    private BaseGuideStep mContentGuideStep;


    @Override
    protected void handleExtras(Bundle extras) {
        mQualityType = extras.getString(KEY_QUALITYTYPE);
        mExamId = extras.getString(KEY_EXAMID);
        mExamStatus = extras.getString(KEY_EXAM_STATUS);

        // The cast yields null when the key is absent, which onCreate treats as "no step".
        mContentGuideStep = (BaseGuideStep) extras.getSerializable(KEY_CONTENT_GUIDE);
    }

    private ExamAction mExamAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same singleton holds the paper and the current step for this screen and for the
        // question fragments.
        mExamAction = ExamAction.getInstance();
        // A non-empty type wins over a passed guide step; with neither, the title shows the
        // unknown text and an empty view appears.
        if(!TextUtils.isEmpty(mQualityType)) {
            setContentView(R.layout.activity_overview);
            initView();
            initData();
        }else if(mContentGuideStep != null){
            setContentView(R.layout.activity_overview);
            showGuidestepFragment(mContentGuideStep);
        }else{
            setTitleText(R.string.title_unknown);
            showEmptyView();
        }
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
    }

    private void initView() {
        int title = R.string.title_unknown;
        // initView is called only with a non-empty type, so the switch never sees null; an
        // unmatched type keeps title_unknown.
        switch (mQualityType){
            //情绪理解
            case "emotion_understanding":
                title = R.string.quality_title_emotional;
                break;
            case "pair_memory":
                title = R.string.quality_title_pair_memory;
                break;
            case "image_search":
                title = R.string.quality_title_image_search;
                break;
            case "matrix_reasoning":
                title = R.string.quality_title_reasoning;
                break;
            case "spacial":
                title = R.string.quality_title_space;
                break;
            case "personality":
                title = R.string.quality_title_personality;
                break;
            case "home_environment":
                title = R.string.quality_title_family_environ;
                break;
            case "visual_search":
                title = R.string.quality_title_visual_search;
                break;

        }
        if(title >0) {
            setTitleText(title);
        }
    }

    private void initData() {
        // An empty id loads nothing and leaves the layout with no content, empty or error view.
        if(!TextUtils.isEmpty(mExamId)) {
            mExamAction.getPagper(getApplicationContext(),mExamId, new IRequestDataListener<Boolean>() {
                {
                }

                @Override
                public void onSucess(Boolean data) {
                    Log.d(TAG,"initData getPaper onSucess:"+data);
                    // true means a paper was loaded; false means the request succeeded but gave no
                    // paper, shown as the empty view, while onFail shows the error view.
                    if (data) {
                        ExamPaper examPaper = ExamAction.getInstance().getExamPaper();
                        // The intent's type is stored on the shared paper so later screens can
                        // read it from there.
                        examPaper.setQomExamType(mQualityType);

                        // Only the exact status "Marked" sets the flag; for example, "marked", an
                        // empty or a null status leaves it unset.
                        if(!TextUtils.isEmpty(mExamStatus) && mExamStatus.equals("Marked")){
                            Log.d(TAG,"initData getPaper  examPaper.setHasMarked(true);");
                            examPaper.setHasMarked(true);
                        }

                        // Shows whatever step ExamAction currently points to, not necessarily the
                        // first.
                        BaseGuideStep guideStep = ExamAction.getInstance().getCurrentGuideStep();
                        showGuidestepFragment(guideStep);
                    } else {
                        showEmptyView();
                    }
                }

                @Override
                public void onFail(String msg) {
                    Log.d(TAG,"initData getPaper onFail:"+msg);
                    showErrorView();
                }
            });
        }
    }


    private void showGuidestepFragment(BaseGuideStep guideStep){

        Log.d(TAG,"getCurrentGuideStep class:"+ guideStep.getClass().getSimpleName());
        // Part steps have no screen of their own. ExamAction is advanced and the method recurses
        // on the new current step, once per consecutive part. A part with no next step shows
        // nothing.
        if(guideStep instanceof PartGuideStep){
            PartGuideStep partStep = (PartGuideStep) guideStep;
            int partIndex = partStep.getProperty().getPart_index();
            Log.d(TAG,"PartGuideStep partIndex :"+partIndex);

            if (mExamAction.hasNextStep()) {
                mExamAction.nextGuideStep();
                Log.d(TAG,"getNextGuide class:"+ mExamAction.getCurrentGuideStep().getClass().getSimpleName());
                showGuidestepFragment(mExamAction.getCurrentGuideStep());
            }

        }else if(guideStep instanceof ContentGuideStep){
            ContentGuideStep contentGuideStep = (ContentGuideStep) guideStep;
            int partIndex = contentGuideStep.getPartIndex();
            try {
                // If there is no paper, the parts list is null or the index is out of range, the
                // exception is caught and the title stays as it was; the fragment is still shown.
                String partTItle = ExamAction.getInstance().getExamPaper().getParts().get(partIndex).getTitle();
                setTitleText(partTItle);
            }catch (Exception e){
                e.printStackTrace();
            }
            replaceFragment(R.id.rl_overview, StepContentFragment.newInstance(contentGuideStep));
        }else if(guideStep instanceof ConditionGuideStep){
            replaceFragment(R.id.rl_overview, StepConditionFragment.newInstance((ConditionGuideStep) guideStep));
        }
    }

    @Override
    public void onBackPressed() {
        // The paper is cleared after the back navigation runs, so a later entry starts with no
        // paper in ExamAction.
        super.onBackPressed();
        //退出和测试相关的activity 后清除 试卷
        if(ExamAction.getInstance().getExamPaper() != null){
            ExamAction.getInstance().clear();
        }
    }
}
