/*
 * Extends Result<Object>, so the inherited list is untyped; the nodes sit in nodecodeList, which
 * is null until filled.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

/**
 * Reply of getOptNodeListById: the nodes a rescue order has passed.
 */
public class NodeCodeResult extends Result<Object> {

    private List<NodecodeBean> nodecodeList;

    public List<NodecodeBean> getNodecodeList() {
        return nodecodeList;
    }
}
