package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to sending feedback.
 */
public class FeedBackBean extends Result<Object> {
}
