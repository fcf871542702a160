package com.nd.sdp.android.common.search_widget.sdk.sharepref;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.sdp.android.common.search_widget.sdk.model.SearchHistory;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchHistorys;

import java.util.ArrayList;

/**
 * Stand-in (maker's search widget SDK): the search history of a portal, kept in shared
 * preferences of the widget's uri, one keyword a line, latest first.
 */
public class PortalSearchHistoryOperator {

    private static SharedPreferences prefs(Context context, String uri) {
        return context.getSharedPreferences("search_history_" + uri, Context.MODE_PRIVATE);
    }

    public static SearchHistorys getSearchHistory(Context context, String uri, String portalCode) {
        SearchHistorys histories = new SearchHistorys();
        histories.searchHistories = new ArrayList<>();
        String stored = prefs(context, uri).getString(String.valueOf(portalCode), "");
        for (String keyword : stored.split("\n")) {
            if (!keyword.isEmpty()) {
                histories.searchHistories.add(new SearchHistory(keyword));
            }
        }
        return histories;
    }

    public static void deleteSearchHistory(Context context, String uri, String portalCode) {
        prefs(context, uri).edit().remove(String.valueOf(portalCode)).commit();
    }
}
