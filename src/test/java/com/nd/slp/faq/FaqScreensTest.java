package com.nd.slp.faq;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.faq.teacher.FaqCenterAnswerActivity;
import com.nd.slp.faq.teacher.FaqCenterDetailActivity;
import com.nd.slp.faq.teacher.PictureExplorerActivity;
import com.nd.slp.faq.teacher.TeacherAnswersActivity;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.widget.PhotoPickerView;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.DocumentServer;

import static com.nd.android.meui.Screens.shown;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.tapItem;
import static com.nd.slp.faq.FaqComponentTest.FAQ;
import static com.nd.slp.faq.FaqComponentTest.STUDENT;
import static com.nd.slp.faq.FaqComponentTest.TEACHER;
import static com.nd.slp.faq.FaqComponentTest.caller;
import static com.nd.slp.faq.FaqComponentTest.find;
import static com.nd.slp.faq.FaqComponentTest.first;
import static com.nd.slp.faq.FaqComponentTest.next;
import static com.nd.slp.faq.FaqComponentTest.open;
import static com.nd.slp.faq.FaqComponentTest.signIn;
import static com.nd.slp.faq.FaqComponentTest.tap;
import static com.nd.slp.faq.FaqComponentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ component's data-binding screens, from their routes, on the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class FaqScreensTest {
    static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        // a spinner reports its selection at layout, as on a device, not at once inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void signInTeacher() throws Exception {
        signIn(server, TEACHER);
    }

    /** A confirm fragment (of the teacher screens, the student ones and their base library) shows its own dialog once, however often its screen starts; a tap on OK closes the fragment for good. */
    @Test
    public void confirmDialogFragmentsShowTheirOwnDialogAndGoWithIt() throws Exception {
        showsItsOwnDialogAndGoesWithIt(com.nd.slp.faq.teacher.widget.ConfirmDialogFragment.newInstance("删除这张图片？", null));
        showsItsOwnDialogAndGoesWithIt(com.nd.slp.faq.widget.dialog.ConfirmDialogFragment.newInstance("删除这张图片？", null));
        showsItsOwnDialogAndGoesWithIt(com.nd.slp.faq.baselibrary.widget.view.ConfirmDialogFragment.newInstance("删除这张图片？", null));
    }

    public static void showsItsOwnDialogAndGoesWithIt(DialogFragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment.show(controller.get().getSupportFragmentManager(), "confirm");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.stop().start(); // the user comes back to the screen
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().count());
        assertSame(fragment.getDialog(), ShadowDialog.getLatestDialog());
        tap(fragment.getDialog().findViewById(R.id.positiveButton));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("confirm"));
    }

    /** A photo's delete is asked, then the screen is recreated: OK on the restored dialog leaves the closed screen's picker be and closes (base library's picker, then the teacher screens'). */
    @Test
    public void deleteConfirmedAfterRecreationLeavesTheClosedPickerBe() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        com.nd.slp.faq.baselibrary.widget.view.PhotoPickerView photos = new com.nd.slp.faq.baselibrary.widget.view.PhotoPickerView(controller.get());
        AttachmentBean photo = new AttachmentBean();
        photo.setUrl(server.url() + "/img/a.png");
        photos.addImage(photo);
        okAfterRecreationLeavesThePickerBe(controller, photos);
        PhotoPickerView teachers = new PhotoPickerView(controller.get());
        AttachInfo teachersPhoto = new AttachInfo();
        teachersPhoto.setUrl(server.url() + "/img/a.png");
        teachers.addImage(teachersPhoto);
        okAfterRecreationLeavesThePickerBe(controller, teachers);
    }

    public static void okAfterRecreationLeavesThePickerBe(ActivityController<Host> controller, ViewGroup photos) {
        controller.get().setContentView(photos);
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        controller.recreate();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos.getChildCount());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("pic_delete"));
    }

    /** A screen that hosts the photo pickers' confirm dialogs. */
    public static class Host extends FragmentActivity implements com.nd.slp.faq.baselibrary.widget.IDialogFragment,
            com.nd.slp.student.exam.widget.IDialogFragment, com.nd.slp.exam.teacher.widget.IDialogFragment,
            com.nd.slp.faq.teacher.widget.IDialogFragment {
        public void showDialogFragment(String tag, DialogFragment fragment) {
            fragment.show(getSupportFragmentManager(), tag);
        }

        public void dismissDialogFragment(String tag) {
            DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                fragment.dismiss();
            }
        }
    }

    /** The walk: the FAQ centre lists the server's questions, one opens, the teacher's answer with a picture lands on the server. */
    @Test
    public void teacherAnswersAQuestionOfTheCentreWithAPicture() throws Exception {
        String question = "\"question_id\":\"q1\",\"title\":\"分数怎么约分\",\"content\":\"6/8 怎么化简？\",\"status\":\"unresolved\","
                + "\"course\":\"MATH\",\"edu_period\":\"P2\",\"ask_user_id\":\"30001\",\"ask_user_name\":\"小明\"";
        server.put("/v1/faqcenter/teachers/questions", "{\"total\":1,\"items\":[{" + question + "}]}");
        server.put("/v1/faqcenter/questions/q1", "{" + question + ",\"answers\":[]}");
        server.put("/v1/tags/action/get", "{\"id\":\"k1\",\"tag_type\":\"knowledge\",\"course\":\"MATH\",\"edu_period\":\"P2\","
                + "\"curriculum_criteria\":\"2011\",\"children\":[{\"code\":\"K1\",\"name\":\"约分\",\"knowledge_type\":\"core_concept\"}]}");
        AppFactory.instance().goPage(caller(), FAQ + "faq_center");
        Activity centre = open(next());
        assertTrue(centre instanceof com.nd.slp.faq.teacher.FaqCenterActivity);
        View shownTab = ((ViewPager) centre.findViewById(R.id.viewpager)).getChildAt(0); // the second tab, off the screen, lists it too
        waitFor(() -> find(shownTab, "分数怎么约分") != null);
        tap(centre, "分数怎么约分");
        Activity detail = open(next());
        assertTrue(detail instanceof FaqCenterDetailActivity);
        waitFor(() -> find(detail, "6/8 怎么化简？") != null);
        tap(detail, "回答问题");
        Activity answer = open(next());
        assertTrue(answer instanceof FaqCenterAnswerActivity);
        first(answer.getWindow().getDecorView(), EditText.class).setText("把分子和分母同时除以它们的最大公因数2，得到3/4。");
        // the tree is synced once before the picker reads it: polling getKnowledge would start a sync per miss, and a later
        // sync empties the stored tree before it stores its own
        final boolean[] synced = new boolean[1];
        KnowledgeCache.Companion.loadByServer("MATH", "P2", "2011", new KnowledgeCache.Callback() {
            public void onError(Throwable t) {
            }

            public void onSuccessful() {
                synced[0] = true;
            }
        });
        waitFor(() -> synced[0]);
        tap(answer.findViewById(R.id.faq_tea_plus_knowledge_btn));
        Intent pick = next();
        Activity picker = open(pick);
        waitFor(() -> picker.findViewById(R.id.node_checkbox) != null);
        tap(picker.findViewById(R.id.node_checkbox));
        tap(picker.findViewById(R.id.right_container));
        shadowOf(answer).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // a picture from the album: the add button, 从相册选择 in its popup, the picture checked in the picker
        File picture = new File(answer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "board.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoPickerView photos = (PhotoPickerView) answer.findViewById(R.id.ppv_answer);
        tap(photos.getChildAt(0));
        View popup = photos.getPhotoPickerPopupWindow().getContentView();
        tap(popup.findViewById(R.id.btn_select_photo));
        Intent album = next();
        Activity gallery = open(album);
        first(gallery.getWindow().getDecorView(), ListView.class).setItemChecked(0, true);
        tap(first(gallery.getWindow().getDecorView(), Button.class));
        shadowOf(answer).receiveResult(album, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        shown(photos.getChildAt(0).findViewById(R.id.iv_photo));
        server.put("/v1/commonapi/get_upload_url", "{\"session_id\":\"7c9e6679-7425-40de-944b-e07fc1f90ae7\","
                + "\"dist_path\":\"/faq\",\"access_url\":\"" + server.url() + "/cs/upload\"}");
        tap(answer.findViewById(R.id.btn_func2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor(() -> server.get("/v1/faqcenter/questions/q1/answer_tag") != null);
        String held = server.get("/v1/faqcenter/questions/q1/answer_tag");
        assertTrue(held, held.contains("最大公因数") && held.contains("\"K1\"") && held.contains("board.png"));
        waitFor(answer::isFinishing);
        // the teacher edits the answer (the picker hidden): its tag goes with the new text
        server.put("/v1/faqcenter/questions/q1", "{" + question + ",\"answers\":[{\"answer_id\":\"a1\",\"answer_user\":\"20001\","
                + "\"content\":\"约成3/4\",\"tags\":[{\"knowledge_code\":\"K1\"}]}]}");
        tap(centre, "分数怎么约分");
        Activity again = open(next());
        tap(again, "编辑");
        Activity edit = open(next());
        first(edit.getWindow().getDecorView(), EditText.class).setText("把分子和分母同时除以最大公因数2，约成3/4。");
        tap(edit.findViewById(R.id.btn_func2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor(() -> server.get("/v1/faqcenter/questions/q1/answers/a1") != null);
        assertTrue(server.get("/v1/faqcenter/questions/q1/answers/a1").contains("\"K1\""));
    }

    /** An answer's comment bubble opens the comment component's list: each comment with the praises its row fetched. */
    @Test
    public void answersCommentBubbleListsItsCommentsWithTheirPraises() throws Exception {
        server.put("/v1/faqcenter/my_answers", "{\"total\":1,\"items\":[{\"question_id\":\"q3\",\"title\":\"分数怎么通分\"}]}");
        server.put("/v1/faqcenter/questions/q3", "{\"question_id\":\"q3\",\"title\":\"分数怎么通分\",\"content\":\"1/2 和 1/3\","
                + "\"course\":\"MATH\",\"edu_period\":\"P2\",\"answers\":[{\"answer_id\":\"a1\",\"answer_user\":\"20001\","
                + "\"content\":\"找最小公倍数\",\"comment_count\":2}]}");
        server.put("/cmtirt/comments?biz_type=FEPQA&object_id=a1", "{\"items\":["
                + "{\"id\":\"c1\",\"cmt_id\":1,\"uid\":30001,\"biz_type\":\"FEPQA\",\"content\":\"懂了\",\"display_name\":\"小明\"},"
                + "{\"id\":\"c2\",\"cmt_id\":2,\"uid\":30002,\"biz_type\":\"FEPQA\",\"content\":\"谢谢老师\",\"display_name\":\"小红\"}]}");
        server.put("/cmtirt/counters?biz_type=FEPQA&object_ids=c1&type_ids=comment,praise", "{\"items\":[{\"object_id\":\"c1\",\"praise\":4}]}");
        server.put("/cmtirt/counters?biz_type=FEPQA&object_ids=c2&type_ids=comment,praise", "{\"items\":[{\"object_id\":\"c2\",\"praise\":1}]}");
        AppFactory.instance().goPage(caller(), FAQ + "my_answers");
        tap(open(next()), "分数怎么通分");
        Activity detail = open(next());
        waitFor(() -> find(detail, "找最小公倍数") != null);
        TextView bubble = (TextView) detail.findViewById(R.id.tv_comment);
        assertEquals("2", bubble.getText().toString());
        tap(bubble);
        Activity comments = open(next());
        waitFor(() -> find(comments, "赞 4") != null && find(comments, "赞 1") != null);
        assertNotNull(find(comments, "懂了"));
        assertNotNull(find(comments, "谢谢老师"));
    }

    @Test
    public void myAnswersListsTheTeachersAnswers() throws Exception {
        server.put("/v1/faqcenter/my_answers", "{\"total\":2,\"items\":["
                + "{\"question_id\":\"q1\",\"title\":\"分数怎么约分\",\"content\":\"先找最大公因数\",\"is_accepted\":1,\"support_count\":3},"
                + "{\"question_id\":\"q2\",\"title\":\"什么是质数\",\"content\":\"只有1和它本身两个因数\"}]}");
        AppFactory.instance().goPage(caller(), FAQ + "my_answers");
        Activity page = open(next());
        assertTrue(page instanceof TeacherAnswersActivity);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.lv_teacher_answers);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        tap(page, "分数怎么约分");
        assertEquals("q1", next().getStringExtra("KEY_FAQ_CENTER_QUESTION_ID"));
    }

    /** Opposing a supported answer moves the vote from support to oppose; the server's repeated reply counts once. */
    @Test
    public void opposeTakesTheTeachersSupportBack() throws Exception {
        server.put("/v1/faqcenter/questions/q5", "{\"question_id\":\"q5\",\"title\":\"投票\",\"course\":\"MATH\",\"edu_period\":\"P2\","
                + "\"answers\":[{\"answer_id\":\"a5\",\"answer_user\":\"20002\",\"content\":\"答案\",\"support_count\":5,\"is_supported\":1,\"oppose_count\":2}]}");
        server.put("/v1/faqcenter/answers/a5/actions/vote", "{\"status\":0}");
        AppFactory.instance().goPage(caller(), FAQ + "question_detail?id=q5");
        Activity detail = open(next());
        waitFor(() -> detail.findViewById(R.id.tv_opposition) != null);
        TextView oppose = (TextView) detail.findViewById(R.id.tv_opposition);
        waitFor(() -> find(detail, "5") != null && "2".equals(oppose.getText().toString()));
        tap(oppose);
        waitFor(() -> "3".equals(oppose.getText().toString()));
        assertNotNull(find(detail, "4"));
        tap(oppose);
        waitFor(() -> server.requests().stream().filter(r -> r[1].equals("/v1/faqcenter/answers/a5/actions/vote?type=0")).count() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", oppose.getText().toString());
    }

    /** A question's pictures open in the picture viewer, at the one tapped. */
    @Test
    public void questionPicturesOpenInTheViewer() throws Exception {
        server.put("/v1/faqcenter/questions/q4", "{\"question_id\":\"q4\",\"title\":\"看图\",\"course\":\"MATH\",\"edu_period\":\"P2\","
                + "\"attachments\":[{\"id\":\"p1\",\"url\":\"" + server.url() + "/cs/p1.png\"},{\"id\":\"p2\",\"url\":\"" + server.url() + "/cs/p2.png\"}]}");
        AppFactory.instance().goPage(caller(), FAQ + "question_detail?id=q4");
        Activity detail = open(next());
        RecyclerView pictures = first(detail.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> pictures.getChildCount() == 2);
        tap(first(pictures.getChildAt(1), ImageView.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity viewer = open(next());
        assertTrue(viewer instanceof PictureExplorerActivity);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** A student's FAQ centre lists the server's questions; on their own question they accept an answer, only with stars. */
    @Test
    public void studentAcceptsAnAnswerWithStars() throws Exception {
        signIn(server, STUDENT);
        String question = "\"question_id\":\"q1\",\"title\":\"分数怎么约分\",\"content\":\"6/8 怎么化简？\",\"ask_user_id\":\"30001\","
                + "\"status\":\"waiting\",\"course\":\"MATH\",\"edu_period\":\"P2\",\"create_date\":\"2018-03-01T08:30:00.000+0800\"";
        server.put("/v1/faqcenter/students/questions", "{\"total\":1,\"items\":[{" + question + "}]}");
        server.put("/v1/faqcenter/questions/q1", "{" + question + ",\"answers\":[{\"answer_id\":\"a1\",\"answer_user\":\"20001\","
                + "\"answer_user_name\":\"王老师\",\"role\":\"TEACHER\",\"content\":\"同除以最大公因数2\",\"create_date\":\"2018-03-01T09:00:00.000+0800\"}]}");
        AppFactory.instance().goPage(caller(), FAQ + "faq_center");
        Activity centre = open(next());
        assertTrue(centre instanceof FaqCenterActivity);
        tap(centre, "分数怎么约分");
        Activity detail = open(next());
        assertTrue(detail instanceof FaqQuestionDetailActivity);
        tap(detail, "采纳");
        Dialog rating = ShadowDialog.getLatestDialog();
        tap(rating.findViewById(R.id.positiveButton));
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.slp_rb_dialog)).setRating(4);
        tap(rating.findViewById(R.id.positiveButton));
        waitFor(() -> server.get("/v1/faqcenter/answers/a1/actions/accept") != null);
        assertEquals("{\"evaluate\":4}", server.get("/v1/faqcenter/answers/a1/actions/accept"));
    }

    /** The student's own questions: one with answers cannot be deleted, one without goes from the list and the server. */
    @Test
    public void studentDeletesAnUnansweredQuestion() throws Exception {
        signIn(server, STUDENT);
        String q2 = "{\"question_id\":\"q2\",\"title\":\"什么是质数\",\"ask_user_id\":\"30001\",\"status\":\"waiting\",\"answer_count\":0,"
                + "\"create_date\":\"2018-03-02T08:30:00.000+0800\"}";
        server.put("/v1/faqcenter/questions/q2", q2);
        server.put("/v1/faqcenter/my_questions", "{\"total\":2,\"items\":[{\"question_id\":\"q1\",\"title\":\"分数怎么约分\","
                + "\"ask_user_id\":\"30001\",\"status\":\"waiting\",\"answer_count\":1,\"create_date\":\"2018-03-01T08:30:00.000+0800\"}," + q2 + "]}");
        AppFactory.instance().goPage(caller(), FAQ + "my_questions");
        Activity page = open(next());
        assertTrue(page instanceof FaqQuestionListMineActivity);
        longPress(page, "分数怎么约分");
        assertEquals(page.getString(R.string.slp_faq_question_list_mine_cannot_delete), ShadowToast.getTextOfLatestToast());
        longPress(page, "什么是质数");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor(() -> find(page, "什么是质数") == null);
        assertNull(server.get("/v1/faqcenter/questions/q2"));
        assertNotNull(find(page, "分数怎么约分"));
    }

    /** A student edits their own answer on the question page; the server then holds the new text. */
    @Test
    public void studentEditsTheirAnswer() throws Exception {
        signIn(server, STUDENT);
        server.put("/v1/faqcenter/questions/q3", "{\"question_id\":\"q3\",\"title\":\"三角形内角和\",\"ask_user_id\":\"30002\","
                + "\"status\":\"waiting\",\"create_date\":\"2018-03-01T08:30:00.000+0800\",\"answers\":[{\"answer_id\":\"a2\","
                + "\"answer_user\":\"30001\",\"role\":\"STUDENT\",\"content\":\"是一百八十度\",\"create_date\":\"2018-03-01T09:00:00.000+0800\"}]}");
        AppFactory.instance().goPage(caller(), FAQ + "question_detail?id=q3");
        Activity detail = open(next());
        tap(detail, "编辑");
        Activity answer = open(next());
        assertTrue(answer instanceof FaqAnswerQuestionActivity);
        EditText text = first(answer.getWindow().getDecorView(), EditText.class);
        assertEquals("是一百八十度", text.getText().toString());
        text.setText("三角形三个内角的和是一百八十度，可以把三个角剪下来拼成一个平角。");
        tap(answer.findViewById(R.id.right_container));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor(answer::isFinishing);
        assertTrue(server.get("/v1/faqcenter/questions/q3/answers/a2").contains("拼成一个平角"));
    }

    /** A student edits their own question from the question page's 更多 menu; the server then holds the new title. */
    @Test
    public void studentEditsTheirQuestion() throws Exception {
        signIn(server, STUDENT);
        server.put("/v1/faqcenter/questions/q6", "{\"question_id\":\"q6\",\"title\":\"分数怎么约分\",\"content\":\"6/8 怎么化简？\",\"ask_user_id\":\"30001\","
                + "\"status\":\"waiting\",\"course\":\"MATH\",\"edu_period\":\"P2\",\"create_date\":\"2018-03-01T08:30:00.000+0800\",\"answers\":[]}");
        AppFactory.instance().goPage(caller(), FAQ + "question_detail?id=q6");
        Activity detail = open(next());
        waitFor(() -> find(detail, "6/8 怎么化简？") != null);
        tap(detail, "更多");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(R.id.faq_question_detail_popup_edit));
        Activity edit = open(next());
        assertTrue(edit instanceof FaqAskModifyQuestionActivity);
        EditText title = (EditText) edit.findViewById(R.id.questionTitle);
        assertEquals("分数怎么约分", title.getText().toString());
        title.setText("6/8 怎么约分");
        tap(edit, "提交");
        waitFor(edit::isFinishing);
        assertTrue(server.get("/v1/faqcenter/questions/q6").contains("6/8 怎么约分"));
    }

    /** The student's answers, filtered to the accepted ones; a row opens its question. */
    @Test
    public void studentFiltersTheirAcceptedAnswers() throws Exception {
        signIn(server, STUDENT);
        String accepted = "{\"question_id\":\"q1\",\"title\":\"分数怎么约分\",\"content\":\"先找最大公因数\",\"is_accepted\":1,"
                + "\"create_date\":\"2018-03-01T09:00:00.000+0800\"}";
        server.put("/v1/faqcenter/my_answers", "{\"total\":2,\"items\":[" + accepted + ",{\"question_id\":\"q2\",\"title\":\"什么是质数\","
                + "\"content\":\"只有两个因数\",\"create_date\":\"2018-03-02T09:00:00.000+0800\"}]}");
        server.put("/v1/faqcenter/my_answers?word=&accept=1&offset=0&limit=10", "{\"total\":1,\"items\":[" + accepted + "]}");
        AppFactory.instance().goPage(caller(), FAQ + "my_answers");
        Activity page = open(next());
        assertTrue(page instanceof FaqMyAnswersActivity);
        waitFor(() -> find(page, "什么是质数") != null);
        Spinner status = (Spinner) ((ViewGroup) first(page.getWindow().getDecorView(), Spinner.class).getParent()).getChildAt(1);
        tap(status);
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapItem(first(options.getContentView(), ListView.class), 1);
        waitFor(() -> find(page, "什么是质数") == null);
        tap(page, "分数怎么约分");
        assertEquals("q1", next().getStringExtra("KEY_QUESTION_ID"));
    }

    /** A student searches the teacher picker twice in a row: each teacher of the last search is listed once. */
    @Test
    public void studentSearchesTheTeacherPickerTwice() throws Exception {
        signIn(server, STUDENT);
        server.put("/v1/faqcenter/questions/actions/recommend_educated_teacher", "{\"total\":1,\"items\":[{\"user_id\":\"20001\",\"user_name\":\"王老师\"}]}");
        server.put("/v1/faqcenter/questions/actions/recommend_optional_teacher", "{\"total\":1,\"items\":[{\"user_id\":\"20002\",\"user_name\":\"李老师\"}]}");
        FaqSelectTeacherActivity.launchForResult(caller(), "MATH", null, 1);
        Activity page = open(next());
        RecyclerView list = (RecyclerView) page.findViewById(R.id.myRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        tap(page.findViewById(R.id.tv_search));
        tap(page.findViewById(R.id.tv_search));
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    static void longPress(Activity activity, String text) throws Exception {
        waitFor(() -> find(activity, text) != null);
        View view = find(activity, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        shown(view).performLongClick();
    }
}
