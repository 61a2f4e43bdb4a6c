/*
 * Holds a message and a code as private strings, with no other members declared.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class FailureReportContentBackBean {
    private String    message;

    private String    code;
}
