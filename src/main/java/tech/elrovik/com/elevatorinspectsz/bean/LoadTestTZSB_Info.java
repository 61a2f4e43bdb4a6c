/*
 * Extends TZSB_Info2, so one object carries both the device fields and the test's fields; the five
 * added fields are read-only through getters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;

/**
 * One load-test record (载荷试验): the device record it was made on, plus the test's own fields.
 */
public class LoadTestTZSB_Info extends TZSB_Info2 {

    private String id;// 试验记录ID
    /**
     * Both dates are plain strings; nothing here parses them.
     */
    private String createDate;// 创建时间
    private String testDate;// 试验日期
    private String srcTzsbbh;// 原特种设备编号
    private String driveType;// 驱动方式

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getSrcTzsbbh() {
        return srcTzsbbh;
    }

    public String getDriveType() {
        return driveType;
    }
}
