package com.nd.sdp.ele.android.download.core.data.loader;

import com.nd.sdp.ele.android.download.core.data.model.DownloadResource;
import com.nd.sdp.ele.android.download.core.data.model.DownloadStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's e-learning download library, a database there): the download records, in
 * memory, by resource id.
 */
public class DownloadTaskDao {
    private static final Map<Long, DownloadResource> RECORDS = new LinkedHashMap<Long, DownloadResource>();

    public static synchronized void save(DownloadResource resource) {
        RECORDS.put(resource.getResId(), resource);
    }

    private static synchronized List<DownloadResource> others(long resId) {
        List<DownloadResource> others = new ArrayList<DownloadResource>();
        for (DownloadResource record : RECORDS.values()) {
            if (record.getResId() != resId) {
                others.add(record);
            }
        }
        return others;
    }

    /** Another finished download of a file with the same MD5. */
    public static DownloadResource getOtherCompleteResourceWithMd5(long resId, String md5) {
        for (DownloadResource record : others(resId)) {
            if (record.getStatus() == DownloadStatus.STATUS_COMPLETED && md5.equals(record.getMd5())) {
                return record;
            }
        }
        return null;
    }

    /** Another finished download to the same place. */
    public static DownloadResource getOtherCompleteResource(long resId, String localPath) {
        for (DownloadResource record : others(resId)) {
            if (record.getStatus() == DownloadStatus.STATUS_COMPLETED && localPath.equals(record.getLocalPath())) {
                return record;
            }
        }
        return null;
    }

    /** Whether another download uses the same place. */
    public static boolean containsOtherResource(long resId, String localPath) {
        for (DownloadResource record : others(resId)) {
            if (localPath.equals(record.getLocalPath())) {
                return true;
            }
        }
        return false;
    }
}
