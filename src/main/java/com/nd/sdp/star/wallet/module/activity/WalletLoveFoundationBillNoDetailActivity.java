/*
 * Shows the user's love-fund donation totals and a paged, filterable list of donation records. On
 * creation it sets the current year and month with default channel and currency filters, then
 * requests the per-currency totals; the first page of records is requested automatically only when
 * at least one total is nonzero. Each records request sends pageOffset as its page value and
 * pageSize as its row count. Refresh restarts at firstPage and replaces the list, load-more
 * advances the offset and appends, and each filter popup resets the offset and reloads. Filters,
 * date and offset are static, so every instance shares them until initDefaultFilters resets them
 * in onCreate.
 */
package com.nd.sdp.star.wallet.module.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.skin.Skin;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.star.starmodule.util.ToastUtil;
import com.nd.sdp.star.wallet.base.BaseActivity;
import com.nd.sdp.star.wallet.module.adapter.BillAdapter;
import com.nd.sdp.star.wallet.module.entity.LoveDonateQueryParam;
import com.nd.sdp.star.wallet.module.entity.LoveFoundationTotalItemBean;
import com.nd.sdp.star.wallet.module.entity.PersonalDonateItem;
import com.nd.sdp.star.wallet.module.entity.PersonalDonateResultInfo;
import com.nd.sdp.star.wallet.module.entity.PersonalDonateRowsItem;
import com.nd.sdp.star.wallet.module.entity.PersonalDonateSum;
import com.nd.sdp.star.wallet.module.entity.QueryPersonalDonateAmountResultInfo;
import com.nd.sdp.star.wallet.module.request.WalletRequest;
import com.nd.sdp.star.wallet.module.widget.DatePickerPopWindow;
import com.nd.sdp.star.wallet.module.widget.SelectPopupWindow;
import com.nd.sdp.star.wallet.module.widget.loadingview.XListView;
import com.nd.sdp.star.wallet.utils.GlobalVariables;
import com.nd.sdp.star.wallet.utils.NetworkUtil;
import com.nd.sdp.star.wallet.utils.WalletEnv;
import com.nd.sdp.star.wallet.utils.WalletUtils;
import com.nd.sdp.walletpaycommon.cmd.WalletPaymentHttpCallback;
import com.nd.smartcan.appfactory.AppFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 爱心基金明细查询
 */
public class WalletLoveFoundationBillNoDetailActivity extends BaseActivity implements XListView.a {

    private LinearLayout timeSelectLayout;
    private LinearLayout typeSelectLayout;
    private LinearLayout coinSelectLayout;
    private LinearLayout noSearchLayout;
    private LinearLayout topLayout;
    private LinearLayout rmbLayout, ndLayout;

    private LinearLayout inOutcomeLayout, inOutDividerLayout;
    private LinearLayout outcomeLayout;
    private TextView outcomeTitle, outcomeUnit, outcomeValue;
    private LinearLayout incomeLayout;
    private TextView incomeTitle, incomeUnit, incomeValue;
    private XListView resultListView;
    /**
     * Rows gathered across pages: a fresh load replaces this list with a new one, and a load-more
     * response is appended to it. The current list is always handed to the adapter.
     */
    private List<PersonalDonateRowsItem> bills;

    /**
     * Option arrays for the channel and currency popups, copied from the latest records response.
     * They stay null until a response arrives, and both popup click handlers ignore clicks while
     * they are null.
     */
    private PersonalDonateItem[] channels;
    private PersonalDonateItem[] currencies;

    private LoveDonateQueryParam queryParam;
    private BillAdapter billAdapter;

    private SelectPopupWindow channelPopup;
    private SelectPopupWindow coinPopup;
    private DatePickerPopWindow datePopup;

    /**
     * Values that initDefaultFilters copies back into channelFilter and currencyFilter on each
     * onCreate.
     */
    private static String defaultChannel = "";
    private static String defaultCurrency = "";

