/*
 * Drives a class-level knowledge analysis screen. It reads course, class and period values from an
 * Intent, then asks the server for each knowledge point's status for that class. On success it
 * loads the cached knowledge tag tree and copies the non-hidden roots into a three-level display
 * tree. Each node is stamped with its status, and leaf nodes are flagged according to three status
 * toggles. A load always runs getWeakKnowLedges, then getTagDataList, then tree building and
 * stamping. tagListData is rebuilt on each load and later changed in place by filtering, while
 * mapSelect keeps the toggle state between calls.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.adapter.KnowledgeMapPersonalAdapter;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.biz.TagCacheBiz;
import com.nd.android.slp.teacher.constant.EKnowledgeWeak;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.WeakKnowledgeInfo;
import com.nd.android.slp.teacher.entity.tag.TagItemInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeMapGroupView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识图谱 班级分析 P层
 */

public class KnowledgeMapGroupPresenter extends BasePresenter<IKnowledgeMapGroupView> {

    /**
     * Filled by init from the Intent. course and classId feed the status request, and course and
     * eduPeriod feed the tag lookup.
     */
    private String course;
    private String grade;
    private String classId;
    private String eduPeriod;

    /**
     * Display tree with up to three levels (root, child, end). removeRootHidden rebuilds it, and
     * setRatesInfoToTag and changeSelectList then change the same node objects in place.
     */
    private List<KnowledgeMapPersonalAdapter.TagItemInfoShow> tagListData = new ArrayList<>();

    /**
     * Holds the latest non-null status list from the server; a null result leaves the previous
     * list here.
     */
    private List<WeakKnowledgeInfo> courseUtsRatesInfo;

    /**
     * Toggle per lowercase status name. A true entry makes compareStatus return false, so leaves
     * with that status get setFilter(false). It stays empty until updateListSelect(null) fills all
     * three keys.
     */
    private Map<String, Boolean> mapSelect = new HashMap<>();

    /**
     * 初始化信息
     * @param intent
     */
    public void init(Intent intent) {
        if (intent != null) {
            course = intent.getStringExtra("course");
            grade = intent.getStringExtra("key_class_name");
            classId = intent.getStringExtra("key_class_id");
            eduPeriod = intent.getStringExtra("edu_period");
        } else {
            course = "";
            grade = "";
            classId = "";
        }
        // The window title uses the class-name extra, which is stored in grade.
        getView().setTitle(grade);
        firstInitData();
    }

    @Override
    public void refreshData() {
        // Refreshing repeats the whole chain, from the status request through tag loading.
        getWeakKnowLedges(course, classId);
    }

