/*
 * Cached result for one course: the course and a map from uts status to entries. UtsRateStore
 * builds one per fetch.
 */
package com.nd.sdp.slp.datastore.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtsRateStoreModel {

    private  String cuourse;

    private Map<String,List<RateCodeItemBean>> utsCodeMap;

    public UtsRateStoreModel() {
    }

    public String getCuourse() {
        return cuourse;
    }

    public void setCuourse(String cuourse) {
        this.cuourse = cuourse;
    }

    /**
     * Creates the map on first access, so callers can put into it without a null check.
     */
    public Map<String,List<RateCodeItemBean>>  getUtsCodeMap() {
        if(utsCodeMap == null){
            utsCodeMap = new HashMap<String, List<RateCodeItemBean>>();
        }
        return utsCodeMap;
    }

    public void setUtsCodeMap(Map<String,List<RateCodeItemBean>>  utsCodeMap) {
        this.utsCodeMap = utsCodeMap;
    }
}
