/*
 * Looks up the photo upload tasks recorded under a session by passing the call on to
 * CsWrapperManager.
 */
package com.nd.ele.android.exp.core.extra.photo;

import com.nd.hy.android.cs.wrap.CsWrapperManager;
import com.nd.hy.android.cs.wrap.model.UploadTask;

import java.util.List;

/** E-learning exam player, written from its callers: the photo uploads of a session. */
public class CsUploadPhoto {
    public static List<UploadTask> getUploadTask(String session) {
        return CsWrapperManager.getUploadTasks(session);
    }
}
