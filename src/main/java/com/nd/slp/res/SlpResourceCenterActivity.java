/*
 * Shows a searchable, sortable and filterable resource list, and reloads it whenever the search
 * text, sort type, excellent toggle or filter conditions change. onCreate builds the title bar,
 * the default conditions and the list fragment. The filter panel and the knowledge picker are
 * pushed over it into a separate container and popped again on confirm or cancel. The activity
 * holds the current conditions, keywords, sort type and excellent flag, and passes all four to the
 * list fragment's loadData on each change. Whether the launching intent carries a course code
 * decides the title-bar action, the analytics event, the recommend button and the default
 * conditions.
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
import com.nd.slp.res.databinding.SlpActivityResCenterBinding;
import com.nd.slp.res.fragment.ResCenterFilterFragment;
import com.nd.slp.res.fragment.ResCenterKnowledgeFragment;
import com.nd.slp.res.fragment.ResCenterResourceListFragment;
import com.nd.slp.res.vm.ResCenterSortTypeModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callbacks of both the filter fragment and the knowledge fragment, so both report
 * their results back here.
 */
public class SlpResourceCenterActivity extends BaseBindingActivity implements ResCenterFilterFragment.OnFilterFragmentListener , ResCenterKnowledgeFragment.OnKnowledgeFragmentListener
{

    /**
     * Set only when the launching intent carries the extra; a non-null value switches onCreate,
     * onClickTitleRight and resetConditions to their course-code branches.
     */
    @Nullable
    private String mTeachCourseCode;

    private static final String ARG_TEACH_COURSE_CODE = "teach_course_code";
    private SlpActivityResCenterBinding mBinding;
    private CommonSearchModel mSearchModel;

    private ResCenterFilterFragment mFilterFragment;
    private ResCenterKnowledgeFragment mKnowledgeFragment;
    private ResCenterResourceListFragment mListFragment;

    private FragmentManager mFragmentManager;

    private String mSearchKeywords;

    /**
     * Current applied filter; the filter panel works on a clone, and only onFilterConfirm replaces
     * this field, so cancelling leaves it unchanged.
     */
    private FilterConditions mFilterConditions;

    /**
     * Mirrors the checked state of the excellent toggle and is sent with every reload.
     */
    private boolean isExcellent;

    private ResCenterSortTypeModel sortTypeModel;
    private CommonTitleBar mCommonTitleBar;

    public SlpResourceCenterActivity()
    {
    }

