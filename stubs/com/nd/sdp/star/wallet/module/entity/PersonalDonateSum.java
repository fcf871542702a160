package com.nd.sdp.star.wallet.module.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in (maker's wallet component): the sum of the donations listed, per currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalDonateSum {
    public String code;
    public String amount;

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }
}
