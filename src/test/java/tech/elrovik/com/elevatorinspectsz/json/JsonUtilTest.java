/*
 * Checks that JsonUtil.Companion.dealDictInfo deals a dictionary response into
 * MyApplication.curApp's lists and maps. A SUCC response is applied twice, and each entry must
 * still appear once. A FAIL response must leave typeList empty.
 */
package tech.elrovik.com.elevatorinspectsz.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/** The dictionary response that login fetches is dealt into MyApplication's lists and maps. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void aSuccessfulDictionaryFillsTheListsAndMapsOnce() {
        // MT_TYPE entries feed typeList and typeMap (label to value), MT_RESULT feeds resultMap,
        // sbzlList names feed device_type_list, and xzqyList maps qymc to pkVal.
        String dict = "{\"code\":\"SUCC\",\"list\":["
                + "{\"type\":\"MT_TYPE\",\"label\":\"半月保养\",\"value\":\"halfmonth\"},"
                + "{\"type\":\"MT_TYPE\",\"label\":\"季度保养\",\"value\":\"quarter\"},"
                + "{\"type\":\"MT_RESULT\",\"label\":\"合格\",\"value\":\"1\"}],"
                + "\"sbzlList\":[{\"sbzl\":\"3110\",\"sbzlmc\":\"曳引驱动乘客电梯\"}],"
                + "\"xzqyList\":[{\"pkVal\":\"440300\",\"qymc\":\"深圳市\"}]}";
        MyApplication app = MyApplication.curApp;
        JsonUtil.Companion.dealDictInfo(dict);
        // The second call must replace the first call's entries, not add to them; otherwise
        // typeList would hold four labels.
        JsonUtil.Companion.dealDictInfo(dict);

        assertEquals(Arrays.asList("半月保养", "季度保养"), app.typeList);
        assertEquals("quarter", app.typeMap.get("季度保养"));
        assertEquals("1", app.resultMap.get("合格"));
        assertEquals(Arrays.asList("曳引驱动乘客电梯"), app.device_type_list);
        assertEquals("440300", app.equipment_area_map.get("深圳市"));
    }

    @Test
    public void aFailedDictionaryLeavesEverythingAsItWas() {
        JsonUtil.Companion.dealDictInfo(
                "{\"code\":\"FAIL\",\"list\":[{\"type\":\"MT_TYPE\",\"label\":\"半月保养\",\"value\":\"halfmonth\"}]}");
        // Relies on a fresh application per test, so typeList starts empty.
        assertTrue(MyApplication.curApp.typeList.isEmpty());
    }
}
