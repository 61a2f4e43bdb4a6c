/*
 * Does not extend Result, so it cannot be passed where a Result is expected; all three fields have
 * getters only.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply of the maintenance-plan endpoints. Unlike Result, list is T itself: one plan
 * (MaintenancePlanListBean) or a list of them (ArrayList<MaintenancePlanListBean>), as the caller's
 * TypeToken says.
 */
public class MaintenancePlanRequest<T> {

    private String code;
    private String message;
    private T list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getList() {
        return list;
    }
}
