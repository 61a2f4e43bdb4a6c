/*
 * Declares an empty utility class with no fields or methods.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

public class SignatureUtil {
}
