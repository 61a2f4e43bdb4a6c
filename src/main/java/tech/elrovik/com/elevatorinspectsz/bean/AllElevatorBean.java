/*
 * Holds two text values, oneday and main_date_count, behind plain getters and setters; neither
 * value is parsed, so a count stays a String.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class AllElevatorBean {

    private String oneday;
    private String main_date_count;

    public String getOneday() {
        return oneday;
    }

    public void setOneday(String oneday) {
        this.oneday = oneday;
    }

    public String getMain_date_count() {
        return main_date_count;
    }

    public void setMain_date_count(String main_date_count) {
        this.main_date_count = main_date_count;
    }
}
