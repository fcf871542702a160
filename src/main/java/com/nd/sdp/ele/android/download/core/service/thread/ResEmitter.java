/*
 * Downloads one resource over HTTP into a local file through Retrofit and RxJava, resuming partial
 * downloads where the server allows it. download() runs a fixed sequence: it finishes at once if
 * another completed resource has the same MD5, then fixes the local path, then asks the server
 * with If-Range whether an existing local file is still current, and only then reads the size and
 * streams the body into a ".download" temp file that is renamed when the stream ends. Every step
 * changes the shared mDownloadResource and persists it with update(), and results are signalled
 * through onNext, onCompleted and onError. checkInterrupt() is called between steps and for every
 * chunk read, so a task can be stopped mid-way.
 */
package com.nd.sdp.ele.android.download.core.service.thread;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.sdp.ele.android.download.core.base.Constants;
import com.nd.sdp.ele.android.download.core.data.loader.DownloadTaskDao;
import com.nd.sdp.ele.android.download.core.data.model.DownloadResource;
import com.nd.sdp.ele.android.download.core.data.model.DownloadStatus;
import com.nd.sdp.ele.android.download.core.exception.DownloadException;
import com.nd.sdp.ele.android.download.core.exception.FileSizeInvalidException;
import com.nd.sdp.ele.android.download.core.exception.InterruptTaskException;
import com.nd.sdp.ele.android.download.core.logger.Logger;
import com.nd.sdp.ele.android.download.core.service.cache.ServicePrefCache;
import com.nd.sdp.ele.android.download.core.service.thread.base.AbsResEmitter;
import com.nd.sdp.ele.android.download.core.service.thread.retrofit.DownloadApi;
import com.nd.sdp.ele.android.download.core.service.thread.retrofit.RetrofitProvider;
import com.nd.sdp.ele.android.download.core.service.thread.strategy.DefaultFileNamingStrategy;
import com.nd.sdp.ele.android.download.core.service.thread.strategy.IFileNamingStrategy;
import com.nd.sdp.ele.android.download.core.utils.FileUtil;
import com.nd.sdp.ele.android.download.core.utils.IOUtils;
import com.nd.sdp.ele.android.download.core.utils.MD5;
import com.nd.sdp.ele.android.download.core.utils.UserAgentUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class ResEmitter extends AbsResEmitter {

    /**
     * Read buffer of 8192 bytes, so progress is updated once per chunk of at most this size.
     */
    protected static final int BUFFER_SIZE = 1024 * 8;

    /**
     * Range value asking for the whole entity from byte 0; a server that supports ranges answers
     * it with a Content-Range header.
     */
    protected static final String TEST_RANGE_SUPPORT = "bytes=0-";

    /**
     * Static, so it is shared by all emitters: downloadFile fills it from UserAgentUtils on first
     * use and every later download reuses it.
     */
    protected static String sUserAgent = null;

    /**
     * Created once per emitter in the constructor from the RetrofitProvider instance; every
     * network call in this class goes through it.
     */
    protected DownloadApi mDownloadApi;

    /**
     * Decides the local file path and what happens when that path is already taken;
     * setFileNamingStrategy swaps a null argument for a new default, so the setter never leaves it
     * null.
     */
    protected IFileNamingStrategy mFileNamingStrategy = new DefaultFileNamingStrategy();

    public ResEmitter(Context context, DownloadResource downloadResource) {
        super(context, downloadResource);
        mDownloadApi = RetrofitProvider.getInstance().create(DownloadApi.class);
    }

    /**
     * Each early return means the resource is already complete, or will be completed by a
     * callback, and nothing is downloaded. generateLocalPath must run before checkLocalFile,
     * because checkLocalFile reads the path back from mDownloadResource rather than from the local
     * variable.
     */
    @Override
    public void download() throws Exception {
        if(checkExistMd5File()){
            return;
        }

        // 1. Generate the full local path
        String localPath = generateLocalPath();

        // 2. Check local file
        //    2.a Check whether the local file exists
        //        - If it does, go to (b)
        //        - If it doesn't, go to (3)
        //    2.b Get the lastModify time of local file
        //    2.c Use if-range to check local file and remote file are same
        //        - If it is, return and notify download complete
        //        - If it isn't, go to (3)
        boolean bLocalFileIsValid = checkLocalFile();
        if (bLocalFileIsValid) {
            return;
        }

        // 3. Get download information
        beforeDownloadFile();

        // 4. Download file
        downloadFile();
    }

    public void setFileNamingStrategy(IFileNamingStrategy fileNamingStrategy) {
        this.mFileNamingStrategy = fileNamingStrategy;
        if (mFileNamingStrategy == null) {
            mFileNamingStrategy = new DefaultFileNamingStrategy();
        }
    }

    /**
     * The function was deleted.
     *
     * @param limitSpeed unit : kb/s
     * @deprecated
     */
    @Deprecated
    public void setLimitSpeed(long limitSpeed) {

    }

    /**
     * Applies only when the resource carries an MD5. A completed resource with another id and the
     * same MD5 lets this one finish without network access: its own files are removed, and it
     * takes over the other resource's content type, size and path before completing. Returns false
     * when there is no MD5 or no match.
     */
    protected boolean checkExistMd5File() {
        if (!TextUtils.isEmpty(mDownloadResource.getMd5())) {
            DownloadResource historyResource = DownloadTaskDao.getOtherCompleteResourceWithMd5(mDownloadResource.getResId(), mDownloadResource.getMd5());
            /* another completed resource has the same md5 */
            if (historyResource != null) {
                // delete this resource's own files unless another resource uses the same path
                if (!TextUtils.isEmpty(mDownloadResource.getLocalPath()) && !DownloadTaskDao.containsOtherResource(mDownloadResource.getResId(), mDownloadResource.getLocalPath())) {
                    Logger.getLogger().info("AbsResourceEmitter", "delete file due to exist md5 file, path ==> " + mDownloadResource.getLocalPath());
                    // Removes both the partial temp file (same suffix as generateTempLocalPath)
                    // and the finished file at this resource's old path.
                    new File(mDownloadResource.getLocalPath() + ".download").delete();
                    new File(mDownloadResource.getLocalPath()).delete();
                }

                mDownloadResource.setContentType(historyResource.getContentType());
                mDownloadResource.setFileSize(historyResource.getFileSize());
                // From here on both resources point at the same file, so no second copy exists on
                // disk.
                mDownloadResource.setLocalPath(historyResource.getLocalPath());
                Logger.getLogger().debug("AbsResourceEmitter", "find same md5 code, complete right now");
                onDownloadCompleted();
                return true;
            }

        }
        return false;
    }

    /**
     * A path already stored on the resource is reused, so a restarted task writes to the same
     * place. Otherwise the strategy builds one under the root directory from ServicePrefCache, and
     * it is persisted at once so later runs find it.
     */
    protected String generateLocalPath() throws DownloadException {
        String localPath;
        if (TextUtils.isEmpty(mDownloadResource.getLocalPath())) {
            ServicePrefCache serviceCache = new ServicePrefCache(mContext);
            localPath = mFileNamingStrategy.getFilePath(serviceCache.getRootDir(), mDownloadResource);
            mDownloadResource.setLocalPath(localPath);
            mDownloadResource.update();
        } else {
            localPath = mDownloadResource.getLocalPath();
        }
        return localPath;
    }

    /**
     * Leaves the path unchanged unless a file already exists there and the strategy allows
     * renaming. When it does rename, the new path is stored on the resource, which is where
     * downloadFile and checkExistMd5File read it from.
     */
    protected String onConflictLocalPath(String localPath) throws DownloadException {
        // If the local file path already exists, and it allows to rename the file name,
        // then it renames the local file path.
        if (new File(localPath).exists() && mFileNamingStrategy.isRenameOnConflict()) {
            localPath = mFileNamingStrategy.onConflict(localPath);
            mDownloadResource.setLocalPath(localPath);
            mDownloadResource.update();
        }

        return localPath;
    }

    protected boolean isFileExists(String localPath){
        return new File(localPath).exists();
    }

    /**
     * Sends a header request with Range "bytes=0-" and If-Range set from the local file's
     * last-modified time. Under HTTP semantics a server answers 200 with the full entity when the
     * validator no longer matches, so only 200 counts as changed. Any other code, for example 206,
     * is treated as unchanged. An empty response stream becomes a network error.
     */
    protected boolean isRemoteFileChanged(File file, String url) throws DownloadException {
        //  1.c Use if-range to check local file and remote file are same
        //      - If it's same, 'Local file is same as remote file.'
        //      - If it isn't, 'Local file isn't same as remote file.'
        Response<Void> response = mDownloadApi.getHttpHeaderWithIfRange(TEST_RANGE_SUPPORT, FileUtil.getLastModify(file), url)
                                      .toBlocking()
                                      .firstOrDefault(null);
        if (response == null) throw new DownloadException(Constants.EXCEPTION_NETWORK_ERROR);
        else                  return response.code() == 200;
    }

    /**
     * Does nothing when a size is already known. A size of 0 is taken as unknown and triggers a
     * header request for Content-Type and the length.
     */
    @Override
    public void getFileSize() throws DownloadException {

        if (mDownloadResource.getFileSize() == 0) {
            // Send a get request to get file's information, such as file size, etc.
            Response<Void> response = mDownloadApi.getHttpHeader(null, mDownloadResource.getUri())
                                              .toBlocking()
                                              .firstOrDefault(null);

            if (response == null) {
                throw new DownloadException(Constants.EXCEPTION_NETWORK_ERROR);
            }

            if (response.isSuccessful()) {
                // ContentType
                mDownloadResource.setContentType(getContentType(response));

                String transferEncoding = getTransferEncoding(response);
                long fileSize;
                // With no Transfer-Encoding the length must come from Content-Length.
                // getContentLength returns 0 when that header is missing, so a missing header also
                // ends in FileSizeInvalidException.
                if (TextUtils.isEmpty(transferEncoding)) {
                    // FileSize
                    fileSize = getContentLength(response);
                    if (fileSize <= 0) {
                        throw new FileSizeInvalidException();
                    }
                } else if (transferEncoding.equals("chunked")) {
                    // chunked transfer, the size is unknown
                    fileSize = -2L;
                } else {
                    throw new FileSizeInvalidException();
                }
                mDownloadResource.setFileSize(fileSize);
                mDownloadResource.update();
            } else {
                int responseCode = response.code();
                Logger.getLogger().error("AbsResourceEmitter", "response code = " + responseCode);
                // Integer division groups status codes by class: 503 / 100 = 5 gives a server
                // error, 404 gives unreachable, and 302 gives 3, because redirects are not
                // followed here.
                if (responseCode / 100 == 5) {
                    throw new DownloadException(Constants.EXCEPTION_SERVER_ERROR);
                } else if (responseCode / 100 == 4) {
                    throw new DownloadException(Constants.EXCEPTION_RESOURCE_CANNOT_REACH);
                } else if (responseCode / 100 == 3) {
                    Logger.getLogger().error("AbsResourceEmitter", "response code = " + responseCode + ", doesn't handle redirect url: " + mDownloadResource.getUri());
                    throw new DownloadException(Constants.EXCEPTION_UNKNOWN_ERROR);
                } else {
                    throw new DownloadException(Constants.EXCEPTION_UNKNOWN_ERROR);
                }
            }
        }

    }

    /**
     * Returns false when no local file exists, or when it exists but the remote copy changed; in
     * that case onConflictLocalPath may move the target path first. Returns true when the local
     * file is current, whether completion happens right away or later in a subscription callback.
     */
    protected boolean checkLocalFile() throws DownloadException {
        String localPath = mDownloadResource.getLocalPath();
        if (isFileExists(localPath)) {
            if(isRemoteFileChanged(new File(localPath),mDownloadResource.getUri()))
            {
                // The returned path is not used here because onConflictLocalPath already stored it
                // on the resource. If renaming is not allowed, the path stays, and the finished
                // download is later renamed onto the existing file.
                onConflictLocalPath(localPath);
            }else {
                Logger.getLogger().info("AbsResourceEmitter", "Complete right not due to remote file isn't changed.");
                /* file size and content type are already known */
                if(mDownloadResource.getFileSize() > 0 && !TextUtils.isEmpty(mDownloadResource.getContentType()))
                {
                    onDownloadCompleted();
                    return true;
                }
                else{

                    // The size or content type is still missing, so another completed resource at
                    // the same local path that already has a content type is looked up. The filter
                    // drops a null lookup result, and firstOrDefault then emits null.
                    Observable.just(DownloadTaskDao.getOtherCompleteResource(mDownloadResource.getResId(), mDownloadResource.getLocalPath()))
                    .filter(r ->r != null && !TextUtils.isEmpty(r.getContentType()))
                    .firstOrDefault(null)
                            .subscribe(sameResource -> {
                                // The size comes from the real file on disk and the MD5 is
                                // computed from its bytes, not taken from the server.
                                mDownloadResource.setFileSize(new File(mDownloadResource.getLocalPath()).length());
                                mDownloadResource.setMd5(MD5.getFileMd5(mDownloadResource.getLocalPath()));
                                if(sameResource == null)
                                {
                                    // No other resource can supply the content type, so it is read
                                    // from the headers of a Range request. Completion happens only
                                    // in the subscription callback, and a failed request goes to
                                    // onError.
                                    Observable<String> observable = mDownloadApi.getHttpHeader(TEST_RANGE_SUPPORT, mDownloadResource.getUri())
                                            .map(responseHeader ->{
                                                return getContentType(responseHeader);
                                            });
                                    observable.subscribe(contentType -> {
                                        mDownloadResource.setContentType(contentType);
                                        onDownloadCompleted();
                                    }, throwable -> onError(throwable));
                                }else
                                {
                                    mDownloadResource.setContentType(sameResource.getContentType());
                                    onDownloadCompleted();
                                }
                            }, throwable ->{

                            }, () -> {
                            });

                }

                // Returns true even when completion is still pending in a callback, so download()
                // stops here instead of downloading again.
                return true;
            }
        }

        return false;
    }

    /**
     * Checks for interruption on both sides of the blocking header request. onNext runs only after
     * the size and content type are stored.
     */
    protected void beforeDownloadFile() throws DownloadException {
        checkInterrupt();
        getFileSize();
        checkInterrupt();
        onNext();
    }

    /*Complete directly*/
    protected void onDownloadCompleted()
    {
        mDownloadResource.setProgress(100);
        mDownloadResource.setStatus(DownloadStatus.STATUS_COMPLETED);
        mDownloadResource.update();
        onCompleted();
    }

    /**
     * Resumes from a leftover temp file when the server confirms range support, otherwise starts
     * over. Example: a 4096-byte temp file is probed with "bytes=4096-". A 416 answer, or one
     * without Content-Range, deletes the temp file and resets the start to 0.
     */
    protected void downloadFile() throws DownloadException {

        checkInterrupt();

        String tempLocalPath = generateTempLocalPath(mDownloadResource.getLocalPath());
        File tempLocalFile = new File(tempLocalPath);

        long fromPosition = 0;
        if (null == sUserAgent) {
            sUserAgent = UserAgentUtils.get(mContext);
        }

        if (tempLocalFile.exists()) {
            // Check whether HttpHeader Range is valid.
            fromPosition = tempLocalFile.length();
            Response<Void> response = mDownloadApi.getHttpHeader(getRange(fromPosition), mDownloadResource.getUri())
                                              .toBlocking()
                                              .firstOrDefault(null);
            if (response == null) throw new DownloadException(Constants.EXCEPTION_NETWORK_ERROR);
            else {
                // isSupportRange needs a Content-Range header and a Content-Length other than -1;
                // isHeaderRangeValid rejects 416.
                if (!isSupportRange(response) || !isHeaderRangeValid(response)) {
                    deleteTempLocalFile(tempLocalFile.getPath());
                    fromPosition = 0;
                }
            }

        }

        // Start download
        Logger.getLogger().info("AbsResourceEmitter", "start to download file " + mDownloadResource.getUri());

        // Effectively final copy of the start offset for use inside the anonymous OnSubscribe
        // below.
        final long _fromPosition = fromPosition;
        // The Range header is sent only when resuming. For a fresh start null is passed, and
        // Retrofit leaves a null header out of the request.
        mDownloadApi.download(sUserAgent, fromPosition != 0 ? getRange(fromPosition) : null, mDownloadResource.getUri())
                .flatMap((Response<ResponseBody> responseBody) -> {  // Save file.
                    return Observable.create(new Observable.OnSubscribe<Pair<File, Long>>() {
                        @Override
                        public void call(Subscriber<? super Pair<File, Long>> subscriber) {
                            if (responseBody == null) {
                                subscriber.onError(new DownloadException(Constants.EXCEPTION_NETWORK_ERROR));
                            } else {

                                // Use the content type of the download response if none is known yet.
                                if (TextUtils.isEmpty(mDownloadResource.getContentType())) {
                                    // Fills the content type from the download response only when
                                    // the header request did not already supply one.
                                    mDownloadResource.setContentType(getContentType(responseBody));
                                }
                                long fileSize    = mDownloadResource.getFileSize();
                                long currentSize = 0;
                                byte[] buffer = new byte[BUFFER_SIZE];

                                OutputStream out = null;
                                InputStream in = null;
                                try {

                                    in = responseBody.body().byteStream();
                                    try {
                                        // Opens in append mode so resumed bytes follow those
                                        // already in the temp file. When the start was reset to 0
                                        // the temp file was deleted first, so appending starts
                                        // from an empty file.
                                        out = new FileOutputStream(tempLocalFile, true);
                                    } catch (FileNotFoundException fex) {
                                        // Opening fails when the parent directory is missing. It
                                        // is created, and the file is opened again without append
                                        // because it is new. If mkdirs fails, the original
                                        // exception is rethrown.
                                        File parentFile = tempLocalFile.getParentFile();
                                        if (!(parentFile.exists() && parentFile.isDirectory())) {
                                            if (!parentFile.mkdirs()) {
                                                Logger.getLogger().error("AbsResourceEmitter", "Unable to create directory: " + parentFile.getAbsolutePath());
                                                throw fex;
                                            }
                                        }
                                        out = new FileOutputStream(tempLocalFile);
                                    }

                                    int readLen;
                                    while (true) {
                                        // Checked before every chunk. InterruptTaskException is
                                        // caught below and passed to onError, and the temp file
                                        // stays on disk so a later run can resume from its length.
                                        checkInterrupt();
                                        readLen = in.read(buffer);
                                        if (readLen == -1) {
                                            break;
                                        }
                                        out.write(buffer, 0, readLen);
                                        currentSize += readLen;

                                        if (fileSize > 0) {
                                            // Counts bytes from earlier runs as well. Example:
                                            // start 4096, current 4096, size 16384 gives 8192 *
                                            // 100 / 16384 = 50. Multiplying in long before
                                            // dividing keeps small fractions from truncating to 0.
                                            int progress = (int)((_fromPosition + currentSize) * 100/fileSize);
                                            mDownloadResource.setProgress(progress);
                                        }
                                        // Persisted and signalled after every chunk, even when the
                                        // size is unknown and progress stays unchanged.
                                        mDownloadResource.update();
                                        onNext();
                                    }
                                    out.flush();
                                    // Emits the temp file together with the server's Last-Modified
                                    // time in milliseconds; the subscriber below renames the file
                                    // and stamps it with that time.
                                    subscriber.onNext(new Pair<>(tempLocalFile, lastModifyGMTToLong(getLastModify(responseBody))));
                                    subscriber.onCompleted();
                                    Logger.getLogger().info("AbsResourceEmitter", "download file complete");

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                } catch (InterruptTaskException iex) {
                                    iex.printStackTrace();
                                    subscriber.onError(iex);
                                } finally {
                                    // Runs on success and on failure, so the input stream, the
                                    // output stream and the response body are always closed.
                                    IOUtils.silentlyClose(in);
                                    IOUtils.silentlyClose(out);
                                    IOUtils.silentlyClose(responseBody.body());
                                }
                            }
                        }
                    });

                }).subscribe(fileLongPair -> {
            // Only a rename failure from onFileDownloadCompleted reaches this catch; it is
            // reported through onError instead of completing.
            try {
                onFileDownloadCompleted(fileLongPair.first, mDownloadResource.getLocalPath(), fileLongPair.second);
                onDownloadCompleted();
            } catch (DownloadException e) {
                onError(e);
            }
        }, throwable->onError(throwable), () -> {});

    }

    /**
     * The ".download" suffix is also written out literally in checkExistMd5File, so both places
     * must change together.
     */
    protected String generateTempLocalPath(String localPath) {
        return localPath + ".download";
    }

    protected void deleteTempLocalFile(String filePath) {
        new File(filePath).delete();
    }

    /**
     * Moves the temp file to its final path and stamps it with the server time. That is the file
     * isRemoteFileChanged later passes to FileUtil.getLastModify for If-Range. Size and MD5 are
     * then taken from the final file on disk.
     */
    protected void onFileDownloadCompleted(File file, String localPath, long lastModify) throws DownloadException {

        // 5. The stream returns completely, rename file
        File localFile = new File(localPath);
        boolean result = file.renameTo(localFile);
        if (!result) {
            throw new DownloadException("Rename file failed.");
        }
        localFile.setLastModified(lastModify);

        mDownloadResource.setFileSize(localFile.length());
        mDownloadResource.setMd5(MD5.getFileMd5(localPath));
    }

    protected boolean isSupportRange(Response response) {
        return !TextUtils.isEmpty(getContentRange(response)) && getContentLength(response) != -1;
    }

    /**
     * 416 means the requested start lies beyond the remote entity, for example a temp file already
     * as long as the remote file or longer.
     */
    protected boolean isHeaderRangeValid(Response response) {
        return response.code() != 416;
    }

    protected String getRange(long fromPosition) {
        return "bytes=" + fromPosition + "-";
    }

    protected String getContentRange(Response response) {
        String key = "Content-Range";
        return response.headers().get(key);
    }

    protected String getContentType(Response response) {
        return response.headers().get("Content-Type");
    }

    protected long getContentLength(Response response) {
        String key = "Content-Length";
        // A missing header gives 0. A header that is not a number makes Long.valueOf throw
        // NumberFormatException.
        return response.headers().get(key) == null ? 0 : Long.valueOf(response.headers().get(key));
    }

    protected String getTransferEncoding(Response response) {
        return response.headers().get("Transfer-Encoding");
    }

    protected String getLastModify(Response response) {
        return response.headers().get("Last-Modified");
    }

    /**
     * Parses the HTTP date form, for example "Sun, 06 Nov 1994 08:49:37 GMT", in GMT. Locale.US
     * makes the English day and month names parse on any device locale. A null or empty header
     * gives the current time directly, and a parse failure leaves date null, which the fallback
     * below covers.
     */
    protected long lastModifyGMTToLong(String lastModify) {
        Date date = null;
        if (null == lastModify || "".equals(lastModify)) {
            date = new Date();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                date = sdf.parse(lastModify);
            } catch (ParseException e) {
                e.printStackTrace();
                Logger.getLogger().warn("AbsResourceEmitter", e.getMessage());
            }
        }
        // fall back to the current time when the header could not be parsed
        return date == null ? new Date().getTime() : date.getTime();
    }

}
