package com.nd.sdp.android.common.search_widget.sdk.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.android.common.search_widget.sdk.sharepref.PortalSearchHistoryOperator;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Stand-in (maker's search widget SDK): a search portal as configured: whether it keeps a
 * history and shows recommendations (status 1 = on), and its recommended keywords.
 */
public class SearchPortal {
    @JsonProperty("portal_code")
    private String portalCode;
    @JsonProperty("history_status")
    private int historyStatus;
    @JsonProperty("suggest_status")
    private int suggestStatus;
    @JsonProperty("suggest_items")
    private List<SuggestItem> suggestItems;

    public String getPortalCode() {
        return portalCode;
    }

    public int getHistoryStatus() {
        return historyStatus;
    }

    public int getSuggestStatus() {
        return suggestStatus;
    }

    public List<SuggestItem> getSuggestItems() {
        return suggestItems;
    }

    /** The keywords searched before in this portal, read from the device. */
    public Observable<SearchHistorys> getHistoryObservable(final Context context, final String uri) {
        return Observable.fromCallable(new Callable<SearchHistorys>() {
            @Override
            public SearchHistorys call() {
                return PortalSearchHistoryOperator.getSearchHistory(context, uri, portalCode);
            }
        });
    }
}
