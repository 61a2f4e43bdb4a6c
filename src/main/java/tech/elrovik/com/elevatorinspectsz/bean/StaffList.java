package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One staff row of a speed-limiter record's staffList (XsSpeedLimiterRecord); nothing reads its
 * fields.
 */
public class StaffList {
}
