package com.nd.sdp.star.wallet.module.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in (maker's wallet list widget, obfuscated names kept): a list that asks its listener for
 * a refresh ({@code e()}) and for more rows once scrolled to its end ({@code f()}); {@code a()}
 * and {@code b()} end a refresh and a load. The footer shows the last refresh time or "no more".
 */
public class XListView extends ListView {
    private final TextView footer;
    private a listener;
    private boolean pullRefresh;
    private boolean pullLoad;
    private boolean autoLoad;
    private boolean loading;
    private String refreshTime = "";

    /** The listener of the list. */
    public interface a {
        void e();

        void f();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setPadding(0, 24, 0, 24);
        footer.setGravity(android.view.Gravity.CENTER);
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (autoLoad && pullLoad && !loading && listener != null && total > 1 && first + visible >= total) {
                    loading = true;
                    listener.f();
                }
            }
        });
    }

    public void setXListViewListener(a listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footer.setText(enable ? "上拉加载更多" : "");
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoad = enable;
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void setNoMoreData() {
        pullLoad = false;
        footer.setText("没有更多了");
    }

    /** Ends a refresh. */
    public void a() {
        loading = false;
    }

    /** Ends a load of more rows. */
    public void b() {
        loading = false;
    }
}
