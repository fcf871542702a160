/*
 * Presenter base for a search fragment that drives a view through
 * IBaseSearchFragmentPresenter.IView and leaves the actual search to subclasses. onViewAttached
 * must run first: it stores the view and subscribes to search-box focus. subscribeKeyword then
 * listens to the subclass's keyword stream, drops empty strings and debounces for 100 ms. For each
 * keyword that gets through, it cancels the running search, clears the result sections and calls
 * doSearch with the current mode. onViewDetached clears every subscription held in
 * mCompositeSubscription and cancels the current search; the other helpers build providers, add
 * the net search section and size sections.
 */
package com.nd.sdp.android.common.search_widget.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.android.common.search_widget.provider.ISearchProviderConfig;
import com.nd.sdp.android.common.search_widget.section.NetSearchSection;
import com.nd.sdp.android.common.search_widget.section.SearchSection;
import com.nd.sdp.android.common.search_widget.util.RxUtil;
import com.nd.sdp.im.common.utils.ParamUtils;

import hugo.weaving.DebugLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 搜索Fragment逻辑层抽象类
 */
@SuppressWarnings("unchecked")
public abstract class BaseSearchFragmentPresenter<T> implements IBaseSearchFragmentPresenter {

    private static final String TAG = "ContentValues";

    protected static final long TIMEOUT_PROVIDER = 10 * 1000;

    protected static final int SECTION_ITEM_EXTRA_COUNT = 4;

    /**
     * Key under which addNetSearchSection registers the net search section, so getAdapterSection
     * can find it again by this tag.
     */
    protected static final String NET_SEARCH_SECTION_TAG = "NET_SEARCH_SECTION_TAG";

    /**
     * Last non-empty keyword that passed the filter and debounce in subscribeKeyword; it is
     * written before doAfterKeywordChanged runs.
     */
    protected String mKeyword;

    /**
     * 当前搜索模式
     */
    protected SearchMode mSearchMode;

    /**
     * 最开始Intent传递过来的SearchMode
     */
    protected SearchMode mPassedSearchMode;

    /**
     * 用户额外指定的信息
     */
    protected Bundle mExtraParams;

    /**
     * 当前搜索的Subscription
     */
    protected Subscription mSearchSubs;

    /**
     * View层引用
     */
    private IBaseSearchFragmentPresenter.IView mView;

    /**
     * Holds the focus and keyword subscriptions. onViewDetached calls clear() rather than
     * unsubscribe(), so in RxJava the container stays usable when a view is attached again.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 构造
     *
     * @param passedSearchMode 初始搜索模式
     * @param extraParams      额外信息
     */
    public BaseSearchFragmentPresenter(SearchMode passedSearchMode, Bundle extraParams) {
        this.mPassedSearchMode = passedSearchMode;
        // A null argument becomes an empty Bundle, so getExtraParamsWrapper returns a Bundle
        // unless a subclass reassigns the field.
        this.mExtraParams = extraParams == null ? new Bundle() : extraParams;
    }

    @DebugLog
    protected void unSubscribeSearch() {
        // mSearchSubs is set by subclasses; the reference is not nulled here, and repeated calls
        // only unsubscribe an already finished subscription again.
        if (mSearchSubs != null) {
            mSearchSubs.unsubscribe();
        }
    }

    @Override
    public void onViewAttached(IPresenter.IView view) {

        ParamUtils.checkNotNull(view, "view == null");

        // The view must pass both checks before it is stored, because subscribeSearchViewFocus on
        // the next line dereferences mView right away.
        this.mView = (IBaseSearchFragmentPresenter.IView) ParamUtils.checkInstanceOf(view, IBaseSearchFragmentPresenter.IView.class, "view type error.");

        subscribeSearchViewFocus();

    }

