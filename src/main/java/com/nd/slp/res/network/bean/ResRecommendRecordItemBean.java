package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * A record of the teacher's recommendations.
 */
public class ResRecommendRecordItemBean implements Serializable {
}
