/*
 * Supplies the search-history section of a portal page. getDataObservable emits the portal's
 * history list once, but only when the handler has a portal whose history status is 1 and the list
 * is non-empty; otherwise it completes without items. It also records the portal code.
 * onBindViewHolder fills a ListView in which each keyword starts a search through the handler. Its
 * footer deletes the stored history under the recorded code and removes this section.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchHistory;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchHistorys;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;
import com.nd.sdp.android.common.search_widget.sdk.sharepref.PortalSearchHistoryOperator;
import com.nd.sdp.android.common.search_widget.util.SearchWidgetUtil;
import com.nd.sdp.android.common.search_widget.view.ISearchHandler;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class HistorySectionProvider implements IPageSectionProvider<List<SearchHistory>> {
    /**
     * Set only by getDataObservable. The footer's delete and getPortalCode use it, so before a
     * data load they see the empty default.
     */
    private String mPortalCode = "";

    public HistorySectionProvider() {
    }

    @Override
    public Observable<List<SearchHistory>> getDataObservable(final Context context, ISearchHandler handler) {
        SearchPortal searchPortal = handler.getSearchPortal();
        if (searchPortal == null) {
            return Observable.empty();
        }
        // Any history status other than 1 yields no section data.
        if (searchPortal.getHistoryStatus() != 1) {
            return Observable.empty();
        }
        mPortalCode = searchPortal.getPortalCode();
        return searchPortal
                .getHistoryObservable(context, SearchWidgetUtil.getSearchWidgetUri())
                .flatMap(new Func1<SearchHistorys, Observable<List<SearchHistory>>>() {
                    {
                    }

                    @Override
                    public Observable<List<SearchHistory>> call(SearchHistorys searchHistorys) {
                        // A null or empty history list completes without emitting, so no history
                        // section with zero rows is produced.
                        if (searchHistorys.searchHistories == null || searchHistorys.searchHistories.size() == 0) {
                            return Observable.empty();
                        }
                        return Observable.just(searchHistorys.searchHistories);
                    }
                });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_widget_layout_history_section_provider, parent, false);
        return new HistoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, List<SearchHistory> data, final ISearchHandler handler) {
        // The holder is assumed to come from onCreateViewHolder below; any other type fails this
        // cast.
        HistoryItemViewHolder mViewHolder = (HistoryItemViewHolder) viewHolder;
        final Context context = mViewHolder.itemView.getContext();

        mViewHolder.tvTitle.setText(R.string.search_widget_search_history);
        //init history
        ListView lvHistory = mViewHolder.lvHistory;
        /*
        * 历史搜索显示
        * */
        ArrayAdapter<SearchHistory> searchHistoryArrayAdapter = new ArrayAdapter<SearchHistory>(
                context,
                R.layout.search_widget_item_section_history,
                R.id.tv_content,
                data) {
            {
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // With a text view id, ArrayAdapter inflates or reuses the row and writes the
                // item's toString into tv_content; the keyword then overwrites that text.
                View view = super.getView(position, convertView, parent);
                SearchHistory record = getItem(position);
                final String keyword = record.getKeyword();
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                textView.setText(keyword);
                // The listener is reset on every getView, so a reused row searches for the keyword
                // at its current position, not the one it first showed.
                view.setOnClickListener(new View.OnClickListener() {
                    {
                    }

                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            handler.goSearch(keyword);
                        }
                    }
                });
                return view;
            }
        };
        lvHistory.setAdapter(searchHistoryArrayAdapter);
        mViewHolder.llFooterHistory.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                // The history is deleted before the section is removed; if the delete throws, the
                // exception is printed and the section stays visible.
                try {
                    PortalSearchHistoryOperator.deleteSearchHistory(context, SearchWidgetUtil.getSearchWidgetUri(), mPortalCode);
                    handler.removeSection(HistorySectionProvider.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public String getPortalCode() {
        return mPortalCode;
    }

    @Override
    public int getPriority() {
        // Fixed priority; RecommendSectionProvider returns 64.
        return 32;
    }

    /**
     * Looks up the title, list and footer views once per inflated section layout.
     */
    private static class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        private final ListView lvHistory;
        private final TextView tvTitle;
        private final View llFooterHistory;

        HistoryItemViewHolder(View itemView) {
            super(itemView);
            lvHistory = (ListView) itemView.findViewById(R.id.search_widget_lv_history);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llFooterHistory = itemView.findViewById(R.id.search_widget_ll_footer_history);
        }
    }
}
