package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * A resource of the play history list.
 */
public class ResourceHistoryItemBean implements Serializable {
}
