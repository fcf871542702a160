/*
 * Shows a resource-centre filter panel whose state lives in a ResCenterFilterModel built from the
 * FilterConditions passed through the arguments. Radio groups, long-press handlers and course
 * buttons write choices into that model. The layout calls the onClick methods through setFragment,
 * and these report cancel, confirm, reset and knowledge-picker requests to the host, which must
 * implement OnFilterFragmentListener. For users with the student role, a grid of course buttons is
 * built in code, four per row, with an all-courses entry first. mCourseViews keeps those buttons
 * so their checked backgrounds can be redrawn by hand. Steps run in order: attaching sets the
 * listener, onCreate builds the model, and onCreateView builds the binding once.
 */
package com.nd.slp.res.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.res.FilterConditions;
import com.nd.slp.res.FilterConditions.KnowledgeCondition;
import com.nd.slp.res.databinding.SlpFragmentResCenterFilterBinding;
import com.nd.slp.res.vm.ResCenterFilterModel;

import java.util.ArrayList;
import java.util.List;

public class ResCenterFilterFragment extends BaseBindingFragment {
    private static final String ARG_FILTER_CONDITIONS = "filter_conditions";

    private SlpFragmentResCenterFilterBinding mBinding;
    private ResCenterFilterModel mFilterModel;
    private OnFilterFragmentListener mListener;
    /**
     * Every course TextView in grid order, each tagged with its course code; the list stays empty
     * for users without the student role.
     */
    private final List<TextView> mCourseViews = new ArrayList<>();

    public ResCenterFilterFragment() {
    }

