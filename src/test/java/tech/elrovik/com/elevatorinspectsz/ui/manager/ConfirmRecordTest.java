package tech.elrovik.com.elevatorinspectsz.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/** The use unit's record screen, as its confirm list opens it: the record tab shows the fetched record. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmRecordTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), ("{\"records\":[{\"recordId\":\"R1\",\"status\":\"2\",\"signInTime\":\"2026-12-01 09:10\","
                + "\"completionTime\":\"2026-12-01 10:40\",\"maintenanceStaff1Name\":\"张三\",\"maintenanceStaff2Name\":\"李四\","
                + "\"halfmonthMainDate\":\"2026-12-16\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(seed);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_use", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
        SharedUtil.newInstance().setString("appUrl", BackendStandIn.BASE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void recordTabShowsTheFetchedRecord() throws Exception {
        ElevatorBasicWYActivity activity = Robolectric.buildActivity(ElevatorBasicWYActivity.class,
                new Intent().putExtra("confirmId", "R1")).setup().get();
        RecordTableFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordTableFragment) {
                tab = (RecordTableFragment) fragment;
            }
        }
        TextView arrive = tab.getView().findViewById(R.id.maintenanceArrive_edit);
        for (int i = 0; i < 500 && arrive.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("2026-12-01 09:10", arrive.getText().toString());
        assertEquals("2026-12-01 10:40",
                ((TextView) tab.getView().findViewById(R.id.maintenanceComp_edit)).getText().toString());
        assertEquals("张三,李四",
                ((TextView) tab.getView().findViewById(R.id.maintenanceStaff_edit)).getText().toString());
        assertFalse(arrive.isEnabled());
    }
}
