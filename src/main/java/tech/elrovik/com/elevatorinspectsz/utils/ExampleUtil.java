package tech.elrovik.com.elevatorinspectsz.utils;

/**
 * JPush 推送辅助工具
 */
public class ExampleUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