    public static Intent getIntent(Context context, @Nullable String courseCode)
    {
        Intent intent = new Intent(context, SlpResourceCenterActivity.class);
        // Empty codes are not stored, so an empty string gives the same intent as null and the
        // screen opens without a course code.
        if (!TextUtils.isEmpty(courseCode))
        {
            intent.putExtra(ARG_TEACH_COURSE_CODE, courseCode);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_res_center);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        mCommonTitleBar = new CommonTitleBar(getResources(), R.string.slp_res_center_title);

        if (getIntent().hasExtra(ARG_TEACH_COURSE_CODE))
        {
            mTeachCourseCode = getIntent().getStringExtra(ARG_TEACH_COURSE_CODE);
            SlpAtlas
                    .platformFunctionEvent(getApplicationContext(), PlatformFunctionEvents.Teacher.getZiYuanZhongXin_ZiYuanZhongXin());
            mCommonTitleBar.setRightText("推荐记录");

        }else {
            mCommonTitleBar.setRightImage(getResources(),R.drawable.slp_tes_teacher_recommend_normal);
            SlpAtlas.platformFunctionEvent(
                    getApplicationContext(),
                    PlatformFunctionEvents.Student.getZiYuanZhongXin_ZiYuanZhongXin());
        }

        setTitleBar(mBinding.titleViewStub,mCommonTitleBar);

        // Must run after mTeachCourseCode is read, because resetConditions uses it to choose the
        // default course or education period.
        mFilterConditions = resetConditions();

        mFragmentManager = getSupportFragmentManager();
        // 清除系统恢复的Fragment
        if (savedInstanceState != null)
        {
            // Clears every fragment the system restored, so the fragments created below are the
            // only ones present and the mFilterFragment and mListFragment fields point at what is
            // on screen.
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            for (Fragment frag :mFragmentManager.getFragments())
            {
                mFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss();
            }
        }

        mBinding.setActivity(this);
        mSearchModel = new CommonSearchModel();
        mSearchModel.setHintString(R.string.slp_res_center_search_hint);
        setSearchBar(mBinding.searchViewStub, mSearchModel);

        sortTypeModel = new ResCenterSortTypeModel();
        mBinding.setSortTypeModel(sortTypeModel);

        // The order of these names fixes the spinner positions that onCategorySelected maps to
        // sort types: 0 hot, 1 new, 2 stars.
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.slp_res_center_sort_btn_hot));
        names.add(getString(R.string.slp_res_center_sort_btn_new));
        names.add(getString(R.string.slp_res_center_sort_btn_stars));
        SlpArrayAdapter<String> sortTypeAdapter = new SlpArrayAdapter<String>(mBinding.spinnerCategory.getContext(), names);
        sortTypeAdapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        mBinding.spinnerCategory.setAdapter(sortTypeAdapter);

        if (mTeachCourseCode!=null) {
            mBinding.recommendResBtn.setVisibility(View.VISIBLE);
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Starts with sort "most_play" (spinner position 0), no keywords and the excellent toggle
        // off.
        mListFragment = ResCenterResourceListFragment.newInstance(
            ResCenterResourceListFragment.EnumResListContainer.RES_CENTER,
            mFilterConditions, "most_play", false, "");
        transaction.replace(R.id.list_container, mListFragment, ResCenterResourceListFragment.class.getName());
        // Putting the list on the back stack makes it entry 1, which onBackPressed relies on to
        // finish rather than pop the list and leave an empty container.
        transaction.addToBackStack(ResCenterResourceListFragment.class.getName());
        transaction.commitAllowingStateLoss();



    }

    @Override
    public void onClickTitleRight(View view){
        if (mTeachCourseCode==null) {
            TeacherRecommendActivity.launchActivity(this);
        }else {
            Intent intent = ResRecommendRecordActivity.getIntent(this, mTeachCourseCode);
            startActivity(intent);
        }
    }

    public void onClickSortType(View view)
    {
        hideSoftInput();
        // Each sort button must carry its sort-type string as its view tag.
        sortTypeModel.setSortType((String) view.getTag());
        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(), isExcellent);
    }

    public void onClickFilter(View view)
    {
        hideSoftInput();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Passes a clone so edits made in the panel do not reach mFilterConditions until they are
        // confirmed.
        mFilterFragment = ResCenterFilterFragment.newInstance(mFilterConditions.clone());
        transaction.replace(R.id.filter_container, mFilterFragment, ResCenterFilterFragment.class.getName());
        transaction.addToBackStack(ResCenterFilterFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    public void onClickExcellent(View view)
    {
        hideSoftInput();
        ((CheckedTextView)view).toggle();
        // Read after toggle, so the flag holds the new state.
        isExcellent = ((CheckedTextView)view).isChecked();
        if (isExcellent)
        {
            ((CheckedTextView)view).setTextColor(getColor4ResId(R.color.slp_res_center_common_3fd1ad));
        }
        else
        {
            ((CheckedTextView)view).setTextColor(getColor4ResId(R.color.slp_def_text));
        }

        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(), isExcellent);

    }

    private void hideSoftInput()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed()
    {
        // With only the list open the count is 1 and the activity closes; with the filter panel
        // open it is 2 and only the panel is popped.
        if (mFragmentManager.getBackStackEntryCount() <= 1)
        {
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSearchTextChanged(Editable s)
    {
        // Reloads when the text is empty, so clearing the search reloads with an empty keyword, or
        // when it has non-whitespace characters; whitespace-only input such as "  " is ignored.
        // Keywords are trimmed, so " math " searches "math".
        if ((TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim())))
        {
            mSearchKeywords = s.toString().trim();
            mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(), isExcellent);
        }
    }

    @Override
    public void onFilterCancel()
    {
        // The inclusive pop removes the filter entry and anything above it.
        mFragmentManager.popBackStack(ResCenterFilterFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onFilterConfirm(FilterConditions conditions)
    {
        // Stores a clone so later edits to the fragment's object cannot change the applied
        // conditions.
        mFilterConditions = conditions.clone();
        mFragmentManager.popBackStack(ResCenterFilterFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // 更新列表
        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(), isExcellent);
    }

    @Override
    public void onFilterKnowledgeClicked(String courseCode, String eduPeriod, String quotasCode, String knowledgeCode)
    {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mKnowledgeFragment = ResCenterKnowledgeFragment.newInstance(courseCode, eduPeriod, quotasCode, knowledgeCode);
        transaction.replace(R.id.filter_container, mKnowledgeFragment, ResCenterKnowledgeFragment.class.getName());
        transaction.addToBackStack(ResCenterKnowledgeFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onKnowledgeCancel()
    {
        // Pops from the filter entry upward, so cancelling in the picker closes both the picker
        // and the filter panel.
        mFragmentManager.popBackStack(ResCenterFilterFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onKnowledgeGoBack()
    {
        // With the picker open the back stack holds at least three entries, so onBackPressed pops
        // only the picker and returns to the filter panel.
        onBackPressed();
    }

    @Override
    public void onKnowledgeSelected(KnowledgeChildRealm knowledge)
    {
        FilterConditions.KnowledgeCondition knowledgeCondition = new FilterConditions.KnowledgeCondition();
        knowledgeCondition.setKnowledgeCode(knowledge.getCode());
        knowledgeCondition.setKnowledgeName(knowledge.getName());


        // Quota fields are filled only when the knowledge point has exactly one quota; with none
        // or with two or more they are set to empty strings.
        if (knowledge.getQuotas().isEmpty() || knowledge.getQuotas().size() != 1)
        {
            knowledgeCondition.setQuotaCode("");
            knowledgeCondition.setQuotaName("");
            knowledgeCondition.setQuotaBizCode("");
        }
        else
        {
            knowledgeCondition.setQuotaCode(knowledge.getQuotas().get(0).getCode());
            knowledgeCondition.setQuotaBizCode(knowledge.getQuotas().get(0).getBizCode());
            knowledgeCondition.setQuotaName(knowledge.getQuotas().get(0).getDescription());
        }

        // mFilterFragment is the panel pushed in onClickFilter, still under the picker on the back
        // stack.
        mFilterFragment.updateKnowledge(knowledgeCondition);

        // Pops only the top entry, the picker, revealing the filter panel with the chosen
        // knowledge point.
        mFragmentManager.popBackStack();
    }

    @Override
    public FilterConditions resetConditions()
    {
        FilterConditions conditions = new FilterConditions();
        // The course code applies only to users in the TEACHER role; otherwise STUDENT users get
        // their education period, and anyone else gets empty conditions.
        if (!TextUtils.isEmpty(mTeachCourseCode) && UserInfoBiz.getInstance().isMatchingRole("TEACHER"))
        {
            conditions.setCourseCode(mTeachCourseCode);
        }
        else if ((UserInfoBiz.getInstance().isMatchingRole("STUDENT")))
        {
            conditions.setEduPeriod(UserInfoBiz.getInstance().getUserInfo().getStudent_info().getEdu_period());
        }

        return conditions.clone();
    }

    private int getColor4ResId(int colorResId) {
        // API 23 and above use Context.getColor; older versions use the deprecated
        // Resources.getColor.
        return Build.VERSION.SDK_INT>= Build.VERSION_CODES.M
                ?getApplication().getColor(colorResId)
                :getResources().getColor(colorResId);
    }

    public void onCategorySelected(AdapterView<?> parent, View view, int position) {
        hideSoftInput();

        // Positions outside 0 to 2 keep the default "most_play".
        String type = "most_play";
        if (position == 0) {type = "most_play";}
        if (position == 1) {type = "newest";}
        if (position == 2) {type = "evaluate";}
        sortTypeModel.setSortType(type);

        mListFragment.loadData(mFilterConditions, mSearchKeywords, sortTypeModel.getSortType(), isExcellent);
    }

    public void onClickSelectStudent(View view) {
        // Forwards the course code; the button that calls this is shown only when that code is
        // non-null.
        Intent intent = SlpResSelectRecommendActivity.getIntent(this,mTeachCourseCode);
        startActivity(intent);
    }
}
