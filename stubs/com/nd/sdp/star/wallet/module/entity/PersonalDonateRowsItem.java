package com.nd.sdp.star.wallet.module.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in (maker's wallet component): one donation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalDonateRowsItem {
    public String time;
    public String channel;
    public String currency;
    public String amount;

    public String getTime() {
        return time;
    }

    public String getChannel() {
        return channel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }
}
