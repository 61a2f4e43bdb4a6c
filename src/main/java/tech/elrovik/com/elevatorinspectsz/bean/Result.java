/*
 * Base of most replies here; subclasses either add fields beside list or only fix T. All four
 * fields are read-only through getters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.ArrayList;

/**
 * The platform's reply: a code ("SUCC" or "0" on success, depending on the endpoint), a message
 * for the user, and the rows as a list of T.
 */
public class Result<T> {

    private String code;
    private String message;
    /**
     * Null until filled, not an empty list.
     */
    private ArrayList<T> list;
    private String type;// 照片列表的按钮类型

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public String getType() {
        return type;
    }
}
