/*
 * Mutable row model; extending LitePalSupport lets LitePal store it as a table row. All six fields
 * have getters and setters and start at their Java defaults, except selectable, which starts true.
 * A new row can therefore be ticked and unticked unless a caller calls setSelectable(false).
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One row of a choice list (staff, safety managers, or plain texts): what it shows, the code it
 * stands for, and whether it is ticked.
 */
public class ChooseBean extends LitePalSupport {

    private String text;
    private String code;
    private String staffIdcard;
    private String tip;// 资格提示，空为合格
    /**
     * Starts false, so a new row is unticked until setCheck(true).
     */
    private boolean check;
    private boolean selectable = true;// false：固定的人员，不能取消

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStaffIdcard() {
        return staffIdcard;
    }

    public void setStaffIdcard(String staffIdcard) {
        this.staffIdcard = staffIdcard;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
