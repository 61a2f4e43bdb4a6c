package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One row of YSTokenBean's list; nothing reads its fields.
 */
public class TokenBean {
}