    /**
     * The conditions are stored as a Serializable argument, so onCreate can rebuild the model from
     * them.
     */
    public static ResCenterFilterFragment newInstance(FilterConditions conditions) {
        ResCenterFilterFragment fragment = new ResCenterFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER_CONDITIONS, conditions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAttachToContext(Context context) {
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if(context instanceof OnFilterFragmentListener) {
            mListener = (OnFilterFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFilterFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is created only when arguments exist, as they do through newInstance.
        if(getArguments() != null) {
            FilterConditions conditions = (FilterConditions) getArguments().getSerializable(ARG_FILTER_CONDITIONS);
            mFilterModel = new ResCenterFilterModel(getResources(), conditions);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built once and reused if the view is created again, so listeners and
        // course rows are not added twice.
        if(mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_res_center_filter, container, false);
            mBinding.setFilterModel(mFilterModel);
            mBinding.setFragment(this);
            mBinding.filterCategoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                {
                }

                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // The checked button is looked up from the root, and its tag string is the
                    // value stored in the model.
                    RadioButton rb =  (RadioButton)mBinding.getRoot().findViewById(group.getCheckedRadioButtonId());
                    rb.setChecked(true);
                    mFilterModel.setNoCourseType((String)rb.getTag());
                }
            });

            mBinding.filterPeriodRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                {
                }

                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    RadioButton rb =  (RadioButton)mBinding.getRoot().findViewById(group.getCheckedRadioButtonId());
                    rb.setChecked(true);
                    mFilterModel.setEduPeriod((String)rb.getTag());

                    // The group's tag marks the first check event: that event only sets the tag,
                    // and every later period change resets the knowledge and quota selection.
                    if(mBinding.filterPeriodRadioGroup.getTag() != null) {
                        mFilterModel.setKnowledge(new FilterConditions.KnowledgeCondition());
                    } else {
                        mBinding.filterPeriodRadioGroup.setTag("isInit");
                    }
                }
            });

            mBinding.filterCenterOriginRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                {
                }

                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    RadioButton rb =  (RadioButton)mBinding.getRoot().findViewById(group.getCheckedRadioButtonId());
                    rb.setChecked(true);
                    mFilterModel.setResOrigin((String)rb.getTag());
                }
            });

            mBinding.filterCenterFormatRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                {
                }

                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    RadioButton rb =  (RadioButton)mBinding.getRoot().findViewById(group.getCheckedRadioButtonId());
                    rb.setChecked(true);
                    mFilterModel.setAssetType((String)rb.getTag());
                }
            });

            mBinding.filterCenterKnowledgeName.setOnLongClickListener(new View.OnLongClickListener() {
                {
                }

                @Override
                public boolean onLongClick(View v) {
                    // A long press toggles the delete icon but shows it only when a knowledge code
                    // is set; returning true consumes the press.
                    if(mFilterModel.isShowDeleteKnowledgeIcon()) {
                        mFilterModel.setShowDeleteKnowledgeIcon(false);
                    } else if(!TextUtils.isEmpty(mFilterModel.getConditions().getKnowledge().getKnowledgeCode())) {
                        mFilterModel.setShowDeleteKnowledgeIcon(true);
                    }
                    return true;
                }
            });

            mBinding.filterCenterQuotaName.setOnLongClickListener(new View.OnLongClickListener() {
                {
                }

                @Override
                public boolean onLongClick(View v) {
                    // Works the same way for the quota icon, which is shown only when a quota code
                    // exists.
                    if(mFilterModel.isShowDeleteQuotaIcon()) {
                        mFilterModel.setShowDeleteQuotaIcon(false);
                    } else if(!TextUtils.isEmpty(mFilterModel.getConditions().getKnowledge().getQuotaCode())) {
                        mFilterModel.setShowDeleteQuotaIcon(true);
                    }
                    return true;
                }
            });

            createCoursesLayout();
        }

        return mBinding.getRoot();
    }

    private void createCoursesLayout() {
        //只能给 学生角色的用户 显示课程选择
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            int maxColumn = 4;
            List<CommonCodeItemBean> courseItemList = UserInfoBiz.getInstance().getAllCourses();
            // The all-courses entry is put first, so it takes the top-left cell; its code and name
            // come from string resources.
            CommonCodeItemBean allCourseItem = new CommonCodeItemBean();
            allCourseItem.setCode(getString(R.string.slp_all_course_code));
            allCourseItem.setName(getString(R.string.slp_all_course_name));
            courseItemList.add(0, allCourseItem);
            TableRow tableRow = null;
            TableLayout.LayoutParams tableLayoutParams = null;

            for(int i = 0; i < courseItemList.size(); i++) {
                CommonCodeItemBean courseItem = courseItemList.get(i);

                // A new row starts at each index that is a multiple of four, each with its own
                // bottom-margin params.
                if(i % maxColumn == 0) {
                    tableRow = new TableRow(getActivity());
                    tableRow.setWeightSum(maxColumn);
                    tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                    tableLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_row_margin_bottom);
                }

                TextView courseView = (TextView)getActivity().getLayoutInflater().inflate(R.layout.slp_res_center_filter_course_item, null);
                courseView.setOnClickListener(new OnClickCourseListener());
                courseView.setText(courseItem.getName());
                courseView.setTag(courseItem.getCode());
                // The course matching the current conditions starts with the checked background;
                // the rest use the normal one.
                if(courseItem.getCode().equals(mFilterModel.getConditions().getCourseCode())) {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                } else {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                }

                // Names longer than four characters get the smaller text size so they fit a
                // quarter-width cell.
                if(courseItem.getName().length() > 4) {
                    courseView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.slp_text_size_small));
                }

                // Zero width with weight 1 in a row of weight sum 4 gives each cell a quarter of
                // the row.
                TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(0,
                        getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_item_height), 1);
                rowLayoutParams.rightMargin = getResources()
                        .getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_item_margin_left);
                rowLayoutParams.bottomMargin = getResources()
                        .getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_item_margin_bottom);

                tableRow.addView(courseView, rowLayoutParams);
                mCourseViews.add(courseView);

                // A row is added when its fourth cell is filled (i % 4 == 3) or when the last item
                // is placed.
                if(((maxColumn - (i % maxColumn)) == 1) || (i == (courseItemList.size() - 1))) {
                    if(((maxColumn - (i % maxColumn)) != 1) && (i == (courseItemList.size() - 1))) {
                        // Pads a short last row: with six items, i = 5 gives 5 % 4 = 1, so two
                        // empty views are added and the two real cells keep their quarter width.
                        for(int j = 0; j < ((maxColumn - (i % maxColumn)) - 1); j++) {
                            TextView emptyView = new TextView(getActivity());
                            tableRow.addView(emptyView, rowLayoutParams);
                        }
                    }

                    mBinding.filterCenterCourseLayout.addView(tableRow, tableLayoutParams);
                }

            }

        }
    }

    /**
     * Replaces the whole knowledge condition in the model with the one given.
     */
    public void updateKnowledge(KnowledgeCondition knowledgeCondition) {
        mFilterModel.setKnowledge(knowledgeCondition);
    }

    public void onClickFilterCancel(View view) {
        if(mListener != null) {
            mListener.onFilterCancel();
        }
    }

    public void onClickFilterConfirm(View view) {
        if(mListener != null) {
            // Hands the model's current conditions object to the host.
            mListener.onFilterConfirm(mFilterModel.getConditions());
        }
    }

    public void onClickFilterReset(View view) {
        if(mListener != null) {
            // The host supplies the reset conditions, and the course backgrounds are redrawn here
            // because they are set by hand rather than bound.
            FilterConditions resetConditions = mListener.resetConditions();
            mFilterModel.setConditions(resetConditions);
            for (TextView courseView : mCourseViews) {
                if(((String)courseView.getTag()).equals(resetConditions.getCourseCode())) {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                } else {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                }
            }
        }
    }

    public void onClickFilterQuotaDeleteIcon(View view) {
        // Clears only the quota fields and keeps the knowledge code, then passes the same object
        // back through setKnowledge.
        KnowledgeCondition condition = mFilterModel.getConditions().getKnowledge();
        condition.setQuotaCode("");
        condition.setQuotaName("");
        condition.setQuotaBizCode("");
        mFilterModel.setKnowledge(condition);
    }

    public void onClickFilterKnowledgeDeleteIcon(View view) {
        // Clears knowledge and quota together by installing an empty condition.
        mFilterModel.setKnowledge(new KnowledgeCondition());
    }

    public void onClickFilterKnowledgeName(View view) {
        // A plain tap on the name hides the delete icon that a long press may have shown.
        mFilterModel.setShowDeleteKnowledgeIcon(false);
    }

    public void onClickFilterQuotaName(View view) {
        mFilterModel.setShowDeleteQuotaIcon(false);
    }

    public void onClickFilterKnowledgeRightArrow(View view) {
        if(mListener != null) {
            // Gives the host the current course, period, quota and knowledge codes so it can open
            // the knowledge picker.
            mListener.onFilterKnowledgeClicked(mFilterModel.getConditions().getCourseCode(),
                    mFilterModel.getConditions().getEduPeriod(),
                    mFilterModel.getConditions().getKnowledge().getQuotaCode(),
                    mFilterModel.getConditions().getKnowledge().getKnowledgeCode());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Handlers check for null, so host callbacks stop after detach.
        mListener = null;
    }

    public interface OnFilterFragmentListener {
        void onFilterCancel();
        void onFilterConfirm(FilterConditions conditions);
        void onFilterKnowledgeClicked(String courseCode, String eduPeriod, String quotaCode, String knowledgeCode);
        FilterConditions resetConditions();
    }

    private class OnClickCourseListener implements View.OnClickListener {
        private OnClickCourseListener() {
        }

        @Override
        public void onClick(View v) {
            // The tag is the course code; a null tag or a click on the current course returns
            // early, so the knowledge choice survives.
            String courseCode = (String) v.getTag();
            if(courseCode == null || courseCode.equals(mFilterModel.getConditions().getCourseCode())) {
                return;
            }
            // Changing the course clears the chosen knowledge and quota.
            mFilterModel.setKnowledge(new KnowledgeCondition());
            for (TextView courseView : mCourseViews) {
                // Only the view whose tag matches is checked, and the model's course code is set
                // when that match is found.
                if(courseCode.equals(courseView.getTag())) {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                    mFilterModel.setCourseCode(courseCode);
                } else {
                    courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                }
            }
        }
    }
}
