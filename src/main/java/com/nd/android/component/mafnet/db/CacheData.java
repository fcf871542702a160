/*
 * ORMLite entity mapped to the request_cache table. Each row stores one cached response per
 * request key as a JSON string, with the time it was stored and its validity span. CacheDao reads,
 * replaces and deletes these rows by request_key.
 */
package com.nd.android.component.mafnet.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 请求缓存数据表
 */
@DatabaseTable(tableName = "request_cache")
public class CacheData {

    /**
     * These names are used both by the field annotations below and by CacheDao's queries, so
     * renaming one changes the column mapping and the lookups together.
     */
    public static final String COLUMN_START_TIME = "start_time";
    public static final String COLUMN_REQUEST_KEY = "request_key";
    public static final String COLUMN_RESULT_JSON = "result_json";
    public static final String COLUMN_VALID_LENGTH = "valid_length";


    /**
     * Filled in by the database on insert; CacheDao deletes rows by this id.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = COLUMN_START_TIME)
    private long startTime;
    @DatabaseField(columnName = COLUMN_REQUEST_KEY)
    private String requestKey;
    @DatabaseField(columnName = COLUMN_RESULT_JSON)
    private String resultJson;
    @DatabaseField(columnName = COLUMN_VALID_LENGTH)
    private int validLength;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public int getValidLength() {
        return validLength;
    }

    public void setValidLength(int validLength) {
        this.validLength = validLength;
    }
}
