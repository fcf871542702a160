/*
 * Tests the search widget's section providers and its search box. Each provider turns the
 * handler's SearchPortal into data through an Rx observable, then creates a view holder and binds
 * that data to it. The show helper runs this cycle inside a one-row RecyclerView, as the search
 * page would. The anonymous handler hands out whatever portal the test last set and records the
 * keywords searched and the sections removed, so taps can be checked. The last test checks that an
 * empty query still reaches the submit listener.
 */
package com.nd.sdp.android.common.search_widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.search_widget.flow.TagFlowLayout;
import com.nd.sdp.android.common.search_widget.provider.HistorySectionProvider;
import com.nd.sdp.android.common.search_widget.provider.IPageSectionProvider;
import com.nd.sdp.android.common.search_widget.provider.RecommendSectionProvider;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;
import com.nd.sdp.android.common.search_widget.view.ISearchHandler;
import com.nd.sdp.android.common.search_widget.view.SearchViewSupportEmptySubmit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.nd.android.meui.Screens.layOut;
import static com.nd.android.meui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search widget's sections (recommendations, history) and its search box that submits even when empty. */
@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    private final List<String> searched = new ArrayList<>();
    private final List<Class<?>> removed = new ArrayList<>();
    private SearchPortal portal;

    /**
     * The portal field is read on each getSearchPortal call, so a test can change it between calls
     * to a provider.
     */
    private final ISearchHandler handler = new ISearchHandler() {
        public SearchPortal getSearchPortal() {
            return portal;
        }

        public void goSearch(String keyword) {
            searched.add(keyword);
        }

        public void removeSection(Class<? extends IPageSectionProvider> provider) {
            removed.add(provider);
        }
    };

    /** Shows the section as the search page does: a row of a list, laid out at 720x1280. */
    private <T> RecyclerView.ViewHolder show(Activity page, final IPageSectionProvider<T> provider) {
        // toBlocking().single() waits for exactly one emitted value and fails if the provider
        // emits none or more than one.
        final T data = provider.getDataObservable(page, handler).toBlocking().single();
        final List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                // There is only one row, so the adapter creates a single holder and keeps it for
                // the helper to return.
                holders.add(provider.onCreateViewHolder(parent));
                return holders.get(0);
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                provider.onBindViewHolder(holder, data, handler);
            }

            public int getItemCount() {
                return 1;
            }
        });
        page.setContentView(list);
        // The holder is only created when the list is laid out, so holders stays empty until this
        // call.
        layOut(page);
        return holders.get(0);
    }

    @Test
    public void recommendationsShowShortTagsAndSearchTheWholeKeyword() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        portal = new ObjectMapper().readValue("{\"portal_code\":\"p1\",\"suggest_status\":1,"
                + "\"suggest_items\":[{\"keyword\":\"一元二次方程的解法\"},{\"keyword\":\"勾股定理\"}]}", SearchPortal.class);
        RecyclerView.ViewHolder holder = show(page, new RecommendSectionProvider());
        TagFlowLayout tags = (TagFlowLayout) holder.itemView.findViewById(R.id.id_flowlayout);
        // The nine-character keyword shows in its tag as its first eight characters followed by an
        // ellipsis.
        assertEquals("一元二次方程的解…", ((TextView) tags.getChildAt(0)).getText().toString());
        tap(page, tags.getChildAt(0));
        // The tap still searches the full, unshortened keyword.
        assertEquals("一元二次方程的解法", searched.get(0));

        // suggest_status 0 turns recommendations off, so the observable emits nothing even though
        // an item is present.
        portal = new ObjectMapper().readValue("{\"suggest_status\":0,\"suggest_items\":[{\"keyword\":\"x\"}]}", SearchPortal.class);
        assertTrue(new RecommendSectionProvider().getDataObservable(page, handler).toList().toBlocking().single().isEmpty());
    }

    @Test
    public void historyListsTheStoredKeywordsAndClearsThem() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // History sits in this shared preferences file under the portal code as key, with keywords
        // separated by newlines; the second keyword therefore shows in list row 1.
        page.getSharedPreferences("search_history_com.nd.sdp.component.search-widget", 0).edit()
                .putString("p1", "函数\n几何").commit();
        portal = new ObjectMapper().readValue("{\"portal_code\":\"p1\",\"history_status\":1}", SearchPortal.class);
        HistorySectionProvider provider = new HistorySectionProvider();
        RecyclerView.ViewHolder holder = show(page, provider);
        ListView list = (ListView) holder.itemView.findViewById(R.id.search_widget_lv_history);
        assertEquals("几何", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // The clear footer asks the handler to remove the history section and empties the stored
        // keywords, so a fresh load emits nothing.
        tap(page, R.id.search_widget_ll_footer_history);
        assertEquals(HistorySectionProvider.class, removed.get(0));
        assertTrue(provider.getDataObservable(page, handler).toList().toBlocking().single().isEmpty());
    }

    @Test
    public void anEmptySearchIsSubmittedToo() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat SearchView needs an AppCompat theme to inflate.
        page.setTheme(R.style.Theme_AppCompat_Light);
        SearchViewSupportEmptySubmit box = new SearchViewSupportEmptySubmit(page);
        final List<String> submitted = new ArrayList<>();
        box.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                submitted.add(query);
                return true;
            }

            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        ((TextView) box.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action fired on the inner text field with nothing typed still calls
        // onQueryTextSubmit, with an empty string.
        assertEquals("", submitted.get(0));
    }
}
