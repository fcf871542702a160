package com.nd.sdp.star.wallet.module.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in (maker's wallet component): a channel or currency to filter donations by: its code and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalDonateItem {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
