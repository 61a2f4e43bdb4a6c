package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying the home page's statistics.
 */
public class ListHomeStatBean extends Result<HomeStatBean> {
}
