/*
 * Persistable pair of TZSB_Info records with a list of ProjectTableItem rows, kept as a LitePal
 * model. Unlike MaintenanceBean it has no device code and does not implement Serializable, so it
 * cannot be written through Java serialization.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;

public class MRBean extends LitePalSupport {
    private TZSB_Info tzsb_info1;
    private TZSB_Info tzsb_info2;
    /**
     * Empty by default, so the getter returns a list rather than null unless the setter is given
     * null.
     */
    private List<ProjectTableItem> projectTableItemList = new ArrayList<>();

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
