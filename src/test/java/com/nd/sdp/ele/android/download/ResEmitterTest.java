/*
 * Runs ResEmitter as the subscribe function of an Observable against a local DocumentServer,
 * blocking until it completes and collecting every DownloadResource it emitted. A fresh download
 * ends at progress 100 with status completed and the server's exact body at the local path. A
 * second resource with the same md5 is completed by pointing it at the first file without any
 * request. A leftover partial ".download" file does not end up in the final content.
 */
package com.nd.sdp.ele.android.download;

import com.nd.sdp.ele.android.download.core.data.model.DownloadResource;
import com.nd.sdp.ele.android.download.core.data.model.DownloadStatus;
import com.nd.sdp.ele.android.download.core.service.thread.ResEmitter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import rx.Observable;
import server.DocumentServer;

import static org.junit.Assert.assertEquals;

/** The e-learning resource download: the file from the server, a copy with the same md5 not fetched again. */
@RunWith(RobolectricTestRunner.class)
public class ResEmitterTest {
    /**
     * Each test gets its own empty folder, so "note.json" and its partial file never carry over.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsTheFileAndReusesOneWithTheSameMd5() throws Exception {
        DocumentServer server = new DocumentServer();
        try {
            String body = "{\"text\":\"讲义\"}";
            server.put("/files/note", body);
            DownloadResource first = new DownloadResource(1, server.url() + "/files/note");
            first.setLocalPath(new File(folder.getRoot(), "note.json").getPath());
            // The size is counted in UTF-8 bytes, not characters; each CJK character here takes 3
            // bytes.
            first.setFileSize(body.getBytes(StandardCharsets.UTF_8).length);
            // toList().toBlocking().single() waits for completion and returns every emission in
            // order; the last one carries the final progress.
            List<DownloadResource> steps = Observable.create(new ResEmitter(RuntimeEnvironment.getApplication(), first)).toList().toBlocking().single();
            assertEquals(100, steps.get(steps.size() - 1).getProgress());
            assertEquals(DownloadStatus.STATUS_COMPLETED, first.getStatus());
            assertEquals(body, new String(Files.readAllBytes(new File(first.getLocalPath()).toPath()), StandardCharsets.UTF_8));

            // "/files/other" is never put on the server, so this resource can only complete
            // without fetching.
            DownloadResource copy = new DownloadResource(2, server.url() + "/files/other");
            copy.setMd5(first.getMd5());
            Observable.create(new ResEmitter(RuntimeEnvironment.getApplication(), copy)).toList().toBlocking().single();
            assertEquals(first.getLocalPath(), copy.getLocalPath());
            assertEquals(DownloadStatus.STATUS_COMPLETED, copy.getStatus());
            // Only the first download reached the server, so the md5 match short-circuited the
            // second one.
            assertEquals(1, server.requests().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void startsOverWhenTheServerCannotResume() throws Exception {
        DocumentServer server = new DocumentServer();
        try {
            String body = "{\"text\":\"讲义\"}";
            server.put("/files/note", body);
            DownloadResource resource = new DownloadResource(3, server.url() + "/files/note");
            resource.setLocalPath(new File(folder.getRoot(), "note.json").getPath());
            resource.setFileSize(body.getBytes(StandardCharsets.UTF_8).length);
            // Writes the first 4 bytes of the body as a partial download beside the target. The
            // final file equalling the whole body shows those bytes were not kept in front of a
            // second copy.
            Files.write(new File(folder.getRoot(), "note.json.download").toPath(), "{\"te".getBytes(StandardCharsets.UTF_8));
            Observable.create(new ResEmitter(RuntimeEnvironment.getApplication(), resource)).toList().toBlocking().single();
            assertEquals(body, new String(Files.readAllBytes(new File(resource.getLocalPath()).toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
    }
}
