package com.nd.sdp.star.wallet.module.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in (maker's wallet component): the total a user gave in one currency, with the currency's picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoveFoundationTotalItemBean {
    public String currency;
    public String amount;
    public String pic;

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getPic() {
        return pic;
    }
}
