/*
 * Drives the record screen for the first overdue row through Robolectric. It checks that the
 * basic-situation page fills from the backend, and that the work-items page saves the ticked
 * results and shows them again when the screen is reopened. setUp seeds BackendStandIn in a
 * temporary folder, sets sign mode "2" and keeps the intent of the signed-in row in record, so
 * both tests build ElevatorBasicActivity from the same recordId. The helpers page, text, workItems
 * and highlighted find fragments, rows and boxes by type and id, and tearDown closes the backend
 * that setUp opened.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorBasicSituationFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ProjectTableFragment;

/** The record screen's first two tabs (part of job 18): the device's basic situation and the work items. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorBasicActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private Intent record;

    @Before
    public void setUp() throws Exception {
        // The returned backend is the one the tests later query with find and reroute with route,
        // so it must be kept for tearDown to close.
        backend = MaintenanceWorker.signIn(tmp, SignActivityTest.SEED);
        SignActivityTest.signMode("2");
        // record is the intent that the first overdue row produces once signed in; both tests open
        // their screens from it and compare against its recordId extra.
        record = SignActivityTest.signedIn(MaintenanceActivityTest.tapRow(SignActivityTest.overdueList(), 0));
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Walks the attached fragments in fragment-manager order and returns the first of the type;
     * when none is attached, such as a tab not yet opened, the test fails with an AssertionError
     * naming the class.
     */
    private static <T extends Fragment> T page(ElevatorBasicActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(Fragment page, int id) {
        // Needs the fragment's view to exist and the id to be a TextView; otherwise this throws
        // instead of returning text.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The work items tab, as the user opens it, once its list has loaded. */
    private static ListView workItems(ElevatorBasicActivity screen) throws InterruptedException {
        // The tab is clicked before the lookup, so page finds the ProjectTableFragment that the
        // click brings up.
        screen.findViewById(R.id.rb_project_table).performClick();
        ListView list = page(screen, ProjectTableFragment.class).getView().findViewById(R.id.project_listview);
        // Waits for exactly two drawn rows, one per item this record is seeded with (i1 and i2),
        // so callers can index rows 0 and 1.
        MaintenanceWorker.await(() -> list.getChildCount() == 2);
        return list;
    }

    private static boolean highlighted(View row, int box) {
        TextView view = row.findViewById(box);
        // A box counts as chosen only when its text colour equals magic_indicator_selected; no
        // checked state is read.
        return view.getCurrentTextColor() == view.getContext().getColor(R.color.magic_indicator_selected);
    }

    @Test
    public void theBasicSituationShowsTheDeviceAndTheTickedWorkItemsComeBack() throws Exception {
        ElevatorBasicActivity screen = Robolectric.buildActivity(ElevatorBasicActivity.class, record).setup().get();
        ElevatorBasicSituationFragment basic = page(screen, ElevatorBasicSituationFragment.class);
        // The basic page fills asynchronously, so the test waits for the registration number
        // before it asserts the other fields.
        MaintenanceWorker.await(() -> "TZ-0001".equals(text(basic, R.id.tzsbbh_txt)));
        assertEquals("TZ-0001", text(basic, R.id.tzsbbh_txt));
        assertEquals(SignActivityTest.CODE, text(basic, R.id.sbzcdm_txt));
        assertEquals("幸福花园物业", text(basic, R.id.sydwmc_txt));
        assertEquals("CC-778", text(basic, R.id.ccbh_txt));

        ListView list = workItems(screen);
        assertEquals("手动紧急操作装置", ((TextView) list.getChildAt(1).findViewById(R.id.tv_xm)).getText().toString());
        // Marks the second item as not conforming and types its situation; nothing reaches the
        // backend until btn_save is clicked.
        list.getChildAt(1).findViewById(R.id.rb_not_conform).performClick();
        ((TextView) list.getChildAt(1).findViewById(R.id.et_xm)).setText("按钮松动");
        page(screen, ProjectTableFragment.class).getView().findViewById(R.id.btn_save).performClick();
        // Waits for the saved i2 row. The not-conform box gives checkResult "2", and i1, left
        // untouched, is saved as "1".
        MaintenanceWorker.await(() -> backend.find("recordItems", "mtItemId", "i2") != null);
        Map<String, Object> saved = backend.find("recordItems", "mtItemId", "i2");
        assertEquals(record.getStringExtra("recordId"), saved.get("recordId"));
        assertEquals("2", saved.get("checkResult"));
        assertEquals("按钮松动", saved.get("maintenanceSituation"));
        assertEquals("1", backend.find("recordItems", "mtItemId", "i1").get("checkResult"));

        // A fresh activity from the same intent must rebuild the rows from what was saved, not
        // from the first screen's views.
        ElevatorBasicActivity reopened = Robolectric.buildActivity(ElevatorBasicActivity.class, record).setup().get();
        ListView again = workItems(reopened);
        assertTrue(highlighted(again.getChildAt(1), R.id.rb_not_conform));
        assertFalse(highlighted(again.getChildAt(1), R.id.rb_conform));
        assertTrue(highlighted(again.getChildAt(0), R.id.rb_conform));
        assertEquals("按钮松动", ((TextView) again.getChildAt(1).findViewById(R.id.et_xm)).getText().toString());
        // The draft of the record keeps the items as loaded.
        List<RepairRecordBean> drafts = LitePal.where("wbRecordId = ?", record.getStringExtra("recordId"))
                .find(RepairRecordBean.class, true);
        // The last draft found for this recordId still holds two items, one per loaded row.
        assertEquals(2, drafts.get(drafts.size() - 1).getProjectTableItems().size());
    }

    @Test
    public void anUnknownDeviceAndAFailedItemRequestShowTheirMessages() throws Exception {
        // Emptying the devices table makes the device lookup fail, and the null route makes the
        // work-item request fail as well.
        backend.store.get("devices").clear();
        backend.route("GET /elmt/a/elmt/maintenanceRecordSz/findMaintenanceRecordItem", r -> null);
        // Clears earlier toasts so the await below reacts only to this screen's message.
        ShadowToast.reset();
        ElevatorBasicActivity screen = Robolectric.buildActivity(ElevatorBasicActivity.class, record).setup().get();
        MaintenanceWorker.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到该设备", ShadowToast.getTextOfLatestToast());
        // The device code field stays empty when the device is not found.
        assertEquals("", text(page(screen, ElevatorBasicSituationFragment.class), R.id.sbzcdm_txt));

        screen.findViewById(R.id.rb_project_table).performClick();
        // Opening the tab triggers the failed item request; its toast is the abnormal string, and
        // the list adapter is left with no entries.
        MaintenanceWorker.await(() -> screen.getString(R.string.abnormal).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.abnormal), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) page(screen, ProjectTableFragment.class).getView().findViewById(R.id.project_listview))
                .getAdapter().getCount());
    }
}
