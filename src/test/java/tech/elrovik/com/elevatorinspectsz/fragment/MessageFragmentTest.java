/*
 * Exercises MessageFragment, the second page of TaskActivity's view pager, against the backend's
 * message store. One test seeds three messages, two for wb001 and one for wb002, and reads the
 * titles bound into the RecyclerView rows. It then drags the srl_message container upward to
 * request the next page and expects the load footer to say there is no more data. The other test
 * stops the backend before the tab opens and expects the abnormal toast from the failed request.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.openMainScreen;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.signIn;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.databinding.ItemMessageBinding;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;

/** The maintenance worker's message tab: the push messages, page by page. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /** Opens the main screen and taps the message tab. */
    private static View messageTab(TaskActivity task) {
        // Tapping task_repair_records_btn moves the pager to page 1; the assertion pins that page
        // so the fragment search below finds MessageFragment created.
        task.findViewById(R.id.task_repair_records_btn).performClick();
        assertEquals(1, ((ViewPager) task.findViewById(R.id.task_viewpager)).getCurrentItem());
        for (Fragment fragment : task.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no message tab");
    }

    @Test
    public void theTabListsTheWorkersMessagesAndThenSaysThereAreNoMore() throws Exception {
        // Only wb001's two messages are expected in the list, in stored order; the third belongs
        // to wb002 and must not show.
        backend = signIn(tmp, "\"messages\":[{\"loginName\":\"wb001\",\"msgTitle\":\"维保提醒\",\"msgContent\":\"1号梯明日到期\","
                + "\"updateDate\":\"2026-12-01 09:00\"},{\"loginName\":\"wb001\",\"msgTitle\":\"救援派单\",\"msgContent\":\"2号梯困人\","
                + "\"updateDate\":\"2026-12-02 10:00\"},{\"loginName\":\"wb002\",\"msgTitle\":\"别人的消息\",\"msgContent\":\"-\","
                + "\"updateDate\":\"2026-12-03 11:00\"}]");
        TaskActivity task = openMainScreen("1");
        View tab = messageTab(task);
        RecyclerView list = tab.findViewById(R.id.rv_message);
        List<String> titles = new ArrayList<>();
        await(() -> {
            // titles is cleared on every poll so a partly bound list is never counted twice.
            titles.clear();
            // The list's last child is the load footer and is skipped: with two messages there are
            // three children, so i runs over 0 and 1 only.
            for (int i = 0; i < list.getChildCount() - 1; i++) {
                ItemMessageBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                titles.add(row.tvTitle.getText().toString());
            }
            return titles.size() == 2;
        });
        assertEquals(List.of("维保提醒", "救援派单"), titles);

        // A swipe up at the end of the list asks for page 2, which the stand-in has empty.
        View swipe = tab.findViewById(R.id.srl_message);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The finger goes down at y 300, moves up 50 px every 20 ms to 150, and lifts there at
        // 1000 ms after the down time. That makes a 150 px upward drag at the end of the list.
        float[] ys = {300, 250, 200, 150, 150};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + (i < 4 ? i * 20 : 1000), actions[i], x, ys[i], 0));
        }
        // Child 2 is the footer row after the two messages; its tvLoadText changes once the empty
        // second page comes back.
        TextView footer = list.getChildAt(2).findViewById(R.id.tvLoadText);
        await(() -> task.getString(R.string.no_more_data).equals(footer.getText().toString()));
        assertEquals(task.getString(R.string.no_more_data), footer.getText().toString());
        // The latest toast is the success text, so the empty page counts as a successful answer
        // rather than a failure.
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestSaysSo() throws Exception {
        backend = signIn(tmp, "");
        // Closing the backend before the main screen opens leaves the tab's first request with
        // nothing to answer it, so that request fails.
        backend.close();
        TaskActivity task = openMainScreen("1");
        messageTab(task);
        await(() -> task.getString(R.string.abnormal).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(task.getString(R.string.abnormal), ShadowToast.getTextOfLatestToast());
    }
}
