/*
 * Drives the Q&A flow under Robolectric. Each test signs in against a seeded backend, opens the
 * task screen's Me page, then walks the headings list, a heading's questions and a question's
 * answer screen through the intents each tap starts. The helpers share one pattern: click, take
 * the next started intent from the shadow, check its class, build that activity with setup and
 * drain the main looper. Backend records are read back with find to prove what the screen sent.
 * The backend is closed after every test, and once mid-test to make requests fail.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.row;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView;

/** Q&A (job 48): Me → the headings → a heading's questions → a question's answer and "solved?". */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemsActivityTest {
    /** Heading 1 has two questions, heading 2 none. */
    private static final String SEED = "\"questionHeadings\":[{\"label\":\"电梯困人\",\"value\":\"1\"},"
            + "{\"label\":\"门系统\",\"value\":\"2\"}],"
            + "\"questions\":[{\"id\":\"q1\",\"broadHeadingId\":\"1\",\"title\":\"困人后如何救援？\","
            + "\"solveway\":\"<p>先<b>断电</b>，再盘车平层。</p>\"},"
            + "{\"id\":\"q2\",\"broadHeadingId\":\"1\",\"title\":\"报警按钮无响应？\",\"solveway\":\"<p>检查对讲线路。</p>\"}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private TaskActivity task;

    @Before
    public void setUp() throws Exception {
        // The returned backend is the one queried later with find and closed in tearDown or
        // mid-test.
        backend = signIn(tmp, SEED);
        task = openMainScreen("1");
        // Switching to Me and idling the main looper finishes the switch before any test looks up
        // the common_problems row on the task screen.
        task.findViewById(R.id.task_me_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Taps Me's common problems row (one tap a second) and opens the list it starts. */
    private ListView openHeadings() throws InterruptedException {
        // Waiting just over a second keeps this tap more than a second apart from any earlier one.
        Thread.sleep(1100);
        task.findViewById(R.id.common_problems).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's
        // intent is read once.
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(FragmentInActivity.class.getName(), next.getComponent().getClassName());
        return open(FragmentInActivity.class, next).findViewById(R.id.lv_common_problems);
    }

    /** Taps the list's row at this index (once the list holds it) and opens the screen it starts. */
    private static <T extends Activity> T tap(ListView list, int index, Class<T> screen) throws InterruptedException {
        // Polls until the adapter holds a row at this index, so a list still loading is not tapped
        // early; index 1 needs at least two rows.
        await(() -> list.getCount() > index);
        // The index is passed as both position and id.
        list.performItemClick(row(list, index), index, index);
        // The list's context is the activity hosting it, so that activity's shadow holds the
        // intent the item click started.
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume to visible, and the idle runs
        // work those steps posted to the main thread.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String answer(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.rv_common_problems);
        // Only the recycler's first child is read; with no children the result is an empty string,
        // which the tests treat as no answer yet.
        View shown = rows.getChildCount() == 0 ? null : rows.getChildAt(0);
        return shown == null ? "" : text(shown, R.id.tv_solve_problem_way);
    }

    @Test
    public void aQuestionsAnswerIsShownAndSolvedReachesTheServer() throws Exception {
        ListView headings = openHeadings();
        await(() -> headings.getCount() == 2);
        assertEquals("电梯困人", text(row(headings, 0), R.id.tv_name));
        FragmentInActivity questionsScreen = tap(headings, 0, FragmentInActivity.class);
        assertEquals(task.getString(R.string.q_a_name), text(questionsScreen.getWindow().getDecorView(), R.id.head_title_name));
        ListView questions = questionsScreen.findViewById(R.id.lv_common_problems);
        await(() -> questions.getCount() == 2);
        assertEquals("困人后如何救援？", text(row(questions, 0), R.id.tv_name));

        CommonProblemsActivity screen = tap(questions, 0, CommonProblemsActivity.class);
        // The answer arrives asynchronously, so the comparison waits for non-empty text.
        await(() -> !answer(screen).isEmpty());
        // The seeded solveway is HTML, and the expected text is that HTML with its tags removed,
        // trimmed of surrounding whitespace.
        assertEquals("先断电，再盘车平层。", answer(screen).trim());
        assertEquals("困人后如何救援？", text(screen.getWindow().getDecorView(), R.id.head_title_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rg_solve).getVisibility());

        // Resetting first keeps an older toast from satisfying the wait below.
        ShadowToast.reset();
        screen.findViewById(R.id.rb_solve).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Reading the backend record rather than the screen proves the vote request was sent and
        // counted once, for solved only.
        assertEquals(1, backend.find("questions", "id", "q1").get("solveNumber"));
        assertEquals(0, backend.find("questions", "id", "q1").get("notSolveNumber"));
    }

    @Test
    public void anEmptyHeadingOrAGoneQuestionShowsNothing() throws Exception {
        ListView headings = openHeadings();
        // An empty list gives await nothing to wait for, so its zero count is checked only after
        // the other list's await.
        ListView none = tap(headings, 1, FragmentInActivity.class).findViewById(R.id.lv_common_problems);
        ListView questions = tap(headings, 0, FragmentInActivity.class).findViewById(R.id.lv_common_problems);
        await(() -> questions.getCount() == 2);
        assertEquals(0, none.getCount());

        // The question was taken off the platform after the list came: no answer, nothing to vote on.
        backend.store.get("questions").remove(backend.find("questions", "id", "q2"));
        // The questions list still holds its row for q2, so this tap opens the answer screen for a
        // question the backend no longer has.
        CommonProblemsActivity screen = tap(questions, 1, CommonProblemsActivity.class);
        // Nothing changes when the answer comes: give it a second.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("", answer(screen));
        // The title keeps the generic string and the vote group is INVISIBLE rather than GONE.
        assertEquals(task.getString(R.string.common_problems), text(screen.getWindow().getDecorView(), R.id.head_title_name));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rg_solve).getVisibility());
    }

    @Test
    public void theHeadingsComeBackWhenTheScreenIsRecreated() throws Exception {
        Thread.sleep(1100);
        task.findViewById(R.id.common_problems).performClick();
        ActivityController<FragmentInActivity> screen =
                Robolectric.buildActivity(FragmentInActivity.class, shadowOf(task).getNextStartedActivity()).setup();
        screen.recreate(); // as a rotation does
        // The list is looked up through screen.get() after recreate, since recreate replaces the
        // activity instance.
        ListView headings = screen.get().findViewById(R.id.lv_common_problems);
        await(() -> headings.getCount() == 2);
        assertEquals("电梯困人", text(row(headings, 0), R.id.tv_name));
    }

    @Test
    public void aFailedRequestShowsWhy() throws Exception {
        ListView questions = tap(openHeadings(), 0, FragmentInActivity.class).findViewById(R.id.lv_common_problems);
        CommonProblemsActivity screen = tap(questions, 0, CommonProblemsActivity.class);
        await(() -> !answer(screen).isEmpty());

        // With the backend closed, the vote request below fails.
        backend.close();
        ShadowToast.reset();
        screen.findViewById(R.id.rb_unsolve).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // startsWith lets the toast carry any detail after the error string.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(task.getString(R.string.error)));

        ShadowToast.reset();
        ListView headings = openHeadings();
        await(() -> ShadowToast.getLatestToast() != null);
        // A failed headings request uses a different prefix, the abnormal string followed by a
        // colon, and leaves the list empty.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(task.getString(R.string.abnormal) + ":"));
        assertEquals(0, headings.getCount());
    }

    @Test
    public void aPullWithoutNetworkStopsTheIndicator() throws Exception {
        ListView headings = openHeadings();
        await(() -> headings.getCount() == 2);
        Activity screen = (Activity) headings.getContext();
        SwipeRefreshView swipe = screen.findViewById(R.id.swipe_refresh_widget);
        // After the shared pull helper, the notNet toast must be the latest one and the refresh
        // indicator must be off.
        MaintenanceWorker.pullWithoutNetwork(swipe);
        assertEquals(task.getString(R.string.notNet), ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
    }
}
