/*
 * Persistable maintenance-visit record for one device, holding its variety and code, the record
 * id, two info records of different types, project items, parts maintenance rows, location and two
 * status flags. As a LitePal model that is also Serializable, it can be stored and also passed
 * through Java serialization when every referenced object supports it.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.ProjectItemBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

public class RepairRecordBean extends LitePalSupport implements Serializable {
    private int id;
    private String deviceVariety;
    private String wbRecordId;
    /**
     * Despite its name, this list and getProjectTableItemList hold ProjectItemBean, while the
     * ProjectTableItem rows live in projectTableItems. Both lists start empty.
     */
    private List<ProjectItemBean> projectTableItemList = new ArrayList<>();
    /**
     * The two info slots differ in type: slot 1 is TZSB_Info and slot 2 is TZSB_Info2, so one
     * cannot be stored in the other.
     */
    private TZSB_Info tzsbInfo1;
    private TZSB_Info2 tzsb_info2;
    private String deviceCode;
    /**
     * Both flags start false and change only through setNet and setSave.
     */
    private boolean isNet = false;
    private boolean isSave = false;
    /**
     * Coordinates are stored as text, so any numeric parsing happens wherever they are read.
     */
    private String mLatitude;//纬度
    private String mLongitude;//经度
    private List<ProjectTableItem> projectTableItems = new ArrayList<>();//配件维保

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public String getWbRecordId() {
        return wbRecordId;
    }

    public void setWbRecordId(String wbRecordId) {
        this.wbRecordId = wbRecordId;
    }

    public List<ProjectItemBean> getProjectTableItemList() {
        return projectTableItemList;
    }

    public void setProjectTableItemList(List<ProjectItemBean> projectTableItemList) {
        this.projectTableItemList = projectTableItemList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TZSB_Info getTzsbInfo1() {
        return tzsbInfo1;
    }

    public void setTzsbInfo1(TZSB_Info tzsbInfo1) {
        this.tzsbInfo1 = tzsbInfo1;
    }

    public TZSB_Info2 getTzsb_info2() {
        return tzsb_info2;
    }

    public void setTzsb_info2(TZSB_Info2 tzsb_info2) {
        this.tzsb_info2 = tzsb_info2;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public List<ProjectTableItem> getProjectTableItems() {
        return projectTableItems;
    }

    public void setProjectTableItems(List<ProjectTableItem> projectTableItems) {
        this.projectTableItems = projectTableItems;
    }

    /**
     * The device code has no default and stays null until setDeviceCode is called.
     */
    public String getDeviceCode() {
    return deviceCode;
}

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
