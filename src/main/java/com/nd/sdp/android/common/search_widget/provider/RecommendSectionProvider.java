/*
 * Supplies the recommended-keywords section of a portal page. getDataObservable emits the portal's
 * suggest items once, but only when the handler has a portal whose suggest status is 1 and the
 * item list is non-empty; otherwise it completes empty. onBindViewHolder shows each item as a tag
 * in a TagFlowLayout. Tapping a tag opens its protocol URL through AppFactory when that URL is
 * non-empty and available, and otherwise searches for the item's keyword through the handler.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.search_widget.flow.FlowLayout;
import com.nd.sdp.android.common.search_widget.flow.TagAdapter;
import com.nd.sdp.android.common.search_widget.flow.TagFlowLayout;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;
import com.nd.sdp.android.common.search_widget.sdk.model.SuggestItem;
import com.nd.sdp.android.common.search_widget.util.SearchWidgetUtil;
import com.nd.sdp.android.common.search_widget.view.ISearchHandler;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

import rx.Observable;

public class RecommendSectionProvider implements IPageSectionProvider<List<SuggestItem>> {

    public RecommendSectionProvider() {
    }

    @Override
    public Observable<List<SuggestItem>> getDataObservable(Context context, ISearchHandler handler) {
        SearchPortal searchPortal = handler.getSearchPortal();
        if (searchPortal == null) {
            return Observable.empty();
        }
        // Any suggest status other than 1 yields no section data.
        if (searchPortal.getSuggestStatus() != 1) {
            return Observable.empty();
        }
        if (searchPortal.getSuggestItems() == null || searchPortal.getSuggestItems().size() == 0) {
            return Observable.empty();
        }
        // The whole list is emitted as a single item and then the stream completes.
        return Observable.just(searchPortal.getSuggestItems());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_widget_layout_recommend_section_provider, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final List<SuggestItem> data, final ISearchHandler handler) {
        final Context context = viewHolder.itemView.getContext();
        // The holder is assumed to come from onCreateViewHolder below; any other type fails this
        // cast.
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder) viewHolder;
        recommendViewHolder.mTitle.setText(R.string.search_widget_recommend);
        //init recommend

        final TagFlowLayout flowLayout = recommendViewHolder.mTagFlowLayout;

        TagAdapter<SuggestItem> suggestItemTagAdapter = new TagAdapter<SuggestItem>(data) {
            {
            }

            @Override
            public View getView(
                    FlowLayout parent, final int position, SuggestItem suggestItem) {
                // Each tag is inflated against the flow layout's parameters but not attached; the
                // flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout
                                .search_widget_tag_item,
                        flowLayout, false);
                tv.setOnClickListener(new View.OnClickListener() {
                    {
                    }

                    @Override
                    public void onClick(View v) {

                        // The item is read from the bound list at click time, using the tag's
                        // position.
                        SuggestItem suggestItem = data.get(position);
                        String url = suggestItem.getProtocol();
                        //判断URI是否有效，有效直接跳页面，无效触发搜索行为
                        if (!TextUtils.isEmpty(url) && AppFactory.instance().urlAvailable(url)) {

                            AppFactory.instance().goPage(context, url);
                        } else {
                            if (handler != null) {
                                String keyword = suggestItem.getKeyword();
                                handler.goSearch(keyword);
                            }
                        }
                    }
                });
                String cutSymbol =  tv.getContext().getResources().getString(R.string.search_widget_3dot);
                // The keyword is shortened with the three-dot string as cut marker and 8 as the
                // limit passed to formatTagString.
                String formatStr = SearchWidgetUtil.formatTagString(suggestItem.getKeyword(), cutSymbol, 8);
                tv.setText(formatStr);
                return tv;
            }
        };

        flowLayout.setAdapter(suggestItemTagAdapter);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public String getPortalCode() {
        // Unlike the history section, this section is not bound to a portal code.
        return null;
    }

    @Override
    public int getPriority() {
        return 64;
    }

    /**
     * Looks up the tag layout and title views once per inflated section layout.
     */
    private static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private final TagFlowLayout mTagFlowLayout;
        private final TextView mTitle;

        RecommendViewHolder(View itemView) {
            super(itemView);
            mTagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.id_flowlayout);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
