/*
 * Holds the state of the FAQ question list filters for data binding: one question status, one
 * grade, any number of areas, and whether each of the three filter panels is showing. The status
 * and grade lists are fixed at construction, and their first entry means no restriction and has an
 * empty code. Areas are supplied later by setFilterAreas and checked through
 * setSelectAreaPositions. Setters that change a selection or a panel flag call notifyChange, which
 * refreshes every bound property. The getters turn the current selections into display names and
 * comma-joined codes.
 */
package com.nd.slp.faq.teacher.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.faq.teacher.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class FaqQuestionFilterModel extends BaseObservable{

    private final List<CommonCodeItemBean> mGrades;
    private final List<QuestionStatus> statuses;
    /**
     * Index into statuses of the chosen status; 0 is the all-statuses entry.
     */
    private int mSelectPosition;
    private boolean isGradeFilterShowing;
    private boolean isQuestionStateFilterShowing;
    private boolean isAreaFilterShowing;
    private int mCheckedGradePosition = 0;
    /**
     * Checked areas, held as entries taken from mAreas; an empty list means no area is checked.
     */
    private List<AreaInfo> mCheckedAreas = new ArrayList<>();
    private List<AreaInfo> mAreas = new ArrayList<>();

    private Context mContext;

    public FaqQuestionFilterModel(Context context) {
        mContext = context;
        statuses = new ArrayList<>();
        // Index 0 must stay the entry with an empty code, because getQuestionStatusByCode falls
        // back to it and getSelectStatusCode returns its empty code.
        statuses.add(new QuestionStatus("",context.getString(R.string.slp_faq_center_filter_all)));
        statuses.add(new QuestionStatus("unresolved",context.getString(R.string.slp_faq_center_filter_wait_answer)));
        statuses.add(new QuestionStatus("waiting",context.getString(R.string.slp_faq_center_filter_pending)));
        statuses.add(new QuestionStatus("resolved",context.getString(R.string.slp_faq_center_filter_resolved)));
        mSelectPosition = 0;

        //初始化年级状态
        mGrades = new ArrayList<>();
        mGrades.add(new CommonCodeItemBean(context.getString(R.string.slp_faq_center_all_grade),""));
        // After the leading all-grades entry with its empty code, only code-table grades whose
        // period is P2 or P3 are kept.
        List<CommonCodeItemBean> allGrades = SlpDataStoreFactory.getCodeList(CodeTable.GRADE);
        for (CommonCodeItemBean itemBean : allGrades){
            if (itemBean.getEdu_period().equals("P2") || itemBean.getEdu_period().equals("P3")){
                mGrades.add(itemBean);
            }
        }
        mCheckedGradePosition = 0;
    }

    /**
     * Null, empty or unknown codes all yield the entry at index 0; for example "waiting" returns
     * the entry at index 2 and "closed" returns index 0.
     */
    public QuestionStatus getQuestionStatusByCode(String status){
        if (!TextUtils.isEmpty(status)){
            for(QuestionStatus questionStatus : statuses){
                if (status.equals(questionStatus.code)){
                    return questionStatus;
                }
            }
            return statuses.get(0);
        }else{
            return statuses.get(0);
        }
    }

    public void setSelectStatus(QuestionStatus status){
        // QuestionStatus has no equals, so indexOf matches by identity: only instances held in
        // statuses, such as those from getQuestionStatusByCode, select anything, and any other
        // instance is ignored without notifying.
        int p = statuses.indexOf(status);
        if (p>=0){
            mSelectPosition = p;
            notifyChange();
        }
    }

    public int getSelectPosition(){
        return mSelectPosition;
    }

    public String getSelectStatusCode(){
        // Returns "" when the position lies past the end of the list.
        if (statuses != null && mSelectPosition<statuses.size()) {
            return statuses.get(mSelectPosition).code;
        }else{
            return "";
        }
    }

    public String getSelectStatusName(){
        return statuses.get(mSelectPosition).name;
    }

    public void setSelectQuestionStatus(int position){
        mSelectPosition = position;
        notifyChange();
    }

    public List<QuestionStatus> getStatuses(){ return statuses; }

    public List<String> getStatusNames(){
        List<String> list = new ArrayList<>();
        for(QuestionStatus status : statuses){
            list.add(status.name);
        }
        return list;
    }

    /**
     * Replaces the whole list, including the leading all-grades entry, and neither resets
     * mCheckedGradePosition nor notifies observers.
     */
    public void setFilterGrades(List<CommonCodeItemBean> grades) {
        mGrades.clear();
        mGrades.addAll(grades);
    }

    public List<CommonCodeItemBean> getFilterGrades() {
        return mGrades;
    }

    public List<String> getFilterGradesName(){
        List<String> list = new ArrayList<>();
        for(CommonCodeItemBean commonCodeItemBean : mGrades){
            list.add(commonCodeItemBean.getName());
        }
        return list;
    }

    public String getSelectedGradeName(){
        return mGrades.get(mCheckedGradePosition).getName();
    }

    public void setSelectGradePosition(int position){
        mCheckedGradePosition = position;
        notifyChange();
    }

    public int getSelectGradePosition(){ return mCheckedGradePosition; }

    public String getSelectedGradeCode(){
        // Gives "" for a position out of range, and also for the all-grades entry, whose code is
        // empty.
        if (mGrades!=null && mCheckedGradePosition>=0 && mCheckedGradePosition<mGrades.size()){
            return mGrades.get(mCheckedGradePosition).getCode();
        }
        return "";
    }

    public boolean isGradeFilterShow() {
        return isGradeFilterShowing;
    }

    public boolean isQuestionStateFilterShow(){
        return isQuestionStateFilterShowing;
    }

    public boolean isAreaFilterShow(){
        return isAreaFilterShowing;
    }

    public void setQuestionStateFilterShowing(boolean questionStateFilterShowing) {
        isQuestionStateFilterShowing = questionStateFilterShowing;
        notifyChange();
    }

    public void setAreaFilterShowing(boolean areaFilterShowing) {
        isAreaFilterShowing = areaFilterShowing;
        notifyChange();
    }

    public void setGradeFilterShowing(boolean gradeFilterShowing) {
        isGradeFilterShowing = gradeFilterShowing;
        notifyChange();
    }

    public List<String> getFilterAreasName(){
        List<String> list = new ArrayList<>();
        for (AreaInfo areaInfo : mAreas){
            list.add(areaInfo.getDistrict_name());
        }
        return list;
    }

    /**
     * Only the offered areas change; mCheckedAreas keeps its old entries until
     * setSelectAreaPositions runs again.
     */
    public void setFilterAreas(List<AreaInfo> areaInfos){
        mAreas.clear();
        mAreas.addAll(areaInfos);
        notifyChange();
    }

    public List<AreaInfo> getFilterAreas(){
        return mAreas;
    }

    public String getSelectedAreas(){
        String areas;
        if (mCheckedAreas == null || mCheckedAreas.isEmpty()){
            //未选择地区,显示默认地区
            areas = mContext.getString(R.string.slp_faq_center_default_area);
        }else{
            //地区之间用","隔开
            StringBuilder sb = new StringBuilder("");
            // For example, checked areas named A and B give "A,B", and a single area gives its
            // name with no comma.
            for (int i=0;i<mCheckedAreas.size();i++){
                sb.append(mCheckedAreas.get(i).getDistrict_name());
                if (i!=mCheckedAreas.size()-1){
                    sb.append(",");
                }
            }
            areas = sb.toString();
        }
        return areas;
    }

    /**
     * Keys are positions in mAreas, and only keys mapped to true are kept, in ascending key order
     * because SparseBooleanArray keeps its keys sorted; {0:true, 2:false, 3:true} checks mAreas
     * entries 0 and 3. Earlier checks are cleared first, so an empty array clears the area
     * selection.
     */
    public void setSelectAreaPositions(SparseBooleanArray areas){
        mCheckedAreas.clear();
        if (mAreas != null){
            for (int i=0;i<areas.size();i++){
                if (areas.valueAt(i)){
                    // A key at or past mAreas.size() throws here, so the positions must refer to
                    // the current mAreas.
                    mCheckedAreas.add(mAreas.get(areas.keyAt(i)));
                }
            }
        }
        notifyChange();
    }

    /**
     * Joins district codes the same way getSelectedAreas joins names, but returns "" rather than a
     * default label when nothing is checked.
     */
    public String getSelectAreaCodes(){
        String areaCodes;
        if (mCheckedAreas == null || mCheckedAreas.isEmpty()){
            //未选择地区
            areaCodes = "";
        }else{
            //地区之间用","隔开
            StringBuilder sb = new StringBuilder("");
            for (int i=0;i<mCheckedAreas.size();i++){
                sb.append(mCheckedAreas.get(i).getDistrict_code());
                if (i!=mCheckedAreas.size()-1){
                    sb.append(",");
                }
            }
            areaCodes = sb.toString();
        }
        return areaCodes;
    }

    /**
     * Pairs a status code with its display label; without an equals method, list lookups compare
     * instances by identity.
     */
    public class QuestionStatus {
        public String code;
        public String name;

        public QuestionStatus(String code, String name){
            this.code = code;
            this.name = name;
        }
    }
}
