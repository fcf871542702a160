/*
 * Backs a paged, status-filtered list of the teacher's micro-courses with batch publish, unpublish
 * and delete. init creates the list shared with the view and a status list seeded with an "all"
 * entry whose code is empty. refreshData loads the status dictionary, and its success rebuilds the
 * statuses and calls refresh to load page one for mCurrentStatus. getData and getDataSuccess fetch
 * pages of LIMIT items and append them, tracking mOffset and mTotal. Checked items sit in a
 * SparseArray keyed by list position. The batch actions keep only checked items whose status the
 * action allows, confirm in a dialog, post their ids and then reload page one.
 */
package com.nd.android.slp.teacher.presenter;

import android.util.SparseArray;
import android.widget.Toast;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.DictTypeCacheBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.constant.EActionType;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.EMicroResStatus;
import com.nd.android.slp.teacher.constant.EResourceOriginType;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseInfo;
import com.nd.android.slp.teacher.net.response.MicroCourseResponse;
import com.nd.android.slp.teacher.presenter.viewintf.IMicroCourseResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.widget.CommonConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MicroCourseResourcePresenter extends BaseResourcePresenter<IMicroCourseResourceView> {
    /**
     * Page size; a page returning fewer items than this ends paging.
     */
    private final int LIMIT = 10;
    /**
     * Offset for the next loadMore: the request offset plus the items it returned, e.g. offset 10
     * with 7 items gives 17.
     */
    private int mOffset = 0;
    /**
     * Total from the last applied response; a later loadMore whose offset equals it gets a "no
     * more data" toast instead of new items.
     */
    private int mTotal; // 记录每次获取的总数
    /**
     * Keyed by list position, so it is cleared whenever page one reloads; otherwise old positions
     * would point at different items.
     */
    private SparseArray<MicroCourseInfo> mCheckedMicroCourses = new SparseArray<MicroCourseInfo>();
    private List<MicroCourseInfo> mList;
    /**
     * Set true after the first getData response, success or failure; until then switchStatus
     * ignores taps.
     */
    private boolean mInitialize = false;
    /**
     * Index 0 is always the "all" entry with an empty code, both after init and after each
     * dictionary load.
     */
    private List<CodeTitleInfo> mStatusInfos; // 微课状态列表
    private CodeTitleInfo mCurrentStatus; // 当前微课状态

    public void init(){
        mList = new ArrayList<MicroCourseInfo>();
        mStatusInfos = new ArrayList<CodeTitleInfo>();
        mStatusInfos.add(new CodeTitleInfo("",
                getView().getViewActivity().getString(R.string.slp_all)));
        // The same list instance goes to the view, so later clear and addAll calls change what the
        // view holds without handing over a new list.
        getView().initData(mList);
        firstInitData();
    }
    @Override
    public void refreshData() {
        initStatusData();
    }

    /**
     * 获取微课状态数据
     */
    public void initStatusData() {
        // The filter goes back to "all" before the async dictionary load, so every refresh starts
        // unfiltered.
        mCurrentStatus = mStatusInfos.get(0);
        DictTypeCacheBiz.instance().getAsyncDictList(new DictTypeCacheBiz.DictCallback(DictTypeConstant.DT_MICRO_COURSE_STATUS) {
            @Override
            protected void onSuccess(List<CodeTitleInfo> codeTitleInfos) {
                // Rebuilt from scratch rather than appended, so repeated refreshes do not
                // duplicate entries; the "all" entry is re-added first to stay at index 0.
                mStatusInfos.clear();
                mStatusInfos.add(new CodeTitleInfo("",
                        getView().getViewActivity().getString(R.string.slp_all)));
                mStatusInfos.addAll(codeTitleInfos);

                getView().initStatusData(mStatusInfos);
                refresh();
            }

            @Override
            protected void onFail() {
                LogUtil.e("displayTagName", "onFail");
                // Without the status dictionary, no list request is made and the whole page shows
                // the failure view.
                showFailureView();
            }
        });

    }

    /**
     * 进入微课详情
     *
     * @param position
     */
    public void clickItem(int position) {
        MicroCourseInfo microCourseInfo = mList.get(position);
        // Items without content are ignored; an item whose status is decoding shows a transcoding
        // toast instead of opening the detail.
        if (microCourseInfo == null || microCourseInfo.getContent() == null) return;
        else if (microCourseInfo.getStatus().equals(EMicroResStatus.decoding.name())) Toast.makeText(getView().getViewActivity(), R.string.slp_micro_res_transcoding_play, Toast.LENGTH_SHORT).show();
        else IntentHelp.toMicroCourseDetailActivity(getView().getViewActivity(), microCourseInfo.getId(), EResourceOriginType.master.name());
    }

    /**
     * 点击预览按钮
     * @param position
     */
    public void clickPreview(int position) {
        MicroCourseInfo microCourseInfo = mList.get(position);
        // Unlike clickItem, preview opens the detail even while the course is still decoding.
        if (microCourseInfo == null || microCourseInfo.getContent() == null) return;
        IntentHelp.toMicroCourseDetailActivity(getView().getViewActivity(), microCourseInfo.getId(), EResourceOriginType.master.name());
    }

    /**
     * 发布
     */
    public void publish(){
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.actionType = EActionType.online;
        actionInfo.noSelectedResId = R.string.slp_mc_no_data_selected;
        actionInfo.noMatchResId = R.string.slp_mc_no_match_data_to_publish;
        actionInfo.actionResId = R.string.slp_mc_online_waitting;
        actionInfo.successResId = R.string.slp_mc_online_success;
        actionInfo.failedResId = R.string.slp_mc_online_failed;
        actionInfo.actionTipResId = R.string.slp_mc_online_tip;

        // Publish sends only the checked courses that are offline, normal or audit_pass; other
        // checked courses are dropped from the request.
        batchAction(actionInfo, EMicroResStatus.offline, EMicroResStatus.normal, EMicroResStatus.audit_pass);
    }

    /**
     * 取消发布
     */
    public void cancelPublish(){
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.actionType = EActionType.offline;
        actionInfo.noSelectedResId = R.string.slp_mc_no_data_selected;
        actionInfo.noMatchResId = R.string.slp_mc_no_match_data_to_unpublish;
        actionInfo.actionResId = R.string.slp_mc_offline_waitting;
        actionInfo.successResId = R.string.slp_mc_offline_success;
        actionInfo.failedResId = R.string.slp_mc_offline_failed;
        actionInfo.actionTipResId = R.string.slp_mc_offline_tip;

        // Unpublish sends only checked courses that are online.
        batchAction(actionInfo, EMicroResStatus.online);
    }

    /**
     * 删除
     */
    public void delete(){
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.actionType = EActionType.delete;
        actionInfo.noSelectedResId = R.string.slp_mc_no_data_selected;
        actionInfo.noMatchResId = R.string.slp_mc_no_match_data_to_delete;
        actionInfo.actionResId = R.string.slp_mc_delete_waitting;
        actionInfo.successResId = R.string.slp_mc_delete_success;
        actionInfo.failedResId = R.string.slp_mc_delete_failed;
        actionInfo.actionTipResId = R.string.slp_mc_delete_tip;

        // Delete accepts six statuses; online and decoding are not among them, so those checked
        // courses are left out.
        batchAction(actionInfo, EMicroResStatus.offline, EMicroResStatus.error, EMicroResStatus.normal,
                EMicroResStatus.auditing, EMicroResStatus.audit_pass, EMicroResStatus.audit_no_pass);
    }

    /**
     *
     * 功能: 批量处理微课资源
     */
    private void batchAction(final ActionInfo actionInfo, EMicroResStatus... statuses) {
        // Two different prompts: nothing checked at all, or items checked but none in an allowed
        // status. For example, checking two online courses and tapping publish gives the no-match
        // toast.
        if(mCheckedMicroCourses.size() == 0){
            getView().showToast(actionInfo.noSelectedResId);
            return;
        }

        // The ids are fixed before the dialog opens, so the request uses the selection as it stood
        // at the tap.
        final List<String> infos = prepare(statuses);
        if (infos.size() == 0){
            getView().showToast(actionInfo.noMatchResId);
            return;
        }

        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(getView().getViewActivity(), new CommonConfirmDialog.CommonConfirmListener() {
            @Override
            public void onOk() {
                commitBatchAction(actionInfo, infos);
            }

            @Override
            public void onCancel() {
            }
        });

        commonConfirmDialog.show();
        commonConfirmDialog.setMessage(actionInfo.actionTipResId);
    }

    /**
     *
     * 功能: 匹配通过提交批量处理
     */
    private void commitBatchAction(final ActionInfo actionInfo, List<String> infos) {

        // The loading prompt stays up until one of the callbacks dismisses it.
        getView().showLoading(actionInfo.actionResId);
        SlpTeacherNetBiz.postMicroCourseBatchAction(actionInfo.actionType.name(), infos, new IBizCallback<String, IMicroCourseResourceView>(getViewRef()) {
            @Override
            public void onSuccess(String result) {
                if (getView() == null){
                    return;
                }
                getView().dismissLoading();
                getView().showImageToast(actionInfo.successResId);
                // Reloading page one also clears the checked set in getDataSuccess.
                refresh();
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // Base handling runs before the view check; its default message comes from
                // defaultErrorPrompt below, which returns this action's failure text.
                super.onFailure(httpCode, errorCode, errorMsg);
                if (getView() == null){
                    return;
                }
                getView().dismissLoading();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return actionInfo.failedResId;
            }
        });
    }

    /**
     *
     * 功能: 筛选出状态匹配的已选微课id
     */
    private List<String> prepare(EMicroResStatus... statuses) {

        List<String> infos = new ArrayList<String>();
        int size = mCheckedMicroCourses.size();
        for (int i = 0; i < size; i++) {
            // SparseArray returns keys in ascending order, so ids come out in list order.
            int key = mCheckedMicroCourses.keyAt(i);
            MicroCourseInfo info = mCheckedMicroCourses.get(key);
            // If no enum matches the status string, inStatues gets null and the item is skipped.
            EMicroResStatus status = CommonBiz.getEnumType(EMicroResStatus.class, info.getStatus());
            if(inStatues(status, statuses)){
                infos.add(info.getId());
            }
        }

        return infos;
    }


    /**
     *
     * 功能: 是否包含状态
     */
    private boolean inStatues(EMicroResStatus status, EMicroResStatus... statuses){
        // A null status or an empty status list never matches.
        if(status == null || statuses.length <=0 ) return false;

        for (EMicroResStatus stat : statuses){
            if(status == stat) return true;
        }

        return false;
    }

    /**
     * 选中一个
     * @param position
     * @param isChecked
     */
    public void onCheckedChange(int position, boolean isChecked){
        if(isChecked){
            // The item object is stored when it is checked, so prepare later reads its status from
            // that object.
            mCheckedMicroCourses.put(position, mList.get(position));
        }else{
            mCheckedMicroCourses.delete(position);
        }
    }

    /**
     * 全选
     * @param isChecked
     */
    public void onAllCheckedChange(boolean isChecked){
        if(isChecked){
            for (int i=0;i<mList.size();i++){
                // Select-all covers only the items loaded so far; pages loaded later are not
                // checked automatically.
                mCheckedMicroCourses.put(i, mList.get(i));
            }
        }else{
            mCheckedMicroCourses.clear();
        }
    }

    /**
     * 切换状态
     *
     * @param position 微课状态的位置
     */
    public void switchStatus(int position) {
        // position indexes mStatusInfos, where 0 is "all".
        if (mInitialize) refresh(mStatusInfos.get(position));
    }

    public void refresh() {
        // Always restarts from offset 0; only loadMore uses mOffset.
        getData(mCurrentStatus, 0);
    }

    public void refresh(CodeTitleInfo codeTitleInfo) {
        mCurrentStatus = codeTitleInfo;
        refresh();
    }

    public void loadMore() {
        getData(mCurrentStatus, mOffset);
    }

    /**
     * 根据微课状态获取数据
     * @param codeTitleInfo 微课状态
     * @param offset 偏移量
     */
    private void getData(final CodeTitleInfo codeTitleInfo, final int offset) {
        if (codeTitleInfo == null) return;
        // Only a first-page request switches the view to the loading state; loadMore leaves the
        // current list on screen.
        if (offset == 0) getView().onLoadData(ELoadDataStatus.status_loading, false);
        SlpTeacherNetBiz.getTeacherMicroCourses(null, codeTitleInfo.getCode(), LIMIT, offset, new IBizCallback<MicroCourseResponse, IMicroCourseResourceView>(getViewRef()) {
            @Override
            public void onSuccess(MicroCourseResponse result) {
                // mTotal here still comes from the previous response: after pages of 10 and 10
                // with total 20, loadMore asks offset 20, and the result is discarded with a
                // no-more-data toast.
                if (offset > 0 && offset == mTotal) {
                    if (getView() == null){
                        return;
                    }
                    getView().showToast(R.string.slp_no_more_data);
                    getView().onLoadData(ELoadDataStatus.status_success, false);
                } else {
                    if (result != null){
                        mTotal = result.getTotal();
                    }
                    if (getView() == null){
                        return;
                    }
                    getView().dismissLoading();
                    showSuccessView();
                    // A reply for a status the user has since switched away from is not applied to
                    // the list, so a slow response cannot overwrite the newer filter's data.
                    if (codeTitleInfo.getCode().equals(mCurrentStatus.getCode())) {
                        getDataSuccess(offset, result);
                    }
                    if (!mInitialize) mInitialize = true;
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                if (getView() == null){
                    return;
                }
                getView().dismissLoading();
                // Only a failed first page replaces the page with the failure view; a failed
                // loadMore keeps the items already shown.
                if (offset == 0) {
                    showFailureView();
                }
                // The error prompt and failed load state are shown only for the current status.
                if (codeTitleInfo.getCode().equals(mCurrentStatus.getCode())) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                    getView().onLoadData(ELoadDataStatus.status_failed, false);
                }
                if (!mInitialize) mInitialize = true;
            }
        });
    }

    /**
     * 获取数据成功后更新列表
     * @param offset
     * @param result
     */
    private void getDataSuccess(int offset, MicroCourseResponse result){
        boolean hasMore = false;
        // mOffset is reset to this request's offset and then advanced by the number of items
        // received.
        mOffset = offset;
        if (offset == 0) {
            mList.clear();
            mCheckedMicroCourses.clear();

            // The view is told after the list and selection are cleared and before new items are
            // added.
            getView().beforeRefreshDataSet();
        }
        if (result != null && !EmptyUtil.isEmpty(result.getItems())) {
            int size = result.getItems().size();
            mOffset += size;
            // Exactly 10 items with LIMIT 10 gives hasMore true even when they were the last; the
            // next loadMore then hits the offset == mTotal check.
            hasMore = size >= LIMIT;
            mList.addAll(result.getItems());
        }

        // An empty list after merging shows the empty view for page one; for a later page it
        // reports the nodata load state.
        if (EmptyUtil.isEmpty(mList)) {
            if (offset == 0) {
                showEmptyView(R.string.slp_double_teacher_course_no_data_tip);
            } else {
                getView().onLoadData(ELoadDataStatus.status_nodata, false);
            }
        } else {
            getView().onLoadData(ELoadDataStatus.status_success, hasMore);
        }
        // If any item in this page is not decoding, the view's select-all state is set to
        // unchecked and the method returns; if every item is decoding, it is left as it was.
        if (result != null && !EmptyUtil.isEmpty(result.getItems())) {
            List<MicroCourseInfo> resultItems = result.getItems();
            for (MicroCourseInfo microCourseInfo : resultItems) {
                if (!EMicroResStatus.decoding.name().equals(microCourseInfo.getStatus())) {
                    getView().changeSelectAllStateOnly(false);
                    return;
                }
            }
        }
    }

    /**
     * 判断微课列表是否为空
     * @return
     */
    public boolean hasData(){
        // Shows a toast as a side effect when the list is empty, so callers only need the boolean.
        boolean hasData = true;
        if (EmptyUtil.isEmpty(mList)) {
            getView().showToast(R.string.slp_prompt_no_data_micro_course);
            hasData =  false;
        }
        return hasData;
    }

    /**
     * The action type plus string resources for one batch action's prompts (nothing checked, no
     * match, waiting, success, failure, confirm text); publish, cancelPublish and delete each fill
     * one.
     */
    public class ActionInfo{
        public EActionType actionType;
        public int noSelectedResId;
        public int noMatchResId;
        public int actionResId;
        public int successResId;
        public int failedResId;
        public int actionTipResId;
    }
}
