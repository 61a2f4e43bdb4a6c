/*
 * Opens HistoricalDetailsActivity and GrabSingleSuccessActivity under Robolectric through
 * MaintenanceWorker.open and reads their views back as text. The details tests parse the ITEM JSON
 * into an EmergencyhelpMobileBean with Gson and pass it as the "item" extra. "from" decides which
 * side of the record fills the first three fields, while the location and device fields read the
 * same either way. tearDown closes every opened screen, so each test starts from none.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.text;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.elrovik.com.elevatorinspectsz.MaintenanceWorker;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyhelpMobileBean;

/**
 * Two screens that nothing in the app starts, run from the intent the system would give them: an emergency record's
 * history details (extras "item" and "from") and the grabbed rescue order (no extras; it shows its views only).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoricalDetailsActivityTest {
    /**
     * The rescue side and the help side carry different names and unit codes, so the three values
     * shown first reveal which side "from" picked; helpUnitName and sydwmc share a value.
     */
    private static final String ITEM = "{\"rescueManName\":\"李救\",\"rescueUnit\":\"WB01\",\"rescueUnitName\":\"维保一公司\","
            + "\"helpManName\":\"王求\",\"helpUnit\":\"SY01\",\"helpUnitName\":\"使用单位一\",\"sbsydd\":\"一号楼\","
            + "\"sydwmc\":\"使用单位一\",\"sbzcdm\":\"31101\",\"dwnbbh\":\"N-1\"}";

    @After
    public void tearDown() {
        // Runs after every test, so screens opened by one test do not stay open into the next.
        MaintenanceWorker.closeAll();
    }

    /**
     * setClass sets the component on the caller's own intent and returns that intent, so every
     * extra already put on it travels with the screen.
     */
    private static HistoricalDetailsActivity details(Intent extras) {
        return MaintenanceWorker.open(HistoricalDetailsActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), HistoricalDetailsActivity.class));
    }

    /**
     * Seven fields in a fixed order: name, id and unit first, then address, company, device code
     * and internal number; the tests join them with "|" so one assertion covers all seven.
     */
    private static String[] shown(HistoricalDetailsActivity screen) {
        View v = screen.getWindow().getDecorView();
        return new String[] {text(v, R.id.tv_send_people_name), text(v, R.id.tv_id_no), text(v, R.id.tv_maintenance_unit),
                text(v, R.id.maintenance_item_address_txt), text(v, R.id.maintenance_item_company_name_txt),
                text(v, R.id.maintenance_number_txt), text(v, R.id.maintenance_dwnbbh_txt)};
    }

    @Test
    public void theRecordPassedIsShownFromTheSideTheCallerNames() {
        EmergencyhelpMobileBean item = new Gson().fromJson(ITEM, EmergencyhelpMobileBean.class);
        HistoricalDetailsActivity help = details(new Intent().putExtra("item", item).putExtra("from", "Help"));
        assertEquals(help.getString(R.string.historical_details), text(help.getWindow().getDecorView(), R.id.base_title_content));
        // With "Help" the first three fields come from the rescue side (李救, WB01, 维保一公司).
        assertEquals(String.join("|", "李救", "WB01", "维保一公司", "一号楼", "使用单位一", "31101", "N-1"), String.join("|", shown(help)));

        HistoricalDetailsActivity rescue = details(new Intent().putExtra("item", item).putExtra("from", "Rescue"));
        // With "Rescue" the same record shows the help side (王求, SY01, 使用单位一) instead; the last
        // four fields do not change.
        assertEquals(String.join("|", "王求", "SY01", "使用单位一", "一号楼", "使用单位一", "31101", "N-1"), String.join("|", shown(rescue)));
        rescue.findViewById(R.id.base_title_back).performClick();
        assertTrue(rescue.isFinishing());
    }

    @Test
    public void withoutARecordOnlyTheTitleShows() {
        HistoricalDetailsActivity empty = details(new Intent());
        assertEquals(empty.getString(R.string.historical_details), text(empty.getWindow().getDecorView(), R.id.base_title_content));
        // Seven empty fields joined with "|" give six separators, so "||||||" means every field is
        // blank.
        assertEquals("||||||", String.join("|", shown(empty)));
    }

    @Test
    public void theGrabbedOrderOpensWithItsTitleAndGoesBack() {
        GrabSingleSuccessActivity grabbed = MaintenanceWorker.open(GrabSingleSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrabSingleSuccessActivity.class));
        // This screen uses head_title_name and head_back, not the base_title views the details
        // screen uses.
        assertEquals(grabbed.getString(R.string.release_the_rescue), text(grabbed.getWindow().getDecorView(), R.id.head_title_name));
        grabbed.findViewById(R.id.head_back).performClick();
        assertTrue(grabbed.isFinishing());
    }
}
