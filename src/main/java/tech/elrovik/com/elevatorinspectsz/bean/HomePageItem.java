/*
 * Mutable entry with getters and setters for every field except pageIndex, which can be set but is
 * not read through any method here.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One entry of the home page (an entrance or a reminder): icon, title, badge number, the page of
 * the entrance grid it sits on and its background.
 */
public class HomePageItem {

    /**
     * Starts at 0, which is never a valid Android resource id, until setImage is called.
     */
    private int image;// 图标资源
    private String text;
    /**
     * Text, not a number, so it is shown exactly as given.
     */
    private String number;// 角标数字
    private int pageIndex;
    private int background;// 背景资源

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
