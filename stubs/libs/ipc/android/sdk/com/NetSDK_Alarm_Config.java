// Stand-in for the IP camera SDK's NetSDK_Alarm_Config (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: the from*XML calls read nothing (the SDK's XML format is not known) and
// answer an empty object of the asked-for kind.
package ipc.android.sdk.com;

public class NetSDK_Alarm_Config {

    public static class InputAlarm {
    }

    public static class MotionDetectAlarm {
    }

    /** Answers this object, unchanged. */
    public Object fromXML(String xml) {
        return this;
    }

    /** Answers an empty InputAlarm. */
    public Object fromInputAlarmXML(String xml) {
        return new InputAlarm();
    }

    /** Answers an empty MotionDetectAlarm. */
    public Object fromMotionDetectAlarmXML(String xml) {
        return new MotionDetectAlarm();
    }
}
