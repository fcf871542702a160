/*
 * Opens each PK page and waits until what it shows matches the JSON documents stored on a local
 * DocumentServer. The class starts the server once, publishes its URL in the appfactory.server
 * system property and fills every path before any test runs. Each test signs in as user 20001,
 * whose stats and rank the pages show beside those of user 30001. Data loads finish after open
 * returns, so the checks first poll with waitText or waitItems and only then read the other views
 * directly.
 */
package com.nd.ele;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.base.ExpContainerActivity;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchActivity;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchConfig;
import com.nd.ele.android.exp.pk.vp.container.title.PkExitTitleBarFragment;
import com.nd.ele.android.exp.pk.vp.opponent.PkChooseOpponentFragment;
import com.nd.ele.android.exp.pk.vp.prepare.pk.PkPrepareActivity;
import com.nd.ele.android.exp.pk.vp.prepare.pk.PkRuleActivity;
import com.nd.ele.android.exp.pk.vp.records.PkRecordsActivity;
import com.nd.ele.android.exp.pk.vp.result.answer.PkAnswerResultConfig;
import com.nd.ele.android.exp.pk.vp.result.answer.PkAnswerResultFragment;
import com.nd.ele.android.exp.pk.vp.result.challenge.PkChallengeResultFragment;
import com.nd.ele.android.exp.pk.vp.sample.PkSampleListFragment;
import com.nd.ele.android.exp.pk.vp.sample.PkSampleTestFragment;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.intent;
import static com.nd.android.meui.Screens.open;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PK pages of the e-learning player, each opened by its intent, on data of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PkScreensTest {
    private static DocumentServer server;
    /**
     * The signed-in user's profile, embedded in several documents below; RIVAL takes the
     * opponent's place in them.
     */
    private static final String ME = "{'user_id':20001,'display_name':'张老师','org_exinfo':{'node_name':'一中'}}";
    private static final String RIVAL = "{'user_id':30001,'display_name':'李同学','org_exinfo':{'node_name':'二中'}}";

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        // Profile of user 20001: 3 wins at a win rate of 0.75, pk_point 12 and rank 5.
        put("/ele/pk_gateway/pks/p1/users/20001", "{'pk_point':12,'win_rate':0.75,'precision_rate':0.5,'win_times':3,'lose_times':1,'user_rank':{'pk_point':12,'rank':5},'uc_user_display':" + ME + "}");
        put("/ele/pk_gateway/pks/p1/users/30001", "{'pk_point':8,'win_rate':0.5,'precision_rate':0.25,'uc_user_display':" + RIVAL + "}");
        // The PK allows 3 chances and the user has used 1; the prediction gives 3 points for a
        // win, 1 for a draw and -1 for a loss.
        put("/ele/pk_gateway/pks/p1/detail", "{'pk_vo':{'name':'数学PK','description':'<p>答对多者胜</p>','start_time':'2020-01-01T00:00:00.000+0800',"
                + "'chance':3},'user_pk_times':1,'pk_prediction':{'win_pk_point':3,'drawn_pk_point':1,'lose_pk_point':-1}}");
        put("/ele/pk_gateway/pk_records/search", "{'count':1,'items':[{'pk_record_id':'r1','pk_id':'p1','name':'数学PK','status':2,"
                + "'update_time':'2020-03-01T10:00:00.000+0800','challenger':" + ME + ",'defender':" + RIVAL + "}]}");
        // Record r1: the challenger scored 90 in 75 seconds and gained 3 points.
        put("/ele/pk_gateway/pk_records/r1", "{'pk_record_id':'r1','pk_id':'p1','name':'数学PK','status':2,'challenger_pk_point':3,'challenger':" + ME
                + ",'defender':" + RIVAL + ",'challenger_pk_answer':{'user_exam_session':{'score':90,'fix_cost_time':75}}}");
        put("/ele/pk_gateway/pks/p1/random_users", "[{'uc_user_display':" + RIVAL + ",'user_rank':{'pk_point':8,'rank':2}}]");
        put("/ele/pk_gateway/pks/p1/answer_result", "{'pk_point':5,'pk_answer':{'user_exam_session':{'score':88.5,'fix_cost_time':30}}}");
        put("/ele/pk/pks", "{'count':1,'items':[{'id':'p1','name':'数学PK','end_time':'2030-01-02T08:30:00'}]}");
    }

    private static void put(String path, String json) {
        // Turns every single quote into a double quote, so the documents above can be written
        // without escapes; as a result, no value can contain an apostrophe.
        server.put(path, json.replace('\'', '"'));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Signs in before each test as 20001, the same id as the user document stored above.
        UCManager.getInstance().login("20001", "secret");
    }

    private static Activity page(Class<? extends Fragment> fragment, Bundle args) {
        return open(ExpContainerActivity.class, ExpContainerActivity.intent(RuntimeEnvironment.getApplication(), fragment, args));
    }

    /**
     * Polls until the view exists and its text equals expected exactly; nothing is trimmed, so
     * views filled from HTML are trimmed separately after the wait.
     */
    private static void waitText(final Activity page, final int id, final String expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return page.findViewById(id) != null && expected.equals(text(page, id));
            }
        });
    }

    /**
     * Polls until the list has an adapter holding at least count items; more items also pass.
     */
    private static void waitItems(final Activity page, final int id, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = (RecyclerView) page.findViewById(id);
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= count;
            }
        });
    }

    @Test
    public void ruleShowsTheRuleGiven() {
        Activity page = open(PkRuleActivity.class, intent(PkRuleActivity.class).putExtra("pk_rule", "<p>先答完者胜</p>"));
        // The rule arrives as HTML, so only its text remains, trimmed of surrounding whitespace.
        assertEquals("先答完者胜", text(page, R.id.rtv_description).trim());
        assertEquals("PK规则", ((ExpComSimpleHeader) page.findViewById(R.id.sh_header)).getCenterText().toString());
    }

    @Test
    public void recordsShowTheUsersTallyAndMatches() throws Exception {
        Activity page = open(PkRecordsActivity.class, intent(PkRecordsActivity.class).putExtra("pk_id", "p1"));
        // win_times 3 becomes the win label, and win_rate 0.75 becomes 75 percent.
        waitText(page, R.id.tv_win, "胜3");
        assertEquals("胜率75%", text(page, R.id.tv_win_rate));
        waitItems(page, R.id.rv_records, 2);
        assertEquals("李同学", text(page, R.id.tv_right_name));
    }

    @Test
    public void prepareShowsThePk() throws Exception {
        final Activity page = open(PkPrepareActivity.class, intent(PkPrepareActivity.class).putExtra("pk_id", "p1"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls the header's centre text until it becomes the PK's name; String.valueOf
                // turns a null text into a string that simply fails the match.
                return "数学PK".equals(String.valueOf(((ExpComSimpleHeader) page.findViewById(R.id.sh_header)).getCenterText()));
            }
        });
        assertEquals("答对多者胜", text(page, R.id.rtv_description).trim());
        // Not answered yet: the first answer is offered, not the opponents.
        assertFalse(page.findViewById(R.id.tv_choose).isShown());
        // Tapping the rule link starts PkRuleActivity, which is read from the application's queue
        // of started activities.
        tap(page, R.id.tv_pk_rule);
        assertEquals(PkRuleActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void randomMatchListsOpponents() throws Exception {
        Activity page = open(PkRandomMatchActivity.class, intent(PkRandomMatchActivity.class)
                .putExtra("pk_random_match_config", new PkRandomMatchConfig.Builder().setPkId("p1").build()));
        waitItems(page, R.id.rv_list, 1);
        // The rank shown is 5, the signed-in user's rank, not the rival's rank of 2.
        waitText(page, R.id.tv_rank_value, "5");
        assertEquals("李同学", text(page, R.id.tv_name));
        assertEquals("(二中)", text(page, R.id.tv_org));
        // A tap on the opponent's row challenges them and closes the list.
        tap(page, R.id.rl_main_container);
        // isFinishing shows that the tap made the page call finish.
        assertTrue(page.isFinishing());
    }

    @Test
    public void chooseOpponentComparesBothAndStatesTheRule() throws Exception {
        Bundle args = new Bundle();
        // The key names a record but holds the PK id p1, while rival_id 30001 selects the
        // opponent's document.
        args.putString("pk_record_id", "p1");
        args.putString("rival_id", "30001");
        Activity page = page(PkChooseOpponentFragment.class, args);
        waitText(page, R.id.tv_opponent_name, "李同学");
        assertEquals("12", text(page, R.id.tv_my_pk_score));
        // 3 chances less 1 used leaves 2, followed by the prediction's win, loss and draw points
        // in that order.
        assertEquals("还有2次挑战机会，胜+3，负-1，平+1", text(page, R.id.tv_pk_rule));
    }

    @Test
    public void answerResultShowsTheFirstScore() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("answer_result_config", new PkAnswerResultConfig("p1", "数学PK", true));
        Activity page = page(PkAnswerResultFragment.class, args);
        // score 88.5 is shown as is, fix_cost_time 30 as 30 seconds, and pk_point 5 as the reward.
        waitText(page, R.id.tv_first_score, "88.5");
        assertEquals("30秒", text(page, R.id.tv_first_cost_time));
        assertEquals("5", text(page, R.id.tv_pk_reward));
    }

    @Test
    public void challengeResultShowsMyScoreAndPoints() throws Exception {
        Bundle args = new Bundle();
        args.putString("pk_record_id", "r1");
        Activity page = page(PkChallengeResultFragment.class, args);
        waitText(page, R.id.tv_my_score, "90");
        // fix_cost_time 75 splits into 1 minute 15 seconds, and challenger_pk_point 3 is shown
        // with a plus sign.
        assertEquals("1分15秒", text(page, R.id.tv_my_cost_time));
        assertEquals("+3", text(page, R.id.tv_my_pk_score));
        assertEquals("李同学", text(page, R.id.tv_challenger_name));
    }

    @Test
    public void exitBarClosesThePage() {
        Activity page = page(PkExitTitleBarFragment.class, new Bundle());
        tap(page, R.id.tv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void sampleListShowsThePks() throws Exception {
        Activity page = page(PkSampleListFragment.class, new Bundle());
        waitItems(page, R.id.rv_exam, 2);
        assertEquals("数学PK", text(page, R.id.tv_name));
        // The end time, which has no zone, is shown as month-day and hour:minute.
        assertEquals("01-02 08:30", text(page, R.id.tv_end_time));
        tap(page, R.id.rl_container);
        assertEquals(PkPrepareActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sampleTestOpensTheRecords() {
        Activity page = page(PkSampleTestFragment.class, new Bundle());
        tap(page, R.id.btn_go_pk_records);
        assertEquals(PkRecordsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The match button stays visible after the records page has been started.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_match).getVisibility());
    }
}
