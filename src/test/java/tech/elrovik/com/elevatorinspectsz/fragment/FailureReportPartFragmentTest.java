/*
 * Drives the parts screen AddFailureReportParActivity and the parts tab of
 * FailureReportBasicActivity against a BackendStandIn seeded with two unqualified records, one
 * saved part, two workers' parts stock, a parts classification and fault codes. The parts screen
 * is reached from the record table of ElevatorBasicActivity. openParts walks from the record
 * screen to the parts screen and waits for its PartRequest log, which setUp clears, before any row
 * is read. The parts library and classification pickers are FragmentInActivity screens built from
 * the captured intent, and their results are handed back with receiveResult. Saved parts are
 * checked in the backend's failureReplacementParts rows, grouped by mainId.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.PartsClassificationBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.ui.AddFailureReportParActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity;

/**
 * Jobs 28-30: the parts of a maintenance record (the record table's "add part" opens them), filled from the
 * worker's parts library or typed, their type from the parts classification, saved with the record. Run in
 * Chinese, the dictionary's language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FailureReportPartFragmentTest {
    /**
     * One device code for the device, both records, the report and every part; the newly saved
     * part must carry it back as deviceCode.
     */
    private static final String CODE = "31104403002013000001";

    /**
     * A folder for each test, given to signIn; JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Opened in setUp and closed in tearDown.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Records 1 and 2 found unqualified (so the record table offers parts); record 1 has a door lock replaced.
        String record = "\"deviceCode\":\"" + CODE + "\",\"sbzcdm\":\"" + CODE + "\",\"status\":\"0\",\"maintenanceResult\":\"0\","
                + "\"halfmonthMainType\":\"1\",\"maintenanceStaff1\":\"7\",\"maintenanceStaff1Name\":\"张三\","
                + "\"staffList\":[{\"pkVal\":\"7\",\"loginName\":\"wb001\",\"staffName\":\"张三\"}]";
        // One lot in wb001's library: 5 available, model MS-02, type 门系统 and cycle unit 月. The
        // stock limit and the filled row in the library test come from these values.
        String lot = "\"sparePartsId\":\"S1\",\"spareName\":\"门锁\",\"spareType\":\"M1\",\"spareTypeName\":\"门系统\","
                + "\"model\":\"MS-02\",\"brand\":\"奥的斯\",\"quantity\":\"5\",\"availableQuantity\":\"5\",\"serialNum\":\"LY001\","
                + "\"salesPrice\":\"120\",\"serviceCycle\":\"12\",\"cycleDescribes\":\"1\",\"cycleDescribesName\":\"月\"";
        // The existing part P1 has mainId 1 and an empty failureNo, so it is record 1's part.
        // wb002's 钢丝绳 is another worker's stock and must not show in wb001's library.
        backend = MaintenanceWorker.signIn(tmp, "\"devices\":[{\"sbzcdm\":\"" + CODE + "\",\"sydwmc\":\"福田花园物业\"}],"
                + "\"records\":[{\"recordId\":\"1\"," + record + "},{\"recordId\":\"2\"," + record + "}],"
                + "\"failureReports\":[{\"formId\":\"1\",\"failureNo\":\"GZ1\",\"status\":\"0\",\"loginName\":\"wb001\",\"deviceCode\":\"" + CODE + "\"}],"
                + "\"failureReplacementParts\":[{\"formId\":\"P1\",\"mainId\":\"1\",\"failureNo\":\"\",\"deviceCode\":\"" + CODE
                + "\",\"spareName\":\"门锁\",\"spareTypeName\":\"门系统\",\"brand\":\"奥的斯\",\"model\":\"MS-01\",\"quantity\":\"1\","
                + "\"serviceCycle\":\"12\",\"cycleDescribes\":\"1\",\"cycleDescribesName\":\"月\"}],"
                + "\"spareParts\":[{\"loginName\":\"wb001\",\"spareName\":\"门锁\",\"availableQuantity\":\"5\",\"detailsList\":[{\"id\":\"F1\","
                + lot + "}]},{\"loginName\":\"wb002\",\"spareName\":\"钢丝绳\",\"availableQuantity\":\"3\",\"detailsList\":[]}],"
                + "\"partCategories\":[{\"catName\":\"门系统\",\"catCode\":\"M\",\"children\":[{\"catCode\":\"M1\",\"catName\":\"门锁\"},"
                + "{\"catCode\":\"M2\",\"catName\":\"门机\"}]},{\"catName\":\"曳引系统\",\"catCode\":\"T\",\"children\":[]}],"
                + "\"emergencyOrders\":[{\"id\":\"E1\",\"workorder\":\"JY001\",\"deviceCode\":\"" + CODE + "\"}],"
                + "\"faultCodes\":[{\"id\":\"C1\",\"value\":\"人为原因\",\"children\":[{\"id\":\"C11\",\"pId\":\"C1\",\"value\":\"乘客扒门\"}]}]");
        // Id 7 matches the records' maintenanceStaff1, so the record table shows 张三.
        MyApplication.curApp.setPersonal(new Gson().fromJson("{\"id\":\"7\",\"loginName\":\"wb001\",\"name\":\"张三\","
                + "\"mainMode\":\"0\",\"signMode\":\"2\"}", PersonalBean.class));
        // cycle_describes lists 月 (1) before 年 (2), so fill's unit 0 picks 月 and unit 1 picks 年.
        JsonUtil.Companion.dealDictInfo("{\"code\":\"SUCC\",\"list\":[{\"type\":\"MT_RESULT\",\"label\":\"合格\",\"value\":\"1\"},"
                + "{\"type\":\"MT_RESULT\",\"label\":\"不合格\",\"value\":\"0\"},{\"type\":\"cycle_describes\",\"label\":\"月\",\"value\":\"1\"},"
                + "{\"type\":\"cycle_describes\",\"label\":\"年\",\"value\":\"2\"}],\"sbzlList\":[],\"xzqyList\":[]}");
        // Cleared so that openParts waits for this test's PartRequest log and not a leftover one.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // Closes the backend after each test.
        backend.close();
    }

    /**
     * The record as SignActivity opens it (ElevatorBasicActivity on its record tab), then its "add part": the parts
     * screen, once its list has come from the stand-in.
     */
    private static AddFailureReportParActivity openParts(String recordId) throws Exception {
        // Only the device code is set on the device info passed along.
        TZSB_Info device = new TZSB_Info();
        device.setSbzcdm(CODE);
        // The extras the record screen is opened with; recordId selects record 1 or 2.
        Intent intent = new Intent(MyApplication.curApp, ElevatorBasicActivity.class).putExtra("device_code", CODE)
                .putExtra("deviceVariety", "3110").putExtra("wb_type", "halfmonth").putExtra("recordId", recordId)
                .putExtra("deviceInfo", device).putExtra("latitudeNew", "22.54").putExtra("longitudeNew", "114.06");
        // Built by hand, as the record screen would be when opened from another screen.
        ElevatorBasicActivity record = Robolectric.buildActivity(ElevatorBasicActivity.class, intent).setup().get();
        // Switches to the record table tab.
        record.findViewById(R.id.rb_record_table).performClick();
        // A one-element array lets the lambda hand the found view out.
        View[] sheet = new View[1];
        // Loops until a RecordTableFragment has a view that shows staff 张三, which means the record
        // has loaded; the last matching fragment wins.
        await(() -> {
            for (androidx.fragment.app.Fragment page : record.getSupportFragmentManager().getFragments()) {
                if (page instanceof RecordTableFragment && page.getView() != null) {
                    sheet[0] = page.getView();
                }
            }
            return sheet[0] != null && "张三".equals(text(sheet[0], R.id.maintenanceStaff_edit));
        });
        // The record table's add-part button.
        View add = sheet[0].findViewById(R.id.btn_add_accessories);
        // Shown because both seeded records are unqualified.
        assertTrue(add.isShown());
        tap(add);
        Intent started = shadowOf(record).getNextStartedActivity();
        assertEquals(AddFailureReportParActivity.class.getName(), started.getComponent().getClassName());
        AddFailureReportParActivity parts = Robolectric.buildActivity(AddFailureReportParActivity.class, started).setup().get();
        // The PartRequest log marks that the parts list was asked for; idling then lets the answer
        // reach the list.
        await(() -> !ShadowLog.getLogsForTag("PartRequest").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return parts;
    }

    private static ListView list(Activity parts) {
        return parts.findViewById(R.id.lv_basic);
    }

    /** The part row at this position, scrolled into view. */
    private static View row(Activity parts, int position) throws InterruptedException {
        ListView rows = list(parts);
        // setSelection scrolls the position into view, since the ListView only has children for
        // visible rows.
        rows.setSelection(position);
        // Children are indexed from the first visible row. Position 1 is child 1 when the first
        // visible row is 0, and child 0 when it is 1.
        await(() -> rows.getChildAt(position - rows.getFirstVisiblePosition()) != null);
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a part into the row and picks its cycle unit from the dictionary's list. */
    private static void fill(Activity parts, int position, String name, String quantity, int unit) throws InterruptedException {
        // The row is scrolled into view before its fields are typed.
        View row = row(parts, position);
        ((EditText) row.findViewById(R.id.tv_accessories_name)).setText(name);
        ((EditText) row.findViewById(R.id.tv_accessories_brand)).setText("奥的斯");
        ((EditText) row.findViewById(R.id.tv_accessories_number)).setText("8x19S");
        ((EditText) row.findViewById(R.id.tv_drawing_number)).setText(quantity);
        ((EditText) row.findViewById(R.id.et_service_period)).setText("2");
        // Tapping the unit field opens a choice dialog listing the cycle units.
        tap(row.findViewById(R.id.et_period_unit));
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = units.findViewById(R.id.lv_name);
        // Two choices, 月 and 年, from the dictionary loaded in setUp.
        await(() -> choices.getChildCount() == 2);
        // Clicks the chosen entry's check box; the positive button then confirms it.
        choices.getChildAt(unit).findViewById(R.id.check).performClick();
        units.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the row shows the chosen unit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a group of a two-level list (my parts library, the classification), then the entry at this position. */
    private static void pick(RecyclerView groups, int group, int groupHeader, int entry) throws InterruptedException {
        View item = groups.getChildAt(group);
        // Clicking the group header opens the group's nested list.
        item.findViewById(groupHeader).performClick();
        RecyclerView entries = item.findViewById(R.id.recyclerview_two);
        // Waits until the entry exists, is shown and has a laid-out height, so the click lands on
        // a real view.
        await(() -> entries.getChildCount() > entry && entries.getChildAt(entry).isShown() && entries.getChildAt(entry).getHeight() > 0);
        entries.getChildAt(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the exact number of groups and asserts it, so an extra or a missing group fails
     * here.
     */
    private static RecyclerView shownList(Activity screen, int id, int count) throws InterruptedException {
        RecyclerView groups = screen.findViewById(id);
        await(() -> groups.isShown() && groups.getChildCount() == count);
        assertEquals(count, groups.getChildCount());
        return groups;
    }

    private List<Map<String, Object>> savedParts(String recordId) {
        // Keeps the rows whose mainId is the record's id; calling equals on recordId keeps rows
        // without a mainId out with no null check.
        return backend.store.get("failureReplacementParts").stream()
                .filter(row -> recordId.equals(row.get("mainId"))).collect(Collectors.toList());
    }

    @Test
    public void theRecordsPartsAreListedAndANewPartIsSavedWithTheRecord() throws Exception {
        AddFailureReportParActivity parts = openParts("1");
        // The screen's own title in the shared bar, whose other title stays empty.
        assertTrue(parts.findViewById(R.id.mTitle).isShown());
        // The screen's title is add_part in mTitle, and head_title_name stays empty.
        assertEquals(parts.getString(R.string.add_part), text(parts.getWindow().getDecorView(), R.id.mTitle));
        assertEquals("", text(parts.getWindow().getDecorView(), R.id.head_title_name));
        // The save button reads complete, and submit is hidden on this screen.
        assertEquals(parts.getString(R.string.complete), text(parts.getWindow().getDecorView(), R.id.btn_save));
        assertFalse(parts.findViewById(R.id.btn_submit).isShown());

        // The part the record has (getMainPart).
        assertEquals(1, list(parts).getCount());
        // Row 0 is P1, the part record 1 already had.
        View first = row(parts, 0);
        // Rows are numbered from 1 after the report_part label.
        assertEquals(parts.getString(R.string.report_part) + "(1)", text(first, R.id.tv_report_part));
        assertEquals("门锁", text(first, R.id.tv_accessories_name));
        // tv_accessories_number shows the part's model.
        assertEquals("MS-01", text(first, R.id.tv_accessories_number));
        assertEquals("1", text(first, R.id.tv_drawing_number));
        // The unit is P1's cycleDescribesName, 月.
        assertEquals("月", text(first, R.id.et_period_unit));

        // Another one added under it, typed in and saved: the stand-in keeps both, and the screen closes.
        tap(first.findViewById(R.id.ll_add));
        // The row's ll_add added an empty row under it.
        assertEquals(2, list(parts).getCount());
        // Row 1 is typed in with quantity 4 and unit 1, which is 年.
        fill(parts, 1, "钢丝绳", "4", 1);
        assertEquals("年", text(row(parts, 1), R.id.et_period_unit));
        tap(parts.findViewById(R.id.btn_save));
        // The screen finishes once the save is done.
        await(parts::isFinishing);
        assertTrue(parts.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> saved = savedParts("1");
        // P1 comes first, still with its formId, and the new part second.
        assertEquals(2, saved.size());
        assertEquals("P1", saved.get(0).get("formId"));
        Map<String, Object> added = saved.get(1);
        assertEquals("钢丝绳", added.get("spareName"));
        // Typed into tv_accessories_number and stored as model.
        assertEquals("8x19S", added.get("model"));
        assertEquals("4", added.get("quantity"));
        assertEquals("年", added.get("cycleDescribesName"));
        assertEquals(CODE, added.get("deviceCode"));
        // The backend gave the new part an id of its own, not 0.
        assertNotEquals("0", added.get("formId"));
    }

    @Test
    public void aFailureReportsPartsTabListsItsParts() throws Exception {
        // A copy of P1, moved from record 1 to report GZ1: mainId is emptied and failureNo set.
        // The copy leaves P1 itself unchanged.
        Map<String, Object> part = new java.util.HashMap<>(backend.store.get("failureReplacementParts").get(0));
        part.put("mainId", "");
        part.put("failureNo", "GZ1");
        part.put("spareName", "钢丝绳");
        // Added to the store before the screen opens, so the tab's request finds it.
        backend.store.get("failureReplacementParts").add(part);
        // The report as the list passes it in the modify extra.
        BreakDownReportItem report = new Gson().fromJson("{\"formId\":\"1\",\"failureNo\":\"GZ1\",\"status\":\"0\","
                + "\"deviceCode\":\"" + CODE + "\"}", BreakDownReportItem.class);
        FailureReportBasicActivity screen = Robolectric.buildActivity(FailureReportBasicActivity.class,
                new Intent(MyApplication.curApp, FailureReportBasicActivity.class).putExtra("modify", report)).setup().get();
        // Switches to the parts tab.
        screen.findViewById(R.id.rb_failure_report_part).performClick();
        View[] tab = new View[1];
        await(() -> {
            for (androidx.fragment.app.Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (page instanceof FailureReportPartFragment && page.getView() != null) {
                    tab[0] = page.getView();
                }
            }
            // The wait ends when the parts tab has a view and its list has one row. P1, whose
            // failureNo is empty, is not listed.
            return tab[0] != null && ((ListView) tab[0].findViewById(R.id.lv_basic)).getChildCount() == 1;
        });
        ListView rows = tab[0].findViewById(R.id.lv_basic);
        assertEquals(1, rows.getCount());
        assertEquals("钢丝绳", text(rows.getChildAt(0), R.id.tv_accessories_name));

        // Submitted from the parts tab, the report is complete.
        tap(tab[0].findViewById(R.id.btn_submit));
        // Submitting from the parts tab asks for confirmation.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The footer with the buttons hides once the report is submitted.
        await(() -> !tab[0].findViewById(R.id.cv_footer_failure_report).isShown());
        // Status 1 is set on the report row itself.
        assertEquals("1", backend.find("failureReports", "failureNo", "GZ1").get("status"));
    }

    @Test
    public void aRecordWithNoPartsTakesOneFromMyPartsLibraryNoMoreThanTheStock() throws Exception {
        // Record 2 has no parts yet.
        AddFailureReportParActivity parts = openParts("2");
        // None yet: only "add part".
        assertEquals(0, list(parts).getCount());
        View add = parts.findViewById(R.id.ll_add);
        assertTrue(add.isShown());
        // The screen's own ll_add makes the first row and then hides.
        tap(add);
        assertFalse(add.isShown());

        // The name chooser starts the parts library.
        tap(row(parts, 0).findViewById(R.id.tv_choose_accessories_name));
        Intent started = shadowOf(parts).getNextStartedActivity();
        // Told apart from the classification picker by its title extra.
        assertEquals(parts.getString(R.string.my_parts_library), started.getStringExtra("title"));
        FragmentInActivity library = Robolectric.buildActivity(FragmentInActivity.class, started).setup().get();
        // The worker's own stock only.
        RecyclerView stock = shownList(library, R.id.recyclerview, 1);
        // Only wb001's 门锁 is listed; wb002's stock is not.
        assertEquals("门锁", text(stock.getChildAt(0), R.id.tv_name));
        // The stock shown is the library entry's availableQuantity.
        assertEquals("库存：5", text(stock.getChildAt(0), R.id.tv_inventory));

        // Opens the 门锁 group at its cl_title header and picks its only lot.
        pick(stock, 0, R.id.cl_title, 0);
        // The quantity dialog is a DialogFragment found by its tag.
        DialogFragment quantity = (DialogFragment) library.getSupportFragmentManager().findFragmentByTag("配件选择");
        AlertDialog dialog = (AlertDialog) quantity.getDialog();
        assertEquals("配件数量", ((TextView) dialog.findViewById(R.id.tv_title_1)).getText().toString());
        EditText number = dialog.findViewById(R.id.et_part_number);
        // 6 is over the 5 in stock, so the library stays open and shows a toast.
        number.setText("6");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("配件数量不能大于库存数量", ShadowToast.getTextOfLatestToast());
        assertFalse(library.isFinishing());
        // 2 is within stock, so the library returns the lot and finishes.
        number.setText("2");
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(library.isFinishing());

        // The part goes back to the row that asked.
        shadowOf(parts).receiveResult(started, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        // Idles so the row shows the returned part.
        shadowOf(Looper.getMainLooper()).idle();
        View filled = row(parts, 0);
        assertEquals("门锁", text(filled, R.id.tv_accessories_name));
        // The type is the lot's spareTypeName and the model is its MS-02; the quantity is the 2
        // chosen, not the lot's 5.
        assertEquals("门系统", text(filled, R.id.tv_accessories_model));
        assertEquals("MS-02", text(filled, R.id.tv_accessories_number));
        assertEquals("奥的斯", text(filled, R.id.tv_accessories_brand));
        assertEquals("2", text(filled, R.id.tv_drawing_number));
        assertEquals("月", text(filled, R.id.et_period_unit));
    }

    @Test
    public void aPartsTypeComesFromTheClassificationAndAWitnessCauseFromItsOrder() throws Exception {
        AddFailureReportParActivity parts = openParts("1");
        // The type chooser starts the parts classification.
        tap(row(parts, 0).findViewById(R.id.tv_choose_accessories_model));
        Intent started = shadowOf(parts).getNextStartedActivity();
        assertEquals(parts.getString(R.string.parts_classification), started.getStringExtra("title"));
        FragmentInActivity classification = Robolectric.buildActivity(FragmentInActivity.class, started).setup().get();
        // Two top-level categories from partCategories.
        RecyclerView groups = shownList(classification, R.id.recyclerview_one, 2);
        assertEquals("门系统", text(groups.getChildAt(0), R.id.tv_name));
        assertEquals("曳引系统", text(groups.getChildAt(1), R.id.tv_name));
        // Group 0 (门系统), entry 1 (门机). Picking a child returns at once, with no confirm step.
        pick(groups, 0, R.id.ll_title, 1);
        assertTrue(classification.isFinishing());
        shadowOf(parts).receiveResult(started, shadowOf(classification).getResultCode(), shadowOf(classification).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The row's type is the chosen child's catName.
        assertEquals("门机", text(row(parts, 0), R.id.tv_accessories_model));

        // The witness material's screen asks the same list for the causes of its rescue order.
        Intent causes = new Intent(MyApplication.curApp, FragmentInActivity.class)
                .putExtra("title", MyApplication.curApp.getString(R.string.up_witness_material_title)).putExtra("id", "E1");
        // Built directly with the witness material title and rescue order E1 as the id extra.
        FragmentInActivity witness = Robolectric.buildActivity(FragmentInActivity.class, causes).setup().get();
        // One group, the fault code 人为原因.
        RecyclerView reasons = shownList(witness, R.id.recyclerview_one, 1);
        assertEquals("人为原因", text(reasons.getChildAt(0), R.id.tv_name));
        pick(reasons, 0, R.id.ll_title, 0);
        // The pick ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(witness).getResultCode());
        PartsClassificationBean.PartsClassificationChildren cause = (PartsClassificationBean.PartsClassificationChildren)
                shadowOf(witness).getResultIntent().getSerializableExtra("catName");
        // The cause comes back as a classification child: the fault code's value in catName and
        // its id in catCode.
        assertEquals("乘客扒门", cause.getCatName());
        assertEquals("C11", cause.getCatCode());
    }

    @Test
    public void anEmptyFieldOrAFailedSaveKeepsTheScreenOpen() throws Exception {
        AddFailureReportParActivity parts = openParts("1");
        // Adds an empty row under P1.
        tap(row(parts, 0).findViewById(R.id.ll_add));
        // Saving with the empty row stops at toast_tips_53 and keeps the screen open.
        tap(parts.findViewById(R.id.btn_save));
        assertEquals(parts.getString(R.string.toast_tips_53), ShadowToast.getTextOfLatestToast());
        assertFalse(parts.isFinishing());

        // Row 1 filled in full, with unit 0, 月.
        fill(parts, 1, "门机", "1", 0);
        // Closing the backend makes the save request fail, while its store stays readable for the
        // check below.
        backend.close();
        tap(parts.findViewById(R.id.btn_save));
        // A failed request shows the abnormal toast.
        await(() -> parts.getString(R.string.abnormal).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(parts.getString(R.string.abnormal), ShadowToast.getTextOfLatestToast());
        assertFalse(parts.isFinishing());
        // Only P1 is stored; the new part never reached the backend.
        assertEquals(1, savedParts("1").size());
    }
}