    /**
     * 获取班级知识点预警情况
     * @param course
     * @param classId
     */
    public void getWeakKnowLedges(String course, String classId) {
        // The loading state is shown before the request; the second request argument is passed as
        // null.
        getView().onEmptyStatusChange(ELoadDataStatus.status_loading);
        SlpTeacherNetBiz.getWeakKnowledges(course, null, classId, new IBizCallback<List<WeakKnowledgeInfo>>() {
            @Override
            public void onSuccess(List<WeakKnowledgeInfo> result) {
                // A null result skips tag loading. tagListData keeps its previous content, so
                // getDataSuccess reports no data only if it was already empty.
                if (result != null) {
                    courseUtsRatesInfo = result;
                    getTagDataList(courseUtsRatesInfo);
                } else {
                    getDataSuccess();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // Runs the callback's base failure handling before switching the screen to the
                // failed state.
                super.onFailure(httpCode, errorCode, errorMsg);
                getDataFail();
            }
        });
    }

    /**
     * 获取标签数据
     * @param result
     */
    public void getTagDataList(final List<WeakKnowledgeInfo> result) {
        TagCacheBiz.instance().getAsyncDataList(course, "knowledge", eduPeriod, new TagCacheBiz.TagDataCallback() {
            @Override
            public void onSuccess(Map<String, String> tagMap, List<TagItemInfo> tagList) {
                if (tagList != null) {
                    // Order matters. removeRootHidden must fill tagListData before
                    // initTagListFilter and setRatesInfoToTag walk it, and setRatesInfoToTag
                    // returns that same list.
                    removeRootHidden(tagList);
                    initTagListFilter();
                    List<KnowledgeMapPersonalAdapter.TagItemInfoShow> tagListNew = setRatesInfoToTag(result, tagListData);
                    getView().updateTagInfo(tagListNew, true);
                    // Resets all toggles to true without refiltering. This matches the tree
                    // because initTagListFilter already set every leaf to false, which is what
                    // compareStatus yields when every toggle is true.
                    updateListSelect(null);
                    getDataSuccess();
                } else {
                    // A null tag list still counts as success, so the view shows the no-data state
                    // if tagListData is empty.
                    getDataSuccess();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                getDataFail();
            }
        });
    }

    /**
     * 将网络数据跟标签数据进行对应
     * @param courseUtsRatesInfo
     * @param tagList
     * @return
     */
    public List<KnowledgeMapPersonalAdapter.TagItemInfoShow> setRatesInfoToTag(List<WeakKnowledgeInfo> courseUtsRatesInfo,
                                                                                 List<KnowledgeMapPersonalAdapter.TagItemInfoShow> tagList) {
        if (courseUtsRatesInfo != null && tagList != null) {
            // Maps each code to its status; for a duplicate code the later entry wins, and a code
            // missing from the list gives a null status.
            Map<String, String> mapStatus = new HashMap<>();
            for (int p = 0; p < courseUtsRatesInfo.size(); p++) {
                mapStatus.put(courseUtsRatesInfo.get(p).getCode(),courseUtsRatesInfo.get(p).getStatus());
            }
            for (int i = 0; i < tagList.size(); i++) {
                // Every node at all three levels is overwritten, so nodes with no matching code
                // get null rather than keeping an older status.
                tagList.get(i).setCurUtsStandards(mapStatus.get(tagList.get(i).getCode()));

                // 重分类
                List<KnowledgeMapPersonalAdapter.TagItemInfoShow> child = tagList.get(i).getChildren();
                if (child != null && child.size() > 0) {
                    for (int j = 0; j < child.size(); j++) {
                        tagList.get(i).getChildren().get(j).setCurUtsStandards(mapStatus.get(child.get(j).getCode()));

                        // 细分类
                        List<KnowledgeMapPersonalAdapter.TagItemInfoShow> end = child.get(j).getChildren();
                        if (end != null && end.size() > 0) {
                            for (int k = 0; k < end.size(); k++) {
                                end.get(k).setCurUtsStandards(mapStatus.get(end.get(k).getCode()));
                            }

                        }
                    }
                }
            }
        } else {
            // If either input is null the result is null; otherwise the passed list is returned
            // after being changed in place.
            tagList = null;
        }
        return tagList;
    }

    /**
     * 更新标签列表
     * @param key
     */
    public void updateListSelect(String key) {
        // A null or empty key resets all three toggles to true and refreshes only the selector,
        // not the tree.
        if (EmptyUtil.isEmpty(key)) {
            mapSelect.put(EKnowledgeWeak.NOT_WEAK.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeWeak.WEAK.name().toLowerCase(), true);
            mapSelect.put(EKnowledgeWeak.UNREACHED.name().toLowerCase(), true);
            getView().updateSelectView(mapSelect);
        } else if (mapSelect.containsKey(key)){
            if (mapSelect.get(key)) {
                mapSelect.put(key, false);
            } else {
                mapSelect.put(key, true);
            }

            getView().updateSelectView(mapSelect);

            // Refilters the shared tree and pushes it to the view with false as the second
            // argument, unlike the initial load's true.
            List<KnowledgeMapPersonalAdapter.TagItemInfoShow> tagListChange = changeSelectList(mapSelect, tagListData);
            getView().updateTagInfo(tagListChange, false);
        }
    }

    /**
     * 根据条件改变列表展示
     * @param mapSelect
     * @param tagList
     * @return
     */
    public List<KnowledgeMapPersonalAdapter.TagItemInfoShow> changeSelectList(Map<String, Boolean> mapSelect,
                                                                               List<KnowledgeMapPersonalAdapter.TagItemInfoShow> tagList) {
        List<KnowledgeMapPersonalAdapter.TagItemInfoShow> tagListChange = new ArrayList<>();
        // This copy is shallow: the new list holds the same root objects, so the leaf flags set
        // below also change tagListData.
        tagListChange.addAll(tagList);
        // Only third-level nodes get a filter flag; roots and second-level nodes are left
        // unchanged.
        if (tagList != null && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                KnowledgeMapPersonalAdapter.TagItemInfoShow root = tagList.get(i);
                if (root.getChildren() != null && root.getChildren().size() > 0) {
                    for (int j = 0; j < root.getChildren().size(); j++) {
                        KnowledgeMapPersonalAdapter.TagItemInfoShow child = root.getChildren().get(j);
                        if (child.getChildren() != null && child.getChildren().size() > 0) {
                            for (int k = 0; k < child.getChildren().size(); k++) {
                                KnowledgeMapPersonalAdapter.TagItemInfoShow end = child.getChildren().get(k);
                                // Example with toggles {not_weak: true, weak: false, unreached:
                                // true}. A leaf with status weak gives !false, so setFilter(true).
                                // A leaf with a null status is treated as unreached and gives
                                // setFilter(false).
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
     * 校验选择状态
     * @param status
     * @param mapSelect
     * @return
     */
    public boolean compareStatus(String status, Map<String, Boolean> mapSelect) {
        boolean select = false;

        // 根据状态比对是否显示
        if (EmptyUtil.isEmpty(status) || !mapSelect.containsKey(status)) {
            status = EKnowledgeWeak.UNREACHED.name().toLowerCase();
        }
        // The result is the inverse of the toggle, so an enabled status yields false.
        select = !mapSelect.get(status);

        return select;
    }

    /**
     * 去掉没用的标签
     * @param tagList
     */
    public void removeRootHidden(List<TagItemInfo> tagList) {
        // Clearing first keeps a repeat load from appending duplicate roots.
        tagListData.clear();
        for (int i = 0; i < tagList.size(); i++) {
            TagItemInfo root = tagList.get(i);
            // Only hidden roots are dropped. Child and end nodes are copied even when hidden, with
            // their hidden flag kept.
            if (!root.isHidden()) {
                KnowledgeMapPersonalAdapter.TagItemInfoShow rootShow = new KnowledgeMapPersonalAdapter.TagItemInfoShow();
                rootShow.setCode(root.getCode());
                rootShow.setHidden(root.isHidden());
                rootShow.setName(root.getName());

                List<TagItemInfo> childList = root.getChildren();
                // Each copied root and child always receives a non-null, possibly empty, children
                // list.
                List<KnowledgeMapPersonalAdapter.TagItemInfoShow> childListShow = new ArrayList<>();
                if (childList != null && childList.size() > 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        TagItemInfo child = childList.get(j);
                        KnowledgeMapPersonalAdapter.TagItemInfoShow childShow = new KnowledgeMapPersonalAdapter.TagItemInfoShow();
                        childShow.setCode(child.getCode());
                        childShow.setHidden(child.isHidden());
                        childShow.setName(child.getName());
                        childListShow.add(childShow);

                        List<TagItemInfo> endList = child.getChildren();
                        List<KnowledgeMapPersonalAdapter.TagItemInfoShow> endListShow = new ArrayList<>();
                        if (endList != null && endList.size() > 0) {
                            for (int k = 0; k < endList.size(); k++) {
                                TagItemInfo end = endList.get(k);
                                KnowledgeMapPersonalAdapter.TagItemInfoShow endShow = new KnowledgeMapPersonalAdapter.TagItemInfoShow();
                                endShow.setCode(end.getCode());
                                endShow.setHidden(end.isHidden());
                                endShow.setName(end.getName());
                                endListShow.add(endShow);
                            }
                        }
                        childShow.setChildren(endListShow);
                    }
                }
                rootShow.setChildren(childListShow);
                // Appends to tagListData, which is cleared at the start of this method.
                tagListData.add(rootShow);
            }
        }
    }

    /**
     * 初始化展示列表
     */
    public void initTagListFilter() {
        // Resets only the third-level nodes to false, which matches the all-toggles-on state set
        // right after loading.
        if (tagListData != null && tagListData.size() > 0) {
            for (int i = 0; i < tagListData.size(); i++) {
                KnowledgeMapPersonalAdapter.TagItemInfoShow root = tagListData.get(i);
                if (root.getChildren() != null && root.getChildren().size() > 0) {
                    for (int j = 0; j < root.getChildren().size(); j++) {
                        KnowledgeMapPersonalAdapter.TagItemInfoShow child = root.getChildren().get(j);
                        if (child.getChildren() != null && child.getChildren().size() > 0) {
                            for (int k = 0; k < child.getChildren().size(); k++) {
                                child.getChildren().get(k).setFilter(false);
                            }
                        }
                    }
                }
            }

        }
    }



    /**
     * 数据获取成功
     */
    public void getDataSuccess() {
        // The success view is shown first. The no-data state is added only when the tree is empty;
        // otherwise the empty-status view is not changed here.
        showSuccessView();

        if (EmptyUtil.isEmpty(tagListData)) {
            getView().onEmptyStatusChange(ELoadDataStatus.status_nodata);
        }
    }

    /**
     * 数据获取失败
     */
    public void getDataFail() {
        // Shows the failure view and marks the empty-status area as failed, whichever request
        // failed.
        showFailureView();
        getView().onEmptyStatusChange(ELoadDataStatus.status_failed);
    }
}