    /**
     * Month is 1-based (Calendar month plus one). Both values go into every records query and
     * preset the date picker through yearMonthStart.
     */
    private static int selectedYear;
    private static int selectedMonth;
    /**
     * pageOffset moves in steps of pageSize (0, 10, 20, …) and is sent as the page parameter, so
     * the server receives a row offset, not a page index.
     */
    private static int pageSize = 10;
    private static int firstPage = 0;
    private static int pageOffset;

    private static String channelFilter = defaultChannel;
    private static String currencyFilter = defaultCurrency;

    /**
     * Server-reported record count; -1 until the first response. f() compares it with the
     * adapter's row count to decide whether more pages exist.
     */
    private int totalCount = -1;

    private TextView yearText = null;
    private TextView monthText = null;
    private TextView channelText = null;
    private TextView coinText = null;

    private LinearLayout operLayout = null;
    private ImageView rmbIcon, ndIcon;
    private TextView rmbText, ndText;

    private ImageView dateArrow, coinArrow, channelArrow;

    {
        bills = new ArrayList<PersonalDonateRowsItem>();
        channels = null;
        currencies = null;
        timeSelectLayout = null;
        typeSelectLayout = null;
        coinSelectLayout = null;
        noSearchLayout = null;
        inOutcomeLayout = null;
        inOutDividerLayout = null;
        outcomeLayout = null;
        outcomeTitle = null;
        outcomeUnit = null;
        outcomeValue = null;
        incomeLayout = null;
        incomeTitle = null;
        incomeUnit = null;
        incomeValue = null;

        resultListView = null;

        queryParam = null;
        billAdapter = null;

        channelPopup = null;
        coinPopup = null;
        datePopup = null;
    }

    public WalletLoveFoundationBillNoDetailActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before bindClickListeners and initDefaultFilters because both use its
        // view fields. queryParam is created before loadTotalAmount because that callback may call
        // loadBills, which fills queryParam.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_wallet_love_billno_detail_activity);
        initViews();
        queryParam = new LoveDonateQueryParam();
        bindClickListeners();
        initDefaultFilters();
        loadTotalAmount();
        // Sets up the shared image loader, which the totals callback uses to show the currency
        // icons.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        updateView();
    }

    private void initViews() {

        toolbar = (Toolbar) findView(R.id.module_wallet_main_title);
        setToolbarTitle(R.string.module_wallet_love_foundation);
        toolbar.setNavigationIcon(R.drawable.module_wallet_mainpage_back_selector);
        setSupportActionBar(toolbar);

        timeSelectLayout = (LinearLayout) findView(R.id.wallet_billno_time_select);
        typeSelectLayout = (LinearLayout) findView(R.id.wallet_billno_type_sel);
        resultListView = (XListView) findView(R.id.wallet_Love_found_list_view);
        // Pull-refresh and load-more are enabled but auto-load is off. This activity is registered
        // as the list listener, so it receives the e() and f() calls.
        resultListView.setPullRefreshEnable(true);
        resultListView.setPullLoadEnable(true);
        resultListView.setAutoLoadEnable(false);
        resultListView.setXListViewListener(this);
        resultListView.setRefreshTime(getRefreshTimeText());

        yearText = (TextView) findView(R.id.billno_year_tv);
        monthText = (TextView) findView(R.id.billno_month_tv);
        channelText = (TextView) findView(R.id.billno_trans_type_tv);
        noSearchLayout = (LinearLayout) findView(R.id.wallet_billnodetail_no_search);

        operLayout = (LinearLayout) findView(R.id.module_wallet_billno_oper_area);
        coinSelectLayout = (LinearLayout) findView(R.id.wallet_billno_cointype_sel);
        coinText = (TextView) findView(R.id.billno_coin_type_tv);
        inOutcomeLayout = (LinearLayout) findView(R.id.module_wallet_inoutcome_area);
        inOutDividerLayout = (LinearLayout) findView(R.id.wallet_bill_no_inoutcome_devideline_lin);
        outcomeLayout = (LinearLayout) findView(R.id.wallet_bill_no_outcome_lin);
        outcomeTitle = (TextView) findView(R.id.wallet_bill_no_outcome_title);
        outcomeUnit = (TextView) findView(R.id.wallet_bill_no_outcome_unit);
        outcomeValue = (TextView) findView(R.id.wallet_bill_no_outcome_value);
        incomeLayout = (LinearLayout) findView(R.id.wallet_bill_no_income_lin);
        incomeTitle = (TextView) findView(R.id.wallet_bill_no_income_title);
        incomeUnit = (TextView) findView(R.id.wallet_bill_no_income_unit);
        incomeValue = (TextView) findView(R.id.wallet_bill_no_income_value);

        dateArrow = (ImageView) findView(R.id.module_wallet_billno_tip_img0);
        coinArrow = (ImageView) findView(R.id.module_wallet_billno_tip_img1);
        channelArrow = (ImageView) findView(R.id.module_wallet_billno_tip_img2);

        rmbIcon = (ImageView) findView(R.id.love_found_rmb_img);
        ndIcon = (ImageView) findView(R.id.love_found_nd_img);
        rmbText = (TextView) findView(R.id.love_found_rmb_tv);
        ndText = (TextView) findView(R.id.love_found_nd_tv);

        topLayout = (LinearLayout) findView(R.id.love_found_top_lin);
        rmbLayout = (LinearLayout) findView(R.id.love_found_rmb_lin);
        ndLayout = (LinearLayout) findView(R.id.love_found_nd_lin);
    }

    /**
     * 加载交易明细列表
     *
     * @param update true-更新 | false-全新刷新
     */
    private void loadBills(final Boolean update) {
        // requestedOffset remembers which offset this request was for, so the failure handler can
        // tell whether a later request has since moved pageOffset.
        queryParam.setPage(pageOffset);
        final int requestedOffset = pageOffset;
        queryParam.setRows(pageSize);
        queryParam.setYear(selectedYear);
        queryParam.setMonth(selectedMonth);
        queryParam.setChannel(channelFilter);
        queryParam.setCurrency(currencyFilter);

        WalletPaymentHttpCallback cb = new WalletPaymentHttpCallback() {
            {
            }

            @Override
            public void onHttpSuccess(Object data) {
                handleResult((PersonalDonateResultInfo) data);
            }

            @Override
            public void onHttpFail(Exception ex) {
                ThrowableExtension.printStackTrace(ex);
                WalletUtils.showExceptionMessage(ex);
                // A failed load-more rolls the offset back only if nothing else changed it.
                // Example: offset 10 → 20, request fails → back to 10, so the next pull asks for
                // 20 again.
                if (update && pageOffset == requestedOffset) {
                    pageOffset = requestedOffset - pageSize;
                }
                finishRefresh();
            }

            public void handleResult(PersonalDonateResultInfo result) {
                // A null result returns early without calling finishRefresh.
                if(result == null){
                    return;
                }
                findViewById(R.id.line_fill_nothing).setVisibility(View.GONE);
                try {
                    // Count and option arrays are refreshed on every non-null response, including
                    // one with no rows.
                    totalCount = result.getCount();
                    channels = result.getChannels();
                    currencies = result.getCurrencies();

                    operLayout.setVisibility(View.VISIBLE);
                    PersonalDonateRowsItem[] serverBills = result.getRows();
                    // With no rows, the list and summary are hidden and the no-results view is
                    // shown. The bills list and the adapter are left as they were.
                    if (serverBills == null || serverBills.length == 0) {
                        resultListView.setVisibility(View.GONE);
                        inOutcomeLayout.setVisibility(View.GONE);
                        noSearchLayout.setVisibility(View.VISIBLE);
                        //没有记录的时候
                    } else {
                        resultListView.setVisibility(View.VISIBLE);
                        inOutcomeLayout.setVisibility(View.VISIBLE);
                        noSearchLayout.setVisibility(View.GONE);

                        // Appends for load-more; otherwise builds a new list, which bindListData
                        // then passes to the existing adapter.
                        if (update) {
                            bills.addAll(new ArrayList<PersonalDonateRowsItem>(Arrays.asList(serverBills)));
                        } else {
                            bills = new ArrayList<PersonalDonateRowsItem>(
                                    Arrays.asList(serverBills));
                        }
                        showSummary(result);
                        bindListData(bills);
                    }

                    finishRefresh();

                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    finishRefresh();
                }
            }
        };
        WalletRequest.queryPersonalDonate(queryParam, cb);

    }

    /**
     * 获取金额的总数
     */
    private void loadTotalAmount() {
        WalletPaymentHttpCallback cb = new WalletPaymentHttpCallback() {
            {
            }

            @Override
            public void onHttpSuccess(Object data) {
                handleAmountResult((QueryPersonalDonateAmountResultInfo) data);
            }

            // Scans the totals by currency code. The cash amount is parsed as a float and the
            // e-money amount as an int, and both labels show the server's raw string. If a code
            // appears twice, the later item wins.
            public void handleAmountResult(QueryPersonalDonateAmountResultInfo totalAmount) {
                if (totalAmount != null) {

                    LoveFoundationTotalItemBean[] allData = totalAmount.getTotal_amount();
                    int ndEmoneyNum = 0;
                    float ndRmbMoneyNum = 0;
                    LoveFoundationTotalItemBean tempItemBean;

                    for (int i = 0; i < allData.length; i++) {
                        tempItemBean = allData[i];
                        if (tempItemBean.getCurrency()
                                .equals("CHANNEL_CASH")) {
                            ndRmbMoneyNum = Float.parseFloat(tempItemBean.getAmount());
                            ImageLoader.getInstance().displayImage(tempItemBean.getPic(), rmbIcon);
                            rmbText.setText(tempItemBean.getAmount());
                        }

                        if (tempItemBean.getCurrency()
                                .equals("CHANNEL_EMONEY")) {
                            ndEmoneyNum = Integer.parseInt(tempItemBean.getAmount());
                            ImageLoader.getInstance().displayImage(tempItemBean.getPic(), ndIcon);
                            ndText.setText(tempItemBean.getAmount());
                        }

                    }

                    // updateAmountVisibility returns false only when both totals are zero; in that
                    // case it has already shown the no-results view, and no records request is
                    // made.
                    boolean res = updateAmountVisibility(ndEmoneyNum, ndRmbMoneyNum);
                    if (res) {
                        topLayout.setVisibility(View.VISIBLE);
                        loadBills(false);
                    }

                }
            }

            @Override
            public void onHttpFail(Exception ex) {
                ThrowableExtension.printStackTrace(ex);
                WalletUtils.showExceptionMessage(ex);
            }

        };
        WalletRequest.queryPersonalDonateAmount(cb);

    }

    /**
     * With one sum entry, only the income column is shown and filled with that entry, whichever
     * currency it is. With more entries, e-money fills the income column and cash fills the
     * outcome column.
     */
    private void showSummary(PersonalDonateResultInfo queryBillsResultInfo) {
        if (queryBillsResultInfo != null) {
            PersonalDonateSum[] sum = queryBillsResultInfo.getSum();
            // A missing or empty sum hides the summary and shows the no-results view, even though
            // handleResult has just made the list visible.
            if (sum == null || sum.length == 0) {
                inOutcomeLayout.setVisibility(View.GONE);
                noSearchLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (sum.length == 1) {
                showSingleCurrencySummary();
                for (PersonalDonateSum item : sum) {
                    if ("CHANNEL_EMONEY".equals(item.getCode())) {
                        incomeTitle.setText(GlobalVariables.getInstance().getWallet_emoney_name());
                        incomeValue.setText(item.getAmount());
                    }
                    if ("CHANNEL_CASH".equals(item.getCode())) {
                        incomeTitle.setText(GlobalVariables.getInstance().getWallet_rmb_name());
                        incomeValue.setText(item.getAmount());
                    }
                }
            } else {
                showDualCurrencySummary();
                for (PersonalDonateSum item : sum) {
                    if ("CHANNEL_EMONEY".equals(item.getCode())) {
                        incomeTitle.setText(GlobalVariables.getInstance().getWallet_emoney_name());
                        incomeValue.setText(item.getAmount());
                    }
                    if ("CHANNEL_CASH".equals(item.getCode())) {
                        outcomeTitle.setText(GlobalVariables.getInstance().getWallet_rmb_name());
                        outcomeValue.setText(item.getAmount());
                    }
                }
            }
        }
    }

    /**
     * Shows only the income column and hides the outcome column and the divider.
     */
    private void showSingleCurrencySummary() {
        incomeTitle.setVisibility(View.VISIBLE);
        incomeUnit.setVisibility(View.VISIBLE);
        incomeValue.setVisibility(View.VISIBLE);
        incomeLayout.setVisibility(View.VISIBLE);
        outcomeTitle.setVisibility(View.GONE);
        outcomeValue.setVisibility(View.GONE);
        outcomeUnit.setVisibility(View.GONE);
        outcomeLayout.setVisibility(View.GONE);
        inOutDividerLayout.setVisibility(View.GONE);

    }

    /**
     * Shows both columns and the divider between them.
     */
    private void showDualCurrencySummary() {
        incomeTitle.setVisibility(View.VISIBLE);
        incomeUnit.setVisibility(View.VISIBLE);
        incomeValue.setVisibility(View.VISIBLE);
        outcomeTitle.setVisibility(View.VISIBLE);
        outcomeValue.setVisibility(View.VISIBLE);
        outcomeUnit.setVisibility(View.VISIBLE);
        incomeLayout.setVisibility(View.VISIBLE);
        outcomeLayout.setVisibility(View.VISIBLE);
        inOutDividerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 更新顶部显示的金额
     *
     * @return true ，说明至少有一个金额不为0
     */
    private boolean updateAmountVisibility(int ndEMoneyNum, float ndRmbNum) {
        boolean result = true;
        if (ndEMoneyNum == 0) {
            ndLayout.setVisibility(View.GONE);
        }

        if (isZeroAmount(ndRmbNum)) {
            rmbLayout.setVisibility(View.GONE);
        }

        if (ndEMoneyNum == 0 && isZeroAmount(ndRmbNum)) {
            topLayout.setVisibility(View.GONE);
            operLayout.setVisibility(View.GONE);
            inOutcomeLayout.setVisibility(View.GONE);
            resultListView.setVisibility(View.GONE);

            noSearchLayout.setVisibility(View.VISIBLE);
            result = false;

        }
        return result;
    }

    /**
     * Treats values within ±0.000001 as zero, so a parsed float total such as 0.0000005 counts as
     * empty.
     */
    private boolean isZeroAmount(double ndEmoneyNum) {
        return ndEmoneyNum < 0.000001 && ndEmoneyNum > -0.000001;
    }

    private void bindClickListeners() {
        timeSelectLayout.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        updateView();

        typeSelectLayout.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {

                // Without a network connection a toast is shown and no popup opens. Before the
                // first records response there are no channels, so the click is ignored.
                if (!NetworkUtil.isNetworkConnected(WalletLoveFoundationBillNoDetailActivity.this)) {
                    ToastUtil.show(R.string.module_wallet_net_work_err);
                    return;
                }

                if (channels == null) {
                    return;
                }
                // A new popup is built on each click from the channels in the latest response.
                channelPopup = new SelectPopupWindow(
                        WalletLoveFoundationBillNoDetailActivity.this, channels);

                channelPopup.setOnItemSelectListener(new SelectPopupWindow.OnItemSelectListener() {
                    {
                    }

                    @Override
                    public void onItemSelect(int index, String text1, String text2) {
                        channelText.setText(text1);
                        channelPopup.dismissPopup();

                        // text2 is the code stored as the filter, and text1 is the label shown.
                        // Changing the filter restarts at firstPage with a fresh load.
                        channelFilter = text2;
                        pageOffset = firstPage;
                        loadBills(false);
                    }
                });
                channelPopup.initList();
                // Highlights the current filter by code; channelIndexOf falls back to row 0 when
                // no code matches.
                channelPopup.setSelection(channelIndexOf(channelFilter));
                // Restores the down arrow when the popup closes; the up arrow is set just after
                // the popup is shown.
                channelPopup.setOnDismissListener(new DropdownArrowListener(channelArrow));

                channelPopup.showBelow(operLayout);
                channelArrow.setBackgroundResource(R.drawable.redenvelopel_detailed_icon_dropup);
            }
        });

        coinSelectLayout.setOnClickListener(new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected(WalletLoveFoundationBillNoDetailActivity.this)) {
                    ToastUtil.show(R.string.module_wallet_net_work_err);
                    return;
                }

                if (currencies == null) {
                    return;
                }
                coinPopup = new SelectPopupWindow(
                        WalletLoveFoundationBillNoDetailActivity.this, currencies);

                // Same flow as the channel popup: store the chosen code as currencyFilter, reset
                // to firstPage and reload.
                coinPopup.setOnItemSelectListener(new SelectPopupWindow.OnItemSelectListener() {
                    {
                    }

                    @Override
                    public void onItemSelect(int index, String text1, String text2) {
                        coinText.setText(text1);
                        coinPopup.dismissPopup();

                        currencyFilter = text2;
                        pageOffset = firstPage;
                        loadBills(false);

                    }
                });
                coinPopup.initList();
                coinPopup.setSelection(coinIndexOf(currencyFilter));

                coinPopup.showBelow(operLayout);
                coinPopup.setOnDismissListener(new DropdownArrowListener(coinArrow));
                coinArrow.setBackgroundResource(R.drawable.redenvelopel_detailed_icon_dropup);
            }
        });
    }

    /**
     * Linear search by currency code. Returns 0 when nothing matches, so the first row is
     * highlighted. Requires currencies to be non-null, which the click handler checks first.
     */
    private int coinIndexOf(String coinValue) {
        for (int i = 0; i < currencies.length; i++) {
            if (coinValue.equals(currencies[i].getCode())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same lookup over channels, also falling back to index 0.
     */
    private int channelIndexOf(String channelValue) {
        for (int i = 0; i < channels.length; i++) {
            if (channelValue.equals(channels[i].getCode())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void e() {
        // Starts again from firstPage and replaces the list.
        pageOffset = firstPage;
        loadBills(false);
    }

    @Override
    public void f() {
        // No adapter means no rows have been bound yet, so there is nothing to extend.
        if (billAdapter == null) {
            finishRefresh();
            return;
        }
        // Example: totalCount 25, 20 rows shown → offset 20, next 10 rows appended; at 25 rows the
        // list is marked as having no more data.
        if (billAdapter.getCount() < totalCount) {
            resultListView.setPullLoadEnable(true);
            pageOffset += pageSize;
            loadBills(true);
        } else {
            finishRefresh();
            resultListView.setNoMoreData();
        }
    }

    /**
     * Ends the list's loading state through its own calls and stamps the current time as the
     * refresh time.
     */
    private void finishRefresh() {
        resultListView.a();
        resultListView.b();
        resultListView.setRefreshTime(getRefreshTimeText());
    }

    /**
     * Shared dismiss listener for all three popups; it resets the given arrow image to the down
     * icon.
     */
    private class DropdownArrowListener implements PopupWindow.OnDismissListener {
        private ImageView arrowView;

        public DropdownArrowListener(ImageView arrow) {
            arrowView = arrow;
        }

        @Override
        public void onDismiss() {
            arrowView.setBackgroundResource(R.drawable.redenvelopel_detailed_icon_dropdown);
        }
    }

    private void showDatePicker() {
        // 日期选择器
        datePopup = new DatePickerPopWindow.Builder(this, new DatePickerPopWindow.OnDatePickedListener() {
            {
            }

            @Override
            public void onDatePicked(int year, int month, String dateText) {
                // Zero-pads the month for display, e.g. 3 → "03" and 11 → "11".
                String monthTxt = month < 10 ? "0" + month : "" + month;
                yearText.setText(year
                        + WalletLoveFoundationBillNoDetailActivity.this.getResources().getString(
                        R.string.module_wallet_year));
                monthText.setText(String.valueOf(monthTxt));
                datePopup.dismissPopup();

                // Stores the picked year and month, resets to firstPage and reloads.
                selectedYear = year;
                selectedMonth = month;
                pageOffset = firstPage;
                loadBills(false);
            }
        })
                .setConfirmText(getResources().getString(R.string.module_wallet_complete))
                .setCancelText(getResources().getString(R.string.module_wallet_cancel))
                .setButtonTextSize(16)
                .setViewTextSize(25)
                .setConfirmColor(getResources().getColor(R.color.module_wallet_color14))
                .setCancelColor(getResources().getColor(R.color.module_wallet_color14)).setMinYear(2013)
                .setMaxYear(2031)
                .setSelectedDate(yearMonthStart())
                .build();

        datePopup.showBelow(operLayout);

        datePopup.setOnDismissListener(new DropdownArrowListener(dateArrow));
        dateArrow.setBackgroundResource(R.drawable.redenvelopel_detailed_icon_dropup);

    }

    /**
     * Formats the selected year and month as the first day of that month: year Y with month 7
     * gives "Y-07-01".
     */
    public static String yearMonthStart() {
        StringBuilder sb = new StringBuilder();
        sb.append(selectedYear).append("-");
        String monthTxt = selectedMonth < 10 ? "0" + selectedMonth : "" + selectedMonth;
        sb.append(monthTxt).append("-");
        sb.append("01");
        return sb.toString();
    }

    /**
     * The adapter is created and attached only once; later calls pass the current list, because a
     * fresh load replaces bills with a new list object.
     */
    private void bindListData(List<PersonalDonateRowsItem> list) {
        if (billAdapter == null) {
            billAdapter = new BillAdapter(list, WalletLoveFoundationBillNoDetailActivity.this);
            resultListView.setAdapter(billAdapter);
        } else {
            billAdapter.updateData(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resets the shared static filters, offset and date on every creation. Calendar months are
     * 0-based, hence the +1.
     */
    private void initDefaultFilters() {
        pageOffset = firstPage;
        currencyFilter = defaultCurrency;
        channelFilter = defaultChannel;

        Calendar calendar = GregorianCalendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;

        yearText.setText(String.valueOf(selectedYear)
                + getResources().getString(R.string.module_wallet_year));
        // Same zero-padding as the picker, e.g. month 9 → "09". The channel label is set to the
        // "all" text, and the coin label is left unchanged.
        Object monthTxt = selectedMonth < 10 ? ("0" + selectedMonth) : (Object) Integer.valueOf(selectedMonth);
        monthText.setText(String.valueOf(monthTxt));
        channelText.setText(getResources().getString(R.string.module_wallet_all));
    }

    private String getRefreshTimeText() {
        // Refresh stamp shown by the list, month-day and hour:minute, using the China locale.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help menu is inflated and also registered with the skin library so it can restyle
        // the menu.
        getMenuInflater().inflate(R.menu.wallet_menu_love_found_help, menu);
        Skin.getSkin(this).enableMenuChangeable(this, menu, R.menu.wallet_menu_love_found_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 点击跳转到协议
        if (item.getItemId() == R.id.wallet_withdraw_help) {
            // The help item opens the fund's help protocol page through AppFactory; every
            // selection returns true.
            AppFactory.instance().goPage(this, getHelpUrl());
        }
        return true;
    }

    private String getHelpUrl() {
        getResources().getConfiguration().locale.getLanguage();
        // Joins the configured protocol host, the LoveFundHelpProtocol code and the current
        // millisecond time as a timestamp parameter.
        String url = WalletEnv.getInstance().getmWalletProtocolHost()
                + "/walletprotocol/?protocolCode=LoveFundHelpProtocol&timestamp="
                + String.valueOf(System.currentTimeMillis());
        return url;

    }
}
