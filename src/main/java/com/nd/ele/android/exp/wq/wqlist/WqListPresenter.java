/*
 * Searches the wrong-question book one page at a time and shows the results in a list view. The
 * constructor fixes the base tags, title, materials and user. setConditions, setSortParams and
 * setChapterParam only replace filters, which take effect at the next load. selectMaterial swaps
 * the material tag and reloads from offset 0. The same helpers (searchTags, questionTypes,
 * wrongReasons, orderBy) build the filters for every path: list pages, the detail screen's config,
 * and redo and similar-question sessions.
 */
package com.nd.ele.android.exp.wq.wqlist;

import android.text.TextUtils;

import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.wq.SortParam;
import com.nd.ele.android.exp.data.model.wq.TagParam;
import com.nd.ele.android.exp.data.model.wq.TagStat;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionStatParam;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * E-learning wrong-question book, written from its callers: searches the book by the list's tags (a
 * subject, its teaching material, a chapter), filter and sort, page by page; starts redo and
 * similar-question sessions of the same questions.
 */
public class WqListPresenter implements WqListContract.Presenter {
    /**
     * Page size of every search; the detail presenter uses it too, so its pages line up with the
     * list's.
     */
    public static final int LIMIT = 20;
    private final DataLayer.WqService service;
    private final WqListContract.View view;
    private final String title;
    private final List<TagParam> tagParams;
    private final List<TagStat> materials;
    private final String userId;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * These filters may be null; the helpers below pass null on rather than turning it into an
     * empty value.
     */
    private Boolean mastered;
    private Boolean markKey;
    private ArrayList<TagStat> questionTypes;
    private ArrayList<TagStat> wrongReasons;
    private List<SortParam> sortParams;
    private TagParam chapterParam;
    private String startTime;
    private String endTime;
    /**
     * Index in materials of the material whose tag sits in tagParams; it starts at 0.
     */
    private int currentMaterial;
    /**
     * Total from the latest page; it sets the end-of-list state and is passed to the detail
     * screen.
     */
    private int total;

    public WqListPresenter(DataLayer dataLayer, WqListContract.View view, String title, List<TagParam> tagParams, Boolean mastered,
                           Boolean markKey, ArrayList<TagStat> questionTypes, ArrayList<TagStat> wrongReasons, List<SortParam> sortParams,
                           TagParam chapterParam, List<TagStat> materials, String startTime, String endTime, String userId) {
        this.service = dataLayer.getWqService();
        this.view = view;
        this.title = title;
        this.tagParams = new ArrayList<TagParam>(tagParams);
        this.mastered = mastered;
        this.markKey = markKey;
        this.questionTypes = questionTypes;
        this.wrongReasons = wrongReasons;
        this.sortParams = sortParams;
        this.chapterParam = chapterParam;
        this.materials = materials;
        this.startTime = startTime;
        this.endTime = endTime;
        this.userId = userId;
    }

    /** The tags of a search as "type:value,type:value". */
    public static String tags(List<TagParam> params) {
        // Skips null params and params with a null value. For example, [("subject","s1"),
        // ("chapter", null)] gives "subject:s1", and an empty list gives an empty string.
        List<String> tags = new ArrayList<String>();
        for (TagParam param : params) {
            if (param != null && param.getValue() != null) {
                tags.add(param.getType() + ":" + param.getValue());
            }
        }
        return TextUtils.join(",", tags);
    }

    private ArrayList<TagParam> searchTags() {
        // A fresh list on each call, so adding the chapter never grows tagParams itself.
        ArrayList<TagParam> tags = new ArrayList<TagParam>(tagParams);
        if (chapterParam != null && chapterParam.getValue() != null) {
            tags.add(chapterParam);
        }
        return tags;
    }

    private List<Integer> questionTypes() {
        // Returns null, not an empty list, when no type is selected.
        List<Integer> types = null;
        if (questionTypes != null && !questionTypes.isEmpty()) {
            types = new ArrayList<Integer>();
            for (TagStat stat : questionTypes) {
                try {
                    // For example, tag values "10", "x" and "25" give [10, 25].
                    types.add(Integer.valueOf(stat.getTagValue()));
                } catch (NumberFormatException e) {
                    // A type that is not a number is left out.
                }
            }
        }
        return types;
    }

    private List<TagParam> wrongReasons() {
        // Follows the same null-for-none rule as questionTypes; each stat becomes a type/value
        // param.
        List<TagParam> reasons = null;
        if (wrongReasons != null && !wrongReasons.isEmpty()) {
            reasons = new ArrayList<TagParam>();
            for (TagStat stat : wrongReasons) {
                reasons.add(new TagParam(stat.getTagType(), stat.getTagValue()));
            }
        }
        return reasons;
    }

    private String wrongReasonTags() {
        List<TagParam> reasons = wrongReasons();
        return reasons == null ? null : tags(reasons);
    }

    private String orderBy() {
        // Joins the toString of each SortParam with commas.
        return sortParams == null ? null : TextUtils.join(",", sortParams);
    }

    @Override
    public void start() {
        // Only the first load shows the full loading indicator; later reloads use the refreshing
        // state.
        view.setLoadingIndicator(true);
        loadLeastWqList();
    }

    @Override
    public void loadLeastWqList() {
        load(0);
    }

    @Override
    public void loadMoreData() {
        // The offset is the number of items the view already holds, so with 40 shown the next page
        // starts at 40.
        load(view.getItemCount());
    }

