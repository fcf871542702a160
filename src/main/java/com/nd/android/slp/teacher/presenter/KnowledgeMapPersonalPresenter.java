/*
 * Loads and displays one student's personal knowledge map for a course, then lets the teacher
 * filter its leaf nodes by study status. The Intent extras read by init feed getCourseUtsRates,
 * which fetches per-node status data. On success it chains into getTagDataList, which fetches the
 * chapter/section/subsection tag tree. removeRootHidden rebuilds the tagListData tree,
 * initTagListFilter resets its leaf flags, and setRatesInfoToTag copies status and validity onto
 * it by node code. After that, updateListSelect and changeSelectList drive filtering through the
 * shared mapSelect selection state, and every load path ends in getDataSuccess or getDataFail.
 */
package com.nd.android.slp.teacher.presenter;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.slp.teacher.adapter.KnowledgeMapPersonalAdapter.TagItemInfoShow;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.biz.TagCacheBiz;
import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.CourseUtsRatesInfo;
import com.nd.android.slp.teacher.entity.report.KnowledgeUtsRatesInfo;
import com.nd.android.slp.teacher.entity.tag.TagItemInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeMapPersonalView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人知识地图Presenter
 */
public class KnowledgeMapPersonalPresenter extends BasePresenter<IKnowledgeMapPersonalView> {
    private String course;
    private String eduPeriod;
    private String userId;
    private String studentName;
    /**
     * Display tree of chapters, sections and subsections, cleared and rebuilt on each successful
     * tag load; the filter and navigation methods read it afterwards.
     */
    private List<TagItemInfoShow> tagListData = new ArrayList();
    /**
     * Maps each lowercase EKnowledgeUtsStatus name to whether that status is currently selected;
     * it stays empty until the first updateListSelect(null).
     */
    private Map<String, Boolean> mapSelect = new HashMap<>();
    /**
     * Holds the latest non-null status response received by getCourseUtsRates.
     */
    private CourseUtsRatesInfo courseUtsRatesInfo;

    public KnowledgeMapPersonalPresenter() {
    }

    /**
     * 初始化数据
     */
    public void init(Intent intent) {

        // getStringExtra returns null for a missing key, so a non-null Intent without these extras
        // leaves the fields null; only a null Intent yields empty strings.
        if (intent != null) {
            userId = intent.getStringExtra("student_uid");
            course = intent.getStringExtra("course");
            studentName = intent.getStringExtra("student_name");
            eduPeriod = intent.getStringExtra("edu_period");
        } else {
            userId = "";
            course = "";
            studentName = "";
            eduPeriod = "";
        }

        // The title is set before any data is requested, and then the base class's firstInitData
        // runs.
        getView().setTitle(studentName);
        firstInitData();
    }

    @Override
    public void refreshData() {
        // Reloads with the course and student captured by init, so init must have run first.
        getCourseUtsRates(course, userId);
    }

    /**
     * 获取知识点节点学习情况展现信息
     */
    public void getCourseUtsRates(String course, String userId) {
        // The view shows the loading state until getDataSuccess or getDataFail replaces it.
        getView().onEmptyStatusChange(ELoadDataStatus.status_loading);
        SlpTeacherNetBiz.getCourseUtsRates(course, userId, new IBizCallback<CourseUtsRatesInfo>() {
            {
            }

            @Override
            public void onSuccess(CourseUtsRatesInfo courseUtsRatesInfo) {
                // A null body counts as a failure; a non-null one is stored and then chained into
                // the tag-tree request, so the two requests always run in sequence.
                if (courseUtsRatesInfo != null) {
                    KnowledgeMapPersonalPresenter.this.courseUtsRatesInfo = courseUtsRatesInfo;
                    getTagDataList(courseUtsRatesInfo);
                } else {
                    getDataFail();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);

                getDataFail();
            }
        });
    }

