/*
 * Persistable, serializable holder of the replacement parts for one failure form, tagged with the
 * form id, the failure code and the last modify time. The parts list starts empty, and setList
 * stores the caller's list itself rather than a copy.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;

public class WbFailureReplacementPartList extends LitePalSupport implements Serializable {
    private int id;
    private List<WbFailureReplacementPart> list = new ArrayList<>();
    private String formId;//主键id
    private String failureNo;//故障编码
    /**
     * The modify time is a plain string, so its format, and any ordering by it, is decided by
     * whoever writes it.
     */
    private String modifyTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<WbFailureReplacementPart> getList() {
        return list;
    }

    public void setList(List<WbFailureReplacementPart> list) {
        this.list = list;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFailureNo() {
        return failureNo;
    }

    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }


    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
