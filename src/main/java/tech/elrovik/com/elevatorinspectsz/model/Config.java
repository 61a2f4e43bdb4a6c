/*
 * Holds three string constants for license and key names.
 */
package tech.elrovik.com.elevatorinspectsz.model;

public class Config {

    final public static String LICENSE_NAME = "idl-license.face-android";
    final public static String LICENSE_KEY = "dtds-face-android";
    final public static String KEY_NAME = "idl-key.face-android";
}
