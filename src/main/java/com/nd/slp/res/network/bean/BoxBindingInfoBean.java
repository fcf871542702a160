package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * The TV box the user has bound; the answer is only checked for presence.
 */
public class BoxBindingInfoBean implements Serializable {
}
