package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to a password change.
 */
public class ChangePasswordBean extends Result<Object> {
}
