/*
 * Drives the answer-photo row of one quiz from end to end. A plain activity hosts the view, a PNG
 * is handed over through a faked picker result, and the test waits until the upload gives the
 * answer an attachment id; it then opens the image viewer and deletes the photo. ExpCacheManager
 * must hold the problem context and the upload parameters before onCreateView runs. The
 * DocumentServer is started once per class, and its URL sits in the appfactory.server system
 * property for every test.
 */
package com.nd.ele;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.core.data.manager.ExpAnswerObtainManager;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.UserAnswerAttachment;
import com.nd.ele.android.exp.core.extra.photo.ExamAddPhotoView;
import com.nd.ele.android.exp.data.model.CsUploadParam;
import com.nd.hy.android.image.viewer.ImageViewerActivity;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.next;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer photos of a response quiz: picked, compressed, uploaded and deleted through the viewer. */
@RunWith(RobolectricTestRunner.class)
public class AddPhotoTest {
    /**
     * Shared by all tests of the class: started before the first and stopped after the last, and
     * the test reads the stored upload back from it.
     */
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the page the view started and hands it the result of the page that page started. */
    private static void answer(Class<?> expected, int resultCode, Intent data) {
        // Checks the class of the activity the delegate asked to start before handing back the
        // result, so a tap that started the wrong page fails here rather than receiving data.
        Activity delegate = next();
        ShadowActivity.IntentForResult started = shadowOf(delegate).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(delegate).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void pickedPhotoIsUploadedAndDeletedThroughTheViewer() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ProblemContext problem = new ProblemContext();
        problem.setTotalQuizCount(1);
        ExpCacheManager.getInstance().setProblemContext(problem);
        // A random UUID keeps each run's upload parameter distinct; the second argument is the
        // path the uploaded file is stored under.
        ExpCacheManager.getInstance().setCsUploadParam(new CsUploadParam(UUID.randomUUID().toString(), "/exam/photos"));
        final ExamAddPhotoView photos = new ExamAddPhotoView();
        View view = photos.onCreateView(page, problem, 0);
        page.setContentView(view);
        final LinearLayout row = (LinearLayout) view.findViewById(R.id.ll_photo_view);
        // Before any photo is added, the row holds a single child, which is the one tapped below
        // to pick.
        assertEquals(1, row.getChildCount());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        FileOutputStream out = new FileOutputStream(picture);
        // Writes a real 64 by 48 PNG, so the view has an actual image file to compress and upload.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        tap(page, row.getChildAt(0).findViewById(R.id.iv_photo));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        answer(PhotoPickerActivity.class, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPickerActivity.KEY_RESULT, new PhotoPickerResult(picked)));

        // A final alias of problem, so the anonymous poll can read the answer of quiz 0.
        final ProblemContext answers = problem;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<UserAnswerAttachment> list = ExpAnswerObtainManager.getUserAnswerAttachmentList(answers.getUserAnswer(0));
                // The poll is done once the answer has exactly one attachment and the upload has
                // given it an id.
                return list != null && list.size() == 1 && list.get(0).getAttachmentId() != null;
            }
        });
        // The picked photo adds a second child; child 0 is now the photo, shown with its success
        // mark.
        assertEquals(2, row.getChildCount());
        assertEquals(View.VISIBLE, row.getChildAt(0).findViewById(R.id.iv_upload_success).getVisibility());
        // The upload of board.png is stored as exp_board.jpg, under /cs followed by the
        // parameter's /exam/photos path.
        assertTrue(server.get("/cs/exam/photos/exp_board.jpg") != null);

        Thread.sleep(600);
        tap(page, row.getChildAt(0).findViewById(R.id.iv_photo));
        Activity delegate = next();
        ShadowActivity.IntentForResult viewer = shadowOf(delegate).getNextStartedActivityForResult();
        // Builds the viewer from the exact intent the delegate sent, so it sees the same extras a
        // real launch would.
        ImageViewerActivity shown = Robolectric.buildActivity(ImageViewerActivity.class, viewer.intent).setup().get();
        tap(shown, R.id.btn_image_delete);
        // Feeds the viewer's own result intent back to the delegate, which removes the photo: the
        // row returns to one child and the attachment list is empty.
        shadowOf(delegate).receiveResult(viewer.intent, Activity.RESULT_OK, shadowOf(shown).getResultIntent());
        assertEquals(1, row.getChildCount());
        assertTrue(ExpAnswerObtainManager.getUserAnswerAttachmentList(problem.getUserAnswer(0)).isEmpty());
        photos.destory();
    }
}
