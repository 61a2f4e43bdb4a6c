/*
 * The points come in orderPointList as WorkOrderBean rows, not in the inherited untyped list.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

/**
 * Reply of getOderById: the points (nodes) of a rescue order in time order.
 */
public class OrderPointResult extends Result<Object> {

    private List<WorkOrderBean> orderPointList;

    public List<WorkOrderBean> getOrderPointList() {
        return orderPointList;
    }
}
