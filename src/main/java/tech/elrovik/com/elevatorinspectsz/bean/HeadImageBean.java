package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to uploading the user's head picture.
 */
public class HeadImageBean extends Result<Object> {
}
