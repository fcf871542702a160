/*
 * Hosts a resource list that can be sorted, searched, filtered and narrowed to excellent items,
 * from which checked resources can be sent on to a student-selection step. The list fragment sits
 * at the bottom of the back stack in list_container, while the filter, knowledge and
 * select-student fragments are pushed over it into filter_container. Those fragments report back
 * through the listener callbacks, which pop their own entries. Filter conditions, search keywords,
 * sort type and the excellent flag are kept here, and every change reloads the list with all four.
 * Whether a course-code extra is present decides the title-bar action, the logged event and the
 * default filter.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.view.SlpArrayAdapter;
import com.nd.slp.res.databinding.SlpActivityResSelectBinding;
import com.nd.slp.res.fragment.ResCenterFilterFragment;
import com.nd.slp.res.fragment.ResCenterKnowledgeFragment;
import com.nd.slp.res.fragment.ResCenterResourceSelectListFragment;
import com.nd.slp.res.fragment.ResCenterSelectStudentFragment;
import com.nd.slp.res.vm.ResCenterSortTypeModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SlpResSelectRecommendActivity extends BaseBindingActivity implements ResCenterFilterFragment.OnFilterFragmentListener,
        ResCenterKnowledgeFragment.OnKnowledgeFragmentListener,
        ResCenterSelectStudentFragment.OnSelectStudentFragmentListener {
    /**
     * Intent extra key; its presence, not its value, picks the course mode in onCreate.
     */
    private static final String ARG_TEACH_COURSE_CODE = "teach_course_code";

    private CommonTitleBar mCommonTitleBar;
    private FragmentManager mFragmentManager;
    private ResCenterFilterFragment mFilterFragment;
    private ResCenterKnowledgeFragment mKnowledgeFragment;
    private ResCenterResourceSelectListFragment mListFragment;
    private ResCenterSelectStudentFragment mSelectStudentFragment;
    private String mTeachCourseCode;
    /**
     * Active filter passed to every loadData call; it is replaced only on filter confirmation,
     * never edited in place here.
     */
    private FilterConditions mFilterConditions;
    private ResCenterSortTypeModel sortTypeModel;
    private CommonSearchModel mSearchModel;
    /**
     * Stays null until the search text first changes, so earlier loads pass null keywords.
     */
    private String mSearchKeywords;
    /**
     * Mirrors the checked state of the excellent toggle and goes into every list reload.
     */
    private boolean isExcellent;
    private SlpActivityResSelectBinding mBinding;

    public SlpResSelectRecommendActivity() {
    }

    /**
     * Null or empty course codes add no extra, so the activity then opens in the mode without a
     * course code, the same as launchActivity.
     */
    public static Intent getIntent(Context context, @Nullable String teachCourseCode) {
        Intent intent = new Intent(context, SlpResSelectRecommendActivity.class);
        if (!TextUtils.isEmpty(teachCourseCode)) {
            intent.putExtra(ARG_TEACH_COURSE_CODE, teachCourseCode);
        }
        return intent;
    }

    /**
     * 跳转到资源中心页面
     * @param context android.content.Context
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, SlpResSelectRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_res_select);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        mCommonTitleBar = new CommonTitleBar(getResources(), R.string.slp_res_center_title);
        // With a course code the bar shows a text action and logs the Teacher event; without one
        // it shows an image and logs the Student event. onClickTitleRight branches the same way.
        if (getIntent().hasExtra(ARG_TEACH_COURSE_CODE)) {
            mTeachCourseCode = getIntent().getStringExtra(ARG_TEACH_COURSE_CODE);
            SlpAtlas.platformFunctionEvent(getApplicationContext(), PlatformFunctionEvents.Teacher.getZiYuanZhongXin_ZiYuanZhongXin());
            mCommonTitleBar.setRightText("推荐记录");
        } else {
            mCommonTitleBar.setRightImage(getResources(), R.drawable.slp_tes_teacher_recommend_normal);
            SlpAtlas.platformFunctionEvent(getApplicationContext(), PlatformFunctionEvents.Student.getZiYuanZhongXin_ZiYuanZhongXin());
        }
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);
        // Must run after mTeachCourseCode is read, since resetConditions uses it to pick a course
        // or edu-period filter.
        mFilterConditions = resetConditions();

        mFragmentManager = this.getSupportFragmentManager();
        // On restore the manager has recreated the old fragments and back stack, so the stack is
        // cleared and all are removed before a fresh list fragment is added; otherwise the
        // containers would hold duplicates.
        if (savedInstanceState != null) {
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            List<Fragment> fragments = mFragmentManager.getFragments();
            for (Fragment frag : fragments) {
                mFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss();
            }
        }

        mBinding.setActivity(this);


        mSearchModel = new CommonSearchModel();
        mSearchModel.setHintString(R.string.slp_res_center_search_hint);
        setSearchBar(mBinding.searchViewStub, mSearchModel);

        sortTypeModel = new ResCenterSortTypeModel();
        mBinding.setSortTypeModel(sortTypeModel);



        // Adapter order must match the position mapping in onCategorySelected: 0 hot, 1 new, 2
        // stars.
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.slp_res_center_sort_btn_hot));
        names.add(getString(R.string.slp_res_center_sort_btn_new));
        names.add(getString(R.string.slp_res_center_sort_btn_stars));
        SlpArrayAdapter<String> sortTypeAdapter = new SlpArrayAdapter<>(mBinding.spinnerCategory.getContext(), names);
        sortTypeAdapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        mBinding.spinnerCategory.setAdapter(sortTypeAdapter);

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Initial load uses "most_play", the same default onCategorySelected falls back to.
        mListFragment = ResCenterResourceSelectListFragment.newInstance(ResCenterResourceSelectListFragment.EnumResListContainer.RES_CENTER,
                mFilterConditions, "most_play", false,"");
        ft.replace(R.id.list_container, mListFragment, ResCenterResourceSelectListFragment.class.getName());
        // This entry is the one onBackPressed keeps; a count of 1 means only the list is showing.
        ft.addToBackStack(ResCenterResourceSelectListFragment.class.getName());
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onClickTitleRight(View view) {
        // A null code shows the teacher-recommend screen; otherwise the recommendation records for
        // that course are opened.
        if (mTeachCourseCode == null){
            TeacherRecommendActivity.launchActivity(this);
        }else{
            Intent intent = ResRecommendRecordActivity.getIntent(this, mTeachCourseCode);
            startActivity(intent);
        }
    }

    public void onClickSortType(View view) {
        hideSoftInput();
        // The clicked view's tag holds the sort type string, so each sort button needs one set.
        sortTypeModel.setSortType((String)view.getTag());
        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(),isExcellent);
    }

    public void onClickFilter(View view) {
        hideSoftInput();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The fragment gets a clone, so edits there leave mFilterConditions unchanged until
        // onFilterConfirm swaps in the result.
        mFilterFragment = ResCenterFilterFragment.newInstance(mFilterConditions.clone());
        ft.replace(R.id.filter_container, mFilterFragment, ResCenterFilterFragment.class.getName());
        ft.addToBackStack(ResCenterFilterFragment.class.getName());
        ft.commitAllowingStateLoss();
    }

    public void onClickExcellent(View v){
        hideSoftInput();
        ((CheckedTextView)v).toggle();
        isExcellent = ((CheckedTextView)v).isChecked();
        if(isExcellent){
            ((CheckedTextView)v).setTextColor(getColor4ResId(R.color.slp_res_center_common_3fd1ad));
        }
        else{
            ((CheckedTextView)v).setTextColor(getColor4ResId(R.color.slp_def_text));
        }
        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(),isExcellent);
    }
    private void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's token so the keyboard closes whichever view holds focus; a
            // missing service is simply skipped.
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing at one entry keeps the list fragment from being popped into an empty
        // container; deeper entries pop normally.
        if(mFragmentManager.getBackStackEntryCount()<=1){
            finish();
        }
        else{
            super.onBackPressed();
        }
    }

    public void onBackPressed(View v) {
        onBackPressed();
    }

    /**
     * 搜索框内容发生变化的回调
     * @param s 当前的搜索框内容
     */
    @Override
    public void onSearchTextChanged(Editable s) {
        // Reloads for an empty box or text with non-blank content, skipping whitespace-only input.
        // "" reloads with "", "  " is ignored, " math " loads "math".
        if(TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim())) {
            mSearchKeywords = s.toString().trim();
            mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(),isExcellent);
        }
    }

     /**
      * 取消选择回调
      */
    @Override
    public void onSelectStudentCancel(){
        // The inclusive pop removes the select-student entry and anything above it.
        mFragmentManager.popBackStack(ResCenterSelectStudentFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 确认回调
     */
    @Override
    public void onSelectStudentConfirm(){
        mFragmentManager.popBackStack(ResCenterSelectStudentFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // After confirming, the records screen opens with the same course code used to build the
        // select-student fragment.
        Intent intent = ResRecommendRecordActivity.getIntent(this, mTeachCourseCode);
        startActivity(intent);
    }

    /**
     * 取消选择回调
     */
    @Override
    public void onFilterCancel() {
        mFragmentManager.popBackStack(ResCenterFilterFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 确认选择回调，关闭筛选框
     * @param conditions 筛选条件
     */
    @Override
    public void onFilterConfirm(FilterConditions conditions) {

        // The incoming object is cloned, so later changes in the filter fragment cannot reach the
        // active conditions.
        mFilterConditions = conditions.clone();
        mFragmentManager.popBackStack(ResCenterFilterFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(),isExcellent);
    }

    /**
     * 选择知识点按钮被点击，显示知识点选择框
     * @param eduPeriod 学段编码
     * @param courseCode 课程编码
     * @param quotasCode 指标编码
     * @param knowledgeCode 已选知识点
     */
    @Override
    public void onFilterKnowledgeClicked(String courseCode, String eduPeriod, String quotasCode, String knowledgeCode) {
        // Replaces the filter fragment in filter_container. The filter entry stays on the stack
        // underneath, so one pop returns to it.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        mKnowledgeFragment = ResCenterKnowledgeFragment.newInstance(courseCode, eduPeriod, quotasCode, knowledgeCode);
        ft.replace(R.id.filter_container, mKnowledgeFragment, ResCenterKnowledgeFragment.class.getName());
        ft.addToBackStack(ResCenterKnowledgeFragment.class.getName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onKnowledgeCancel() {
        // Pops by the filter fragment's name inclusively, which removes both the knowledge and the
        // filter entries and leaves the list.
        mFragmentManager.popBackStack(ResCenterFilterFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onKnowledgeGoBack() {
        // Goes through the count check in onBackPressed, which pops just the knowledge entry here
        // since the list and filter entries lie below it.
        onBackPressed();
    }

    @Override
    public void onKnowledgeSelected(KnowledgeChildRealm knowledge) {
        FilterConditions.KnowledgeCondition knowledgeCondition = new FilterConditions.KnowledgeCondition();
        knowledgeCondition.setKnowledgeCode(knowledge.getCode());
        knowledgeCondition.setKnowledgeName(knowledge.getName());

        // Quota fields are filled only when the knowledge item has exactly one quota. With zero or
        // several, all three are set to empty strings.
        if (knowledge.getQuotas().isEmpty() || knowledge.getQuotas().size() != 1) {
            knowledgeCondition.setQuotaCode("");
            knowledgeCondition.setQuotaName("");
            knowledgeCondition.setQuotaBizCode("");
        } else {
            knowledgeCondition.setQuotaCode(knowledge.getQuotas().get(0).getCode());
            knowledgeCondition.setQuotaBizCode(knowledge.getQuotas().get(0).getBizCode());
            knowledgeCondition.setQuotaName(knowledge.getQuotas().get(0).getDescription());
        }

        // mFilterFragment was set in onClickFilter before the knowledge picker could open, since
        // this picker is reached from that fragment's callback.
        mFilterFragment.updateKnowledge(knowledgeCondition);

        // Pops only the top entry, the knowledge picker, so the filter fragment shows again with
        // the updated knowledge.
        mFragmentManager.popBackStack();
    }

    /**
     * 重置筛选条件：教师按课程筛选，学生按学段筛选
     */
    @Override
    public FilterConditions resetConditions() {
        FilterConditions conditions = new FilterConditions();
        // The course filter needs both a non-empty course code and the TEACHER role. Otherwise a
        // STUDENT gets their own edu period. Any other case returns an empty FilterConditions.
        if (!TextUtils.isEmpty(mTeachCourseCode) && UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            conditions.setCourseCode(mTeachCourseCode);
        } else if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            conditions.setEduPeriod(UserInfoBiz.getInstance().getUserInfo().getStudent_info().getEdu_period());
        }
        return conditions.clone();
    }


    private int getColor4ResId(int colorResId) {
        // API 23 and later use Context.getColor; older levels fall back to Resources.getColor
        // without a theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getApplication().getColor(colorResId);
        }
        else {
            return getResources().getColor(colorResId);
        }
    }

    public void onCategorySelected(AdapterView<?> parent, View view, int position) {
        hideSoftInput();
        String type = "most_play";
        // Positions outside 0–2 keep the "most_play" default; the three ifs mirror the adapter
        // order built in onCreate.
        if(position==0) type = "most_play";
        if(position==1) type = "newest";
        if(position==2) type = "evaluate";
        sortTypeModel.setSortType(type);
        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(),isExcellent);
    }

    public void onClickSelectStudent(View v) {
        hideSoftInput();
        ArrayList<String> ids = new ArrayList<>();
        // Reads the list fragment's mData directly and collects the ids of checked items in list
        // order.
        for (int i = 0; i < mListFragment.mData.size(); i++) {
            if (mListFragment.mData.get(i).isSelected()) {
                ids.add(mListFragment.mData.get(i).getItemBean().getId());
            }
        }
        // With nothing selected the click does nothing, so no empty id list reaches the
        // select-student fragment.
        if (ids.size() == 0) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        mSelectStudentFragment = ResCenterSelectStudentFragment.newInstance(ids, mTeachCourseCode);
        ft.replace(R.id.filter_container, mSelectStudentFragment, ResCenterSelectStudentFragment.class.getName());
        ft.addToBackStack(ResCenterSelectStudentFragment.class.getName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Changes only the look of the select-student button: highlighted background with white text
     * when true, light background with green text when false. Its click handler still runs either
     * way.
     */
    public void setButton(boolean canClick) {
        if (canClick) {
            mBinding.resSelectStudentBtn.setBackgroundResource(R.color.slp_res_center_sort_btn_selected_color);
            mBinding.resSelectStudentBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBinding.resSelectStudentBtn.setBackgroundResource(R.color.slp_res_center_common_efefef);
            mBinding.resSelectStudentBtn.setTextColor(getResources().getColor(R.color.slp_res_center_common_3fd1ad));
        }
    }
}
