package com.nd.sdp.star.wallet.module.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in (maker's wallet component): what the user gave in all, per currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryPersonalDonateAmountResultInfo {
    public LoveFoundationTotalItemBean[] total_amount = new LoveFoundationTotalItemBean[0];

    public LoveFoundationTotalItemBean[] getTotal_amount() {
        return total_amount;
    }
}
