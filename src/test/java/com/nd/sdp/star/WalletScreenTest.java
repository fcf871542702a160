/*
 * Opens the love-foundation donations screen against a local DocumentServer that holds a fixed
 * donation total and list for user 20001. Each test opens the screen and waits on a condition for
 * the view that shows the outcome, then reads texts and visibility from it. The empty state is
 * checked first, and the loaded list is checked only after signing in as that user.
 */
package com.nd.sdp.star;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.star.wallet.module.activity.WalletLoveFoundationBillNoDetailActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** The love-foundation donations screen: nothing given unless the wallet service says so. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        // A total of 12.5 in CHANNEL_CASH, which the screen shows with its currency title.
        server.put("/wallet/users/20001/donations/amount", "{\"total_amount\":[{\"currency\":\"CHANNEL_CASH\",\"amount\":\"12.5\"}]}");
        server.put("/wallet/users/20001/donations", "{\"count\":1,\"rows\":[{\"time\":\"03-01\",\"channel\":\"红包\",\"currency\":\"CHANNEL_CASH\",\"amount\":\"12.5\"}],"
                + "\"sum\":[{\"code\":\"CHANNEL_CASH\",\"amount\":\"12.5\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheDonationsOrNothingGiven() throws Exception {
        // Opened before any sign-in in this test; the no-result view must become visible.
        final Activity nothing = open(WalletLoveFoundationBillNoDetailActivity.class, intent(WalletLoveFoundationBillNoDetailActivity.class));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return nothing.findViewById(R.id.wallet_billnodetail_no_search).getVisibility() == View.VISIBLE;
            }
        });

        UCManager.getInstance().login("20001", "secret");
        final Activity page = open(WalletLoveFoundationBillNoDetailActivity.class, intent(WalletLoveFoundationBillNoDetailActivity.class));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The list gets an adapter once the donations have loaded.
                return ((ListView) page.findViewById(R.id.wallet_Love_found_list_view)).getAdapter() != null;
            }
        });
        assertEquals("12.5", text(page, R.id.love_found_rmb_tv));
        assertEquals("人民币", text(page, R.id.wallet_bill_no_income_title));
        // The row love_found_nd_lin stays hidden, since only CHANNEL_CASH was given.
        assertEquals(View.GONE, page.findViewById(R.id.love_found_nd_lin).getVisibility());
    }

    @Test
    public void pullingUpWithNoBillsListedLoadsNothing() throws Exception {
        final WalletLoveFoundationBillNoDetailActivity page = open(WalletLoveFoundationBillNoDetailActivity.class,
                intent(WalletLoveFoundationBillNoDetailActivity.class));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.findViewById(R.id.wallet_billnodetail_no_search).getVisibility() == View.VISIBLE;
            }
        });
        // f is called while nothing is listed, and the list must still have no adapter afterwards.
        page.f();
        assertEquals(null, ((ListView) page.findViewById(R.id.wallet_Love_found_list_view)).getAdapter());
    }
}
