package com.nd.smartcan.content.obj;

import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Stand-in (content service SDK, CSClient): stores a local file at its remote path on the
 * content service (the server stand-in, CsManager.base()) with a PUT that carries the
 * upload session, and gives the download address of a remote path.
 */
public class CSClient {

    public static Dentry uploadSync(String serviceName, String localPath, String remotePath, String tag,
            int scope, Object options, IGetSession session) throws IOException {
        UUID sessionId = session.getSession();
        if (sessionId == null) {
            throw new IOException("no upload session");
        }
        byte[] content = Files.readAllBytes(new File(localPath).toPath());
        HttpURLConnection connection = (HttpURLConnection) new URL(CsManager.base() + remotePath).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Session", sessionId.toString());
            OutputStream out = connection.getOutputStream();
            out.write(content);
            out.close();
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("upload of " + remotePath + ": HTTP " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
        return new Dentry(UUID.randomUUID(), remotePath);
    }

    public static String getDownloadUrlByPath(String serviceName, String path, int size, String ext,
            String attachment, String session) {
        return CsManager.base() + path + (size > 0 ? "?size=" + size : "");
    }
}
