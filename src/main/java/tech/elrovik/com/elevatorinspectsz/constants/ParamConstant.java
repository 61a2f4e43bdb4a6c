/*
 * String codes compared by value against server fields and request data, grouped by meaning;
 * several groups reuse the same text, so the field being read, not the string, tells what a value
 * means.
 */
package tech.elrovik.com.elevatorinspectsz.constants;

/**
 * Codes the app exchanges with the platform, and a few keys of its own.
 */
public class ParamConstant {

    // Record status: 0 draft, 1 completed by the maintainer (submitted), 2 confirmed by the manager
    public static final String STATUS_DRAFT = "0";
    /**
     * Comparing as STATUS_COMPLETE.equals(value) yields false for a null status instead of
     * throwing.
     */
    public static final String STATUS_COMPLETE = "1";
    public static final String STATUS_MANAGER_COMPLETE = "2";
    // Record page event: the tabs may be switched
    public static final String ENABLEMOVE = "3";

    // Fault report state (faultState): 0 saved, 1 submitted for review
    public static final String STATUS_SAVE = "0";
    /**
     * STATUS_SAVE and STATUS_SUBMIT share "0" and "1" with STATUS_DRAFT and STATUS_COMPLETE, so
     * equals() alone cannot tell a fault state from a record status.
     */
    public static final String STATUS_SUBMIT = "1";

    // Maintenance result and known run/failure condition: 1 qualified, 0 not
    public static final String QUALIFIED = "1";
    /**
     * QUALIFIED and UNQUALIFIED reuse "1" and "0" as well; compare them only against the result or
     * condition field they belong to.
     */
    public static final String UNQUALIFIED = "0";

    // Inspection type: annual inspection, speed limiter, load test
    public static final String INSPECTTYPE1 = "a1";
    public static final String INSPECTTYPE3 = "a3";
    public static final String INSPECTTYPE5 = "a5";

    // Maintenance mode (PersonalBean.mainMode): 1 simple mode
    public static final String SIMPLEMODEL = "1";

    // Values of the sz_paperless_manual dictionary, also the keys the manual URLs are saved under
    public static final String SAFETYMANAGER_MANUAL_PDF = "safetymanager_manual_pdf";
    /**
     * Each string serves twice, as a dictionary value to match and as a storage key, so renaming
     * one changes both the lookup and where the saved URL is found.
     */
    public static final String USER_MANUAL_PDF = "user_manual_pdf";

    // Request parameter of the failure number
    public static final String FAILURE_NO = "failureNo";

    // Action of the alarm that keeps the location service running
    public static final String LOCATION_CLOCK = "tech.elrovik.com.elevatorinspectsz.LOCATION_CLOCK";

    // Area (first four digits of the area code, Hefei) whose watermarks carry the coordinates
    public static final String HF_AREA_TYPE = "3401";

    // App id for the monitoring SDK
    public static final String WELVILIO_KEY = "elevatorinspectsz-app-id";
}
