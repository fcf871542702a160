/*
 * Checks that a picture attachment passed to CsUtil.batchSyncFiles is sent as a PUT to a local
 * DocumentServer and is reported back as one AttachUploadInfo. startServer points the app's server
 * property at the DocumentServer and queues the user-info and upload-session replies before any
 * test runs. The test then installs a named Wi-Fi network, signs in and reloads the user, and
 * writes a small PNG to the cache directory. It pumps the main looper until the listener reports,
 * then inspects the requests the server recorded.
 */
package com.nd.slp.faq;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.AttachUploadInfo;
import com.nd.slp.faq.teacher.intf.UploadFilesListener;
import com.nd.slp.faq.teacher.net.CsUtil;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pictures of a teacher's answer go to the content service (the server stand-in), decoded in native graphics as the start draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaqUploadTest {
    /**
     * Shared by every test of the class: created once in startServer and stopped once in
     * stopServer.
     */
    static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        // Set in a @BeforeClass method so the property is in place before the test makes any
        // request.
        System.setProperty("appfactory.server", server.url());
        server.put("/v1/users/actions/get_user_info", "{\"id\":\"20001\",\"roles\":[\"TEACHER\"]}");
        // The access_url leads back to this same server under /cs/upload, so the file transfer is
        // recorded here too; the test later expects the PUT path to begin with /cs/faq/20001/,
        // matching this dist_path and the user id.
        server.put("/v1/commonapi/get_upload_url", "{\"session_id\":\"7c9e6679-7425-40de-944b-e07fc1f90ae7\","
                + "\"dist_path\":\"/faq\",\"access_url\":\"" + server.url() + "/cs/upload\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A connected network that names its type, as a device's does (Robolectric's default has no name). */
    static void wifi() {
        // All three shadow calls act on this one manager, so the network list and the active
        // network end up agreeing.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no type name, so the field is written by reflection.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        // Clearing first leaves exactly one network, the Wi-Fi one, rather than adding it beside
        // the defaults.
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), info);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    @Test
    public void answerPicturesAreStoredOnTheContentService() throws Exception {
        wifi();
        // Account 20001 matches the id that the queued get_user_info reply returns.
        UCManager.getInstance().login("20001", "secret");
        // Cached user data is cleared before init, so the user that init loads is the one queued
        // on the server.
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        FileOutputStream out = new FileOutputStream(picture);
        // A 40 by 30 bitmap is encoded as PNG; under native graphics mode this writes real image
        // bytes, which is why the uploaded size checked at the end can be above zero.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        AttachInfo attach = new AttachInfo();
        attach.setUrl(picture.getPath());
        // Synchronized because listener calls may come from a background thread while this thread
        // polls isEmpty.
        final List<Object> outcome = Collections.synchronizedList(new ArrayList<>());
        CsUtil.getInstance().batchSyncFiles(RuntimeEnvironment.getApplication(), Collections.singletonList(attach),
                new UploadFilesListener() {
                    public void getSessionInfoErr(String msg) { outcome.add(msg); }
                    public void uploadFail(String msg) { outcome.add(msg); }
                    public void uploadSuccess(List<AttachUploadInfo> infos) { outcome.addAll(infos); }
                });
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper so
        // callbacks posted there can run, and the loop stops at the first outcome.
        for (int i = 0; i < 250 && outcome.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry is expected: either an error message or the single uploaded info. A
        // String here would fail the cast below.
        assertEquals(1, outcome.size());
        AttachUploadInfo uploaded = (AttachUploadInfo) outcome.get(0);
        String[] put = null;
        // Scans all recorded requests and keeps the last PUT.
        for (String[] request : server.requests()) {
            if ("PUT".equals(request[0])) {
                put = request;
            }
        }
        assertTrue(put[1], put[1].startsWith("/cs/faq/20001/") && put[1].endsWith(".png"));
        // The session's access URL must be the server's download link for the dentry id that the
        // upload returned, so the two parts of the info are tied together.
        assertEquals(server.url() + "/cs/download?dentryId=" + uploaded.getUpload_info().getDentry_id(),
                uploaded.getUpload_session().getAccess_url());
        assertTrue(uploaded.getUpload_info().getSize() > 0);
    }
}
