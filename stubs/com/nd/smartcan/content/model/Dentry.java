package com.nd.smartcan.content.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.File;
import java.math.BigInteger;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Stand-in (content service SDK, model Dentry): a file entry of the content service. upload()
 * stores a local file on the content service (CSClient, the server stand-in) off the calling
 * thread and reports the stored entry, as JSON, to the listener.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dentry {
    @JsonProperty("dentry_id")
    private UUID dentryId;
    private String name;
    private String path;
    private int scope;
    private INode inode;

    public UUID getDentryId() {
        return dentryId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getScope() {
        return scope;
    }

    public INode getINode() {
        return inode;
    }

    public void upload(final String localPath, final ExtendUploadData data, Context context,
            final UUID session, final IDataProcessListener listener) throws DaoException {
        if (session == null || data == null || data.getFilePath() == null) {
            throw new DaoException("upload needs a session and a remote path");
        }
        final String remoteUrl = CsManager.base() + data.getFilePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onNotifyBeginExecute(remoteUrl, localPath, false);
                try {
                    byte[] content = Files.readAllBytes(new File(localPath).toPath());
                    com.nd.smartcan.content.base.bean.Dentry stored = CSClient.uploadSync(null, localPath,
                            data.getFilePath(), null, scope, null, () -> session);
                    Dentry result = new Dentry();
                    result.dentryId = stored.getDentryId();
                    result.name = data.getOtherName() != null ? data.getOtherName() : name;
                    result.path = stored.getPath();
                    result.scope = scope;
                    result.inode = new INode();
                    result.inode.md5 = String.format("%032x",
                            new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
                    result.inode.mime = URLConnection.guessContentTypeFromName(localPath);
                    result.inode.size = content.length;
                    listener.onNotifyPostExecute(remoteUrl, localPath, false,
                            new ObjectMapper().writeValueAsString(result));
                } catch (Exception e) {
                    listener.onNotifyPostFail(remoteUrl, localPath, false, e);
                }
            }
        }).start();
    }

    /** The stored content of an entry. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class INode {
        private String md5;
        private String mime;
        private long size;

        public String getMd5() {
            return md5;
        }

        public String getMIME() {
            return mime;
        }

        public long getSize() {
            return size;
        }
    }

    public static class DentryBuilder {
        private final Dentry dentry = new Dentry();

        public DentryBuilder setName(String name) {
            dentry.name = name;
            return this;
        }

        public DentryBuilder setScope(int scope) {
            dentry.scope = scope;
            return this;
        }

        public Dentry build() {
            return dentry;
        }
    }
}
