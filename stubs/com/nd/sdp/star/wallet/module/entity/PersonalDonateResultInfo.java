package com.nd.sdp.star.wallet.module.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in (maker's wallet component): a page of the user's donations, the filters it offers and
 * the sums.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalDonateResultInfo {
    public int count;
    public PersonalDonateItem[] channels;
    public PersonalDonateItem[] currencies;
    public PersonalDonateRowsItem[] rows;
    public PersonalDonateSum[] sum;

    public int getCount() {
        return count;
    }

    public PersonalDonateItem[] getChannels() {
        return channels;
    }

    public PersonalDonateItem[] getCurrencies() {
        return currencies;
    }

    public PersonalDonateRowsItem[] getRows() {
        return rows;
    }

    public PersonalDonateSum[] getSum() {
        return sum;
    }
}
