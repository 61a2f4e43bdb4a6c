/*
 * Builds an in-memory list of five sample maintenance records. Each record is a WbRecordSz filled
 * through its setters with a unit name, an internal code, an address, sign-in and completion time
 * strings, a device code and a maintenance type code. initData makes a new list and new records on
 * every call, so a caller may edit or reorder the result without changing what the next call
 * returns.
 */
package tech.elrovik.com.elevatorinspectsz.constants;

import java.util.ArrayList;

import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;

public class TestData {
    public static ArrayList<WbRecordSz> initData() {
        ArrayList<WbRecordSz> data = new ArrayList<>();

        // One variable is reused, but each record gets a fresh instance before its setters run.
        // Setting fields on the same instance again would leave every list entry pointing at one
        // object holding the last values.
        WbRecordSz wbRecord = new WbRecordSz();
        wbRecord.setUseUnitName("示例使用单位一");
        wbRecord.setInternalCode("#11");
        wbRecord.setDeviceAddr("示例地址一");
        wbRecord.setSignInTime("2016-09-11 12:14:39");
        wbRecord.setCompletionTime("2016-09-11 22:14:39");
        wbRecord.setDeviceCode("30134403002004007629");
        // Type codes are strings; the five records use "1", "2", "3", "2" and "1", in that order.
        wbRecord.setMaintenanceType("1");
        data.add(wbRecord);

        wbRecord = new WbRecordSz();
        wbRecord.setUseUnitName("示例使用单位二");
        wbRecord.setInternalCode("12#");
        wbRecord.setDeviceAddr("示例地址二");
        wbRecord.setSignInTime("2016-09-01 18:14:39");
        wbRecord.setCompletionTime("2016-09-01 29:14:39");
        wbRecord.setDeviceCode("30134403002006003055");
        wbRecord.setMaintenanceType("2");
        data.add(wbRecord);

        wbRecord = new WbRecordSz();
        wbRecord.setUseUnitName("示例使用单位二");
        wbRecord.setInternalCode("81#");
        wbRecord.setDeviceAddr("示例地址二");
        wbRecord.setSignInTime("2016-08-01 32:14:39");
        wbRecord.setCompletionTime("2016-08-01 52:14:39");
        wbRecord.setDeviceCode("30134403002006009075");
        wbRecord.setMaintenanceType("3");
        data.add(wbRecord);

        wbRecord = new WbRecordSz();
        wbRecord.setUseUnitName("示例使用单位三");
        wbRecord.setInternalCode("31#");
        wbRecord.setDeviceAddr("示例地址三");
        wbRecord.setSignInTime("2016-07-01 12:14:39");
        wbRecord.setCompletionTime("2016-08-02 32:14:39");
        wbRecord.setDeviceCode("30104403002004001390");
        wbRecord.setMaintenanceType("2");
        data.add(wbRecord);

        wbRecord = new WbRecordSz();
        wbRecord.setUseUnitName("示例使用单位一");
        wbRecord.setInternalCode("51#");
        wbRecord.setDeviceAddr("示例地址三");
        wbRecord.setSignInTime("2016-07-01 15:14:39");
        wbRecord.setCompletionTime("2016-08-02 32:14:39");
        // This device code repeats the third record's, so code reading this list cannot treat
        // device codes as unique.
        wbRecord.setDeviceCode("30134403002006009075");
        wbRecord.setMaintenanceType("1");
        data.add(wbRecord);
        return data;
    }
}