    private void load(final int offset) {
        subscriptions.add(service.search(userId, tags(searchTags()), mastered, markKey, questionTypes(), wrongReasonTags(),
                startTime, endTime, orderBy(), offset, LIMIT)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<PagerContainer<WrongQuestion>>() {
                    @Override
                    public void call(PagerContainer<WrongQuestion> page) {
                        // total is stored even when the page has no items.
                        total = page.getTotal();
                        view.setLoadingIndicator(false);
                        view.setRefreshing(false);
                        // A null item list is treated as empty, so the size and emptiness checks
                        // below can run.
                        List<WrongQuestion> items = page.getItems() == null ? new ArrayList<WrongQuestion>() : page.getItems();
                        // Offset 0 replaces the list and decides whether the empty view shows; any
                        // other offset appends.
                        if (offset == 0) {
                            view.setEmptyViewVisible(items.isEmpty());
                            view.showLatestWqList(items);
                        } else {
                            view.showMoreWrongQuestions(items);
                        }
                        // Gives 2 once this page reaches total, otherwise 3. With total 45, offset
                        // 40 and 5 items, 45 >= 45 gives 2; offset 20 with 20 items gives 3.
                        view.setRecyclerViewBottomState(offset + items.size() >= total ? 2 : 3);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.setRefreshing(false);
                        // The list keeps whatever it showed before the failed request.
                        view.showErrorIndicator(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onReasonAnalysisBtnClick() {
        // Turns the mastered and mark_key filters into tag params named "mastered" and "mark_key";
        // a null filter becomes a null param.
        view.showReasonAnalysisActivity(new ArrayList<TagParam>(tagParams), null, null,
                mastered == null ? null : new TagParam("mastered", String.valueOf(mastered)),
                markKey == null ? null : new TagParam("mark_key", String.valueOf(markKey)), chapterParam, title);
    }

    @Override
    public void onCatalogueBtnClick() {
        // Passes a null material when the list has none, otherwise the one at currentMaterial.
        TagStat material = materials == null || materials.isEmpty() ? null : materials.get(currentMaterial);
        view.showCatalogueDialog(material == null ? null : new TagParam(material.getTagType(), material.getTagValue()), chapterParam);
    }

    @Override
    public void onSimilarBtnClick() {
        // Type 1; the success branch of createSession uses the same value to choose the
        // similar-question screen.
        createSession(1);
    }

    @Override
    public void onWrongRedoBtnClick() {
        // Type 0; the success branch opens the redo screen.
        createSession(0);
    }

    private void createSession(final int type) {
        view.showProgressDialog(true);
        // The session uses the same filters as the list, with the search tags as params and no
        // sort order.
        Observable<UserExamSession> call = service.createSession(type,
                new WrongQuestionStatParam(userId, mastered, markKey, questionTypes(), wrongReasons(), searchTags(),
                        startTime, endTime));
        subscriptions.add(call.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<UserExamSession>() {
                    @Override
                    public void call(UserExamSession session) {
                        view.showProgressDialog(false);
                        // Any type other than 0 opens the similar-question screen.
                        if (type == 0) {
                            view.jumpToWrongRedo(session);
                        } else {
                            view.jumpToSimilarDo(session);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showProgressDialog(false);
                        view.showToastMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onListItemClick(ArrayList<WrongQuestion> wrongQuestions, int index) {
        // Passes the clicked list, the index and total, plus a config holding the current filters
        // and sort, so the detail screen can run the same search.
        view.showWrongQuestionDetail(wrongQuestions, index, total, new WrongQuestionConfig(searchTags(), orderBy(),
                mastered, markKey, questionTypes(), wrongReasonTags(), startTime, endTime));
    }

    @Override
    public void setSortParams(List<SortParam> sortParams) {
        // The setters only store values; a load must follow for the list to change.
        this.sortParams = sortParams;
    }

    @Override
    public void setConditions(Boolean mastered, Boolean markKey, ArrayList<TagStat> questionTypes, ArrayList<TagStat> wrongReasons,
                              String startTime, String endTime) {
        this.mastered = mastered;
        this.markKey = markKey;
        this.questionTypes = questionTypes;
        this.wrongReasons = wrongReasons;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void setChapterParam(TagParam chapterParam) {
        this.chapterParam = chapterParam;
    }

    /** Lists the questions of another teaching material of the subject. */
    @Override
    public void selectMaterial(int index) {
        // materials must be non-null, and both index and currentMaterial must be in its range, or
        // get throws.
        TagStat material = materials.get(index);
        TagStat old = materials.get(currentMaterial);
        // Replaces every base tag whose value equals the old material's value. For example,
        // [subject:s1, material:m1] becomes [subject:s1, material:m2] when switching from m1 to
        // m2; if no tag matches, tagParams stays as it was.
        for (int i = 0; i < tagParams.size(); i++) {
            if (old.getTagValue() != null && old.getTagValue().equals(tagParams.get(i).getValue())) {
                tagParams.set(i, new TagParam(material.getTagType(), material.getTagValue()));
            }
        }
        currentMaterial = index;
        // Clears the chapter, so the reload searches the whole new material.
        chapterParam = null;
        view.refreshCurrentMaterial(index);
        view.setRefreshing(true);
        // Reloads from offset 0, replacing the list.
        loadLeastWqList();
    }

    @Override
    public void handleMaterialBtnClick() {
        view.showMaterialChoiceDialog(currentMaterial);
    }

    @Override
    public void unSubscribe() {
        // Cancels pending searches and session requests; the composite stays usable for later
        // ones.
        subscriptions.clear();
    }
}
