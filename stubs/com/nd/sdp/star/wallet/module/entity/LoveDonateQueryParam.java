package com.nd.sdp.star.wallet.module.entity;

/**
 * Stand-in (maker's wallet component): which page of donations to ask for: page offset, size,
 * month and filters.
 */
public class LoveDonateQueryParam {
    private int page;
    private int rows;
    private int year;
    private int month;
    private String channel;
    private String currency;

    public void setPage(int page) { this.page = page; }

    public void setRows(int rows) { this.rows = rows; }

    public void setYear(int year) { this.year = year; }

    public void setMonth(int month) { this.month = month; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setCurrency(String currency) { this.currency = currency; }

    /** The query string of the request. */
    public String toQuery() {
        return "page=" + page + "&rows=" + rows + "&year=" + year + "&month=" + month
                + "&channel=" + (channel == null ? "" : channel) + "&currency=" + (currency == null ? "" : currency);
    }
}
