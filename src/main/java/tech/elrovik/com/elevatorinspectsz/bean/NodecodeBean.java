/*
 * node is a String, so a code such as 0401 keeps its leading zero.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One node a rescue order has passed, by its code (0401 arrived at the floor; 1402 and 1403 car
 * opened with nobody or with people trapped).
 */
public class NodecodeBean {

    private String node;

    public String getNode() {
        return node;
    }
}
