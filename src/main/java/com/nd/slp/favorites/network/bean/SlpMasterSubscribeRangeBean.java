package com.nd.slp.favorites.network.bean;

import java.io.Serializable;

/**
 * One day of a favorited teacher's subscription schedule, as the server lists it. The favorites
 * screens only carry it.
 */
public class SlpMasterSubscribeRangeBean implements Serializable {
}
