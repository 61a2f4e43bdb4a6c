package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to logging out.
 */
public class LogoutBean extends Result<Object> {
}
