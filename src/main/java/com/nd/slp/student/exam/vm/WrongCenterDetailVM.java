/*
 * Backs the filter panel of the wrong-question detail screen. It holds the option lists for
 * question type and date range, the selected option of each category in currentItemMap, and a
 * shared FilterConditions whose knowledge and quota part drives two delete-icon flags.
 * afterAttachView builds the option lists once, and must run before reset or the custom-date label
 * code, which index into timeTypes. Option clicks go through onFilterItemClick; date picks also
 * compute startDate and endDate. Confirm closes the panel through the view and reloads from page
 * 0.
 */
package com.nd.slp.student.exam.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.base.SlpBaseViewModel;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.fragment.WrongCenterDetailFragment;
import com.nd.slp.student.exam.network.bean.CommonCodeItemWrapBean;
import com.nd.slp.student.exam.network.bean.FilterConditions;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WrongCenterDetailVM extends SlpBaseViewModel<WrongCenterDetailFragment> {

    public String currentCourse=null;

    public final ObservableField<Integer> total = new ObservableField<>(0);

    /**
     * 定义item数据的binding 字段,在具体类型的xml布局文件中定义了相同的数据字段引用
     */
    public int flowItemBRId = BR.model;

    /**
     * Index 0 is the "all" entry with a null code, followed by six question types in the order
     * afterAttachView adds them.
     */
    public final ObservableList<CommonCodeItemWrapBean> questionTypes = new ObservableArrayList<>();

    /**
     * Position matters: onDateFilterSelected and updateCustomDateStr dispatch on list index (0
     * all, 1 seven days, 2 thirty, 3 ninety, 4 custom), so inserting or reordering entries changes
     * which range a click produces.
     */
    public final ObservableList<CommonCodeItemWrapBean> timeTypes = new ObservableArrayList<>();

    private static final int FILTER_TYPE_QUESTION_CATEGORY = 1;

    private static final int FILTER_TYPE_DATE_CATEGORY = 2;

    /**
     * Keyed by the FILTER_TYPE constants (1 or 2), it holds the selected bean of each category;
     * afterAttachView seeds both keys with their "all" entries.
     */
    public final ObservableArrayMap<Integer, CommonCodeItemWrapBean> currentItemMap = new ObservableArrayMap<>();

    /**
     * Mutated in place, so every change to it is followed by notifyChange for bindings to
     * recompute.
     */
    public final ObservableField<FilterConditions> conditions = new ObservableField<>(new FilterConditions());

    public final ObservableBoolean showDeleteKnowledgeIcon = new ObservableBoolean();

    public final ObservableBoolean showDeleteQuotaIcon = new ObservableBoolean();

    /**
     * Dates are yyyy-MM-dd strings; null means no bound, and the preset ranges set only startDate
     * and leave endDate null.
     */
    public final ObservableField<String> startDate = new ObservableField<>();

    public final ObservableField<String> endDate = new ObservableField<>();

    private boolean isInitafterAttachView;

    public WrongCenterDetailVM() {
    }

    @Override
    protected void afterAttachView() {
        //防止重复初始化,导致viewModel数据都被清空了
        if (!isInitafterAttachView) {
            // Set before the lists are built, so a later attach skips the whole block instead of
            // adding every option a second time.
            isInitafterAttachView = true;

            CommonCodeItemWrapBean item = new CommonCodeItemWrapBean();
            item.setName(getView().getString(R.string.slp_exam_wrong_center_all));
            // A null code makes getCurrentQuestionType return null while "all" is selected.
            item.setCode(null);
            item.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item);
            currentItemMap.put(FILTER_TYPE_QUESTION_CATEGORY, item);

            CommonCodeItemWrapBean item_single_choice = new CommonCodeItemWrapBean();
            item_single_choice.setName(getView().getString(R.string.slp_exam_wrong_center_single_choice));
            item_single_choice.setCode(String.valueOf(SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE));
            item_single_choice.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item_single_choice);

            CommonCodeItemWrapBean item_multiple_choice = new CommonCodeItemWrapBean();
            item_multiple_choice.setName(getView().getString(R.string.slp_exam_wrong_center_multiple_choice));
            item_multiple_choice.setCode(String.valueOf(SlpExamConstant.ELearningQuestionType.MULTIPLE_CHOICE));
            item_multiple_choice.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item_multiple_choice);

            CommonCodeItemWrapBean item_judgment = new CommonCodeItemWrapBean();
            item_judgment.setName(getView().getString(R.string.slp_exam_wrong_center_judgment));
            item_judgment.setCode(String.valueOf(SlpExamConstant.ELearningQuestionType.JUDGMENT));
            item_judgment.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item_judgment);

            CommonCodeItemWrapBean item_completion= new CommonCodeItemWrapBean();
            item_completion.setName(getView().getString(R.string.slp_exam_wrong_center_completion));
            item_completion.setCode(String.valueOf(SlpExamConstant.ELearningQuestionType.COMPLETION));
            item_completion.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item_completion);

            CommonCodeItemWrapBean item_subjectivity = new CommonCodeItemWrapBean();
            item_subjectivity.setName(getView().getString(R.string.slp_exam_wrong_center_subjectivity));
            item_subjectivity.setCode(String.valueOf(SlpExamConstant.ELearningQuestionType.SUBJECTIVITY));
            item_subjectivity.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item_subjectivity);

            CommonCodeItemWrapBean item_complex= new CommonCodeItemWrapBean();
            item_complex.setName(getView().getString(R.string.slp_exam_wrong_center_complex));
            item_complex.setCode(String.valueOf(SlpExamConstant.ELearningQuestionType.COMPLEX));
            item_complex.setType(FILTER_TYPE_QUESTION_CATEGORY);
            questionTypes.add(item_complex);

            // Keeps a knowledge condition that is already present, otherwise installs an empty
            // one; going through setKnowledge also sets the delete-icon flags to match it.
            setKnowledge(conditions.get().getKnowledge() == null ? new FilterConditions.KnowledgeCondition() : conditions.get().getKnowledge());

            CommonCodeItemWrapBean time = new CommonCodeItemWrapBean();
            time.setName(getView().getString(R.string.slp_exam_wrong_center_all));
            // These codes are not read by the selection logic, which works from list position.
            time.setCode("TYPE_ALL");
            time.setType(FILTER_TYPE_DATE_CATEGORY);
            timeTypes.add(time);
            currentItemMap.put(FILTER_TYPE_DATE_CATEGORY, time);

            CommonCodeItemWrapBean time_7 = new CommonCodeItemWrapBean();
            time_7.setName(getView().getString(R.string.slp_exam_wrong_center_7_days));
            time_7.setCode("TYPE_7DAYS");
            time_7.setType(FILTER_TYPE_DATE_CATEGORY);
            timeTypes.add(time_7);

            CommonCodeItemWrapBean time_30 = new CommonCodeItemWrapBean();
            time_30.setName(getView().getString(R.string.slp_exam_wrong_center_30_days));
            time_30.setCode("TYPE_30DAYS");
            time_30.setType(FILTER_TYPE_DATE_CATEGORY);
            timeTypes.add(time_30);

            CommonCodeItemWrapBean time_90 = new CommonCodeItemWrapBean();
            time_90.setName(getView().getString(R.string.slp_exam_wrong_center_90_days));
            time_90.setCode("TYPE_90DAYS");
            time_90.setType(FILTER_TYPE_DATE_CATEGORY);
            timeTypes.add(time_90);

            CommonCodeItemWrapBean time_custom= new CommonCodeItemWrapBean();
            time_custom.setName(getView().getString(R.string.slp_exam_wrong_center_custom_days));
            time_custom.setCode("TYPE_CUSTOM");
            time_custom.setType(FILTER_TYPE_DATE_CATEGORY);
            timeTypes.add(time_custom);
        }
    }

    /**
     * Returns the code of the selected question type, or null when "all" is selected or no
     * question-type entry is in the map.
     */
    public String getCurrentQuestionType(){
        CommonCodeItemWrapBean codeBean = currentItemMap.get(FILTER_TYPE_QUESTION_CATEGORY);
        if(codeBean != null){
            return codeBean.getCode();
        }
        return null;
    }

    /**
     * 重置筛选条件
     */
    public void onClickFilterReset(){
        // Resets by replaying a click on the first entry of each list, so the date reset also
        // clears both dates and the custom label; the size checks let this run before
        // afterAttachView without failing.
        if (questionTypes.size()>0){
            onFilterItemClick(questionTypes.get(0));
        }
        setKnowledge(new FilterConditions.KnowledgeCondition());
        if (timeTypes.size()>0){
            onFilterItemClick(timeTypes.get(0));
        }
    }

    public void onClickFilterConfirm(){
        // Closes the panel first, then reloads from page 0 with the selections now in place.
        getView().onClickFilterCancel();
        getView().loadData(0);
    }

    /**
     * 筛选条件选中
     * @param bean 被选中的筛选条件
     */
    public void onFilterItemClick(CommonCodeItemWrapBean bean){
        // Date entries need a range computed from the current time, so they take a separate path;
        // any other type is stored in the map as is.
        if(bean.getType() == FILTER_TYPE_DATE_CATEGORY){
            onDateFilterSelected(bean);
        }else {
            currentItemMap.put(bean.getType(), bean);
        }
    }

    private void onDateFilterSelected(CommonCodeItemWrapBean bean) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // indexOf compares with equals; a bean not in the list gives -1, matches no branch and
        // leads only to the label refresh.
        int index = timeTypes.indexOf(bean);
        if (index == 0) {
            startDate.set(null);
            endDate.set(null);
            currentItemMap.put(bean.getType(), bean);
        } else if (index == 1) {
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            // Moves the current date back seven days in the device's time zone, then formats it as
            // the start; the end stays open.
            ca.add(Calendar.DAY_OF_YEAR, -7);
            startDate.set(sdf.format(ca.getTimeInMillis()));
            endDate.set(null);
            currentItemMap.put(bean.getType(), bean);
        } else if (index == 2) {
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.add(Calendar.DAY_OF_YEAR, -30);
            startDate.set(sdf.format(ca.getTimeInMillis()));
            endDate.set(null);
            currentItemMap.put(bean.getType(), bean);
        } else if (index == 3) {
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.add(Calendar.DAY_OF_YEAR, -90);
            startDate.set(sdf.format(ca.getTimeInMillis()));
            endDate.set(null);
            currentItemMap.put(bean.getType(), bean);
        }else if(index==4){
            // The custom entry only hands control to the view; neither the map nor the dates
            // change here, so the previous date choice stays selected.
            getView().onCustomDateClick();
        }
        // Runs for every branch, so leaving the custom entry restores its default label.
        updateCustomDateStr();

    }

    public void updateCustomDateStr() {
        CommonCodeItemWrapBean curDateBean = currentItemMap.get(FILTER_TYPE_DATE_CATEGORY);

        // The custom entry at index 4 is matched by reference; its name shows the formatted range
        // only while it is the selection and both dates are set.
        if (timeTypes.size()>4 &&curDateBean == timeTypes.get(4) && startDate.get()!=null && endDate.get()!=null) {
            timeTypes.get(4).setName(String.format(getView().getString(R.string.slp_wrong_center_date_str), startDate.get(), endDate.get()));
        } else {
            timeTypes.get(4).setName(getView().getString(R.string.slp_exam_wrong_center_custom_days));
        }
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public String getTotalLabel(int total) {
        return String.format(getView().getString(R.string.slp_exam_wrong_center_question_total), total);
    }

    /**
     * Multiplies by screen density and truncates toward zero: 10 dp at density 2.75 gives 27.5,
     * returned as 27.
     */
    public int dpToPix(int dp) {
        final float scale = getView().getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public String showKnowledgeName(ObservableField<FilterConditions> conditions) {
        // Shows the "all" text when the knowledge name is empty; it reads getKnowledge() without a
        // null check, relying on afterAttachView having installed a condition.
        return TextUtils.isEmpty(conditions.get().getKnowledge().getKnowledgeName()) ? getView().getString(R.string.slp_exam_wrong_center_all) : conditions.get().getKnowledge().getKnowledgeName();
    }

    /**
     * 设置科目知识点；
     *
     * @param knowledge : 知识点条件；
     *                  知识点空时，隐藏知识点和指标的删除图标；
     *                  知识点非空、指标为全部时，隐藏指标的删除图标
     */
    public void setKnowledge(FilterConditions.KnowledgeCondition knowledge) {
        // Replacing the knowledge inside the field does not notify by itself, so notifyChange is
        // called explicitly.
        this.conditions.get().setKnowledge(knowledge);
        this.conditions.notifyChange();
        // This only hides icons: an empty knowledge code hides both, and a set knowledge with an
        // empty quota code hides only the quota icon. Icons are shown again only by the long-click
        // handlers or the setters below.
        if (TextUtils.isEmpty(knowledge.getKnowledgeCode())) {
            showDeleteKnowledgeIcon.set(false);
            showDeleteQuotaIcon.set(false);
        } else if (TextUtils.isEmpty(knowledge.getQuotaCode())) {//知识点quota为全部
            showDeleteQuotaIcon.set(false);
        }
    }

    public void onClickFilterKnowledgeDeleteIcon() {
        setKnowledge(new FilterConditions.KnowledgeCondition());
    }

    /**
     * 判断指标quotaBizCode 为不为空
     */
    public boolean isShowKnowledgeQuota(ObservableField<FilterConditions> conditions) {
        return !TextUtils.isEmpty(conditions.get().getKnowledge().getQuotaBizCode());
    }

    public String getQuotaBizCode(ObservableField<FilterConditions> conditions){
        // Returns "" instead of null so bindings always receive text.
        return TextUtils.isEmpty(conditions.get().getKnowledge().getQuotaBizCode()) ? "" : conditions.get().getKnowledge().getQuotaBizCode();
    }
    public void onClickFilterQuotaDeleteIcon() {
        FilterConditions.KnowledgeCondition condition = conditions.get().getKnowledge();
        // Clears the quota fields on the existing condition object, then setKnowledge re-notifies
        // and, with the quota code now empty, hides the quota delete icon.
        condition.setQuotaCode("");
        condition.setQuotaName("");
        condition.setQuotaBizCode("");
        setKnowledge(condition);
    }

    /**
     * 指标quota的删除图标显示与否
     */
    public void setIsShowDeleteQuotaIcon(boolean b) {
        showDeleteQuotaIcon.set(b);
    }

    /**
     * 知识点的删除图标显示与否
     */
    public void setIsShowDeleteKnowledgeIcon(boolean b) {
        showDeleteKnowledgeIcon.set(b);
    }

    /**
     * 长按 逻辑
     */
    public boolean onQuotaLongClick() {
        // Long press toggles the icon: if shown it hides, otherwise it shows only when a quota
        // code is set. Returning true consumes the long click.
        if (showDeleteQuotaIcon.get()) {
            showDeleteQuotaIcon.set(false);
        } else if(!TextUtils.isEmpty(conditions.get().getKnowledge().getQuotaCode())){
            showDeleteQuotaIcon.set(true);
        }
        conditions.notifyChange();
        return true;
    }

    /**
     * 长按 逻辑
     */
    public boolean onKnowledgeLongClick() {
        // Same toggle as for the quota, gated on a non-empty knowledge code.
        if (showDeleteKnowledgeIcon.get()) {
            showDeleteKnowledgeIcon.set(false);
        } else if(!TextUtils.isEmpty(conditions.get().getKnowledge().getKnowledgeCode())){
            showDeleteKnowledgeIcon.set(true);
        }
        conditions.notifyChange();
        return true;
    }

}
