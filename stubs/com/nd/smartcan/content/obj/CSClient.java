package com.nd.smartcan.content.obj;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in (maker's content service): a file store on the device. An upload with a session
 * copies the file under the service's folder at the remote path; the download URL of a path is
 * that file's URL.
 */
public final class CSClient {

    private CSClient() {
    }

    private static File fileOf(String serviceName, String path) {
        File root = new File(AppFactory.instance().getApplicationContext().getFilesDir(), "cs/" + serviceName);
        return new File(root, path);
    }

    public static Dentry uploadSync(String serviceName, String localPath, String remotePath, String tag, int scope,
                                    Object listener, IGetSession session) throws IOException {
        if (session == null || session.getSession() == null) {
            throw new IOException("no session for " + serviceName);
        }
        File target = fileOf(serviceName, remotePath);
        target.getParentFile().mkdirs();
        InputStream in = new FileInputStream(localPath);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return new Dentry(UUID.randomUUID(), remotePath);
    }

    public static String getDownloadUrlByPath(String serviceName, String path, int size, Object a, Object b, Object c) {
        return fileOf(serviceName, path).toURI().toString();
    }
}
