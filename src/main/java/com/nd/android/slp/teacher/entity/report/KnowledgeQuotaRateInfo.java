/*
 * Knowledge-point quota results for one exam: an id and a title, plus a list of QuotaInfo entries,
 * each with its own code, rate and count. Jackson builds the whole nested list in one read and
 * skips unknown keys at both levels, since QuotaInfo ignores unknown keys too.
 */
package com.nd.android.slp.teacher.entity.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 一次考试的知识点指标达成.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KnowledgeQuotaRateInfo implements Serializable {
    private String id;
    private String title;
    private List<QuotaInfo> quota_datas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuotaInfo> getQuota_datas() {
        return quota_datas;
    }

    public void setQuota_datas(List<QuotaInfo> quota_datas) {
        this.quota_datas = quota_datas;
    }
}
