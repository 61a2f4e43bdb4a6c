/*
 * Holds a code, a message, a form id, a list of TokenBean items, a failure report and two lists of
 * strings as a mutable bean. Each accessor only stores or returns its own field, so every value is
 * null until set.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

public class YSTokenBean {
    private String code;
    private String message;
    private String formId;
    /**
     * Kept by reference, so changes made through getList or through the caller's list show up
     * here.
     */
    private List<TokenBean> list;

    private String failureReport;
    /**
     * xzqyList and sbzlList are separate lists; nothing checks that they match in size or order.
     */
    private List<String> xzqyList;
    private List<String> sbzlList;

    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return code;
    }

    public void setMessage(String message){
        this.message = message;
    }
    public String getMessage(){
        return message;
    }

    public void setFormId(String formId){
        this.formId = formId;
    }
    public String getFormId(){
        return formId;
    }

    public void setList(List<TokenBean> list){
        this.list = list;
    }
    public List<TokenBean> getList(){
        return list;
    }

    public void setFailureReport(String failureReport) {
        this.failureReport = failureReport;
    }

    public String getFailureReport() {
        return failureReport;
    }

    public void setXzqyList(List<String> xzqyList) {
        this.xzqyList = xzqyList;
    }

    public List<String> getXzqyList() {
        return xzqyList;
    }

    public void setSbzlList(List<String> sbzlList) {
        this.sbzlList = sbzlList;
    }

    public List<String> getSbzlList() {
        return sbzlList;
    }
}
