/*
 * Holds a total and a list of unit test entries bound by Jackson from JSON with unknown keys
 * skipped; the two fields are filled separately and neither is checked against the other.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentUnittestsResponse {
    
    private int total;
    private List<UnittestInfo> items;

    public StudentUnittestsResponse() {
    }
    
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    
    public List<UnittestInfo> getItems() {
        return items;
    }

    public void setItems(List<UnittestInfo> items) {
        this.items = items;
    }
    
    
}
