package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * A tab of the load-test coefficient page; LoadTestCoefficientFragment only creates it.
 */
public class LoadTestCoefficientTabBean {
}
