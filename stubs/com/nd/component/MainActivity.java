package com.nd.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.List;
import java.util.Map;

/**
 * Stand-in (app-factory host): the tab page. Its tabs, their text and their pages come from the
 * page table. A tab shows the screen that its page's component gives (getPage), started with
 * the tab bar below it (MainComponent adds the bar); a tab whose component gives no screen shows
 * this empty page with the bar.
 */
public class MainActivity extends Activity {
    public static final String EXTRA_PAGE_ID = "pageid";
    public static final String EXTRA_TAB = "appfactory_tab";
    static final String BAR_TAG = "appfactory_tab_bar";
    private static final int SELECTED = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int NORMAL = Color.rgb(0x61, 0x61, 0x61);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().hasExtra(EXTRA_TAB)) {
            open(this, pageId(this), 0);
            finish();
            return;
        }
        setContentView(new FrameLayout(this));
        attachBar(this);
    }

    static String pageId(Activity activity) {
        String pageId = activity.getIntent().getStringExtra(EXTRA_PAGE_ID);
        return pageId == null ? "tab" : pageId;
    }

    @SuppressWarnings("unchecked")
    static List<Object> items(String pageId) {
        Map<String, Object> page = AppFactory.instance().getPageConfig(pageId);
        return (List<Object>) ((Map<String, Object>) page.get("properties")).get("items");
    }

    /** Opens tab {@code index} of the tab page {@code pageId}. */
    @SuppressWarnings("unchecked")
    static void open(Context context, String pageId, int index) {
        String page = (String) ((Map<String, Object>) items(pageId).get(index)).get("page");
        PageUri uri = new PageUri(page);
        ComponentBase component = AppFactory.instance().getComponent(uri.getPlugin());
        PageWrapper wrapper = component == null ? null : component.getPage(context, uri);
        Intent intent = wrapper == null ? new Intent(context, MainActivity.class)
                : new Intent().setClassName(context, wrapper.getClassName());
        for (Map.Entry<String, String> param : uri.getParam().entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        intent.putExtra(EXTRA_PAGE_ID, pageId).putExtra(EXTRA_TAB, index)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /** Puts the tab bar of the activity's tab page below its content. */
    @SuppressWarnings("unchecked")
    static void attachBar(final Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (!(content.getParent() instanceof LinearLayout) || content.getRootView().findViewWithTag(BAR_TAG) != null) {
            return;
        }
        LinearLayout parent = (LinearLayout) content.getParent();
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        contentParams.height = 0;
        contentParams.weight = 1;
        content.setLayoutParams(contentParams);

        final String pageId = pageId(activity);
        int selected = activity.getIntent().getIntExtra(EXTRA_TAB, 0);
        LinearLayout bar = new LinearLayout(activity);
        bar.setTag(BAR_TAG);
        bar.setBackgroundColor(Color.WHITE);
        List<Object> items = items(pageId);
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(activity);
            tab.setText((String) ((Map<String, Object>) items.get(i)).get("text"));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setTextColor(i == selected ? SELECTED : NORMAL);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(activity, pageId, index);
                }
            });
            bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (56 * activity.getResources().getDisplayMetrics().density)));
    }
}