    /**
     * Only a focus gain while in NET mode acts: the custom net view is removed and the result list
     * is emptied before the user edits the keyword. Focus loss, or any other mode, is ignored.
     */
    private void subscribeSearchViewFocus() {
        mCompositeSubscription.add(mView.getSearchFragmentCallback().getSearchViewFocus().subscribe(new Action1<Boolean>() {
            {
            }

            @Override
            public void call(Boolean hasFocus) {
                // remove net search view and clear search list
                if (hasFocus && SearchMode.NET == mSearchMode) {
                    mView.removeCustomView();
                    resetSearchResultViews();
                }
            }
        }));
    }

    @Override
    public void onViewDetached() {
        // Subscriptions are cleared first, so no focus or keyword event can start a new search
        // after the current one has been cancelled.
        mCompositeSubscription.clear();
        unSubscribeSearch();
    }

    /**
     * 获取搜索关键词流
     *
     * @return 搜索关键词流
     */
    protected abstract Observable<String> getSearchKeyword();

    /**
     * 搜索提供者重载校验
     *
     * @param provider 搜索提供者
     * @return 校验通过后的搜索者
     */
    protected ISearchProvider<T> checkProvider(ISearchProvider<T> provider) {
        // An empty or null source code is rejected with IllegalStateException. The method is
        // protected, so subclasses can override it to add their own checks.
        if (TextUtils.isEmpty(provider.getSearchSourceCode())) {
            throw new IllegalStateException("provider source code empty.");
        } else {
            return provider;
        }
    }

    /**
     * 新建一个搜索提供者
     *
     * @param clazz 搜索提供者类信息
     * @return 搜索提供者实例
     */
    protected ISearchProvider<T> newSearchProvider(Class<? extends ISearchProvider> clazz) {
        // Builds the provider through its public no-arg constructor. Access and instantiation
        // failures are logged and fall through to an IllegalStateException that names the class,
        // so callers get either a checked provider or an exception; a rejection from checkProvider
        // propagates unchanged.
        try {
            ISearchProvider<T> objectSearchProvider = clazz.newInstance();
            return checkProvider(objectSearchProvider);
        } catch (IllegalAccessException e) {
            Log.w(TAG, "newSearchProvider failed.", e);
        } catch (InstantiationException e) {
            Log.w(TAG, "newSearchProvider failed.", e);
        }
        throw new IllegalStateException(clazz.toString() + " can not create.");
    }

    @Override
    public void subscribeKeyword() {

        // Empty strings are filtered before debounce, so they never restart the 100 ms timer. For
        // example, if the user types "a" and clears the box within 100 ms, "a" is still delivered
        // once the timer runs out.
        mCompositeSubscription.add(getSearchKeyword()
                .filter(new Func1<String, Boolean>() {
                    {
                    }

                    @Override
                    public Boolean call(String s) {
                        return !TextUtils.isEmpty(s);
                    }
                }).debounce(100, TimeUnit.MILLISECONDS)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(new Action1<String>() {
                    {
                    }

                    @Override
                    public void call(String keyword) {
                        Log.d(TAG, "keyword updated " + keyword);
                        BaseSearchFragmentPresenter.this.mKeyword = keyword;
                        mView.removeCustomView();
                        // Any new keyword first removes the custom view, whatever the mode, then
                        // restarts the search.
                        doAfterKeywordChanged(mKeyword);
                    }
                }, new Action1<Throwable>() {
                    {
                    }

                    @Override
                    public void call(Throwable throwable) {
                        // An error only gets logged; the keyword stream has then terminated, so
                        // later keywords are ignored until subscribeKeyword is called again.
                        Log.w(TAG, "get search keyword failed.", throwable);
                    }
                }));

    }

    protected void doAfterKeywordChanged(String keyword) {
        // The old search is cancelled before the views are reset, so late results from the
        // previous keyword cannot land in the freshly emptied adapter.
        unSubscribeSearch();
        resetSearchResultViews();

        doSearch(mSearchMode, keyword);
    }

