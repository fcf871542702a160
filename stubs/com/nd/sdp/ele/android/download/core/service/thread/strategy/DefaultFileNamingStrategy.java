package com.nd.sdp.ele.android.download.core.service.thread.strategy;

import android.net.Uri;

import com.nd.sdp.ele.android.download.core.data.model.DownloadResource;

import java.io.File;

/**
 * Stand-in (maker's e-learning download library): a download is named after the last part of its
 * address (else its id); a name in use gets " (n)" before its extension.
 */
public class DefaultFileNamingStrategy implements IFileNamingStrategy {

    @Override
    public String getFilePath(String rootDir, DownloadResource resource) {
        String name = Uri.parse(resource.getUri()).getLastPathSegment();
        return new File(rootDir, name == null || name.isEmpty() ? String.valueOf(resource.getResId()) : name).getPath();
    }

    @Override
    public boolean isRenameOnConflict() {
        return true;
    }

    @Override
    public String onConflict(String localPath) {
        int dot = localPath.lastIndexOf('.');
        String base = dot > localPath.lastIndexOf('/') ? localPath.substring(0, dot) : localPath;
        String ext = dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : "";
        for (int n = 1; ; n++) {
            String candidate = base + " (" + n + ")" + ext;
            if (!new File(candidate).exists()) {
                return candidate;
            }
        }
    }
}
