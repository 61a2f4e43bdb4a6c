/*
 * Holds build metadata as static strings; getVersion returns a literal version string, not the
 * version field.
 */
package com.welvilio.log;

public final class BuildInfo {
    public static String buildDate = "20240124 19:11";
    private static String version = "1.0.1";
    private static String platform = "Android";
    private static String buildNumber = "100";

    public static String getVersion() {
        return "1.0.1";
    }

}