    /**
     * 根据section的tag取得SearchSection
     *
     * @param tag section tag
     * @return ISearchSection
     */
    protected SearchSection<T> getAdapterSection(String tag) {
        // Unchecked cast to the presenter's item type; the section under the tag must have been
        // added with the same T.
        return (SearchSection<T>) mView.getSectionAdapter().getSection(tag);
    }

    /**
     * 通过搜索类型执行搜索操作
     *
     * @param searchMode 搜索模式
     * @param keyword    搜索关键字
     */
    protected abstract void doSearch(SearchMode searchMode, String keyword);

    /**
     * 执行显示更多操作
     *
     * @param sourceCodeList 资源编码列表
     */
    protected abstract void doOnNetSearchClicked(List<String> sourceCodeList);

    protected Bundle getExtraParamsWrapper() {
        return mExtraParams;
    }

    /**
     * 清空之前取得的数据
     */
    protected void resetSearchResultViews() {
        // Resets the background and empty view, and removes every section, including the net
        // search section, before a single notify.
        mView.setRecycleViewBackground(R.color.search_widget_background);
        mView.hideEmptyView();
        mView.getSectionAdapter().removeAllSections();
        mView.notifyDataSetChanged();
    }

    /**
     * 将网络搜索模块加入Adapter中
     *
     * @param sourceCodeList 资源编码列表
     * @param sourceNameList 资源名称列表
     * @param keyword        搜索关键字
     */
    protected void addNetSearchSection(final List<String> sourceCodeList, List<String> sourceNameList, String keyword) {

        // The section is added only when both lists are non-empty and the keyword is non-empty;
        // otherwise nothing changes, including the progress bar.
        if (!ParamUtils.isListEmpty(sourceCodeList)
                && !ParamUtils.isListEmpty(sourceNameList)
                && !TextUtils.isEmpty(keyword)) {

            final NetSearchSection netSearchSection = new NetSearchSection(sourceCodeList, sourceNameList, keyword, R.layout.search_widget_header_section);
            netSearchSection.setOnNetSearchItemClickListener(new NetSearchSection.OnNetSearchItemClickListener() {
                {
                }

                @Override
                public void onNetSearchClicked(View view, List<String> providers) {

                    // The providers argument from the section is ignored; the source codes
                    // captured when the section was built are forwarded instead.
                    doOnNetSearchClicked(sourceCodeList);
                }
            });
            netSearchSection.setHasFooter(false);
            mView.addSection(NET_SEARCH_SECTION_TAG, netSearchSection);
            mView.notifyDataSetChanged();
            mView.hideProgressBar();
        }
    }

    /**
     * Checks the three config interfaces in order, unversioned, then v2, then v3, and the first
     * match supplies the count. A provider with no config, or one returning 0, gets 3. For
     * example, a v2 config returning 5 gives 5, and one returning 0 gives 3; negative values pass
     * through unchanged.
     */
    protected int getSectionItemCount(ISearchProvider searchProvider) {

        int sectionItemCount = 0;
        if (searchProvider instanceof ISearchProviderConfig) {
            sectionItemCount = ((ISearchProviderConfig) searchProvider).getDefaultSectionItemCount();
        } else if (searchProvider instanceof com.nd.sdp.android.common.search_widget.provider.v2.ISearchProviderConfig) {
            sectionItemCount = ((com.nd.sdp.android.common.search_widget.provider.v2.ISearchProviderConfig) searchProvider).getDefaultSectionItemCount();
        } else if (searchProvider instanceof com.nd.sdp.android.common.search_widget.provider.v3.ISearchProviderConfig) {
            sectionItemCount = ((com.nd.sdp.android.common.search_widget.provider.v3.ISearchProviderConfig) searchProvider).getDefaultSectionItemCount();
        }

        if (sectionItemCount == 0) {
            sectionItemCount = 3;
        }

        return sectionItemCount;
    }
}
