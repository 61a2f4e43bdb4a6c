/*
 * Persistable, serializable list of WbFailureSurveyContent entries tied to one form through
 * formId. The list starts empty, so getList returns non-null unless setList was given null.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.WbFailureSurveyContent;

public class WbFailureSurveyContentList extends LitePalSupport implements Serializable {
    private List<WbFailureSurveyContent> list = new ArrayList<>();
    private int id;
    private String formId;//主键id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public List<WbFailureSurveyContent> getList() {
        return list;
    }

    public void setList(List<WbFailureSurveyContent> list) {
        this.list = list;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
}
