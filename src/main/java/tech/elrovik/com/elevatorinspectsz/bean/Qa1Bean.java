/*
 * One class serves both kinds of entry. Headings use label and value, questions use id, title and
 * solveway, and all five are read-only through getters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One entry of the Q&A pages: a heading (label/value from the heading dictionary) or a question
 * (id, title and its solution as HTML).
 */
public class Qa1Bean {

    private String id;
    private String label;
    private String value;
    private String title;
    private String solveway;// 解决方法（HTML）

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getSolveway() {
        return solveway;
    }
}
