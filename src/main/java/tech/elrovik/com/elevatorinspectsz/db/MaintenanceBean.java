/*
 * Persistable maintenance table made of ProjectTableItem rows, two TZSB_Info records and a device
 * code. It is kept as a LitePal model and is Serializable, which for Java serialization also
 * requires each listed item and each TZSB_Info to be serializable.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

public class MaintenanceBean extends LitePalSupport implements Serializable {
    /**
     * Starts empty. setProjectTableItemList keeps the caller's list reference, so that list is
     * shared, not copied.
     */
    private List<ProjectTableItem> projectTableItemList = new ArrayList<>();
    private TZSB_Info tzsb_info1;
    private TZSB_Info tzsb_info2;
    private String device_code;
    public MaintenanceBean() {

    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public TZSB_Info getTzsb_info1() {
        return tzsb_info1;
    }

    public void setTzsb_info1(TZSB_Info tzsb_info1) {
        this.tzsb_info1 = tzsb_info1;
    }

    public TZSB_Info getTzsb_info2() {
        return tzsb_info2;
    }

    public void setTzsb_info2(TZSB_Info tzsb_info2) {
        this.tzsb_info2 = tzsb_info2;
    }

    public List<ProjectTableItem> getProjectTableItemList() {
        return projectTableItemList;
    }

    public void setProjectTableItemList(List<ProjectTableItem> projectTableItemList) {
        this.projectTableItemList = projectTableItemList;
    }
}