    /**
     * 获取知识点数据
     */
    public void getTagDataList(final CourseUtsRatesInfo courseUtsRatesInfo) {
        // The tag tree is requested with the "knowledge" type and the course and education period
        // from init; the status data is captured from the enclosing call.
        TagCacheBiz.instance().getAsyncDataList(course, "knowledge", eduPeriod, new TagCacheBiz.TagDataCallback() {
            {
            }

            @Override
            public void onSuccess(Map<String, String> tagItemMap, List<TagItemInfo> tagList) {
                // The order matters: the tree is rebuilt, its leaf filter flags are reset,
                // statuses are attached, the full map is pushed, and only then is the selection
                // reset to all six statuses.
                if (tagList != null) {
                    removeRootHidden(tagList);
                    initTagListFilter();
                    List<TagItemInfoShow> tagListNew = setRatesInfoToTag(courseUtsRatesInfo, tagListData);
                    //默认展示全部
                    getView().updatePersonalMap(tagListNew, true);
                    updateListSelect(null);
                    getDataSuccess();
                } else {
                    getDataSuccess();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                getDataFail();
            }
        });//getAsyncDataList
    }

    /**
     * 将学习情况对应到知识点
     */
    public List<TagItemInfoShow> setRatesInfoToTag(CourseUtsRatesInfo courseUtsTagInfo, List<TagItemInfoShow> tagItemInfoList) {
        //courseUtsTagInfo ----> 章
        //tagItemInfoList ----> 章
        if (courseUtsTagInfo != null && tagItemInfoList != null) {
            // Lookup tables from node code to status and validity, built from the first three
            // levels of the status tree; a duplicate code keeps the value seen last.
            Map<String, String> mapStatus = new HashMap<>();
            Map<String, String> mapValidity = new HashMap<>();
            List<KnowledgeUtsRatesInfo> stateDataRoot = courseUtsTagInfo.getChildren();
            for (int i = 0; i < stateDataRoot.size(); i++) { //--> 章：一、电与磁
                mapStatus.put(stateDataRoot.get(i).getCode(), stateDataRoot.get(i).getUts_status());
                mapValidity.put(stateDataRoot.get(i).getCode(), stateDataRoot.get(i).getValidity());

                List<KnowledgeUtsRatesInfo> stateDataChild = stateDataRoot.get(i).getChildren();
                if (stateDataChild != null && stateDataChild.size() > 0) {
                    for (int j = 0; j < stateDataChild.size(); j++) { //--> 节：1.安培定律
                        mapStatus.put(stateDataChild.get(j).getCode(), stateDataChild.get(j).getUts_status());
                        mapValidity.put(stateDataChild.get(j).getCode(), stateDataChild.get(j).getValidity());

                        List<KnowledgeUtsRatesInfo> stateDataEnd = stateDataChild.get(j).getChildren();
                        if (stateDataEnd != null && stateDataEnd.size() > 0) {
                            for (int k = 0; k < stateDataEnd.size(); k++) { //--> 小节：
                                mapStatus.put(stateDataEnd.get(k).getCode(), stateDataEnd.get(k).getUts_status());
                                mapValidity.put(stateDataEnd.get(k).getCode(), stateDataEnd.get(k).getValidity());
                            }
                        }
                    }
                }
            }

            //knowledge
            for (int i = 0; i < tagItemInfoList.size(); i++) { //章：一、电与磁
                // The tag tree is updated in place, three levels deep; a code missing from the
                // status data gets null for both status and validity.
                TagItemInfoShow group = tagItemInfoList.get(i);//root

                group.setCurUtsStandards(mapStatus.get(tagItemInfoList.get(i).getCode()));
                group.setValidity(mapValidity.get(tagItemInfoList.get(i).getCode()));

                List<TagItemInfoShow> child = group.getChildren();//一级
                if (child != null && child.size() > 0) {
                    for (int j = 0; j < child.size(); j++) { //节：1.安培定律
                        child.get(j).setCurUtsStandards(mapStatus.get(child.get(j).getCode()));
                        child.get(j).setValidity(mapValidity.get(child.get(j).getCode()));

                        List<TagItemInfoShow> end = child.get(j).getChildren();//二级
                        if (end != null && end.size() > 0) {
                            for (int k = 0; k < end.size(); k++) { //小节：
                                end.get(k).setCurUtsStandards(mapStatus.get(end.get(k).getCode()));
                                end.get(k).setValidity(mapValidity.get(end.get(k).getCode()));
                            }
                        }
                    }
                }

            }
        } else {
            // If either input is null the method returns null and changes nothing; otherwise it
            // returns the same list it was given.
            tagItemInfoList = null;
        }
        return tagItemInfoList;
    }

    /**
     * 选择select
     */
    public void updateListSelect(String key) {
        // A null or empty key resets every status to selected and refreshes only the selector, not
        // the map; getTagDataList relies on this after pushing the full list.
        if (EmptyUtil.isEmpty(key)) {//update select
            mapSelect.put(EKnowledgeUtsStatus.excellence.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeUtsStatus.outstanding.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeUtsStatus.good.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeUtsStatus.up.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeUtsStatus.not_up.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeUtsStatus.unknown.name().toLowerCase(), true);

            getView().updateSelectView(mapSelect);
        } else if (mapSelect.containsKey(key)) {//update list
            if (mapSelect.get(key)) {
                mapSelect.put(key, false);
            } else {
                mapSelect.put(key, true);
            }
            getView().updateSelectView(mapSelect);

            // changeSelectList marks filter flags on the nodes held in tagListData, so the next
            // refresh reads the updated flags.
            List<TagItemInfoShow> tagListChange = changeSelectList(mapSelect, tagListData);
            getView().updatePersonalMap(tagListChange, false);
        }
    }

    /**
     * 选择知识点
     */
    public List<TagItemInfoShow> changeSelectList(Map<String, Boolean> mapSelect, List<TagItemInfoShow> tagList) {
        // The new list holds the same node objects as tagList, so setting filter flags below also
        // changes tagListData.
        List<TagItemInfoShow> tagListChange = new ArrayList<>();
        tagListChange.addAll(tagList);

        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TagItemInfoShow root = tagList.get(i);//root
                if (root.getChildren() != null && root.getChildren().size() > 0) {
                    for (int j = 0; j < root.getChildren().size(); j++) {
                        TagItemInfoShow child = (TagItemInfoShow) root.getChildren().get(j);//一级
                        if (child.getChildren() != null && child.getChildren().size() > 0) {
                            for (int k = 0; k < child.getChildren().size(); k++) {
                                TagItemInfoShow end = (TagItemInfoShow) child.getChildren().get(k);//二级
                                // Only third-level nodes get a filter flag. A leaf whose status is
                                // "good" while mapSelect has good=false gets filter=true, and a
                                // leaf whose status is selected gets filter=false.
                                if (compareStatus(end.getCurUtsStandards(), mapSelect)) {
                                    end.setFilter(true);
                                } else {
                                    end.setFilter(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        return tagListChange;
    }

    /**
     * 状态未被选中时返回true（空或未知状态按unknown处理）
     */
    public boolean compareStatus(String status, Map<String, Boolean> mapSelect) {
        // A blank status and a status missing from the selection map both fall back to "unknown",
        // so such leaves follow the unknown toggle.
        if (EmptyUtil.isEmpty(status)) {
            status = EKnowledgeUtsStatus.unknown.name().toLowerCase();
        }
        if (!mapSelect.containsKey(status)) {
            status = EKnowledgeUtsStatus.unknown.name().toLowerCase();
        }

        // The result is inverted: true means the leaf's status is deselected.
        return !mapSelect.get(status);
    }

    /**
     * 滤除隐藏
     */
    public void removeRootHidden(List<TagItemInfo> tagList) {

        // Only a chapter's own hidden flag drops it. Hidden sections and subsections are copied
        // with their flag kept. tagListData is cleared and rebuilt from these nodes.
        tagListData.clear();
        // Each node is copied only by code, hidden flag and name, so status, validity and filter
        // start out unset on the new display nodes.
        for (int i = 0; i < tagList.size(); i++) {
            TagItemInfo root = tagList.get(i);

            if (!root.isHidden()) {//root 章
                TagItemInfoShow rootShow = new TagItemInfoShow();
                rootShow.setCode(root.getCode());
                rootShow.setHidden(root.isHidden());
                rootShow.setName(root.getName());

                List<TagItemInfo> childList = root.getChildren();
                List<TagItemInfoShow> childListShow = new ArrayList<>();
                if (childList != null && childList.size() > 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        TagItemInfo child = childList.get(j);//一级 节

                        TagItemInfoShow childShow = new TagItemInfoShow();
                        childShow.setCode(child.getCode());
                        childShow.setHidden(child.isHidden());
                        childShow.setName(child.getName());
                        childListShow.add(childShow);

                        List<TagItemInfo> endList = child.getChildren();
                        List<TagItemInfoShow> endListShow = new ArrayList<>();
                        if (endList != null && endList.size() > 0) {
                            for (int k = 0; k < endList.size(); k++) {
                                TagItemInfo end = endList.get(k);//二级 小节
                                TagItemInfoShow endShow = new TagItemInfoShow();
                                endShow.setCode(end.getCode());
                                endShow.setHidden(end.isHidden());
                                endShow.setName(end.getName());
                                endListShow.add(endShow);
                            }
                        }

                        // Every kept section gets a child list, empty when it has no subsections,
                        // so the later walks never see a null list on rebuilt nodes.
                        childShow.setChildren(endListShow);
                    }
                }

                rootShow.setChildren(childListShow);
                tagListData.add(rootShow);
            }
        }
    }

    /**
     * Sets filter=false on every third-level node of tagListData, which shows all leaves before
     * statuses are applied.
     */
    public void initTagListFilter() {
        if (tagListData != null && tagListData.size() > 0) {
            for (int i = 0; i < tagListData.size(); i++) {
                TagItemInfoShow root = tagListData.get(i);//章
                if (root.getChildren() != null && root.getChildren().size() > 0) {
                    for (int j = 0; j < root.getChildren().size(); j++) {
                        TagItemInfoShow child = (TagItemInfoShow) root.getChildren().get(j);//节
                        if (child.getChildren() != null && child.getChildren().size() > 0) {
                            for (int k = 0; k < child.getChildren().size(); k++) {
                                TagItemInfoShow end = (TagItemInfoShow) child.getChildren().get(k);//知识点
                                end.setFilter(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 去地图资源展现页
     */
    public void goKnowledgeResourceActivity(Activity activity, TagItemInfoShow tagItemInfoShow) {
        // Passes the chosen node's code, status and validity, together with the presenter's course
        // and student id, to the resource screen.
        BaseKnowledgeParams baseKnowledgeParams = new BaseKnowledgeParams();
        baseKnowledgeParams.setCode(tagItemInfoShow.getCode());
        baseKnowledgeParams.setCourse(course);
        baseKnowledgeParams.setUser_id(userId);
        baseKnowledgeParams.setUts_status(tagItemInfoShow.getCurUtsStandards());
        baseKnowledgeParams.setValidity(tagItemInfoShow.getValidity());
        IntentHelp.toNewMapKnowledgeResourceActivity(activity, baseKnowledgeParams);
    }

    /**
     * The success view is shown first; an empty tree then overrides it with the no-data state, for
     * example when every chapter was hidden.
     */
    public void getDataSuccess() {
        showSuccessView();
        if (EmptyUtil.isEmpty(tagListData)) {
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
        }
    }

    /**
     * Used by both network callbacks and for a null status response; it sets the failed empty
     * state after the base failure view.
     */
    public void getDataFail() {
        showFailureView();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
    }
}
