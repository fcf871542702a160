/*
 * Holds the search history of one business type as observable state for a preview list.
 * initRecordData loads records into searchRecords, and clearRecords removes them from storage and
 * from the list; bizType must be set before clearRecords, because it selects which stored history
 * is deleted.
 */
package com.nd.sdp.slp.sdk.binding.vm;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.datastore.realmdata.SearchRecordDao;
import com.nd.sdp.slp.sdk.binding.BR;

import java.util.List;

/**
 * The search preview: the search history of one business, hidden while a keyword is typed.
 */
public class SearchPreviewViewModel extends BaseObservable {
    public final ObservableField<String> bizType = new ObservableField<>();
    public final ObservableList<SearchRecord> searchRecords = new ObservableArrayList<>();
    /**
     * Starts false, so records are shown until something sets it.
     */
    public final ObservableBoolean isHideRecord = new ObservableBoolean(false);
    /**
     * Starts at BR.model.
     */
    public final ObservableField<Integer> itemBRId = new ObservableField<>(BR.model);

    public void initRecordData(List<SearchRecord> records) {
        // Clearing first makes each call replace the list instead of appending; a null argument
        // leaves it empty.
        searchRecords.clear();
        if (records != null) {
            searchRecords.addAll(records);
        }
    }

    public void clearRecords() {
        // Storage is cleared for whatever bizType currently holds, then the list is emptied to
        // match.
        SearchRecordDao.clearRecords(bizType.get());
        searchRecords.clear();
    }
}
